// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): loads images
// through the strategy a ConfigModule set.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(strategy, "Please set BaseImageLoaderStrategy with GlobalConfigModule.Builder#imageLoaderStrategy");
        strategy.loadImage(context, config);
    }
}
