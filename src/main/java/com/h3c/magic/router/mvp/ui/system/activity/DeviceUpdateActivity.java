/*
 * Checks a gateway's firmware version and drives its upgrade: on open it checks silently and shows
 * the result, and a user-started check offers a confirm dialog that begins the upgrade. The check
 * path depends on gwCommVersion: above 3 it first polls the upgrade status until it reads 0 or 3,
 * otherwise it calls checkUpgrade, and either way it then fetches RouterVersionInfo. Starting the
 * upgrade runs a 150-second timer that ends the page as a success, alongside a 500 ms status
 * polling loop that routes each status through handleUpdateStatus. setUpdatingState(false) and
 * onDestroy cancel both through the two Disposable fields. initData relies on gwSn and the
 * services set in setupActivityComponent.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.ProgressRoundWaveView;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceUpdateComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemDeviceUpdate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/router/DeviceUpdateActivity")
public class DeviceUpdateActivity extends BaseRouterActivity {

    @Inject
    RxErrorHandler rxErrorHandler;
    @BindView(R2.id.progress_wave)
    ProgressRoundWaveView waveView;
    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.tv_hint_info)
    TextView tvHintInfo;
    @BindView(R2.id.si_cur_ver)
    SelectItemDeviceUpdate siCurVer;
    @BindView(R2.id.si_new_ver)
    SelectItemDeviceUpdate siNewVer;
    @BindView(R2.id.si_cur_ver_detail)
    SelectItemDeviceUpdate siCurVerDetail;
    @BindView(R2.id.si_new_ver_detail)
    SelectItemDeviceUpdate siNewVerDetail;
    @BindView(R2.id.btn_update)
    TextView btnUpdate;
    @Inject
    RouterUpdateBL routerUpdateBL;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Looked up by gwSn in setupActivityComponent; only its supportRouteMesh flag is read, to pick
     * the confirm dialog's text.
     */
    private ToolsUiCapability toolsUiCapability;
    private String gwSn;
    /**
     * Latest version result from checkUpdate; refreshVersionInfo does nothing while it is null.
     */
    private RouterVersionInfo versionInfo;
    //当前路由器软件版本通路
    private int gwCommVersion;
    @Inject
    YesOrNoDialog2 updateConfirmDialog;
    @Inject
    WaitDialog waitDialog;
    /**
     * The 150-second success timer started by startUpdate; it is not bound to the lifecycle, so it
     * must be disposed through this field.
     */
    private Disposable timerDisposable;
    /**
     * Holds the subscription of the most recent startStatusPolling round; each round overwrites
     * it.
     */
    private Disposable pollDisposable;
    /**
     * Query budget for pollUpdateStatus; checkUpdate sets it to 5 before every polling run, and
     * the run ends with it at -1 or above.
     */
    private int retryCount = 2;

    @OnClick(R2.id.header_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.si_cur_ver)
    void clickCurVer() {
        // Arrow rotation doubles as the expand state: 0 means collapsed, so clicking a collapsed
        // row expands it and clicking an expanded one collapses it.
        boolean isShow = siCurVer.getIvRightImage().getRotation() == 0;
        setCurVerShowState(isShow);
    }

    @OnClick(R2.id.si_new_ver)
    void clickNewVer() {
        boolean isShow = siNewVer.getIvRightImage().getRotation() == 0;
        setNewVerShowState(isShow);
    }

    @OnClick(R2.id.btn_update)
    void clickUpdate() {
        // The loading shown here is hidden in checkUpdate's doFinally; passing true lets a found
        // update open the confirm dialog.
        showLoading();
        checkUpdate(true);
    }

    /**
     * Stopping only halts the waves and leaves the view visible; setUpdatingState(false) is what
     * hides it.
     */
    private void setWaveAnimating(boolean start) {
        if (start) {
            waveView.setVisibility(View.VISIBLE);
            waveView.startWaveAnimation(10000L);
        } else {
            waveView.stopWaves();
        }
    }

    /**
     * Rotates the arrow to 90 or 0 even when there is nothing to show; the detail row appears only
     * if its title is non-empty, and the row divider is hidden while the detail is open.
     * Collapsing always hides the detail and restores the divider.
     */
    public void setCurVerShowState(boolean show) {
        float rotation = show ? 90 : 0;
        siCurVer.getIvRightImage().setRotation(rotation);
        if (show) {
            if (!TextUtils.isEmpty(siCurVerDetail.getTitle())) {
                siCurVerDetail.setVisibility(View.VISIBLE);
                siCurVer.setDividerVisiable(false);
            }
        } else {
            siCurVerDetail.setVisibility(View.GONE);
            siCurVer.setDividerVisiable(true);
        }
    }

    /**
     * Same expand rule as the current-version row, but without divider handling.
     */
    public void setNewVerShowState(boolean show) {
        float rotation = show ? 90 : 0;
        siNewVer.getIvRightImage().setRotation(rotation);
        if (show) {
            if (!TextUtils.isEmpty(siNewVerDetail.getTitle())) {
                siNewVerDetail.setVisibility(View.VISIBLE);
            }
        } else {
            siNewVerDetail.setVisibility(View.GONE);
        }
    }

    /**
     * isInitiative is true only for checks started from the update button, and it alone decides
     * whether the confirm dialog opens.
     */
    private void refreshVersionInfo(boolean isInitiative) {
        if (versionInfo == null) {
            return;
        }
        btnUpdate.setVisibility(View.VISIBLE);
        siCurVer.setVisibility(View.VISIBLE);
        // Any status other than HAS_NEW_VERSION is treated as up to date: the button is disabled
        // and the new-version rows are hidden.
        boolean hasNewVer = versionInfo.status == RouterVersionInfo.VersionStatusEnum.HAS_NEW_VERSION.getIndex();
        //刷新当前设备的升级红点
        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_device_update");
        // The badge value is -1 when a new version exists and 0 otherwise, tagged with gwSn. The
        // old sticky badge for the tag is removed before the new one is posted sticky, and the
        // same value is also sent as a normal post.
        EventBus.getDefault().postSticky(new BadgeEvent(hasNewVer ? -1 : 0, gwSn), "tag_device_update");
        EventBus.getDefault().post(new BadgeEvent(hasNewVer ? -1 : 0, gwSn), "tag_device_update");
        btnUpdate.setEnabled(hasNewVer);
        btnUpdate.setText(hasNewVer ? getString(R.string.update_immediately) : getString(R.string.is_newest_version_simple));
        waveView.setWaveText(hasNewVer ? getString(R.string.router_tool_has_new_update) : getString(R.string.router_tool_no_new));
        siCurVer.setHint(versionInfo.version);
        // Clearing this title means expanding the current-version row after a refresh only turns
        // the arrow and never shows a detail row.
        siCurVerDetail.setTitle(null);
        if (hasNewVer) {
            siNewVer.setVisibility(View.VISIBLE);
            siNewVer.setHint(versionInfo.description);
            // The new-version detail row shows the download URL.
            siNewVerDetail.setTitle(versionInfo.downloadUrl);
            // Re-applies the existing expand state so the detail rows match the titles just set;
            // for example, an arrow at 90 with an empty title still keeps the detail hidden.
            boolean curVerShow = siCurVer.getIvRightImage().getRotation() == 90;
            setCurVerShowState(curVerShow);
            boolean newVerShow = siNewVer.getIvRightImage().getRotation() == 90;
            setNewVerShowState(newVerShow);
        } else {
            siNewVer.setVisibility(View.GONE);
            siNewVerDetail.setVisibility(View.GONE);
            boolean curVerShow = siCurVer.getIvRightImage().getRotation() == 90;
            setCurVerShowState(curVerShow);
        }
        // A silent check from initData passes false, so the dialog never pops up on its own when
        // the page opens.
        if (hasNewVer && isInitiative) {
            updateConfirmDialog.show(getSupportFragmentManager(), null);
        }
    }

    public void checkUpdate(boolean isInitiative) {
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                        // Devices above comm version 3 skip checkUpgrade and instead wait for the
                        // upgrade status to settle before the version info is read.
                        if (gwCommVersion > 3) {
                            // With a budget of 5, pollUpdateStatus makes at most 6 status queries,
                            // each about one second apart.
                            retryCount = 5;
                            pollUpdateStatus(emitter);
                        } else {
                            //检测是否有更新
                            routerUpdateBL.checkUpgrade(gwCommVersion, gwSn, new EspsErrCallback<EmptyBean>() {
                                @Override
                                public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                                    if (!emitter.isDisposed()) {
                                        emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                                    }
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                    if (!emitter.isDisposed()) {
                                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                                    }
                                }

                                @Override
                                public void onResponse(Response<EmptyBean> response) {
                                    // The emitted placeholder only signals success, so flatMap
                                    // moves on to fetching the version info.
                                    emitter.onNext(new EmptyBean());
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<EmptyBean, ObservableSource<RouterVersionInfo>>() {
                    @Override
                    public ObservableSource<RouterVersionInfo> apply(EmptyBean emptyBean) throws Exception {
                        // Runs only after the check or the status poll has emitted; a failure
                        // there skips this request and goes straight to onError.
                        return Observable.create(new ObservableOnSubscribe<RouterVersionInfo>() {
                            @Override
                            public void subscribe(ObservableEmitter<RouterVersionInfo> emitter) throws Exception {
                                //获取路由器软件升级信息
                                routerUpdateBL.getVersionInfo(gwCommVersion, gwSn, new SimpleCommCallback<RouterVersionInfo>(emitter));
                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on success, error or disposal, so the wave started in
                        // initData and the loading from clickUpdate always end.
                        setWaveAnimating(false);
                        hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RouterVersionInfo>(rxErrorHandler) {

                    @Override
                    public void onNext(RouterVersionInfo o) {
                        // Stored before the refresh because refreshVersionInfo reads the field,
                        // not the argument.
                        versionInfo = o;
                        refreshVersionInfo(isInitiative);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ESPS internal error is shown as a device-busy message and skips the
                        // default handler; every other error goes to the RxErrorHandler through
                        // super.
                        if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable globalEspsErrorThrowable = (GlobalEspsErrorThrowable) t;
                            if (globalEspsErrorThrowable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_INTERNAL_ERROR.getRetCode()) {
                                showMessage(getString(R.string.device_is_busy));
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Without the gwSn extra the page finishes at once and skips the Dagger injection below.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("设备升级页必须传入相关参数，检查代码错误");
            // initData checks isFinishing to skip setup.
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        toolsUiCapability = toolsUiCapService.getToolsUiCapability(gwSn);
        // Fills the @Inject fields (error handler, RouterUpdateBL and dialogs) that checkUpdate
        // and initData use.
        DaggerDeviceUpdateComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Asks the device to start upgrading; only after that succeeds do the timer and status polling
     * begin.
     */
    public void startUpdate() {
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                routerUpdateBL.startUpgrade(gwCommVersion, gwSn,
                        new SimpleCommCallback<EmptyBean>(emitter));
            }
        }).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {


                    @Override
                    public void onNext(EmptyBean o) {
                        //开始路由器升级状态查询
                        disposeSubscriptions();
                        // If no final status closes the page first, the timer's completion after
                        // 150 seconds reports success and closes it. setUpdatingState(false)
                        // disposes this timer, so a failure status cancels it.
                        Observable.timer(150, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        timerDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Long aLong) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        showMessage(getString(R.string.router_update_success));
                                        killMyself();
                                    }
                                });

                        // Polling runs alongside the timer; whichever reaches a closing state
                        // first ends the page.
                        startStatusPolling();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reports the error first, then restores the pre-update UI, which also
                        // disposes any timer or polling.
                        super.onError(t);
                        setUpdatingState(false);
                    }
                });
    }

    /**
     * The updating state locks the button and shows the keep-power warning; the idle state
     * re-enables the button with the update text and hides the wave.
     */
    private void setUpdatingState(boolean updating) {
        if (updating) {
            waveView.setVisibility(View.VISIBLE);
            waveView.startWaveAnimation(10000L);
            btnUpdate.setEnabled(false);
            btnUpdate.setText(getString(R.string.updating));
            waveView.setWaveText(getString(R.string.updating_keep_power));
            tvHintInfo.setText(getString(R.string.device_update_keep_power_tip));
            tvHintInfo.setTextColor(getResources().getColor(R.color.white));
            tvHintInfo.setBackgroundResource(R.drawable.public_bg_fb5858_radius8);
        } else {
            // Leaving the updating state always cancels the success timer and the polling, so no
            // later status or timeout can close the page.
            disposeSubscriptions();
            waveView.setVisibility(View.GONE);
            waveView.stopWaves();
            btnUpdate.setEnabled(true);
            btnUpdate.setText(getString(R.string.update_immediately));
            waveView.setWaveText(getString(R.string.router_tool_has_new));
            tvHintInfo.setText(getString(R.string.device_update_not_change_tip));
            tvHintInfo.setTextColor(getResources().getColor(R.color.public_color_0052D9));
            tvHintInfo.setBackgroundResource(R.drawable.public_bg_ecf2fe_radius8);
        }
    }

    /**
     * Status codes 1 and 2 poll again; 0 and unknown codes restore the idle UI silently; 4, 5 and
     * 6 restore it with a failure message; 7 closes the page with a rebooting message.
     */
    private void handleUpdateStatus(int status) {
        switch (status) {
            case 0:
                setUpdatingState(false);
                break;
            case 1:
                startStatusPolling();
                break;
            case 2:
                startStatusPolling();
                break;
            case 3:
                // Status 3 means done only for comm version 3 or below; above 3 the page keeps
                // polling, and pollUpdateStatus also treats 3 as settled.
                if (gwCommVersion > 3) {
                    startStatusPolling();
                } else {
                    showMessage(getString(R.string.router_update_success));
                    killMyself();
                }
                break;
            case 4:
                setUpdatingState(false);
                showMessage(getString(R.string.version_download_failed_tips));
                break;
            case 5:
                setUpdatingState(false);
                showMessage(getString(R.string.update_failed));
                break;
            case 6:
                setUpdatingState(false);
                showMessage(getString(R.string.update_failed_try_later));
                break;
            case 7:
                showMessage(getString(R.string.update_success_rebooting));
                killMyself();
                break;
            default:
                setUpdatingState(false);
                break;
        }
    }

    /**
     * Each call makes one round: wait 500 ms, then query the status once. handleUpdateStatus
     * starts the next round, so polling continues only while statuses 1, 2 (or 3 above comm
     * version 3) keep coming.
     */
    private void startStatusPolling() {
        Observable.timer(500, TimeUnit.MILLISECONDS).flatMap(new Function<Long, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Long aLong) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                routerUpdateBL.getUpdateStatus(gwCommVersion, gwSn, new SimpleCommCallback<Integer>(emitter));
                            }
                        });
                    }
                }).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(rxErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pollDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        handleUpdateStatus(integer);
                    }

                    // Apart from RET_71, errors are dropped, ESPS ones included: no new round is
                    // scheduled, and the 150-second timer, if still running, later closes the page
                    // as successful.
                    @Override
                    public void onError(Throwable t) {
                        //仅返回码71时恢复升级前状态并提示错误
                        if (t instanceof GlobalErrorThrowable && RetCodeEnum.RET_71.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                            setUpdatingState(false);
                            super.onError(t);
                        } else if (t instanceof GlobalEspsErrorThrowable) {

                        }

                    }
                });
    }

    /**
     * The null checks cover the case where no update has been started yet, so neither field has
     * been assigned.
     */
    private void disposeSubscriptions() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Runs on the io thread from checkUpdate's subscribeOn and recurses once per unsettled reply.
     * Example with retryCount 5: queries run at counts 4, 3, 2, 1, 0 and -1 after the decrement,
     * then the next call sees -1 and emits. Running out of budget still emits success, so the
     * version info is fetched anyway.
     */
    private void pollUpdateStatus(ObservableEmitter<EmptyBean> emitter) {
        if (retryCount < 0) {
            emitter.onNext(new EmptyBean());
            emitter.onComplete();
            return;
        } else {
            retryCount--;
        }
        try {
            // This blocking sleep spaces the queries about one second apart; it is acceptable only
            // because this runs off the main thread.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        routerUpdateBL.getUpdateStatus(gwCommVersion, gwSn, new EspsErrCallback<Integer>() {
            @Override
            public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                if (!emitter.isDisposed()) {
                    emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                if (!emitter.isDisposed()) {
                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                }
            }

            @Override
            public void onResponse(Response<Integer> response) {
                // A null body counts as unsettled and uses up budget; only status 0 or 3 ends the
                // wait early.
                if (response.getBody() == null
                        || response.getBody() != 0 && response.getBody() != 3) {
                    pollUpdateStatus(emitter);
                } else {
                    emitter.onNext(new EmptyBean());
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the success timer, which is not bound to the lifecycle, so it cannot fire
        // killMyself after the page is gone.
        disposeSubscriptions();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_layout_device_update;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.device_update));
        // Read before checkUpdate because it picks both the check path and the status meaning in
        // handleUpdateStatus.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        updateConfirmDialog.setTitle(getString(R.string.version_update));
        // Mesh-capable devices get different confirm text; the action is the same either way.
        updateConfirmDialog.setDescription(toolsUiCapability.supportRouteMesh ? getString(R.string.update_mesh_device_tips)
                : getString(R.string.update_device_tips));
        updateConfirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "gateway_system_version_update");
                setUpdatingState(true);
                startUpdate();
            }
        });
        // Starts both rows collapsed, because the click handlers and refreshVersionInfo read the
        // rotation as the expand state.
        siCurVer.getIvRightImage().setRotation(0);
        siNewVer.getIvRightImage().setRotation(0);
        // A silent check: a found update only changes the button and text, and the wave runs until
        // doFinally stops it.
        checkUpdate(false);
        setWaveAnimating(true);
    }
}
