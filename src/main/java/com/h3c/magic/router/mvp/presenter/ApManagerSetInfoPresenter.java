/*
 * Drives the AP detail screen: loadApInfo fetches a RouterAPInfo, adjusts two fields and caches it
 * in apInfo, then picks the info or error layout from its apStatus. Each setting method (radio
 * options, channels, LED, name) sends one request through the model and, only on success, writes
 * the sent values into that same cached object and redraws the view, so the cache tracks what the
 * device accepted. The radio option helpers read the unchanged values from the cache, so
 * loadApInfo must have emitted before any of them is called. Each subscriber passes errors to the
 * injected RxErrorHandler first, then switches to the error layout when the return code reports
 * the AP offline or upgrading.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApManagerSetInfoPresenter extends BasePresenter<ApManagerSetInfoContract.Model, ApManagerSetInfoContract.View> {
    /**
     * Set by ApManagerSetInfoPresenter_MembersInjector after construction, so it is null while the
     * constructor runs.
     */
    RxErrorHandler errorHandler;

    /**
     * Also injected after construction; used for toast strings and for the name check in
     * setApName.
     */
    Application application;

    /**
     * Cached AP state shared by every method; it is null until loadApInfo's onNext runs, and every
     * set*Option helper dereferences it, so calling one earlier throws NullPointerException.
     */
    private RouterAPInfo apInfo;

    public ApManagerSetInfoPresenter(ApManagerSetInfoContract.Model model, ApManagerSetInfoContract.View rootView) {
        super(model, rootView);
        // Runs before the factory's field injection, so nothing in the constructor may use
        // errorHandler or application.
        ARouter.getInstance().inject(this);
    }

    /**
     * Resends all four advanced radio values, replacing only the second. Example: with cached
     * power P, status S, 5G status G and count C, setFirstRadioOption(x) sends (true, P, x, G, C).
     */
    public void setFirstRadioOption(final int statusOption) {
        setApRadioParams(true, apInfo.getWifiPower(), statusOption,
                apInfo.getWifi5GStatus(), apInfo.getApCount());
    }

    /**
     * Replaces only the first value: sends (true, option, S, G, C) with the same cached S, G and
     * C.
     */
    public void setSecondRadioOption(final int option) {
        setApRadioParams(true, option, apInfo.getWifiStatus(),
                apInfo.getWifi5GStatus(), apInfo.getApCount());
    }

    /**
     * Sends option as the wifiChannel argument and keeps the cached 5G channel, with isOption3
     * true.
     */
    public void setThirdRadioOption(final int option) {
        setApParams(true, option, apInfo.getWifi5GChannel());
    }

    /**
     * With isOption12 false, sends (false, P, S, G, option); on success the last value is stored
     * as apCount.
     */
    public void setFourthRadioOption(final int option) {
        setApRadioParams(false, apInfo.getWifiPower(), apInfo.getWifiStatus(),
                apInfo.getWifi5GStatus(), option);
    }

    /**
     * Sends (false, P, S, option, C); on success the replaced value is stored as wifi5GStatus.
     */
    public void setFifthRadioOption(final int option) {
        setApRadioParams(false, apInfo.getWifiPower(), apInfo.getWifiStatus(),
                option, apInfo.getApCount());
    }

    /**
     * Keeps the cached wifiChannel and sends option as the 5G channel, with isOption3 false.
     */
    public void setSixthRadioOption(final int option) {
        setApParams(false, apInfo.getWifiChannel(), option);
    }

    /**
     * The only place apInfo is assigned, so it must succeed before any setter that reads the cache
     * is used.
     */
    public void loadApInfo() {
        mModel.getApInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<RouterAPInfo>(errorHandler) {
                            @Override
                            public void onNext(@NonNull RouterAPInfo apInfo) {
                                // The emitted object itself becomes the cache, and later setters
                                // mutate this same instance.
                                ApManagerSetInfoPresenter.this.apInfo = apInfo;
                                if (apInfo.getWifiPower() == 4) {//值为 4 时按弱信号处理
                                    ApManagerSetInfoPresenter.this.apInfo.setWifiPower(RouterAPInfo.powerTypeEnum.WEAK.getIndex());
                                }
                                // Uses the onNext parameter, which is the same object as the field
                                // after the assignment above, so the change also lands in the
                                // cache.
                                if (apInfo.getWifi5GStatus() == 4) {//同上
                                    apInfo.setWifi5GStatus(RouterAPInfo.powerTypeEnum.WEAK.getIndex());
                                }
                                // An apStatus of 1 shows the info layout with data and 2 shows the
                                // error layout; any other value leaves the current layout and view
                                // untouched.
                                if (ApManagerSetInfoPresenter.this.apInfo.getApStatus() == 1) {
                                    mRootView.changeToInfoLayout();
                                    mRootView.updateView(ApManagerSetInfoPresenter.this.apInfo);
                                } else if (ApManagerSetInfoPresenter.this.apInfo.getApStatus() == 2) {
                                    mRootView.changeToErrorLayout();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                // The shared handler reports the error first; the checks below
                                // only choose the layout. Other return codes, and throwables of
                                // any other type, leave the layout as it was.
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    // Codes are compared through getRetCode, so any
                                    // EspsRetCodeEnum constant carrying the same code also
                                    // matches.
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * On success shows a toast and closes the screen, so the cache needs no update.
     */
    public void rebootAp() {
        mModel.rebootAp()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                mRootView.showMessage(application.getString(R.string.router_ap_manager_reboot_ap_toast));
                                mRootView.killMyself();
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                // Same routing as loadApInfo: offline or upgrading codes switch to
                                // the error layout, anything else only goes through the shared
                                // handler and the screen stays open.
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Same flow as rebootAp with a reset request and its own toast; success also closes the
     * screen.
     */
    public void resetAp() {
        mModel.resetAp()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                mRootView.showMessage(application.getString(R.string.router_ap_manager_reset_ap_toast));
                                mRootView.killMyself();
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Calls setLedStatus with 3. Unlike setLedStatus below, it does not change the cached apRole, and
     * the screen stays open.
     */
    public void blinkLed() {
        mModel.setLedStatus(3)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                // Only a toast: neither apInfo nor the view is refreshed, so the
                                // sent value is not kept anywhere.
                                mRootView.showMessage(application.getString(R.string.router_ap_manager_led_find_toast));
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Sends both channel values and passes isOption3 through to setApRadio unchanged; callers
     * choose which channel changes by passing the cached value for the other.
     */
    public void setApParams(final boolean isOption3, final int wifiChannel, final int wifi5GChannel) {
        mModel.setApRadio(isOption3, wifiChannel, wifi5GChannel)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                // Both channels are written back even though one is unchanged,
                                // keeping the cache equal to what was sent.
                                apInfo.setWifiChannel(wifiChannel);
                                apInfo.setWifi5GChannel(wifi5GChannel);
                                mRootView.updateView(apInfo);
                                mRootView.showMessage(application.getString(R.string.set_success));
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else {
                                        // For any other coded failure the info layout is restored
                                        // and updateView receives null, so the view must accept
                                        // null; the cache keeps its pre-request values.
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else {
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Pushes all four advanced radio values at once; onNext maps option1 to option4 onto
     * wifiPower, wifiStatus, wifi5GStatus and apCount, so callers must pass the cached values for
     * the fields they are not changing.
     */
    public void setApRadioParams(final boolean isOption12, final int option1,
                                 final int option2, final int option3, final int option4) {
        mModel.setApRadioAdvanced(isOption12, option1, option2, option3, option4)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                apInfo.setWifiPower(option1);
                                apInfo.setWifiStatus(option2);
                                apInfo.setWifi5GStatus(option3);
                                apInfo.setApCount(option4);
                                mRootView.updateView(apInfo);
                                mRootView.showMessage(application.getString(R.string.set_success));
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_DATA_ILLEGAL.getRetCode()) {
                                        // A data-illegal return code closes the screen instead of
                                        // redrawing it; only this method checks that code.
                                        mRootView.killMyself();
                                    } else {
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else {
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Sends mode to the LED call and, on success, stores it as apRole in the cache; blinkLed uses
     * the same model call but stores nothing.
     */
    public void setLedStatus(final int mode) {
        mModel.setLedStatus(mode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                apInfo.setApRole(mode);
                                mRootView.updateView(apInfo);
                                mRootView.showMessage(application.getString(R.string.set_success));
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else {
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    } else {
                                        mRootView.changeToInfoLayout();
                                        mRootView.updateView(null);
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Validates the name locally first. false means it failed validation and no request was made;
     * true only means the request was sent, since the outcome arrives later in onNext or onError.
     */
    public boolean setApName(final String name) {
        boolean result = Validate.checkDeviceNameNoEmoji(application, name);
        if (!result) {
            return false;
        }
        mModel.updateApName(name)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(
                        new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                            @Override
                            public void onNext(@NonNull EmptyBean bean) {
                                // The accepted name is written into the cache through
                                // setMacAddress before the view is redrawn.
                                apInfo.setMacAddress(name);
                                mRootView.updateView(apInfo);
                                mRootView.showMessage(application.getString(R.string.set_success));
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                // Unlike the radio, channel and LED setters, a failure that is not
                                // offline or upgrading neither resets the layout nor calls
                                // updateView(null).
                                super.onError(t);
                                if (t instanceof GlobalErrorThrowable) {
                                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                    if (throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_OFFLINE.getRetCode()
                                            || throwable.retCode == RetCodeEnum.RET_AP_MANAGER_AP_UPGRADING.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                } else if (t instanceof GlobalEspsErrorThrowable) {
                                    GlobalEspsErrorThrowable espsError = (GlobalEspsErrorThrowable) t;
                                    if (espsError.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_AP_IS_OFFLINE.getRetCode()) {
                                        mRootView.changeToErrorLayout();
                                    }
                                }
                            }
                        }
                );
        return true;
    }
}
