/*
 * Drives the detail page of one connected client: it reads the client's base info, speed-limit
 * settings and live rates from the model and pushes them into the view, and it sends rename,
 * internet access, wireless access, limit switch, limit value and delete requests. loadBaseInfo is
 * the entry point. After base info arrives, it chains loadSpeedLimit and pollSpeed depending on
 * the model's capability flags. Write methods update the view from the model's result on success;
 * on failure they reset the view and choose a message by error code. Successful rename, internet
 * and wireless changes post the model's base info on EventBus so other subscribers can refresh.
 * application and rxErrorHandler are set after construction by
 * AccessUserPresenter_MembersInjector.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedLimitInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserBaseInfoEvent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * ================================================
 * 接入终端 Presenter
 * <p/>
 * ================================================
 */
public class AccessUserPresenter extends BasePresenter<AccessUserContract.Model, AccessUserContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below. It is set by the injector after the constructor
     * returns, so it is still null while the constructor runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Used to resolve string resources for messages and for Validate.checkAccessName; injected
     * after construction, like rxErrorHandler.
     */
    Application application;

    public AccessUserPresenter(AccessUserContract.Model model, AccessUserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * When Validate.checkAccessName returns true, nothing is sent. An empty name is replaced with
     * the MAC from the model's base info, so clearing the field sends the stored MAC as the new
     * name.
     */
    public void rename(String newName) {
        if (Validate.checkAccessName(application, newName)) {
            return;
        }
        if (TextUtils.isEmpty(newName)) {
            newName = mModel.getBaseInfo().getUserMac();
        }

        // The dialog is closed before the request starts, so a failure is reported by message
        // only, with the dialog already gone.
        mRootView.showModifyNameDialog(false);
        mModel.renameUser(newName)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String newName) {
                        // Shows the name emitted by the model, not the method argument; the event
                        // that follows carries the model's current base info.
                        mRootView.updateAccessName(newName);
                        EventBus.getDefault().post(new AccessUserBaseInfoEvent(mModel.getBaseInfo()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This onError does not call super, so rxErrorHandler is not told. A null
                        // throwable gives set_failed, and a Throwable of any other type than the
                        // two checked below shows no message.
                        if (t == null) {
                            mRootView.showMessage(application.getString(R.string.set_failed));
                            return;
                        }
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable errors = (GlobalErrorThrowable) t;
                            // Only these four return codes get their own text through
                            // getErrMsgRsid; every other code falls back to set_failed.
                            if (errors.retCode == RetCodeEnum.RET_ACCESS_BLACK_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_ACCESS_WHITE_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_78.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_79.getRetCode()) {
                                mRootView.showMessage(application.getString(errors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            // The ESPS error carries an enum rather than a raw code, so its four
                            // codes are matched by comparing getRetCode values.
                            GlobalEspsErrorThrowable espsErrors = (GlobalEspsErrorThrowable) t;
                            if (espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_WHITE_LIST_OUT_SIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACL_BLACK_FULL.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACCESS_NET_OUTSIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_DENY_NET_OUTSIZE.getRetCode()) {
                                mRootView.showMessage(application.getString(espsErrors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Sends the value old to the model as given. On success the switch shows the value the model
     * emits; on failure it shows !old.
     */
    public void setInternetAllowed(final boolean old) {
        mModel.setInternetAllowed(old)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(rxErrorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        mRootView.updateInternet(true, result);
                        Timber.tag("access").d("设置允许上网结束，boolean = %s", result);
                        // The timed-internet row is shown only when timing is enabled and the
                        // emitted result is true; for example, a result of false hides it even
                        // with timing on.
                        if (mModel.isTimingEnabled() && result) {
                            mRootView.updateInternetTime(true);
                        } else {
                            mRootView.updateInternetTime(false);
                        }
                        EventBus.getDefault().post(new AccessUserBaseInfoEvent(mModel.getBaseInfo()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The reset runs before the null check, so the switch and timing row are
                        // set back even when t is null; the timing row follows the reset value
                        // !old.
                        mRootView.updateInternet(true, !old);
                        if (mModel.isTimingEnabled() && !old) {
                            mRootView.updateInternetTime(true);
                        } else {
                            mRootView.updateInternetTime(false);
                        }
                        if (t == null) {
                            mRootView.showMessage(application.getString(R.string.set_failed));
                            return;
                        }
                        // Same code-to-message mapping as in rename.
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable errors = (GlobalErrorThrowable) t;
                            if (errors.retCode == RetCodeEnum.RET_ACCESS_BLACK_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_ACCESS_WHITE_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_78.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_79.getRetCode()) {
                                mRootView.showMessage(application.getString(errors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable espsErrors = (GlobalEspsErrorThrowable) t;
                            if (espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_WHITE_LIST_OUT_SIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACL_BLACK_FULL.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACCESS_NET_OUTSIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_DENY_NET_OUTSIZE.getRetCode()) {
                                mRootView.showMessage(application.getString(espsErrors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as setInternetAllowed, applied to wireless access and without the timing row:
     * success shows the emitted value, failure shows !old.
     */
    public void setWirelessAllowed(final boolean old) {
        mModel.setWirelessAllowed(old)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(rxErrorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        Timber.tag("access").d("设置允许接入结束，boolean = %s", result);
                        mRootView.updateWireless(true, result);
                        EventBus.getDefault().post(new AccessUserBaseInfoEvent(mModel.getBaseInfo()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reset first so it also applies when t is null.
                        mRootView.updateWireless(true, !old);
                        if (t == null) {
                            mRootView.showMessage(application.getString(R.string.set_failed));
                            return;
                        }
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable errors = (GlobalErrorThrowable) t;
                            if (errors.retCode == RetCodeEnum.RET_ACCESS_BLACK_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_ACCESS_WHITE_FULL.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_78.getRetCode()
                                    || errors.retCode == RetCodeEnum.RET_79.getRetCode()) {
                                mRootView.showMessage(application.getString(errors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable espsErrors = (GlobalEspsErrorThrowable) t;
                            if (espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_WHITE_LIST_OUT_SIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACL_BLACK_FULL.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACCESS_NET_OUTSIZE.getRetCode()
                                    || espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_DENY_NET_OUTSIZE.getRetCode()) {
                                mRootView.showMessage(application.getString(espsErrors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        }
                    }
                });
    }

    /**
     * The model emits only an EmptyBean, so success shows old, the value that was sent. On
     * failure, rxErrorHandler reports first through super.onError, then the switch shows !old. The
     * subscription ends on DESTROY.
     */
    public void setSpeedLimitSwitch(final boolean old) {
        mModel.setSpeedLimitEnabled(old)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.updateSpeedLimitSwitch(true, old);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.updateSpeedLimitSwitch(true, !old);
                    }
                });
    }

    /**
     * retryWhen maps each error to a 3-second timer and resubscribes, so source errors never reach
     * the subscriber. repeatWhen does the same after each completion. Both sit below
     * subscribeOn/observeOn, so every new round fetches on io and delivers on the main thread. For
     * example, a fetch that completes is followed by the next fetch 3 seconds later, and a failed
     * one is retried 3 seconds later.
     */
    public void pollSpeed() {
        // 每3秒轮询一次，出错后3秒重试，页面停止时结束
        mModel.getSpeedInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> observable) throws Exception {
                        return observable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<AccessUserSpeedInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(AccessUserSpeedInfo info) {
                        Timber.tag("access").d("获取速率完成");
                        // Transmit and receive rates come from the model as strings and are parsed
                        // to int; transmit is passed first.
                        mRootView.updateSpeed(true, Integer.parseInt(info.getTxRate()), Integer.parseInt(info.getRxRate()));
                        mRootView.updateOnlineInfos(info.getOnlineTime(), info.getReceiveBytes());
                    }

                    // Left empty because errors from the source are retried upstream, so polling
                    // never shows a message.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Returns the model's getGwCommVersion value unchanged.
     */
    public int getSpeedLimitMode() {
        return mModel.getGwCommVersion();
    }

    /**
     * Priority and sort index go to the bandwidth row, and limits go through updateSpeedLimitView
     * so the capability flags choose the layout. Errors are dropped, because onError is empty and
     * does not call super.
     */
    public void loadSpeedLimit() {
        mModel.getSpeedLimitInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccessUserSpeedLimitInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(AccessUserSpeedLimitInfo speedInfo) {
                        Timber.tag("access").d("获取限速完成");
                        mRootView.updateUpDownBandWidth(speedInfo.getPriority(), speedInfo.getSortIndex());
                        updateSpeedLimitView(speedInfo.getUploadLimit(), speedInfo.getDownloadLimit());
                        // The switch is set only when a limit name is present: "enable" in any
                        // letter case turns it on, any other non-empty text turns it off, and an
                        // empty name leaves the switch unchanged.
                        if (!TextUtils.isEmpty(speedInfo.getLimitName()))
                            mRootView.updateSpeedLimitSwitch(true, "enable".equalsIgnoreCase(speedInfo.getLimitName()));
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }

    /**
     * Shows loading, fetches base info, then fills names and switches. Next it either loads the
     * speed limit or marks it unsupported, then either starts rate polling or marks rates
     * unsupported, and finally refreshes the header. The subscription follows the view lifecycle
     * through bindToLifecycle.
     */
    public void loadBaseInfo() {
        mRootView.showLoading();
        mModel.fetchBaseInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccessUserBaseInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(AccessUserBaseInfo info) {
                        Timber.tag("access").d("获取接入用户基础信息完成");
                        updateBaseInfo(info);

                        if (mModel.isSpeedLimitSupported()) {
                            Timber.tag("access").d("获取限速信息");
                            loadSpeedLimit();
                        } else {
                            Timber.tag("access").d("不支持限速");
                            // Hidden here because this branch starts no further request.
                            mRootView.hideLoading();
                            mRootView.updateSpeedLimit(false, false, 0, 0);
                        }
                        mRootView.updateOnlineInfos(info.getOnlineTime(), info.getReceiveBytes());

                        if (mModel.isSpeedDisplaySupported()) {
                            Timber.tag("access").d("轮询获取速率");
                            pollSpeed();
                        } else {
                            mRootView.updateSpeed(false, 0, 0);
                        }
                        mRootView.updateHeadInfos();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading runs before super.onError, so the loading indicator is gone
                        // before rxErrorHandler reports.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * An IP that fails Validate.isValidIpAddress is shown as the unknow string. Each switch is set
     * to (false, false) when the model lacks that capability. Otherwise it is enabled, and on only
     * when its control value equals AccessUserCtrlEnum.ALLOW's name.
     */
    private void updateBaseInfo(AccessUserBaseInfo info) {
        mRootView.updateBaseNames(info.getUserName(), info.getUserMac(),
                Validate.isValidIpAddress(info.getUserIp()) ? info.getUserIp() : application.getString(R.string.unknow));

        if (mModel.isInternetControlSupported()) {
            mRootView.updateInternet(true, info.getInternetAllowCtrl().equals(AccessUserCtrlEnum.ALLOW.getName()));
        } else {
            mRootView.updateInternet(false, false);
        }

        if (mModel.isAccessControlSupported()) {
            mRootView.updateWireless(true, info.getWirelessAllowCtrl().equals(AccessUserCtrlEnum.ALLOW.getName()));
        } else {
            mRootView.updateWireless(false, false);
        }

        // Same timing rule as after a successful internet change: timing must be enabled and
        // internet allowed.
        if (mModel.isTimingEnabled() && info.getInternetAllowCtrl().equals(AccessUserCtrlEnum.ALLOW.getName())) {
            mRootView.updateInternetTime(true);
        } else {
            mRootView.updateInternetTime(false);
        }
    }

    /**
     * Sends upLoadProgress and dwLoadProgress as the new limits; oldUpload and oldDownload are
     * kept only to reset the view on failure. The analytics event is logged before the request, so
     * it counts attempts whether or not they succeed. On success the view shows the limits the
     * model emits.
     */
    public void setSpeedLimit(final int oldUpload, final int oldDownload, final int upLoadProgress, final int dwLoadProgress) {
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_access_user_speed_limit");
        mModel.setSpeedLimit(upLoadProgress, dwLoadProgress)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccessUserSpeedLimitInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(AccessUserSpeedLimitInfo info) {
                        Timber.tag("access").d("设置限速完成");
                        updateSpeedLimitView(info.getUploadLimit(), info.getDownloadLimit());
                    }

                    @Override
                    public void onError(Throwable t) {
                        //设置失败回退
                        updateSpeedLimitView(oldUpload, oldDownload);

                        // The reset runs before the null check, so it also applies when t is null.
                        if (t == null) {
                            mRootView.showMessage(application.getString(R.string.rate_limit_failed));
                            return;
                        }
                        // Only RET_76 and RET_OVER_SPECIFICATION get their own text; other codes
                        // get rate_limit_failed, other Throwable types show no message, and
                        // rxErrorHandler is not called.
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable errors = (GlobalErrorThrowable) t;
                            if (errors.retCode == RetCodeEnum.RET_76.getRetCode()) {
                                mRootView.showMessage(application.getString(errors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.rate_limit_failed));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable espsErrors = (GlobalEspsErrorThrowable) t;
                            if (espsErrors.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_OVER_SPECIFICATION.getRetCode()) {
                                mRootView.showMessage(application.getString(espsErrors.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.rate_limit_failed));
                            }
                        }
                    }
                });
    }

    /**
     * New support gives (true, true, up, down), legacy-only support gives (false, true, up, down),
     * and neither gives (false, false, 0, 0). For example, legacy-only with 512 and 1024 calls
     * updateSpeedLimit(false, true, 512, 1024).
     */
    private void updateSpeedLimitView(int uploadSpeed, int downloadSpeed) {
        if (mModel.isSpeedLimitNewSupported()) {
            mRootView.updateSpeedLimit(true, true, uploadSpeed, downloadSpeed);
        } else if (mModel.isSpeedLimitLegacySupported() && !mModel.isSpeedLimitNewSupported()) {
            mRootView.updateSpeedLimit(false, true, uploadSpeed, downloadSpeed);
        } else {
            mRootView.updateSpeedLimit(false, false, 0, 0);
        }
    }

    /**
     * Deletes in two steps: the single-MAC call, then clearUserIcons with a one-element list.
     * If the first step fails, rxErrorHandler reports it and the page stays open.
     */
    public void deleteAccessUser(final String mac) {
        mModel.deleteUser(mac)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        final List<String> macs = new ArrayList<>();
                        macs.add(mac);
                        // The outcome of icon cleanup does not change the result: both success and
                        // failure close the page with killMyself. An error in this step is not
                        // passed to rxErrorHandler.
                        mModel.clearUserIcons(macs)
                                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                                    @Override
                                    public void onNext(@NonNull EmptyBean emptyBean) {
                                        mRootView.killMyself();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable t) {
                                        mRootView.killMyself();
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
