/*
 * Looks up the web activity's content frame, header views, progress bar and title bar by id and
 * stores them in its fields. Utils.findRequiredViewAsType fails with a message naming the field
 * when a view is missing or has the wrong type.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GameboostWebviewActivity_ViewBinding implements Unbinder {
  private GameboostWebviewActivity target;

  @UiThread
  public GameboostWebviewActivity_ViewBinding(GameboostWebviewActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_gameboost_content, "field 'mFlContent'", FrameLayout.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'mTvClose'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTvTitle'", TextView.class);
    target.mBvBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'mBvBack'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_gameboost_progress, "field 'progressBar'", ProgressBar.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.tl_gameboost_title, "field 'mRlTitle'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameboostWebviewActivity target = this.target;
    // Unbinding is allowed only once: target is cleared right away, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer holds the views after unbind.
    target.mFlContent = null;
    target.mTvClose = null;
    target.mTvTitle = null;
    target.mBvBack = null;
    target.progressBar = null;
    target.mRlTitle = null;
  }
}
