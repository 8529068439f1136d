/*
 * Carries the options for one image load, built through the nested Builder and read back through
 * getters. newBuilder returns an empty Builder, and its setters record values and return the same
 * Builder for chaining. build passes that Builder to the private constructor, which is the only
 * way to create a config, and the constructor copies the values over. The url, imageView,
 * placeholder and errorPic fields come from the parent ImageConfig; the rest are private here, and
 * isRound and isBlur are derived from the radii.
 */
package com.h3c.magic.commonsdk.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

public class CommonImageConfigImpl extends ImageConfig {
    private Drawable placeholderDrawable;
    private int errorResId;
    private int placeholderResId;
    private BitmapTransformation transformation;
    private int fallbackResId;
    private int overrideSize;
    private boolean crossFade;
    private boolean centerCrop;
    private boolean skipMemoryCache;
    private boolean circleCrop;
    /**
     * Radius values, where zero or less means the effect is off, because isBlur and isRound test
     * for a value greater than 0.
     */
    private int blurRadius;
    private int roundRadius;
    private boolean grayscale;

    private DecodeFormat decodeFormat;

    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Copies the Builder values field by field. The inherited placeholder int is set from the
     * Builder's cacheWidth and errorPic from its cacheHeight, while the Builder's placeholder
     * Drawable goes to placeholderDrawable, so setCacheWidth and setCacheHeight are what fill
     * those two inherited ints.
     */
    private CommonImageConfigImpl(Builder builder){
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.cacheWidth;
        this.placeholderDrawable = builder.placeholder;
        this.errorPic = builder.cacheHeight;
        this.errorResId = builder.errorResId;
        this.placeholderResId = builder.placeholderResId;
        this.transformation = builder.transformation;
        ImageView[] imageViews = builder.imageViews;
        boolean animate = builder.animate;
        boolean preloadOnly = builder.preloadOnly;
        this.fallbackResId = builder.fallbackResId;
        this.overrideSize = builder.overrideSize;
        this.crossFade = builder.crossFade;
        this.centerCrop = builder.centerCrop;
        this.decodeFormat = builder.decodeFormat;
        this.circleCrop = builder.circleCrop;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.blurRadius = builder.blurRadius;
        this.roundRadius = builder.roundRadius;
        this.grayscale = builder.grayscale;
    }

    /**
     * Collects options before build, with every setter returning this, e.g.
     * newBuilder().setUrl(u).setImageView(v).setCenterCrop(true).build(). Options that are never
     * set keep Java defaults: null, 0 or false.
     */
    public static final class Builder{
        private String url;
        private ImageView imageView;
        private int cacheWidth;
        private int cacheHeight;
        private Drawable placeholder;
        private int errorResId;
        private int placeholderResId;
        private BitmapTransformation transformation;
        private ImageView[] imageViews;
        private boolean animate;
        private boolean preloadOnly;
        private int fallbackResId;
        private int overrideSize;
        private boolean crossFade;
        private boolean centerCrop;
        private boolean skipMemoryCache;
        public boolean circleCrop;
        private int blurRadius;
        private int roundRadius;
        private boolean grayscale;

        public DecodeFormat decodeFormat;

        /**
         * Private, so Builders come only from newBuilder.
         */
        private Builder(){}

        public Builder setUrl(String url){
            this.url = url;
            return this;
        }

        public Builder setCacheWidth(int cacheWidth){
            this.cacheWidth = cacheWidth;
            return this;
        }

        public Builder setCacheHeight(int cacheHeight){
            this.cacheHeight = cacheHeight;
            return this;
        }

        public Builder setImageView(ImageView imageView){
            this.imageView =imageView;
            return this;
        }

        public Builder setCenterCrop(boolean crop){
            this.centerCrop = crop;
            return this;
        }


        /**
         * Each call makes a new config from the Builder's current values, so one Builder can
         * produce several configs.
         */
        public CommonImageConfigImpl build(){
            return new CommonImageConfigImpl(this);
        }
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public int getOverrideSize() {
        return overrideSize;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    /**
     * True only for a positive radius: a roundRadius of 8 gives true, while 0 or a negative value
     * gives false.
     */
    public boolean isRound() {
        return roundRadius > 0;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isCircle() {
        return circleCrop;
    }

    /**
     * Same rule as isRound: blurRadius 0, the default, means no blur.
     */
    public boolean isBlur() {
        return blurRadius > 0;
    }

    public boolean isGrayscale() {
        return grayscale;
    }
}
