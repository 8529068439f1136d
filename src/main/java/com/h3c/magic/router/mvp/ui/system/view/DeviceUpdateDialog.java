/*
 * A dialog holding one progress bar, which initViews resets to 0 and updateProgress moves.
 */
package com.h3c.magic.router.mvp.ui.system.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

public class DeviceUpdateDialog extends BaseDialog {
    @BindView(R2.id.dialog_progress)
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {

        return R.layout.router_layout_router_update_dialog;
    }
    @Override
    public void initViews(View view) {
            // Requires progressBar to be bound before this is called.
            progressBar.setProgress(0);
    }
    public void updateProgress(int progress){
        // Calls are ignored while getView() is null or after unbind has cleared progressBar, so
        // late progress calls do not throw.
        if(getView() != null && progressBar != null)
            progressBar.setProgress(progress);
    }
}
