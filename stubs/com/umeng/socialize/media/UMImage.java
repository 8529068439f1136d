// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: sharing to and
// signing in with social apps is an outside service, not rebuilt. No such app counts as
// installed here; a share or sign-in that is started anyway answers with an error. An image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
