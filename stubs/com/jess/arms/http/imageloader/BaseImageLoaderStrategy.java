// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): how images are
// loaded (set by a ConfigModule).
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
