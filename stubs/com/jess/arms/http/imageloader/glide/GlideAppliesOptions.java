// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): an image
// loader strategy that may change Glide's global options.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public interface GlideAppliesOptions {
    void applyGlideOptions(Context context, GlideBuilder builder);
}
