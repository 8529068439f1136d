// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The image file. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
