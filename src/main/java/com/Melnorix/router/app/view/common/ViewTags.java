package com.Melnorix.router.app.view.common;

/**
 * Shared log tag.
 */
public class ViewTags {
    public static final String TAG = "Melnorix";
}
