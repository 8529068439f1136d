/*
 * QR code scanning screen with a black status bar and a visible title. Camera decoding is handled
 * by zxing-embedded's CaptureManager on a DecoratedBarcodeView, and each lifecycle, permission and
 * state callback is forwarded to it. The header's right button picks a gallery image, which
 * ImageScanningTask decodes in the background. A decoded image returns its text to the caller as
 * the "result" extra. The view finder's light button toggles the torch, whose state is tracked in
 * the barcode view's tag.
 */
package com.h3c.magic.commonres.aty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.utils.HtscCodeScanningUtil;
import com.h3c.magic.commonres.view.qrcodescan.ZxingViewFinderView;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.utils.ArmsUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * <p>描述：二维码扫描页面</p>
 */
public class CodeScanningActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Result code 2 is not Activity.RESULT_OK (-1), so the caller must check for this value to
     * read the "result" extra.
     */
    public static final int RESULT_CODE_PICK_IMAGE = 2;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery request is handled; a cancelled pick or missing data leaves the camera
        // scanner active.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Uri imageUri = data.getData();
                    // The decode runs in the background, and the callback fires on the main thread
                    // where finishing and toasts are allowed.
                    new ImageScanningTask(imageUri, new ImageScanningCallback() {
                        @Override
                        public void onResult(Result result) {
                            if (result != null) {
                                Intent intent = new Intent();
                                intent.putExtra("result", result.getText());
                                setResult(RESULT_CODE_PICK_IMAGE, intent);
                                finish();
                            } else {
                                ArmsUtils.makeText(CodeScanningActivity.this, getResources().getString(R.string.mesh_code_scanning_fail_tip));
                            }
                        }
                    }).execute();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar mode is set before the colour and before the content view is inflated.
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        setContentView(R.layout.code_scanning_activity);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        findViewById(R.id.header_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPickImage();
            }
        });

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CaptureManager wraps the barcode view and must be initialised from the intent and saved
        // state before decode() begins camera decoding.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // The torch button exists only on the custom ZxingViewFinderView; other view finders get
        // no light handler.
        if (barcodeView.getViewFinder() != null && barcodeView.getViewFinder() instanceof ZxingViewFinderView) {
            ZxingViewFinderView zxingViewFinderView = (ZxingViewFinderView) barcodeView.getViewFinder();
            zxingViewFinderView.setOnLightClicktListener(new ZxingViewFinderView.OnLightClicktListener() {
                @Override
                public void onLightClick() {
                    if (hasFlashlight()) {
                        // The listener is set on tap, just before switching, so the torch
                        // callbacks keep the tag current.
                        barcodeView.setTorchListener(CodeScanningActivity.this);
                        switchFlashlight();
                    } else {
                        ArmsUtils.makeText(CodeScanningActivity.this, getResources().getString(R.string.mesh_code_scanning_light_tip));
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view may consume the key; otherwise the default Activity handling runs.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOff() {
        // The tag mirrors the torch state and is changed only by these callbacks.
        barcodeView.setTag("off");
    }

    @Override
    public void onTorchOn() {
        barcodeView.setTag("on");
    }

    public void switchFlashlight() {
        // A null tag (torch never used) is treated as off, so the first tap switches the torch on.
        if ("on".equals(barcodeView.getTag())) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    private boolean hasFlashlight() {
        // This checks the declared flash feature only, not whether the camera is currently usable.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void startPickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The URI is held from the constructor, so the task is started with execute() and no
     * parameters.
     */
    public class ImageScanningTask extends AsyncTask<Uri, Void, Result> {
        private Uri imageUri;
        private ImageScanningCallback callback;

        public ImageScanningTask(Uri imageUri, ImageScanningCallback callback) {
            this.imageUri = imageUri;
            this.callback = callback;
        }

        @Override
        protected Result doInBackground(Uri... params) {
            return HtscCodeScanningUtil.decodeImage(CodeScanningActivity.this, imageUri);
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // Runs on the main thread with a null result when decoding failed.
            callback.onResult(result);
        }
    }

    public interface ImageScanningCallback {
        void onResult(Result result);
    }
}
