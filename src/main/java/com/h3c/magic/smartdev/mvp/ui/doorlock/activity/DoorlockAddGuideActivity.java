/*
 * Shows the lock's adding guide before adding starts. It loads the guide animation for lock type 1
 * or 2, shows a wait dialog until the animation has loaded, and starts playing one second later.
 * Continue stays disabled until the user ticks the confirm box. Continue opens the adding screen
 * with the lock type and SSID credentials and closes this guide.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/smartdev/DoorlockAddGuideActivity")
public class DoorlockAddGuideActivity extends BaseActivity {

    /**
     * Copied from the intent extras and passed unchanged to the adding screen; no gateway serial
     * is passed on, so the adding screen reads it as "".
     */
    int lockType = 1;
    String ssidName;
    String ssidPassword;
    WaitDialog waitDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_guide_act;
    }

    @BindView(R2.id.lav_add_guide)
    LottieAnimationView mLavGuide;
    @BindView(R2.id.doorlock_iv_select)
    ImageView mIvSelect;
    @BindView(R2.id.doorlock_btn_continue)
    Button mBtnContinue;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.lockType = getIntent().getExtras().getInt("lockType", 1);
            ssidName = getIntent().getExtras().getString("ssidname", "");
            ssidPassword = getIntent().getExtras().getString("ssidpwd", "");
        }
        // The dialog stays open until onCompositionLoaded dismisses it.
        waitDialog = new WaitDialog(this);
        waitDialog.showDialog();

        // Type 1 loads the k200 files and type 2 loads the k300 files; any other value sets no
        // animation file.
        if(lockType == 1){
            mLavGuide.setAnimation("k200/k200.json");
            mLavGuide.setImageAssetsFolder("k200/images");
        }else if(lockType == 2){
            mLavGuide.setAnimation("k300/k300.json");
            mLavGuide.setImageAssetsFolder("k300/images");
        }
        // Paused so that the animation does not play until guideAnimTask runs, one second after
        // loading.
        mLavGuide.pauseAnimation();
        mLavGuide.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                // 动画加载完成，关闭等待框，1秒后播放
                waitDialog.dismissDialog();
                // Posted on the animation view, so onDestroy must remove it through that view's
                // handler.
                mLavGuide.postDelayed(guideAnimTask, 1000);
            }
        });
        // The screen starts unticked, which makes the continue button unclickable.
        updateSelectState(false);
    }

    @OnClick({R2.id.doorlock_iv_select, R2.id.doorlock_tv_addtips})
    public void select() {
        // The button's clickable flag doubles as the tick state, so each tap flips it; a tap while
        // unticked enables continue.
        updateSelectState(!mBtnContinue.isClickable());
    }

    /**
     * Changes the tick icon, the button's clickability and its background and text colour
     * together, so that all of them always show the same state.
     */
    private void updateSelectState(boolean next) {
        if (next) {
            mIvSelect.setImageResource(R.drawable.public_icon_choice_on);
            mBtnContinue.setClickable(true);
            mBtnContinue.setBackgroundResource(R.drawable.selector_line_blue);
            mBtnContinue.setTextColor(getResources().getColor(R.color.public_color_8EB6F2));
        } else {
            mIvSelect.setImageResource(R.drawable.public_icon_choice_off);
            mBtnContinue.setClickable(false);
            mBtnContinue.setBackgroundResource(R.drawable.btn_gray_line_eaeaea);
            mBtnContinue.setTextColor(getResources().getColor(R.color.public_color_EAEAEA));
        }
    }

    Runnable guideAnimTask = new Runnable() {
        @Override
        public void run() {
            // Plays only if the view is still there and not already playing, so a late post does
            // not restart the animation.
            if(null != mLavGuide && !mLavGuide.isAnimating()){
                mLavGuide.playAnimation();
            }
        }
    };

    @OnClick(R2.id.doorlock_iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R2.id.doorlock_btn_continue)
    public void continueAdd(View view) {
        // 跳转添加
        ARouter.getInstance().build("/smartdev/DoorlockAddActivity").withInt("lockType", lockType).withString("ssidname", ssidName).withString("ssidpwd", ssidPassword).navigation();
        // Closes the guide after routing, so the back stack goes from the adding screen straight
        // past it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed play before destruction, so it cannot run after the screen is gone.
        mLavGuide.getHandler().removeCallbacks(guideAnimTask);
        super.onDestroy();
    }

    /**
     * Left empty, because this screen needs no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
