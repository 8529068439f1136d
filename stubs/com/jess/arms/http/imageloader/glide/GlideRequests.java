// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): starts Glide
// requests that load drawables for a context.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

public class GlideRequests {
    private final Glide glide;
    private final Context context;

    GlideRequests(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public GlideRequest<Drawable> load(String string) {
        GlideRequest<Drawable> request = new GlideRequest<>(glide, context, Drawable.class);
        request.load(string);
        return request;
    }
}
