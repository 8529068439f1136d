// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: shows an image file in the picker's grid; the app supplies one.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
