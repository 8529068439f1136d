/*
 * Full-screen code scanner without a title bar, built on the zxing-embedded CaptureManager and a
 * DecoratedBarcodeView. Every lifecycle, permission and state-saving callback is forwarded to
 * CaptureManager, which drives the camera decoding. A header button opens the gallery, and the
 * picked image is decoded on a background thread by ImageScanningTask. On success the text goes
 * back to the caller under the "result" extra. A light button in the custom view finder switches
 * the torch, and the torch state is kept in the barcode view's tag.
 */
package com.h3c.magic.commonres.aty;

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

public class CodeScanNoTitleActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    /**
     * Request code used when opening the gallery; it is checked again in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Value 2 differs from Activity.RESULT_OK (-1), so callers must test for this code to receive
     * a gallery-decoded result.
     */
    public static final int RESULT_CODE_PICK_IMAGE = 2;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes fall through. A cancelled pick or null data does nothing, which
        // leaves the camera scanner running.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Uri imageUri = data.getData();
                    // Decoding runs off the main thread. The callback runs on the main thread via
                    // onPostExecute, so it can finish the activity or show a toast.
                    new ImageScanningTask(imageUri, new ImageScanningCallback() {
                        @Override
                        public void onResult(Result result) {
                            if (result != null) {
                                Intent intent = new Intent();
                                intent.putExtra("result", result.getText());
                                setResult(RESULT_CODE_PICK_IMAGE, intent);
                                finish();
                            } else {
                                ArmsUtils.makeText(CodeScanNoTitleActivity.this,
                                        getResources().getString(R.string.mesh_code_scanning_fail_tip));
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
        setContentView(R.layout.code_scanning_activity);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // This is the only difference from the shared layout's default: the scanner title view is
        // hidden.
        findViewById(R.id.scanner_title).setVisibility(View.GONE);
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

        // CaptureManager needs the barcode view found above. It must be initialised from the
        // intent and saved state before decode() starts camera decoding.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // The light button is wired only when the view finder is the custom ZxingViewFinderView;
        // with any other finder the torch cannot be switched from the screen.
        if (barcodeView.getViewFinder() != null && barcodeView.getViewFinder() instanceof ZxingViewFinderView) {
            ZxingViewFinderView zxingViewFinderView = (ZxingViewFinderView) barcodeView.getViewFinder();
            zxingViewFinderView.setOnLightClicktListener(new ZxingViewFinderView.OnLightClicktListener() {
                @Override
                public void onLightClick() {
                    if (hasFlashlight()) {
                        // The torch listener is registered on the first tap, before switching, so
                        // the onTorchOn/onTorchOff callbacks update the tag that switchFlashlight
                        // reads.
                        barcodeView.setTorchListener(CodeScanNoTitleActivity.this);
                        switchFlashlight();
                    } else {
                        ArmsUtils.makeText(CodeScanNoTitleActivity.this,
                                getResources().getString(R.string.mesh_code_scanning_light_tip));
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
        // The barcode view gets the key first, and any key it does not consume falls back to the
        // default Activity handling.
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
        // The view tag is the only record of torch state and is written only from these callbacks.
        barcodeView.setTag("off");
    }

    @Override
    public void onTorchOn() {
        barcodeView.setTag("on");
    }

    public void switchFlashlight() {
        // The tag starts as null, which is not "on", so the first tap turns the torch on.
        if ("on".equals(barcodeView.getTag())) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    private boolean hasFlashlight() {
        // This only reports whether the device declares a camera flash; it does not check whether
        // the torch can be used right now.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void startPickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The image URI comes through the constructor, so execute() is called with no arguments.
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
            return HtscCodeScanningUtil.decodeImage(CodeScanNoTitleActivity.this, imageUri);
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            callback.onResult(result);
        }
    }

    public interface ImageScanningCallback {
        void onResult(Result result);
    }
}
