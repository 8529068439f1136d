/*
 * Loads an image into an ImageView with Glide, turning each setting of a CommonImageConfigImpl
 * into a call on one request builder. loadImage checks its inputs, picks a disk cache strategy,
 * applies cache, transform, placeholder, error, size and crop options in a fixed order, then
 * starts the load with into(). applyGlideOptions is the global Glide setup hook and only writes a
 * debug log.
 */
package com.h3c.magic.commonsdk.imgaEngine.Strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.utils.Preconditions;

import timber.log.Timber;

/**
 *自定义的图片加载类
 */

public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl>, GlideAppliesOptions {

    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl commonImageConfigImpl) {
        // Every check runs before a request is built; an empty or null URL is caught by
        // TextUtils.isEmpty and rejected with a NullPointerException.
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(commonImageConfigImpl, "ImageConfigImpl is required");
        if (TextUtils.isEmpty(commonImageConfigImpl.getUrl())) {
            throw new NullPointerException("Url is required");
        }
        Preconditions.checkNotNull(commonImageConfigImpl.getImageView(), "ImageView is required");

        GlideRequest<Drawable> request = GlideArms.with(ctx).load(commonImageConfigImpl.getUrl());

        // The placeholder resource ID selects the disk cache strategy: 0 gives ALL, 1 NONE, 2
        // RESOURCE, 3 DATA, 4 AUTOMATIC, and any other value, such as a real resource ID, gives
        // ALL.
        switch (commonImageConfigImpl.getPlaceholderResId()) {
            case 0:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        // A grayscale request only bypasses the memory cache here, the same effect as the explicit
        // skip flag below.
        if (commonImageConfigImpl.isGrayscale()) {
            request.skipMemoryCache(true);
        }

        if (commonImageConfigImpl.isSkipMemoryCache()) {
            request.skipMemoryCache(true);
        }

        // Blur, rounded corners and a custom transformation are applied in this order, and
        // centerCrop and circleCrop further down act on the same request after them.
        if (commonImageConfigImpl.isBlur()) {
            request.transform(new BlurTransformation(commonImageConfigImpl.getBlurRadius()));
        }

        if (commonImageConfigImpl.isRound()) {
            request.transform(new RoundedCorners(commonImageConfigImpl.getRoundRadius()));
        }

        if (commonImageConfigImpl.getTransformation() != null) {
            request.transform(commonImageConfigImpl.getTransformation());
        }

        if (commonImageConfigImpl.getPlaceholderDrawable()!=null) {
            request.placeholder((commonImageConfigImpl.getPlaceholderDrawable()));
        }

        // If both a drawable and a resource placeholder are set, the resource call comes second,
        // so it takes precedence.
        if(commonImageConfigImpl.getPlaceholder() != 0) {
            request.placeholder(commonImageConfigImpl.getPlaceholder());
        }

        if(commonImageConfigImpl.getErrorPic() != 0) {
            request.error(commonImageConfigImpl.getErrorPic());
        }

        // Both the error resource ID and the fallback resource ID go to fallback(); when both are
        // non-zero, the fallback ID, set second, is kept.
        if (commonImageConfigImpl.getErrorResId() != 0) {
            request.fallback(commonImageConfigImpl.getErrorResId());
        }

        if(commonImageConfigImpl.getFallbackResId() != 0) {
            request.fallback(commonImageConfigImpl.getFallbackResId());
        }

        // A non-zero override size sets both width and height, so 200 requests a 200 by 200 image.
        if(commonImageConfigImpl.getOverrideSize() != 0) {
            request.override(commonImageConfigImpl.getOverrideSize());
        }

        if (commonImageConfigImpl.isCrossFade()) {
            request.transition(DrawableTransitionOptions.withCrossFade());
        }

        if (commonImageConfigImpl.isCenterCrop()) {
            request.centerCrop();
        }

        if (commonImageConfigImpl.getDecodeFormat() != null) {
            request.format(commonImageConfigImpl.getDecodeFormat());
        }

        // With both crop flags set, circleCrop is the last call on the request.
        if (commonImageConfigImpl.isCircle()) {
            request.circleCrop();
        }

        // into() starts the load, so every option above must be applied before this call.
        request.into(commonImageConfigImpl.getImageView());
    }

    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        // Nothing is added to the builder, so Glide keeps its default global options.
        Timber.d("applyGlideOptions");
        //可以在这里自定义配置
    }
}
