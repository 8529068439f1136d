/*
 * Loading dialog with a GIF, optional text and an optional cancel area that closes itself after a
 * timeout. Both showDialog overloads go through the timed variants with 10 seconds, and calling
 * one again while the dialog is added only restarts the timer. The timer is a single
 * dismissRunnable on handler, removed on dismissal and on detach so it cannot fire after the
 * fragment is gone. The cancelable flag, read when the views are built, both shows the cancel area
 * and sets whether the dialog can be cancelled.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;

import java.lang.ref.WeakReference;

/**
 * 等待展示框
 */
@SuppressLint("ValidFragment")
public class WaitDialog extends BaseDialog {

  /**
   * Applied only when non-empty; otherwise the layout's own text stays.
   */
  String content;

  protected Handler handler = new Handler();
  protected Runnable dismissRunnable = new Runnable() {

    @Override
    public void run() {
      dismissDialog();
    }
  };
  /**
   * Must be set before the views are built. The cancel click only calls cancelCallBack and leaves
   * closing to it.
   */
  protected boolean cancelable;
  protected CancelCallBack cancelCallBack;
  protected ImageView gifView;
  private TextView contentView2;

  @Override
  public void onDetach() {
    if (handler != null && dismissRunnable != null) {
      handler.removeCallbacks(dismissRunnable);
    }
    super.onDetach();
  }

  @Override
  public void initViews(View view) {
    RelativeLayout cancel = view.findViewById(R.id.public_rl_waitdialog_cancel);
    contentView2 = (TextView) view.findViewById(R.id.public_tv_waitdialog_content);

    if(!TextUtils.isEmpty(content)) {
      contentView2.setText(content);
    }
    gifView = (ImageView) view.findViewById(R.id.public_iv_waitdialog);
    Glide.with(view.getContext()).asGif().load(R.drawable.public_load_gif).into(gifView);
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

  @Override
  public int getLayoutId() {
    return R.layout.public_dialog_wait;
  }

  @Override
  public int getThemeResId() {
    return R.style.wait_dialog;
  }

  @Override
  public void dismissDialog() {

    // closeDialog is called only while a fragment manager is present, but the pending timer is
    // removed either way.
    if (this.getFragmentManager() != null) {
      super.closeDialog();
    }
    handler.removeCallbacks(dismissRunnable);
  }

  @Override
  public void showDialog() {
    dismissAfter(10);

  }

  /**
   * If the dialog is already added, the timer is restarted with the new delay; for example, 3
   * gives 3000 ms. Otherwise the dialog is shown first, and the timer is posted only if showing
   * did not throw IllegalStateException, so a failed show leaves no timer.
   */
  public void dismissAfter(int second) {
    if (this.isAdded()) {
      handler.removeCallbacks(dismissRunnable);
      handler.postDelayed(dismissRunnable, second * 1000);
      return;
    }
    try {
      super.showDialog();
      handler.postDelayed(dismissRunnable, second * 1000);
    } catch (IllegalStateException e) {
      //ignore
    }
  }

  @Override
  public void showDialog(FragmentManager manager, String tag) {
    showAutoDismiss(manager, tag, 10);
  }

  /**
   * Same flow as dismissAfter but shows through the given manager and tag.
   */
  public void showAutoDismiss(FragmentManager manager, String tag, int second) {
    if (this.isAdded()) {
      handler.removeCallbacks(dismissRunnable);
      handler.postDelayed(dismissRunnable, second * 1000);
      return;
    }
    try {
      super.showDialog(manager, tag);
      handler.postDelayed(dismissRunnable, second * 1000);
    } catch (IllegalStateException e) {
      //ignore
    }
  }

  public WaitDialog() {
    super();
  }

  public WaitDialog(FragmentActivity activity) {
    super(new WeakReference<FragmentActivity>(activity));
  }

  public interface CancelCallBack {

    void onCancel();
  }

}
