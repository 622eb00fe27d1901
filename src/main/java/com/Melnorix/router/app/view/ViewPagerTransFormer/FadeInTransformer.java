/*
 * Scales and shifts each ViewPager page by its scroll position. Pages at or left of center shrink
 * toward half size around their own center and move right by a quarter of their offset. Pages
 * right of center keep full size and move right by their full offset.
 */
package com.Melnorix.router.app.view.ViewPagerTransFormer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeInTransformer implements ViewPager.PageTransformer {

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        int pageHeight = view.getHeight();
        int pageWidth = view.getWidth();

        float nagativeOffsetWhenScrollToLeft = 0.25f;
        // Example: 0 gives 1, -0.5 gives 0.5, -1 gives 0.
        float normalizedposition = Math.abs(1 - Math.abs(position));

        // the translation below still needs the original position
        float scalePosition;
        if (position > 0){
            scalePosition = 1.0f;
        }else{
            scalePosition = normalizedposition;
        }

        float scaleMin = 0.5f;
        // The result is never smaller than 0.5, whatever the position.
        float scale = Math.max(scalePosition, scaleMin);

        View imageView = view;

        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        imageView.setPivotX(pageWidth * 0.5f);
        imageView.setPivotY(pageHeight * 0.5f);
        // Width 1000: position 0.5 gives 500; position -0.5 gives -1000 × -0.5 × 0.25 = 125.
        imageView.setTranslationX(position > 0 ? pageWidth * position : (-pageWidth * position * nagativeOffsetWhenScrollToLeft));
    }
}
