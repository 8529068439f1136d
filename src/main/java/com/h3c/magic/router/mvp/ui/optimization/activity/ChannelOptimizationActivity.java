/*
 * Drives a screen that checks a router's Wi-Fi channel quality and then, on request, asks the
 * router to optimize its channel. A three-value state field (scanning, result got, finished) is
 * shared by the percentage animator, its end listener and the Rx callbacks, and each of them
 * branches on it. On start, the radar and a 10-second animator run while the quality is fetched; a
 * result or the animator's end moves the screen to the result state and enables the start button.
 * Confirming the dialog sends the optimize request, waits 8 seconds, fetches the quality again and
 * marks the screen finished.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.ProgressChannelView;
import com.h3c.magic.commonres.view.smartdev.RadarScanView;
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

@Route(path = "/router/ChannelOptimizationActivity")
public class ChannelOptimizationActivity extends BaseRouterActivity {

    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.channel_radar_scan)
    RadarScanView mRadarScan;
    @BindView(R2.id.channel_radar_des)
    TextView mRaderDes;
    @BindView(R2.id.progress_channel)
    ProgressChannelView progressChannelView;
    @BindView(R2.id.channel_grade_status)
    TextView mChannelStatus;
    @BindView(R2.id.rl_channel_radar)
    RelativeLayout mRlChannelTop;

    /**
     * Screen states: 1 while the first quality fetch and its animation run, 2 once a result is
     * shown and optimization can start or is running, 3 after the post-optimization fetch; after
     * initData the state only moves forward.
     */
    public static final int STATE_SCANING = 1;
    public static final int STATE_GETED = 2;
    public static final int STATE_FINISH = 3;
    private int state = STATE_SCANING;

    private String gwSn;
    /**
     * Stays 0 when no device info is parsed for gwSn, and is passed unchanged to every business
     * call.
     */
    private int gwCommVersion;

    /**
     * Holds the latest quality result; it is cleared only when the first fetch fails, and the
     * grade calculation reads it.
     */
    private RouterChannelQualityEntity channelQualityEntity;
    /**
     * Set when the query that follows an optimization request is issued.
     */
    private boolean optimizeQueried;

    @Inject
    OptimizationBL optimizationBL;
    @Inject
    RxErrorHandler errorHandler;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Inject
    YesOrNoDialog2 dialog;
    /**
     * Shared by the scanning and optimizing phases: it is restarted for each and cancelled when a
     * result arrives.
     */
    ValueAnimator animator;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        return R.layout.router_channel_optimization_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish() when gwSn is missing; this stops
        // setup before a null gwSn is used.
        if (isFinishing()) return;
        if (deviceInfoService.parseDeviceInfo(gwSn) != null) {
            gwCommVersion =
                    deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion();
        }
        dialog.setTitle(getString(R.string.optimization));
        // The warning text differs when local connection parameters exist for this gateway.
        dialog.setDescription(LocalRemoteMgr.hasLocalParam(gwSn) ? getString(R.string.wifi_break_tips) :
                getString(R.string.device_wifi_break_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setOkText(getString(R.string.go_on_optimization));
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Runs only from the dialog, which opens from the start button; that button is
                // enabled only in state 2, so optimization always starts from state 2.
                startOptimization();
            }
        });
        // Counts 0 to 99 over 10 s with acceleration, so the label never reads 100% and climbs
        // slowly at first: at the halfway mark the fraction is 0.25, which gives 24%.
        animator = ValueAnimator.ofInt(0, 99).setDuration(10000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // State 3 writes nothing here, so the success text set elsewhere is not
                // overwritten.
                if (state == STATE_SCANING) {
                    mRaderDes.setText(getString(R.string.net_environment_checking) + "..." + animation.getAnimatedValue()
                            + "%");
                } else if (state == STATE_GETED) {
                    mRaderDes.setText(getString(R.string.net_environment_optimization) + "..." + animation.getAnimatedValue()
                            + "%");
                }
            }
        });
        // Set before starting so that both the animation and the first fetch take their scanning
        // branches.
        this.state = STATE_SCANING;
        tvStart.setText(getString(R.string.net_environment_checking));
        tvStart.setEnabled(false);
        startStateAnimation();
        loadChannelQuality();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Autowired service fields before anything below reads them.
        ARouter.getInstance().inject(this);
        // Without a gwSn extra the screen closes before Dagger injection, and initData then
        // returns early on isFinishing.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        DaggerOptimizationComponent.builder().appComponent(appComponent).
                build().inject(this);
    }

    /**
     * 整个流程效果:
     * 进入页面后开始动画、获取信道质量。获取完后不管在任何状态都直接展示结果
     */
    private void loadChannelQuality() {
        // Wraps the callback-based business call in an Observable, with SimpleCommCallback feeding
        // the emitter; the subscription is dropped on DESTROY, so a late result doesn't touch the
        // views.
        Observable.create(new ObservableOnSubscribe<RouterChannelQualityEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterChannelQualityEntity> emitter) throws Exception {
                optimizationBL.getChannelQuality(gwCommVersion, gwSn, new SimpleCommCallback(emitter));
            }
        }).compose(RxUtil.<RouterChannelQualityEntity>applySchedulers()).compose(RxLifecycleUtils
                .<RouterChannelQualityEntity>bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterChannelQualityEntity>(errorHandler) {
                    @Override
                    public void onNext(RouterChannelQualityEntity channelQualityEntity) {
                        Timber.tag("optimize").d("获取信道质量列表成功");
                        ChannelOptimizationActivity.this.channelQualityEntity = channelQualityEntity;
                        // The first fetch animates the bars; a later fetch, after optimization,
                        // sets them directly.
                        if (state == STATE_SCANING) {
                            progressChannelView.animateQuality(ChannelOptimizationActivity.this.channelQualityEntity);
                        } else {
                            progressChannelView.setChannelQuality(ChannelOptimizationActivity.this.channelQualityEntity);
                        }
                        // Must run before the cancel below: it moves state 2 to 3, so the end
                        // listener fired by that cancel leaves the state alone.
                        if (optimizeQueried) {
                            showOptimizationSuccess();
                        }
                        // ValueAnimator.cancel() also delivers onAnimationEnd, so during scanning
                        // this ends the scan early and moves the screen to state 2 through
                        // onAnimEndListener.
                        animator.cancel();
                        mRadarScan.stopScan();
                        updateGradeView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed first fetch, or any failure before the post-optimization query,
                        // resets the view and lets the error handler report it.
                        if (state == STATE_SCANING || !optimizeQueried) { // 获取网络环境失败
                            resetOptimizationView();
                            super.onError(t);
                        } else if (state == STATE_GETED) { //无论怎么样都显示结果
                            showOptimizationSuccess();
                            animator.cancel();
                            mRadarScan.stopScan();
                            if (channelQualityEntity != null &&
                                    channelQualityEntity.getList() != null) {
                                channelQualityEntity.setWifiChannel(channelQualityEntity.getList().
                                        get(0).getChannel());
                                progressChannelView.setChannelQuality(channelQualityEntity);
                                updateGradeView();
                            }
                        }
                    }
                });
    }

    /**
     * Gives 1 when the entity, current channel or list is missing, the matching entry's
     * wifiEnvQuality (0 if that is null) when found, and 3 when the channel isn't listed; e.g.
     * channel 6 with entry 6 at quality 2 gives 2 (yellow), and channel 13 absent from the list
     * gives 3 (blue).
     */
    private Integer getCurrentQualityGrade() {
        if (channelQualityEntity == null || channelQualityEntity.getWifiChannel() == null
                || channelQualityEntity.getList() == null) {
            return 1;
        }
        Integer currentChannel = channelQualityEntity.getWifiChannel();
        for (RouterChannelQualityEntity.ChannelQualityInfo channelQualityInfo: channelQualityEntity.getList()) {
            if (currentChannel.equals(channelQualityInfo.getChannel())) {
                return channelQualityInfo.getWifiEnvQuality() != null ? channelQualityInfo.
                        getWifiEnvQuality() : 0;
            }
        }
        return 3;
    }

    private void showOptimizationSuccess() {
        // Acts only in state 2, so calls during scanning or repeated calls change nothing.
        if (state == STATE_GETED) {
            state = STATE_FINISH;
            tvStart.setEnabled(false);
            tvStart.setText(getString(R.string.optimization_success));
            mRaderDes.setText("网络环境优化成功");
        }
    }

    /**
     * The end listener is added after start and removes itself on each end, so it is attached once
     * per run; in state 3 the radar is stopped and a message is shown instead.
     */
    private void startStateAnimation() {
        if (state == STATE_SCANING) {
            mRadarScan.startScan();
            mRaderDes.setText(getString(R.string.net_environment_checking));
            tvStart.setText(getString(R.string.net_environment_checking));
            tvStart.setEnabled(false);
            animator.start();
            animator.addListener(onAnimEndListener);
        } else if (state == STATE_GETED) {
            mRadarScan.startScan();
            mRaderDes.setText(getString(R.string.optimizationing));
            tvStart.setText(getString(R.string.optimizationing));
            tvStart.setEnabled(false);
            animator.start();
            animator.addListener(onAnimEndListener);
        } else if (state == STATE_FINISH) {
            mRadarScan.stopScan();
            showMessage(getString(R.string.already_optimization));
        }
    }

    private void resetOptimizationView() {
        // 读取到网络环境失败
        animator.removeListener(onAnimEndListener);
        animator.cancel();
        mRadarScan.stopScan();
        // A failed first fetch leaves the button disabled and the result cleared; in state 2 the
        // button is re-enabled so optimization can be retried.
        if (state == STATE_SCANING) {
            tvStart.setText(getString(R.string.net_environment_checking));
            tvStart.setEnabled(false);
            channelQualityEntity = null;
            mRaderDes.setText("");
        } else if (state == STATE_GETED) {
            tvStart.setText(getString(R.string.start_optimization));
            tvStart.setEnabled(true);
            updateGradeView();
            mRaderDes.setText("");
        }
    }

    private void startOptimization() {
        sendOptimizeRequest();
        startStateAnimation();
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread.
     */
    private void sendOptimizeRequest() {
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                optimizationBL.optimizeWifi(gwCommVersion, gwSn, new SimpleCommCallback<EmptyBean>(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        Timber.tag("optimize").d("发送优化请求成功1");
                        // The device is given 8 seconds before quality is queried again.
                        postChannelQueryDelayed(8);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the error first, even for the codes treated
                        // below as accepted.
                        super.onError(t);
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // These timeout and failure codes are handled like success and still
                            // lead to the delayed query; any other error restores the start button
                            // through resetOptimizationView.
                            if (globalErrorThrowable.retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() ||
                                    globalErrorThrowable.retCode == RetCodeEnum.RET_TIME_OUT.getRetCode() ||
                                    globalErrorThrowable.retCode == RetCodeEnum.RET_FAILED.getRetCode() ||
                                    globalErrorThrowable.retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                                Timber.tag("optimize").d("发送优化请求成功2");
                                postChannelQueryDelayed(8);
                                return;
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable espsThrowable = (GlobalEspsErrorThrowable) t;
                            if(espsThrowable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_FAILED.getRetCode()
                                    || espsThrowable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_90001.getRetCode()
                                    || espsThrowable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()){
                                Timber.tag("optimize").d("发送优化请求成功2");
                                postChannelQueryDelayed(8);
                                return;
                            }
                        }
                        resetOptimizationView();
                    }
                });
    }

    // 仅根据信号质量显示蓝色、黄色、红色
    private void updateGradeView() {
        // With no result the earlier colors stay; otherwise grades 1 and 2 give red and yellow,
        // while 0, 3 and any other value fall to blue.
        if (channelQualityEntity == null) return;
        int gradeCircle; // 圆圈
        int gradeBg; // 背景
        String desText; // 信号质量描述
        switch (getCurrentQualityGrade()) {
            case 1:
                gradeCircle = R.drawable.public_circle_db5053;
                gradeBg = R.drawable.public_ic_red_top_bg;
                desText = getString(R.string.grade_bad);
                break;
            case 2:
                gradeCircle = R.drawable.public_circle_d9ad56;
                gradeBg = R.drawable.public_ic_yellow_top_bg;
                desText = getString(R.string.grade_fine);
                break;
            default:
                gradeCircle = R.drawable.public_circle_358ce3;
                gradeBg = R.drawable.public_ic_blue_top_bg;
                desText = getString(R.string.grade_good);
                break;
        }
        mChannelStatus.setText(desText);
        mChannelStatus.setBackgroundResource(gradeCircle);
        mRlChannelTop.setBackgroundResource(gradeBg);
    }

    @OnClick(R2.id.tv_start)
    void start() {
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.header_back)
    void clickBack() {
        finish();
    }

    /**
     * Runs on a natural end and on cancel; the isFinishing check skips view updates when
     * onDestroy's cancel fires it, and in states 2 and 3 it only detaches itself.
     */
    public Animator.AnimatorListener onAnimEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (isFinishing()) return;
            animator.removeListener(this);
            if (state == STATE_SCANING) {
                state = STATE_GETED;
                tvStart.setEnabled(true);
                tvStart.setText(getString(R.string.start_optimization));
                mRaderDes.setText("网络环境检测完成");
            }
        }
    };

    /**
     * The timer is bound to DESTROY, so leaving the screen within the delay drops the follow-up
     * query.
     */
    private void postChannelQueryDelayed(int requestInterval) { // 延迟指定秒数后查询信道质量
        Observable.timer(requestInterval, TimeUnit.SECONDS).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.<Long>bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long time) {
                        Timber.tag("optimize").d("计时到，获取网络环境");
                        // Set before the fetch so that both of its callbacks take their
                        // post-optimization branches.
                        optimizeQueried = true;
                        loadChannelQuality();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup finished the activity before initData created the animator.
        if (animator != null) {
            animator.cancel();
        }
    }
}
