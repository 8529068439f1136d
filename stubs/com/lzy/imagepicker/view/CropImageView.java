// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: the shape of the crop frame.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        CIRCLE
    }
}
