/*
 * Connects a web page's file input to the system picture chooser. Both chooser entry points store
 * the page's callback and launch one image chooser under a fixed request code. The host activity
 * must forward its activity results to handleActivityResult, which answers the stored callbacks
 * and then clears them.
 */
package com.h3c.magic.commonres.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * File choosing of a web page's upload field: the user picks a picture from the album and the
 * page gets its Uri, or nothing when the choice is cancelled.
 */
public class AlbumWebChormClient {

    private static final int REQUEST_CODE_ALBUM = 0x1001;

    private final Activity activity;
    private ValueCallback<Uri> singleCallback;
    private ValueCallback<Uri[]> multiCallback;

    public AlbumWebChormClient(Activity activity) {
        this.activity = activity;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        multiCallback = filePathCallback;
        openAlbum();
        // Returning true tells the web view that this request is being handled, so the callback
        // must be answered later.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        singleCallback = valueCallback;
        openAlbum();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_ALBUM);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_ALBUM) {
            return;
        }
        // A cancelled choice or missing data gives null.
        Uri result = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
        if (multiCallback != null) {
            // The multi-file callback gets a one-element array, or null on cancel. Clearing the
            // field after answering means each stored callback is called only once.
            multiCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            multiCallback = null;
        }
        if (singleCallback != null) {
            singleCallback.onReceiveValue(result);
            singleCallback = null;
        }
    }
}
