/*
 * Full-screen loading screen that plays a GIF and finishes itself after a number of seconds read
 * from the CLOSE_TIME extra, defaulting to 10. The back key is swallowed, and both opening and
 * closing request no transition animation. A new intent reaching a running instance replaces the
 * timer with one based on that intent's extra.
 */
package com.h3c.magic.commonres.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 等待loading界面
 */
public class WaitActivity extends BaseActivity {
  protected ImageView loadingView;
  protected Handler handler = new Handler();
  /**
   * Posted on handler with a delay of closeTime seconds. It is the only place in this class that
   * calls finish.
   */
  protected Runnable closeRunnable = new Runnable() {
    @Override
    public void run() {
      finish();

    }

  };

  private int closeTime;


  /**
   * 显示等待动画
   */
  public static void show(Context context) {
    Intent intent = new Intent(context, WaitActivity.class);
    intent.putExtra("CLOSE_TIME", 10);
    context.startActivity(intent);
  }
  public static void show (Context context,int closeTime) {
    Intent intent = new Intent(context, WaitActivity.class);
    intent.putExtra("CLOSE_TIME", closeTime);
    context.startActivity(intent);
  }
  public static void hide() {
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
    // Pending callbacks are dropped so closeRunnable cannot run again after finishing.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    closeTime = getIntent().getIntExtra("CLOSE_TIME", 10);
    loadingView = (ImageView) findViewById(R.id.public_iv_waitactivity);
    Glide.with(this).asGif().load(R.drawable.public_load_gif).into(loadingView);
    handler.removeCallbacks(closeRunnable);
    // Seconds become milliseconds, so the default 10 gives 10000. Any earlier pending close is
    // removed first so only one timer runs.
    handler.postDelayed(closeRunnable, closeTime * 1000);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarLightMode(this);
    return R.layout.activity_wait;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // Restarts the countdown from the new intent's extra, with the same default of 10.
    closeTime = getIntent().getIntExtra("CLOSE_TIME", 10);
    handler.removeCallbacks(closeRunnable);
    handler.postDelayed(closeRunnable, closeTime * 1000);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

    ARouter.getInstance().inject(this);
    // Together with the call in finish, asks for no transition animation.
    overridePendingTransition(0, 0);

  }

}
