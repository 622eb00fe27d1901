/*
 * Builds Fresco cache keys that use AppUtils.getFileName of the source URI string instead of the
 * full URI. As a result, any two requests whose URIs yield the same name share cache entries.
 * Bitmap keys also carry resize, rotation and decode options, while the encoded-image keys carry
 * only the name.
 */
package com.Melnorix.router.app.view.image;

import android.net.Uri;

import com.Melnorix.router.app.util.AppUtils;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

public class ImageCacheKeyFactory implements CacheKeyFactory {

    private static ImageCacheKeyFactory instance = null;

    /**
     * Identity hook, and every key built below passes through it; a subclass can override it to
     * rewrite URIs before naming.
     */
    protected Uri normalizeUri(final Uri uri) {
        return uri;
    }
    
    @Override
    public CacheKey getBitmapCacheKey(ImageRequest request, Object callerContext) {
        // With no postprocessor data, the same image decoded at different resize or rotation
        // options gets separate memory entries.
        return new BitmapMemoryCacheKey(
                AppUtils.getFileName(normalizeUri(request.getSourceUri()).toString()),
                                     request.getResizeOptions(),
                                     request.getRotationOptions(),
                                     request.getImageDecodeOptions(),
                                     null,
                                     null,
                                     callerContext);
    }

    /**
     * This key is for disk caches.
     */
    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, Uri sourceUri, Object callerContext) {
        // Only the name goes into the key, so one encoded entry is shared across all resize and
        // decode options.
        return new SimpleCacheKey(AppUtils.getFileName(normalizeUri(sourceUri).toString()));
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, Object callerContext) {
        // Same key as the three-argument variant, taken from the request's own source URI.
        return new SimpleCacheKey(AppUtils.getFileName(normalizeUri(request.getSourceUri()).toString()));
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest request, Object callerContext) {
        // Without a postprocessor both stay null, so the key equals getBitmapCacheKey's key for
        // the same request.
        CacheKey postProcessorCacheKey = null;
        String postprocessorName = null;
        Postprocessor postProcessor = request.getPostprocessor();
        if (postProcessor != null) {
            postProcessorCacheKey = postProcessor.getPostprocessorCacheKey();
            postprocessorName = postProcessor.getClass().getName();
        }
        
        return new BitmapMemoryCacheKey(
                AppUtils.getFileName(normalizeUri(request.getSourceUri()).toString()),
                                     request.getResizeOptions(),
                                     request.getRotationOptions(),
                                     request.getImageDecodeOptions(),
                                     postProcessorCacheKey,
                                     postprocessorName,
                                     callerContext);
    }

}
