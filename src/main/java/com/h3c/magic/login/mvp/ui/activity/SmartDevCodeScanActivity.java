/*
 * Scans a barcode either from the live camera through a CaptureManager or from a picture picked
 * from the gallery. The header's right button opens the image picker. onActivityResult decodes the
 * picked image in ImageScanningTask off the main thread. On success it returns the text under the
 * extra "result" with RESULT_CODE_PICK_IMAGE and closes; on failure it shows a toast and stays
 * open. The lifecycle, permission and state callbacks are passed to the CaptureManager. A light
 * button in the viewfinder toggles the torch, and the barcode view's tag records its current
 * state.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.jess.arms.utils.ArmsUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class SmartDevCodeScanActivity extends Activity implements DecoratedBarcodeView.TorchListener {
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Result code handed back to the caller when a gallery image decodes, distinct from
     * Activity.RESULT_OK.
     */
    public static final int RESULT_CODE_PICK_IMAGE = 2;
    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or missing data falls through and leaves the
        // camera scan running.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && Activity.RESULT_OK == resultCode && data != null) {
            Uri uri = data.getData();
            // onScanned runs from onPostExecute on the main thread, so it can set the result,
            // finish and show toasts directly.
            new ImageScanningTask(uri, new ImageScanningCallback() {
                @Override
                public void onScanned(Result result) {
                    if (result != null) {
                        Intent intent = new Intent();
                        intent.putExtra("result", result.getText());
                        setResult(RESULT_CODE_PICK_IMAGE, intent);
                        finish();
                    } else {
                        ArmsUtils.makeText(SmartDevCodeScanActivity.this, getResources().getString(R.string.mesh_code_scanning_fail_tip));
                    }
                }
            }).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_scanning_activity);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        findViewById(R.id.scanner_title).setVisibility(View.GONE);
        findViewById(R.id.header_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initializeFromIntent reads scan options from the launching intent and any saved state;
        // decode() then starts looking for a barcode in the camera preview.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        // The light button exists only on ZxingViewFinderView, so other viewfinders get no torch
        // control.
        if (barcodeView.getViewFinder() != null && barcodeView.getViewFinder() instanceof ZxingViewFinderView) {
            ((ZxingViewFinderView) barcodeView.getViewFinder()).setOnLightClicktListener(new ZxingViewFinderView.OnLightClicktListener() {
                @Override
                public void onLightClick() {
                    if (!hasFlashlight()) {
                        ArmsUtils.makeText(SmartDevCodeScanActivity.this, getResources().getString(R.string.mesh_code_scanning_light_tip));
                    } else {
                        // The listener is set before toggling so onTorchOn and onTorchOff update
                        // the tag that switchFlashlight reads next time.
                        barcodeView.setTorchListener(SmartDevCodeScanActivity.this);
                        switchFlashlight();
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
        // The barcode view gets the first chance at key presses; unhandled keys fall back to the
        // default handling.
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
        // Tag values "on" and "off" are the only torch state switchFlashlight reads.
        barcodeView.setTag("off");
    }

    @Override
    public void onTorchOn() {
        barcodeView.setTag("on");
    }

    /**
     * 切换闪光灯
     */
    public void switchFlashlight() {
        // The tag starts unset, so the first press turns the torch on.
        if ("on".equals(barcodeView.getTag())) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    /**
     * 判断是否有闪光灯功能
     */
    private boolean hasFlashlight() {
        // Checks that the device has a camera flash, not whether camera permission is granted.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void pickImage() {
        // ACTION_PICK on external images opens a gallery chooser whose Uri comes back through
        // onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PICK_IMAGE);
    }

    public interface ImageScanningCallback {
        void onScanned(Result result);
    }

    /**
     * Decodes the picked image in the background with HtscCodeScanningUtil and passes the Result,
     * possibly null, to the callback on the main thread; the callback treats null as a failed
     * scan.
     */
    public class ImageScanningTask extends AsyncTask<Uri, Void, Result> {
        private Uri imageUri;

        private ImageScanningCallback callback;

        public ImageScanningTask(Uri imageUri, ImageScanningCallback callback) {
            this.imageUri = imageUri;
            this.callback = callback;
        }

        @Override
        protected Result doInBackground(Uri... uris) {
            return HtscCodeScanningUtil.decodeImage(SmartDevCodeScanActivity.this, imageUri);
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            callback.onScanned(result);
        }
    }
}
