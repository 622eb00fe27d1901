/*
 * Holds the scanner's look (colors, texts, sizes, drawables, frame corner shape) as a plain value
 * object built through its Builder. Builder fields start at -1 or null, meaning unset; build fills
 * each still-unset field in applyDefaults and copies everything into a QrScanConfig. Color, string
 * and drawable fields hold resource IDs that ScanSettings resolves against Resources. Title and
 * tip text may instead be given as strings, in which case the matching resource ID stays -1.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.Melnorix.router.app.R;

/**
 * 功能：扫描设置界面
 */
public class QrScanConfig {
    /**
     * Resource ID of a color, resolved by ScanSettings.getMaskColor; angleColor and tipColor are
     * resource IDs in the same way.
     */
    public int maskColor;
    public int angleColor;
    public int cornerLength;//扫描框四边线长
    public int titleColor;//标题栏
    public int titleSize;//标题栏
    public String titleText;
    public int titleTextRes;
    public String tipText;
    public int tipColor;
    public int tipSize;
    public int bottomMargin;
    public int tipTextRes;
    public Drawable sliderDrawable;
    public int sliderDrawableRes;
    public Drawable backgroundDrawable;
    public int backgroundDrawableRes;
    public float cornerRadius;//扫描框四边圆角大小

    /**
     * Copies every builder field as is and applies no defaults itself, so a Builder passed here
     * directly instead of through build keeps its -1 and null markers.
     */
    public QrScanConfig(Builder builder) {
        this.maskColor = builder.maskColor;
        this.angleColor = builder.angleColor;
        this.cornerLength = builder.cornerLength;//扫描框四边线长
        this.titleColor = builder.titleColor;
        this.titleSize = builder.titleSize;
        this.titleText = builder.titleText;
        this.titleTextRes = builder.titleTextRes;
        this.tipText = builder.tipText;
        this.tipTextRes = builder.tipTextRes;
        this.tipColor = builder.tipColor;
        this.tipSize = builder.tipSize;
        this.bottomMargin = builder.bottomMargin;
        this.sliderDrawable = builder.sliderDrawable;
        this.sliderDrawableRes = builder.sliderDrawableRes;
        this.backgroundDrawable = builder.backgroundDrawable;
        this.backgroundDrawableRes = builder.backgroundDrawableRes;
        this.cornerRadius = builder.cornerRadius;
    }

    public static class Builder {
        /**
         * -1 marks a field as unset for applyDefaults, so an explicit value of -1 is treated as
         * unset and replaced by the default.
         */
        private int maskColor = -1;
        private int angleColor = -1;
        private int cornerLength = -1;
        private int titleColor = -1;
        private int titleSize = -1;
        private String titleText = null;
        private int titleTextRes = -1;
        private String tipText = null;
        private int tipSize = -1;
        private int tipTextRes = -1;
        private int tipColor = -1;
        private int bottomMargin = -1;
        private Drawable sliderDrawable = null;
        private int sliderDrawableRes = -1;
        private Drawable backgroundDrawable = null;
        private int backgroundDrawableRes = -1;
        private float cornerRadius = -1;

        /**
         * Stores the application context rather than the context passed in.
         */
        private Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Replaces each -1 field with its default; text and drawable fields take a default
         * resource only when both the resource ID and the direct value are unset. For example,
         * after setTipText("Aim at the code") tipText is non-null, so tipTextRes stays -1 and
         * ScanSettings.getTipText returns that string instead of loading the default resource.
         */
        private void applyDefaults() {
            if(this.maskColor == -1) {
                this.maskColor = R.color.scan_mask;
            }
            if(this.angleColor == -1) {
                this.angleColor = R.color.scan_angle;
            }
            // Lengths, sizes and the margin default to plain numbers, not resource IDs.
            if(this.cornerLength == -1) {
                this.cornerLength = 53;
            }
            if(this.titleColor == -1) {
                this.titleColor = R.color.scan_title;
            }
            if(this.titleSize == -1) {
                this.titleSize = 18;
            }
            if(this.titleTextRes == -1 && this.titleText == null) {
                this.titleTextRes = R.string.scan_title_text;
            }
            if(this.tipTextRes == -1 && this.tipText == null) {
                this.tipTextRes = R.string.scan_tip_text;
            }
            if(this.tipColor == -1) {
                this.tipColor = R.color.scan_tip;
            }
            if(this.tipSize == -1) {
                this.tipSize = 14;
            }
            if(this.bottomMargin == -1) {
                this.bottomMargin = 35;
            }
            if(this.sliderDrawableRes == -1 && this.sliderDrawable == null) {
                this.sliderDrawableRes = R.drawable.ic_scan_slider;
            }
            if(this.backgroundDrawableRes == -1 && this.backgroundDrawable == null) {
                this.backgroundDrawableRes = R.mipmap.ic_scan_bg;
            }
            // Turning -1 into 0 means getCornerRadius never returns the unset marker after build.
            if(this.cornerRadius == -1) {
                this.cornerRadius = 0;
            }
        }

        /**
         * Takes a color resource ID, not an ARGB value, because ScanSettings passes it to
         * Resources.getColor.
         */
        public Builder setMaskColor(int maskColor) {
            this.maskColor = maskColor;
            return this;
        }

        public Builder setAngleColor(int angleColor) {
            this.angleColor = angleColor;
            return this;
        }

        public Builder setCornerLength(int cornerLength) {
            this.cornerLength = cornerLength;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setTipSize(int tipSize) {
            this.tipSize = tipSize;
            return this;
        }

        public Builder setTipColor(int tipColor) {
            this.tipColor = tipColor;
            return this;
        }

        public Builder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        /**
         * A resource ID set here takes precedence in ScanSettings.getSliderDrawable, which falls
         * back to sliderDrawable only when the ID is -1.
         */
        public Builder setSliderDrawableRes(int sliderDrawableRes) {
            this.sliderDrawableRes = sliderDrawableRes;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        /**
         * Defaults are written into the builder's own fields before copying, so a second build
         * returns the same values unless setters ran in between.
         */
        public QrScanConfig build() {
            applyDefaults();
            return new QrScanConfig(this);
        }
    }
}
