/*
 * Builds the Fresco image pipeline configuration. It fetches through one shared OkHttp client,
 * caps the bitmap memory cache at half the heap, and uses two disk caches of up to 100 MB each
 * with file-name based keys. It also links Android memory-pressure callbacks to clearing Fresco's
 * memory caches. Each call registers a new callback on the application context. The clearing path
 * calls ImagePipelineFactory.getInstance(), so Fresco must be initialized with this config before
 * trim events can arrive.
 */
package com.Melnorix.router.app.view.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;

import com.Melnorix.router.app.cons.TenApplication;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class ImageConfig {
    
    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();//获取系统分配给应用的总内存大小
    /**
     * For example, a 268435456-byte heap gives a 134217728-byte cache.
     */
    private static final int memoryCacheSize = maxMemory / 2;//设置图片内存缓存占用二分之一  
    /**
     * One client serves both the builder's factory and the network fetcher below, so they share
     * its connection pool.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    
    public static ImagePipelineConfig createPipelineConfig(Context context) {
        // Arguments in order: maximum cache bytes, maximum entries, eviction queue bytes, eviction
        // queue entries, maximum entry bytes. Entry counts and entry size are unbounded, so only
        // the byte totals limit the cache.
        final MemoryCacheParams memoryCacheParams 
        = new MemoryCacheParams(memoryCacheSize, Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE, 
                Integer.MAX_VALUE);
        // Returns the same object each time, so the limits stay fixed for the life of the process.
        final Supplier<MemoryCacheParams> memoryCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
            
        };
        
        // The small-image cache lives under the app cache directory. Its no-op trim registry means
        // system disk pressure never trims it through a registry.
        final DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(
                        context.getApplicationContext().getCacheDir())//缓存图片基路径
                .setBaseDirectoryName("ImagePipelineCacheSmall")//文件夹名
                .setMaxCacheSize(100 * ByteConstants.MB)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(60 * ByteConstants.MB)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(60 * ByteConstants.MB)//缓存的最大大小,当设备极低磁盘空间
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();
        
        // The main cache sits under getFilesDirectory, with the same size limits and the same
        // no-op disk trimming.
        final DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(getFilesDirectory())
                .setBaseDirectoryName("ImagePipelineCacheDefault")
                .setMaxCacheSize(100 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(60 * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(60 * ByteConstants.MB)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();
        
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which doubles the bitmaps that
        // fit in the cache. Downsampling and network resize decode images nearer their display
        // size.
        ImagePipelineConfig.Builder configBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, httpClient)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setCacheKeyFactory(new ImageCacheKeyFactory())
                .setNetworkFetcher(new OkHttpNetworkFetcher(httpClient))
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true);
        
        // Copy-on-write lets dispatch iterate while trimmables register or unregister on other
        // threads without a ConcurrentModificationException.
        final List<MemoryTrimmable> trimmables = new CopyOnWriteArrayList<MemoryTrimmable>();
        final MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.remove(trimmable);
            }
        };
        // Registered on the application context so the callback follows the process rather than
        // one activity.
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels at or above TRIM_MEMORY_BACKGROUND (40, 60, 80) map to background
                // pressure. Levels 10 and 15 map to foreground pressure. Level 5 and
                // TRIM_MEMORY_UI_HIDDEN (20) dispatch nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                    dispatch(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                        && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    dispatch(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                dispatch(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            private void dispatch(MemoryTrimType trimType) {
                for (MemoryTrimmable trimmable : trimmables) {
                    trimmable.trim(trimType);
                }
            }
        });
        // Must be set before build so the pipeline registers its own caches into this list.
        configBuilder.setMemoryTrimmableRegistry(memoryTrimmableRegistry);
        // Ratios are compared rather than enum values, so any trim type sharing one of these three
        // ratios also clears the caches. Clearing is total instead of proportional to the ratio.
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio 
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio 
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });
                
        return configBuilder.build();
    }
    
    /**
     * The base for the main disk cache is the application's internal files directory, whatever
     * external storage state is reported.
     */
    private static File getFilesDirectory() {
        File file = null;
        final String state = Environment.getExternalStorageState();
        
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            file = TenApplication.getInstance().getFilesDir();
        } else {
            file = TenApplication.getInstance().getFilesDir();
        }
        
        return file;
    }
}
