// Stand-in for ImagePicker (com.lzy.imagepicker, in the form this app uses), which no registry
// serves: asks, for the picker, for a permission it needs; the app supplies
// it and calls the callback once the permission is granted.
package com.lzy.imagepicker.permission;

import androidx.appcompat.app.AppCompatActivity;

public interface PermissionRequest {

    interface SucessCallback {
        void onGranted();
    }

    void requestPermission(AppCompatActivity activity, String permission, SucessCallback callback);
}
