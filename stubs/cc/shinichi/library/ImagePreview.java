// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: the settings of
// the full-screen image preview (ImagePreviewActivity) and its start.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    /** How the images are loaded: always the image itself (there are no thumbnails). */
    public enum LoadStrategy {
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean enableClickClose = true;
    private boolean showCloseButton;
    private boolean showIndicator = true;
    private int indicatorShapeResId;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /** The images: file paths or URLs. */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getIndex() {
        return index;
    }

    /** The image shown first. */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setLoadStrategy(LoadStrategy loadStrategy) {
    }

    /** The preview shows no zoom animation, so there is no duration to set. */
    public void setZoomTransitionDuration(int duration) {
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    /** A tap on an image closes the preview. */
    public void setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
    }

    /** The preview has no drag gestures: dragging never closes it. */
    public void setEnableDragClose(boolean enableDragClose) {
    }

    public void setEnableDragCloseIgnoreScale(boolean ignoreScale) {
    }

    public void setEnableUpDragClose(boolean enableUpDragClose) {
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    /** An image that fails to load shows the error placeholder; there is no extra message. */
    public void setShowErrorToast(boolean showErrorToast) {
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    /** "n/total" over the images while there is more than one. */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public int getIndicatorShapeResId() {
        return indicatorShapeResId;
    }

    /** The background of the indicator. */
    public void setIndicatorShapeResId(int indicatorShapeResId) {
        this.indicatorShapeResId = indicatorShapeResId;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    /** The drawable shown for an image that fails to load. */
    public void setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
