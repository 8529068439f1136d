/*
 * Shows a mesh configuration progress dialog that the user cannot cancel. Its CircleSeekBar
 * animation starts when the views are created, and the dialog closes itself through dismissOnStop
 * when the animation stops. setUpgradeProcessText changes the progress text meanwhile.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.router.R;

public class MeshUpdateDialog extends BaseDialog {
    CircleSeekBar seekBar;

    @Override
    public void show(final FragmentManager fragmentManager, final String tag) {
        // Showing a dialog that is already added does nothing, so repeated calls don't add it
        // twice.
        if (isAdded()) return;

        super.show(fragmentManager,tag);
    }

    public void dismissOnStop() {
        super.dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_mesh_update_dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 设置进度文本
     * @param text
     */
    public void setUpgradeProcessText(String text) {
        // Calls made before initViews has found the seek bar are dropped.
        if (getView() == null || seekBar == null) return;

        seekBar.setUpgradeProcessText(text);
    }

    @Override
    public void initViews(View view) {
        seekBar = view.findViewById(R.id.circle_seekbar);

        seekBar.setUpgradeProcessText(getString(R.string.mesh_configure_process_one));
        setDialogCancelable(false);
        seekBar.startAnimator();
        // 动画结束后关闭对话框
        seekBar.setOnAnimatorListener(new CircleSeekBar.OnAnimatorListener() {
            @Override
            public void onStop() {
                dismissOnStop();
            }
        });
    }

}
