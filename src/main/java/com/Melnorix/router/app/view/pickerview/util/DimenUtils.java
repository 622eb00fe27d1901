package com.Melnorix.router.app.view.pickerview.util;

import android.content.res.Resources;

/**
 * Dimension helpers of the picker views.
 */
public class DimenUtils {

    /**
     * Scales a pixel size by the user's font scale, so spacing grows with sp-sized text.
     */
    public static float scale(float px) {
        return px * Resources.getSystem().getConfiguration().fontScale;
    }
}
