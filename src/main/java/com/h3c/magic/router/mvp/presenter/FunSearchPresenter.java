/*
 * Drives the function search screen. It loads and edits the search history, runs function
 * searches, lists the default and full function sets, reads and toggles black mode, and sends
 * reboot and reset commands. Each method starts one model request and forwards its result to the
 * view. History, search and function-list requests are bound to the STOP event, router commands
 * are bound to DESTROY, and black mode calls use the loading transformer with no lifecycle
 * binding. repeatingMode is the only state kept between calls: loadRepeatingMode fills it and
 * isRepeatingMode1 reads it.
 */
package com.h3c.magic.router.mvp.presenter;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Function search screen: search history, default functions and the search
 * black mode switch.
 */
public class FunSearchPresenter extends BasePresenter<FunSearchContract.Model, FunSearchContract
    .View> {

    /**
     * Set by the members injector right after construction; the error subscribers below depend on
     * it.
     */
    RxErrorHandler errorHandler;

    /**
     * Last mode from loadRepeatingMode; stays 0 until a mode is received.
     */
    public int repeatingMode;

    public FunSearchPresenter(FunSearchContract.Model model, FunSearchContract.View rootView) {
        super(model, rootView);
    }

    public void loadBlackMode(String gwSn) {
        // A null state from the model is shown as off.
        mModel.getBlackModeState()
            .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
            .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean != null) {
                        mRootView.updateBlackMode(aBoolean);
                    }
                    else {
                        mRootView.updateBlackMode(false);
                    }
                }
            });
    }

    /**
     * The model answers with the full updated history, which replaces what the view shows; a null
     * list is skipped.
     */
    public void addSearchHistory(String key) {
        mModel.addSearchHistory(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
            .subscribe(new Consumer<List<String>>() {
                @Override
                public void accept(List<String> list) throws Exception {
                    if (mRootView != null && list != null) {
                        mRootView.onUpdateHistory(list);
                    }
                }
            });
    }

    /**
     * Results go to onSearchResult. The subscription is dropped at STOP, so a search that finishes
     * after the screen stops is not shown.
     */
    public void search(String key) {
        mModel.searchFunctions(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
            .subscribe(new ErrorHandleSubscriber<List<SelectItemViewBinder.Bean>>
                (errorHandler) {
                @Override
                public void onNext(@NonNull List<SelectItemViewBinder.Bean> beans) {
                    if (mRootView != null) {
                        mRootView.onSearchResult(beans);
                    }
                }
            });
    }

    /**
     * The list the model returns after clearing is passed to the view as it is, with no null
     * check.
     */
    public void clearSearchHistory() {
        mModel.clearSearchHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
            .subscribe(new Consumer<List<String>>() {
                @Override
                public void accept(List<String> list) throws Exception {
                    if (mRootView != null) {
                        mRootView.onUpdateHistory(list);
                    }
                }
            });
    }

    /**
     * The locally held defaults are shown at once and replaced by the full list when the request
     * finishes. The loading indicator is hidden in doFinally on success, on error or on disposal
     * at STOP.
     */
    public void loadDefaultFunctions() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (mRootView != null) {
            mRootView.onUpdateDefaultFunctions(mModel.getDefaultFunctions());
        }
        mModel.getAllFunctions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }
            })
            .subscribe(new ErrorHandleSubscriber<List<SelectItemViewBinder.Bean>>
                (errorHandler) {
                @Override
                public void onNext(@NonNull List<SelectItemViewBinder.Bean> beans) {
                    if (mRootView != null) {
                        mRootView.onUpdateDefaultFunctions(beans);
                    }
                }
            });
    }

    public int getGwCommVersion() {
        return mModel.getGwCommVersion();
    }

    public void loadSearchHistory() {
        mModel.getSearchHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
            .subscribe(new Consumer<List<String>>() {
                @Override
                public void accept(List<String> list) throws Exception {
                    if (mRootView != null && list != null) {
                        mRootView.onUpdateHistory(list);
                    }
                }
            });
    }

    /**
     * The mode arrives asynchronously, so isRepeatingMode1 can still return the old value right
     * after this call.
     */
    public void loadRepeatingMode() {
        int gwCommVersion = mModel.getGwCommVersion();
        // The mode is fetched only for comm versions above 3; otherwise repeatingMode
        // keeps its last value.
        if (gwCommVersion > 3) {
            mModel.getRepeatingMode()
                .compose(RxUtil.applySchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // A null value leaves the previous mode in place.
                        if (integer != null) {
                            repeatingMode = integer;
                        }
                    }

                    // Errors leave repeatingMode unchanged and show no message.
                    @Override
                    public void onError(Throwable t) {
                        //ignored
                    }
                });
        }
    }

    /**
     * True only when the last received mode is exactly 1.
     */
    public boolean isRepeatingMode1() {
        return repeatingMode == 1;
    }

    public void rebootRouter() {
        // The loading transformer shows progress, and the rebooting message appears only after the
        // model's request succeeds.
        mModel.rebootRouter()
            .compose(RxUtil.applySchedulersWithLoading(mRootView))
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                @Override
                public void onNext(EmptyBean emptyBean) {
                    // After the reboot is sent, the view shows the rebooting message.
                    if (mRootView != null) {
                        mRootView.showMessageLong(mRootView.getActivity()
                            .getString(R.string.rebooting));
                    }
                }
            });
    }

    public void resetRouter() {
        // Shows the same rebooting message as rebootRouter, but without checking the view for
        // null.
        mModel.resetRouter()
            .compose(RxUtil.applySchedulersWithLoading(mRootView))
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                @Override
                public void onNext(EmptyBean emptyBean) {
                    mRootView.showMessageLong(mRootView.getActivity().getString(R.string.rebooting));
                }
            });
    }

    /**
     * On success the view shows the requested state; on error it shows the opposite. Example:
     * enable=true fails with RET_77, so the switch is shown off and showBwDialog(true) is called.
     */
    public void setBlackMode(final String gwSn, final boolean enable) {
        mModel.setBlackMode(gwSn, enable)
            .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
            .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                @Override
                public void onNext(EmptyBean emptyBean) {
                    mRootView.updateBlackMode(enable);
                }

                @Override
                public void onError(Throwable t) {
                    mRootView.updateBlackMode(!enable);
                    // Only a GlobalErrorThrowable can open the dialog or reach the global handler;
                    // any other error type only reverts the switch.
                    if (t instanceof GlobalErrorThrowable) {
                        GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                        if (RetCodeEnum.RET_77.getRetCode() == throwable.retCode) {
                            if (enable) {
                                mRootView.showBwDialog(true);
                            }
                            else {
                                mRootView.showBwDialog(false);
                            }
                        }
                        else {
                            super.onError(t);
                        }
                    }
                }
            });
    }
}
