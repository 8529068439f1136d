/*
 * Drives a Wi-Fi environment check and optimization screen for one gateway, chosen by the "gwSn"
 * intent extra. setupActivityComponent reads that serial and the gateway's optimization
 * capability; initData, which uses both, prepares the confirm dialog and a 0–99 progress counter,
 * and starts a scan when optimization is supported. A state field (scanning, result obtained,
 * finished) decides what the start button, the RoundView and the status rows show, and
 * animatorListener advances it when the RoundView text animation ends. Confirming the dialog sends
 * an optimize request, then after ten seconds refetches the environment and draws it through
 * showResult.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.roundview.RoundView;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerOptimizationComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * <p>
 * 网速优化
 * </p>
 */
@Route(path = "/router/OptimizationActivity")
public class OptimizationActivity extends BaseRouterActivity {
    /**
     * Supplied by the Dagger component built in setupActivityComponent; runs both the environment
     * query and the optimize request for gwSn.
     */
    @Inject
    OptimizationBL optimizationBL;

    @Inject
    RxErrorHandler errorHandler;

    /**
     * Filled by ARouter.inject in setupActivityComponent; initData uses it to read the gateway's
     * communication version.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Asked once, in setupActivityComponent, whether this gateway supports optimization.
     */
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;

    @BindView(R2.id.round_view)
    RoundView roundView;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.ll_optimization_suggest)
    LinearLayout llSuggest;
    @BindView(R2.id.tv_optimization_suggest)
    TextView tvSuggest;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;


    @BindView(R2.id.tv_status_chain)
    TextView tvStatusChain;
    @BindView(R2.id.tv_status_source)
    TextView tvStatusSource;
    /**
     * Shown by start(); its confirm callback, set in initData, is the only caller of
     * startOptimization.
     */
    @Inject
    YesOrNoDialog2 dialog;

    /**
     * Counts 0 to 99 over ten seconds in the RoundView center text; created in initData, so any
     * method that starts or cancels it must not run before initData.
     */
    private ValueAnimator progressAnimator;

    /**
     * Last environment result: null until a fetch succeeds, and set back to null by resetUi when a
     * first scan fails.
     */
    private RouterWifiEnvironmentRspEntity wifiEnvEntity;
    /**
     * When false, no scan runs on entry and an optimization plays only the RoundView animation,
     * with no refetch afterwards.
     */
    private boolean optimizationSupported = false;
    private String gwSn;
    /**
     * Stays 0 when deviceInfoService has no parsed info for gwSn.
     */
    private int gwCommVersion;

    /**
     * SCANING while the first check runs; GETED once a result is shown (or on entry without
     * support) and optimization may start; FINISH after an optimization's animation has ended.
     */
    public static final int STATE_SCANING = 1;
    public static final int STATE_GETED = 2;
    public static final int STATE_FINISH = 3;


    /**
     * initData overwrites this with GETED when optimization is not supported.
     */
    private int state = STATE_SCANING;

    /**
     * When the RoundView text animation ends, SCANING becomes GETED with the button offering to
     * start, and GETED becomes FINISH with a success label.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The animation can end after the user has left, so finishing activities skip the UI
            // changes.
            if (isFinishing()) {
                return;
            }
            // roundView is null once the view bindings are cleared.
            if (roundView != null) {
                // The listener unregisters itself because updateStateUi registers it again for
                // every run.
                roundView.getTextAnimator().removeListener(this);
            }
            if (state == STATE_GETED) {
                //wifi环境检测完毕
                state = STATE_FINISH;
                tvStart.setEnabled(true);
                tvStart.setText(getString(R.string.optimization_success));
            } else if (state == STATE_SCANING) {
                //正在检测wifi环境
                state = STATE_GETED;
                tvStart.setEnabled(true);
                tvStart.setText(getString(R.string.start_optimization));
            }
        }
    };

    /**
     * Queries the gateway's environment with gwCommVersion and gwSn through optimizationBL, the
     * callback feeding the emitter; the stream is disposed on DESTROY.
     */
    private void fetchWifiEnvironment() {
        //获取wifi环境数据
        Observable.create(new ObservableOnSubscribe<RouterWifiEnvironmentRspEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterWifiEnvironmentRspEntity> e) throws Exception {
                optimizationBL.getWifiEnvironment(gwCommVersion, gwSn, new SimpleCommCallback<>(e));
            }
        }).compose(RxUtil.applySchedulers()).compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterWifiEnvironmentRspEntity>(errorHandler) {
                    @Override
                    public void onNext(RouterWifiEnvironmentRspEntity entity) {
                        Timber.tag("optimize").d("获取网络环境成功");
                        wifiEnvEntity = entity;

                        // Cancelling stops the counter and the text animation; if that ends the
                        // text animator, animatorListener advances state before showResult picks
                        // the suggestion text.
                        progressAnimator.cancel();
                        roundView.getTextAnimator().cancel();

                        showResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the first scan fails, even after its animation ended, the UI resets
                        // and the error is reported. After an optimization (GETED), the last result
                        // is kept with quality 3 and interference source 0, and showResult draws
                        // quality 3 as "good".
                        if (state == STATE_SCANING || wifiEnvEntity == null) {
                            resetUi();
                            super.onError(t);
                        } else if (state == STATE_GETED) {
                            progressAnimator.cancel();
                            roundView.getTextAnimator().cancel();

                            wifiEnvEntity.setWifiEnvQuality(3);
                            wifiEnvEntity.setWifiInterferenceSrc(0);
                            showResult();
                        }

                    }
                });
    }

    /**
     * Sets up the UI and animations for the current state, and registers animatorListener for each
     * animation it starts so its end advances the state. In GETED it clears the old grade,
     * restores default colors and sets interference to "0". It then runs the counter while a
     * refetch is expected; without support it runs only the RoundView animation. FINISH only shows
     * a message.
     */
    private void updateStateUi() {
        if (state == STATE_SCANING) {
            //默认检测状态
            tvStart.setText(getString(R.string.net_environment_checking));
            tvStart.setEnabled(false);
            roundView.startAnimation(false, -1L);
            roundView.getTextAnimator().addListener(animatorListener);
            progressAnimator.start();
        } else if (state == STATE_GETED) {
            //优化中
            tvStart.setText(getString(R.string.optimizationing));
            tvStart.setEnabled(false);
            llSuggest.setVisibility(View.GONE);
            roundView.setCenterText("");
            roundView.setCenterTextColor(roundView.centerTextColor);
            roundView.setDarkBallColor(roundView.themeColor);

            tvStatusSource.setTextColor(getResources().getColor(R.color.theme_color));
            tvStatusSource.setText("0");


            if (optimizationSupported) {
                roundView.startAnimation(false, -1L);
                progressAnimator.start();
            } else {
                roundView.startAnimation(true, null);
            }
            roundView.getTextAnimator().addListener(animatorListener);
        } else if (state == STATE_FINISH) {
            //已优化完毕
            showMessage(getString(R.string.already_optimization));
        }
    }

    /* 开始优化的时候 */
    private void startOptimization() {
        // state is still GETED here, so updateStateUi shows the optimizing UI while the request is
        // in flight.
        sendOptimizeRequest();
        updateStateUi();
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread; the refetch
     * is scheduled only when optimization is supported.
     */
    private void sendOptimizeRequest() {
        //发送优化请求，支持优化时10秒后再取环境数据
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                optimizationBL.optimizeWifi(gwCommVersion, gwSn, new SimpleCommCallback<>(e));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        Timber.tag("optimize").d("发送优化请求成功1");

                        if (optimizationSupported) {
                            delayFetchEnvironment(10);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Results that match the listed codes are handled like success: they
                        // schedule the refetch when supported and return before resetUi.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            //WIFI设备断开，链接超时 认为设备已经接收了优化请求
                            if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode() || retCode == RetCodeEnum.RET_FAILED.getRetCode()
                                    || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {

                                Timber.tag("optimize").d("发送优化请求成功2");
                                if (optimizationSupported) {
                                    delayFetchEnvironment(10);
                                }
                                return;
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            int retCode = ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode();
                            if (retCode == EspsRetCodeEnum.RET_FAILED.getRetCode() || retCode == EspsRetCodeEnum.RET_90001.getRetCode() || retCode == EspsRetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()) {
                                if (optimizationSupported) {
                                    delayFetchEnvironment(10);
                                }
                                return;
                            }

                        } else {
                            // Only other throwable types reach the global error handler; a
                            // GlobalErrorThrowable or GlobalEspsErrorThrowable with an unlisted
                            // code falls through to resetUi unreported.
                            super.onError(t);
                        }

                        // state is GETED here, so resetUi re-enables the start button and redraws
                        // the previous result when supported.
                        resetUi();
                    }
                });
    }


    /**
     * Draws wifiEnvEntity into the RoundView and status rows, doing nothing when no result exists.
     * Quality 1 gives the bad grade in warning red, 2 the fine grade in public_color_D8DD7C, and
     * any other value, 3 or 0 included, the good grade in the theme color. Only grades 1 and 2
     * show the suggestion row.
     */
    private void showResult() {
        if (wifiEnvEntity == null) {
            return;
        }

        int wifiEnvQuality = wifiEnvEntity.getWifiEnvQuality();

        int statusWitch = 0; // 0 隐藏，1显示
        String grade = "";// 结果（好中差）
        int color = 0x00000000;


        switch (wifiEnvQuality) {
            default:
                statusWitch = 0;
                grade = getString(R.string.grade_good);
                color = getResources().getColor(R.color.theme_color);
                break;
            case 2:
                statusWitch = 1;
                grade = getString(R.string.grade_fine);
                color = getResources().getColor(R.color.public_color_D8DD7C);
                break;
            case 1:
                statusWitch = 1;
                grade = getString(R.string.grade_bad);
                color = getResources().getColor(R.color.warning_red);
                break;
        }
        llStatus.setVisibility(View.VISIBLE);
        roundView.setCenterText(grade);
        roundView.setCenterTextColor(color);
        roundView.setDarkBallColor(color);
        roundView.invalidate();
        tvStatusSource.setTextColor(color);
        // Interference source count and channel are drawn as plain numbers, tinted only for the
        // source.
        tvStatusSource.setText("" + wifiEnvEntity.getWifiInterferenceSrc());
        tvStatusChain.setText("" + wifiEnvEntity.getWifiChannel());

        llSuggest.setVisibility(statusWitch == 0 ? View.GONE : View.VISIBLE);
        // After an optimization the state is FINISH, so a result that is still poor gets the
        // "still bad" suggestion instead of the general one.
        if (state == STATE_FINISH) {
            tvSuggest.setText(getString(R.string.network_optimization_suggest_still_bad));
        } else {
            tvSuggest.setText(getString(R.string.network_optimization_suggest));
        }
    }

    @OnClick(R2.id.header_back)
    void clickBack() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent finishes the activity when the gwSn extra is missing; returning
        // here keeps this method away from null gwSn and uninjected fields.
        if (isFinishing()) {
            return;
        }
        // If no device info is parsed for gwSn, gwCommVersion keeps its default 0.
        if (deviceInfoService.parseDeviceInfo(gwSn) != null) {
            gwCommVersion = deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion();
        }
        dialog.setTitle(getString(R.string.optimization));
        // The warning text depends on whether LocalRemoteMgr holds local parameters for this
        // gateway.
        dialog.setDescription(LocalRemoteMgr.hasLocalParam(gwSn) ? getString(R.string.wifi_break_tips) : getString(R.string.device_wifi_break_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setOkText(getString(R.string.go_on_optimization));
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                startOptimization();
            }
        });

        // The accelerating curve makes the counter slow at first: at 5 s the time fraction 0.5
        // becomes 0.25, and 0.25 × 99 = 24.75, so about 24 is shown.
        progressAnimator = ValueAnimator.ofInt(0, 99).setDuration(10000);
        progressAnimator.setInterpolator(new AccelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Overwrites the center text each frame until the animator is cancelled or ends.
                roundView.setCenterText("" + animation.getAnimatedValue());
                roundView.invalidate();
            }
        });

        //无优化能力直接进入环节查看状态
        state = optimizationSupported ? STATE_SCANING : STATE_GETED;
        tvStart.setText(getString(optimizationSupported ? R.string.net_environment_checking : R.string.start_optimization));
        tvStart.setEnabled(!optimizationSupported);
        roundView.setCenterText("0");

        if (optimizationSupported) {
            updateStateUi();
            fetchWifiEnvironment();
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarColor(this, 0xFF151D2A);
        return R.layout.router_optimization_act;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressAnimator is null if initData returned early, so it is checked first.
        if (progressAnimator != null)
            progressAnimator.cancel();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run first: it fills deviceInfoService and optimizationUiCapService, which are read
        // below and in initData.
        ARouter.getInstance().inject(this);
        // Finishing here also skips the Dagger injection, so optimizationBL, errorHandler and
        // dialog stay null; initData relies on its isFinishing check to avoid them.
        if (!getIntent().hasExtra("gwSn")) {
            //参数异常
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        optimizationSupported = optimizationUiCapService.getOptimizationUiCapability(gwSn).isOptimizationSupported;
        // Fills the @Inject fields optimizationBL, errorHandler and dialog.
        DaggerOptimizationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick(R2.id.tv_start)
    void start() {
        // A finished optimization is not repeated; every other state goes through the confirmation
        // dialog.
        if (state == STATE_FINISH) {
            showMessage(getString(R.string.already_optimization));
            return;
        }
        dialog.show(getSupportFragmentManager(),null);
    }

    /**
     * Emits once after delaySeconds and then refetches; because the timer is bound to DESTROY, no
     * fetch runs if the screen closes first.
     */
    private void delayFetchEnvironment(int delaySeconds) {
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        Timber.tag("optimize").d("计时到，获取网络环境");
                        fetchWifiEnvironment();
                    }
                });
    }

    /**
     * Stops the counter and clears the center text. A SCANING failure keeps the button disabled
     * and drops any result; a GETED failure re-enables the start button and redraws the last
     * result when supported.
     */
    private void resetUi() {
        progressAnimator.cancel();
        roundView.setCenterText("");

        if (state == STATE_SCANING) {
            tvStart.setText(getString(R.string.net_environment_checking));
            tvStart.setEnabled(false);
            wifiEnvEntity = null;
        } else if (state == STATE_GETED) {
            tvStart.setText(getString(R.string.start_optimization));
            tvStart.setEnabled(true);
            if (optimizationSupported) {
                showResult();
            }
        }
        // Removing the listener and resetting the RoundView are posted to the view's queue, so
        // they run after the current callback; roundView may be null by then.
        roundView.post(new Runnable() {
            @Override
            public void run() {
                if (roundView != null) {
                    roundView.getTextAnimator().removeListener(animatorListener);
                    roundView.reset();
                }
            }
        });
    }
}
