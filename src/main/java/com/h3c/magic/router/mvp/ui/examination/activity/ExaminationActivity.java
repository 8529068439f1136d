/*
 * Runs a one-tap network check screen for the device named by gwSn. The start button asks the
 * presenter to begin, and the presenter reports back through showScanAnim, the three update
 * methods and stopScanAnim, which this class implements from ExaminationContract.View. While a
 * scan runs, an interval fires every 40 ms, lowers an angle by 4 degrees and animates the
 * magnifier image to the matching point on a circle of radius 80. stopScanAnim or finish disposes
 * the interval and cancels the animation, and cancelling returns the magnifier to where it
 * started. Tapping the signal or environment row opens a settings screen and sets a flag, so the
 * check runs again when this screen resumes.
 */
package com.h3c.magic.router.mvp.ui.examination.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerExaminationComponent;
import com.h3c.magic.router.mvp.contract.ExaminationContract;
import com.h3c.magic.router.mvp.presenter.ExaminationPresenter;
import com.h3c.magic.router.mvp.ui.examination.view.SelectItemExamination;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Callers open this screen by this path and must pass a gwSn extra, or setupActivityComponent
 * finishes it at once.
 */
@Route(path = "/router/ExaminationActivity")
public class ExaminationActivity extends BaseActivity<ExaminationPresenter> implements ExaminationContract.View {
    @BindView(R2.id.net_connection) SelectItemExamination siNetConnection;
    @BindView(R2.id.sign_strength) SelectItemExamination siSignStrength;
    @BindView(R2.id.net_environment) SelectItemExamination siNetEnvironment;
    @BindView(R2.id.tv_start) TextView tvStart;
    @BindView(R2.id.img_magnifier) ImageView ivMagnifier;
    /**
     * Both services are set by the inject call in setupActivityComponent and are null before it.
     * initData and clickNetEnvironment depend on that call having run.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    /**
     * The magnifier's resting translation, read in initData. Stopping or cancelling a scan moves
     * the magnifier back to it.
     */
    private float originTranslationX;
    private float originTranslationY;
    /**
     * Current scan angle in degrees. It drops by 4 each tick and goes back to 360 after reaching 0
     * or when a scan ends, so every scan starts from the same point.
     */
    private int angle = 360;
    private String gwSn;
    private boolean restartOnResume = false;

    /**
     * Static, so it is shared by every instance of this activity; each drawAnimation call replaces
     * it with a new set.
     */
    private static AnimatorSet magnifierAnimator;
    /**
     * Null until the first scan, then kept after being disposed. onAnimationEnd checks isDisposed
     * on it to tell whether scanning has stopped.
     */
    private Disposable scanDisposable;
    @OnClick(R2.id.header_back) void clickBack() {finish();}
    @OnClick(R2.id.sign_strength) void clickSignStrength() {
        //进入Wi-Fi强度配置 Activity
        ARouter.getInstance()
                .build("/router/WifiStrengthSetActivity")
                .withString("gwSn", gwSn)
                .withBoolean("isExamination", true)
                .navigation(getActivity());
        // Set after leaving for the settings screen, so onResume runs the check again with the
        // changed settings.
        restartOnResume = true;
    }
    @OnClick(R2.id.net_environment) void clickNetEnvironment() {
        // Routers that support channel quality get the channel optimization screen and all others
        // get the general one, since initData may have shown this row for either capability.
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportChannelQuality) {
            ARouter.getInstance()
                    .build("/router/ChannelOptimizationActivity")
                    .withString("gwSn", gwSn)
                    .navigation(getActivity());
        }else {
            ARouter.getInstance()
                    .build("/router/OptimizationActivity")
                    .withString("gwSn", gwSn)
                    .navigation(getActivity());
        }
        restartOnResume = true;
    }
    @OnClick(R2.id.tv_start) void start() {
        // Logs an analytics event on every run, including the reruns started from onResume.
        MobclickAgent.onEvent(this.getApplicationContext(),"gateway_one_key_detection");
        mPresenter.startExamination();
    }

    /**
     * 将放大镜沿半径为80的圆移动到指定角度
     */
    public void drawAnimation(int degree) {
        if (ivMagnifier != null) {
            // Shifts the angle back by 8 degrees. Degree 8 gives 0 rad, so the offset is x 80, y
            // 0. Degree 98 gives 90 degrees, so x is about 0 and y is 80, which is downward on
            // screen. Degree 4 gives -4 in Java's %, which cos and sin still handle.
            double rad = ((degree - 8) % 360) * Math.PI / 180;
            // Translation properties are in pixels, so the radius is 80 px and does not scale with
            // screen density.
            float centerRange = 80;
            float curTx = (float) (Math.cos(rad) * centerRange);
            float curTy = (float) (Math.sin(rad) * centerRange);
            // Each step starts from where the last 40 ms step left the image, so the steps join
            // into one continuous circle.
            float originTx = ivMagnifier.getTranslationX();
            float originTy = ivMagnifier.getTranslationY();
            ObjectAnimator translationX = ObjectAnimator.ofFloat(ivMagnifier, "translationX", originTx, curTx);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(ivMagnifier, "translationY", originTy, curTy);

            magnifierAnimator = new AnimatorSet();
            magnifierAnimator.playTogether(translationX, translationY);
            // The duration equals the 40 ms tick, so each step ends about when the next one
            // begins.
            magnifierAnimator.setDuration(40);
            magnifierAnimator.setInterpolator(new LinearInterpolator());
            magnifierAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When a step ends after scanning has stopped, the position and angle are
                    // reset. During a scan, the next tick carries on from this point.
                    if (scanDisposable.isDisposed()) {
                        if (ivMagnifier != null) {
                            ivMagnifier.setTranslationX(originTranslationX);
                            ivMagnifier.setTranslationY(originTranslationY);
                        }
                        angle = 360;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Cancelling comes from stopScanAnim or finish. Snapping back and resetting
                    // the angle here makes the next scan start from the resting pose.
                    if (ivMagnifier != null) {
                        ivMagnifier.setTranslationX(originTranslationX);
                        ivMagnifier.setTranslationY(originTranslationY);
                    }
                    angle = 360;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            magnifierAnimator.start();
        }
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The signal row is shown only with speed support. The environment row is shown with
        // either channel quality or optimization support.
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportSpeed) {
            siSignStrength.setVisibility(View.VISIBLE);
        }
        if (toolsUiCapService.getToolsUiCapability(gwSn).supportChannelQuality
                || optimizationUiCapService.getOptimizationUiCapability(gwSn).isOptimizationSupported) {
            siNetEnvironment.setVisibility(View.VISIBLE);
        }
        // Both rows start disabled. The update methods call applyEnabledState(true) only for a
        // weak or poor result.
        siSignStrength.setEnabled(false);
        siNetEnvironment.setEnabled(false);
        // Read here, before any scan can move the image, so these are the true resting offsets.
        originTranslationX = ivMagnifier.getTranslationX();
        originTranslationY = ivMagnifier.getTranslationY();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        // The bar is made transparent first and then given the screen's dark blue colour.
        StatusBarUtil.setStatusBarColor(this,0xff07264f);
        return R.layout.router_examination_act;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after restarting, so a later resume without a settings visit does
        // not run the check again.
        if (restartOnResume) {
            start();
            restartOnResume = false;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection has to come first, because initData reads the autowired services.
        ARouter.getInstance().inject(this);
        // Without a gwSn extra the activity finishes and returns before Dagger injection, so
        // mPresenter is never set for that instance.
        if (!getIntent().hasExtra("gwSn")) {
            //传入不正确的错误参数
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // hasExtra returned true, so getExtras is not null here.
        gwSn = getIntent().getExtras().getString("gwSn");
        DaggerExaminationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showScanAnim() {
        // The label, button state and row progress are reset on every call. The check below only
        // stops a second interval from starting while one is still running.
        tvStart.setText(getString(R.string.router_examination));
        tvStart.setEnabled(false);
        siNetConnection.showProgress();
        siSignStrength.showProgress();
        siNetEnvironment.showProgress();
        if (scanDisposable != null && !scanDisposable.isDisposed()) return;
        final long grayTimer = 40;
        // Ticks are delivered on the main thread so drawAnimation can touch views, and the
        // subscription ends on its own at DESTROY.
        scanDisposable = Observable.interval(grayTimer, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        angle -= 4;
                        // 360 goes to 356 and so on down to 4, then 0 becomes 360 again. That is
                        // 90 steps per lap, about 3.6 s per turn at 40 ms a step.
                        if (angle <= 0) angle = 360;
                        drawAnimation(angle);
                    }
                });
    }

    @Override
    public void stopScanAnim() {
        tvStart.setText(getString(R.string.router_examination_restart));
        tvStart.setEnabled(true);
        if (scanDisposable != null && !scanDisposable.isDisposed())
            scanDisposable.dispose();
        // Cancelling fires onAnimationCancel, which moves the magnifier back and resets the angle.
        if (magnifierAnimator != null && magnifierAnimator.isStarted())
            magnifierAnimator.cancel();
    }

    @Override
    public void updateConnectionResult(boolean success) {
        // The connection row is disabled whatever the outcome. Success shows level 1 and failure
        // shows level 3.
        siNetConnection.applyEnabledState(false);
        if (success) {
            siNetConnection.setRightText(getResources().getString(R.string.router_examination_net_connnected));
            siNetConnection.setExaminationLevel(1);
        } else {
            siNetConnection.setRightText(getResources().getString(R.string.router_examination_net_unconnnected));
            siNetConnection.setExaminationLevel(3);
        }
    }

    @Override
    public void updateSignStrength(boolean success, int rssi) {
        // When success is false, this row is left exactly as it was.
        if (success) {
            // -1 is shown as a failed reading. Any other value below 3, such as 2, counts as
            // normal at level 1. A value of 3 or more is weak at level 2 and enables the row so it
            // can be tapped.
            if (rssi == -1) {
                siSignStrength.applyEnabledState(false);
                siSignStrength.setRightText(getString(R.string.router_examination_rssi_failed));
                siSignStrength.setExaminationLevel(3);
            } else if (rssi < 3) {
                siSignStrength.setRightText(getResources().getString(R.string.router_examination_rssi_normal));
                siSignStrength.setExaminationLevel(1);
                siSignStrength.applyEnabledState(false);
            } else {
                siSignStrength.setRightText(getResources().getString(R.string.router_examination_rssi_weak));
                siSignStrength.setExaminationLevel(2);
                siSignStrength.applyEnabledState(true);
            }
        }
    }

    @Override
    public void updateWifiEnvironment(boolean success, int chanEvaLevel) {
        if (success) {
            // -1 means failed (level 3), 0 good (level 1), 1 bad (level 3), and 2 fine (level 2).
            // Only 1 and 2 enable the row; any other value is shown as good.
            switch (chanEvaLevel) {
                case -1:
                    siNetEnvironment.setRightText(getString(R.string.router_examination_net_environment_failed));
                    siNetEnvironment.setExaminationLevel(3);
                    siNetEnvironment.applyEnabledState(false);
                    break;
                case 0:
                    siNetEnvironment.setRightText(getString(R.string.router_examination_net_environment_good));
                    siNetEnvironment.setExaminationLevel(1);
                    siNetEnvironment.applyEnabledState(false);
                    break;
                case 1:
                    siNetEnvironment.setRightText(getString(R.string.router_examination_net_environment_bad));
                    siNetEnvironment.setExaminationLevel(3);
                    siNetEnvironment.applyEnabledState(true);
                    break;
                case 2:
                    siNetEnvironment.setRightText(getString(R.string.router_examination_net_environment_fine));
                    siNetEnvironment.setExaminationLevel(2);
                    siNetEnvironment.applyEnabledState(true);
                    break;
                default:
                    siNetEnvironment.setRightText(getString(R.string.router_examination_net_environment_good));
                    siNetEnvironment.setExaminationLevel(1);
                    siNetEnvironment.applyEnabledState(false);
                    break;
            }
        }
    }

    /**
     * Gives ARouter's navigation calls this activity as the context to start from.
     */
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void finish() {
        // The interval and animation are stopped as soon as finishing starts, including the early
        // finish in setupActivityComponent, where both are still null and the checks skip them.
        super.finish();
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (magnifierAnimator != null && magnifierAnimator.isStarted()) {
            magnifierAnimator.cancel();
        }
    }

}
