/*
 * Shows a wait dialog with a close button that dismisses it and an animated GIF loaded by Glide.
 * Touches outside the dialog do not close it.
 */
package com.h3c.magic.router.mvp.ui.detection.view;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.BaseDialog;

/**
 * Description : 上传信息等待弹窗
 */
public class UploadInfoWaitDialog extends BaseDialog {
    private ImageView closeButton;
    private ImageView loadingView;

    @Override
    public void initViews(View view) {
        closeButton = view.findViewById(R.id.img_close);
        loadingView = view.findViewById(R.id.add_router_wait_iv);
        setCanceledOnTouchOutside(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        Glide.with(view.getContext())
                .asGif()
                .load(R.drawable.public_load_gif)
                .into(loadingView);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the router module, while the view ids and the GIF come from the
        // common resources module.
        return com.h3c.magic.router.R.layout.router_detection_upload_info_wait_dialog;
    }

    @Override
    public void onDetach() {
        // Clears Glide's in-memory cache before the base class detaches the dialog.
        Glide.get(getContext()).clearMemory();
        super.onDetach();
    }
}
