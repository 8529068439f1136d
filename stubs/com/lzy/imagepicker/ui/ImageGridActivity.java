// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: the picker screen. It asks (through the app's PermissionRequest) to read storage, shows
// the device's images in a grid, and returns the tapped one (cropped to the output size if the
// picker crops) as result RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.permission.PermissionRequest;
import com.lzy.imagepicker.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends AppCompatActivity {

    private static final int COLUMNS = 3;
    private final List<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, getItem(position), image, size, size);
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(paths.get(position));
            }
        });
        setContentView(grid);
        PermissionRequest request = ImagePicker.getInstance().getPermissionRequest();
        if (request == null) {
            loadImages();
        } else {
            request.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionRequest.SucessCallback() {
                @Override
                public void onGranted() {
                    loadImages();
                }
            });
        }
    }

    /** The device's images, newest first. */
    private void loadImages() {
        paths.clear();
        // One list of every image, newest first, with no folders to choose from and no camera
        // tile, unlike ImagePicker's grid, which offers both.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(String path) {
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.isCrop()) {
            // The picked image is cropped here to the middle at the output size, with no screen
            // for placing the frame, unlike ImagePicker, which opens its own crop screen where the
            // user moves the frame before the image is returned.
            path = crop(path, picker.getOutPutX(), picker.getOutPutY());
            if (path == null) {
                return;
            }
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(path));
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** The middle of the image, in the output's proportions, scaled to the output size and saved in the cache; null if unreadable. */
    private String crop(String path, int width, int height) {
        Bitmap source = BitmapUtil.decodeBitmap(path, width * 2, height * 2);
        if (source == null) {
            return null;
        }
        float scale = Math.min(source.getWidth() / (float) width, source.getHeight() / (float) height);
        int cropWidth = Math.round(width * scale);
        int cropHeight = Math.round(height * scale);
        Bitmap middle = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap cropped = Bitmap.createScaledBitmap(middle, width, height, true);
        String croppedPath = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getPath();
        return BitmapUtil.saveBitmap(cropped, croppedPath) ? croppedPath : null;
    }
}
