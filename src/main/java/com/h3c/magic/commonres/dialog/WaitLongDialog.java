/*
 * Same timed loading dialog as WaitDialog, with its own layout and a text set through setContent.
 * initViews repeats the parent's setup instead of calling it, so the inherited content and gifView
 * fields are not used here. The timer, cancel area and cancelable handling behave the same.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;

/**
 * 等待展示框
 */
@SuppressLint("ValidFragment")
public class WaitLongDialog extends WaitDialog {

  private ImageView gifView2;
  String content2;
  private TextView contentView3;

  @Override
  public void initViews(View view) {
    RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.public_rl_waitdialog_cancel);
    contentView3 = (TextView) view.findViewById(R.id.public_tv_waitdialog_content);

    if(!TextUtils.isEmpty(content2)) {
      contentView3.setText(content2);
    }
    gifView2 = (ImageView) view.findViewById(R.id.public_iv_waitdialog);
    Glide.with(view.getContext()).asGif().load(R.drawable.public_load_gif).into(gifView2);
    if (cancelable) {
      cancel.setVisibility(View.VISIBLE);
      cancel.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          if (cancelCallBack != null) {
            cancelCallBack.onCancel();
          }
        }
      });
    } else {
      cancel.setVisibility(View.GONE);
    }
    setDialogCancelable(cancelable);
  }
  /**
   * Stores the text only. It appears when initViews runs, so it must be set before the views are
   * built.
   */
  public void setContent(String content) {
    this.content2 = content;

  }

  @Override
  public int getLayoutId() {
    return R.layout.public_dialog_waitlong;
  }
}
