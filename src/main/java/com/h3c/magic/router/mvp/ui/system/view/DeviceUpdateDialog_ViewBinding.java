/*
 * Looks up the dialog's progress bar by id when constructed and nulls it again on unbind; the
 * dialog's updateProgress checks for that null.
 */
package com.h3c.magic.router.mvp.ui.system.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DeviceUpdateDialog_ViewBinding implements Unbinder {
    private DeviceUpdateDialog target;

    @UiThread
    public DeviceUpdateDialog_ViewBinding(DeviceUpdateDialog target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or if the view there is not a ProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceUpdateDialog target = this.target;
        // Unbinding twice throws, since the first call already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressBar = null;
    }
}
