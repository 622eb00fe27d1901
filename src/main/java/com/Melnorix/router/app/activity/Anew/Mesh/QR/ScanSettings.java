/*
 * Process-wide holder for the scan callback and configuration that QrScan writes and the capture
 * screens read. The appearance getters first check that a configuration is set, then resolve its
 * resource IDs against the caller's Resources. Wherever an ID and a direct value both exist, the
 * ID wins unless it is -1.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 功能：应用设置
 */
public class ScanSettings {
    private static ScanSettings instance;
    ScanCallback callback;
    QrScanConfig config;

    public static ScanSettings getInstance() {
        if(instance == null) {
            synchronized (ScanSettings.class) {
                if (instance == null) {
                    instance = new ScanSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Throws IllegalStateException while QrScan.init has not stored a configuration; every
     * appearance getter calls this first.
     */
    private void checkConfigured() {
        if(config == null) {
            throw new IllegalStateException("QrScan must be init with configuration before using");
        }
    }

    public int getMaskColor(Resources res) {
        checkConfigured();
        return res.getColor(config.maskColor);
    }

    public int getAngleColor(Resources res) {
        checkConfigured();
        return res.getColor(config.angleColor);
    }
    public int getBottomMargin() {
        checkConfigured();
        return config.bottomMargin;
    }

    public String getTipText(Resources res) {
        checkConfigured();
        // A tip set through setTipText leaves tipTextRes at -1, so the string is returned;
        // otherwise the resource is loaded.
        return config.tipTextRes != -1 ? res.getString(config.tipTextRes) : config.tipText;
    }

    public float getCornerRadius() {
        checkConfigured();
        return config.cornerRadius;
    }

    public int getTipColor(Resources res) {
        checkConfigured();
        return res.getColor(config.tipColor);
    }

    public Drawable getSliderDrawable(Resources res) {
        checkConfigured();
        return config.sliderDrawableRes != -1 ? res.getDrawable(config.sliderDrawableRes) : config.sliderDrawable;
    }

    public Drawable getBackgroundDrawable(Resources res) {
        checkConfigured();
        return config.backgroundDrawableRes != -1 ? res.getDrawable(config.backgroundDrawableRes) : config.backgroundDrawable;
    }

    /**
     * Unlike the appearance getters, this does no check and returns null until setCallback has
     * run; CaptureActivity and ManualInputActivity call onScanResult on its result directly.
     */
    public ScanCallback getCallback() {
        return callback;
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public void setConfig(QrScanConfig config) {
        this.config = config;
    }
}
