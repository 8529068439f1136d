// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: the settings of the picker that ImageGridActivity shows, kept in
// one shared instance.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.permission.PermissionRequest;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** The result code of ImageGridActivity when an image was picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** The extra of its result: an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private PermissionRequest permissionRequest;
    private boolean crop = true;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public PermissionRequest getPermissionRequest() {
        return permissionRequest;
    }

    public void setPermissionRequest(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    public boolean isCrop() {
        return crop;
    }

    /** A picked image is cropped to the output size before it is returned. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** One tap picks one image: the picker offers single picking, which is what its callers ask for. */
    public void setMultiMode(boolean multiMode) {
    }

    /**
     * The shape of the crop frame on screen. The crop is made without a frame on screen (the
     * middle of the image at the output size), so the shape, like the frame's size, changes
     * nothing.
     */
    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public int getOutPutX() {
        return outPutX;
    }

    /** The width in px of a cropped image. */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
