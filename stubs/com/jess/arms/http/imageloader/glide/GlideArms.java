// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the entry to
// Glide's typed requests (GlideRequests), handing on to Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideArms {
    private GlideArms() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.get(context), context);
    }
}
