// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): a Glide
// RequestBuilder of the app's own type.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequest(Glide glide, Context context, Class<TranscodeType> transcodeClass) {
        super(glide, Glide.with(context), transcodeClass, context);
    }
}
