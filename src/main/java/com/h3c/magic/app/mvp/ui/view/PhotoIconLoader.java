package com.h3c.magic.app.mvp.ui.view;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.h3c.android.h3cmagic.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Shows the picker's image files (the photos of a report, the new user icon) through Glide.
 */
public class PhotoIconLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .error(R.drawable.public_icon_device_default)
                .centerCrop()
                .into(imageView);
    }
}
