/*
 * Handles a light-settings screen. loadSupport reads three capability flags from the model,
 * fetches the current mode of each supported feature and pushes it to the view. Unsupported
 * features are reported as off. The three setters each send one new mode and, on failure, put the
 * view's switch back to the other state. Every request routes errors through errorHandler and
 * success text through application. Both fields are injected after construction, so they must be
 * set before any method here runs.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.LedSetContract;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LedSetPresenter extends BasePresenter<LedSetContract.Model, LedSetContract.View> {

    /**
     * Set by LedSetPresenter_MembersInjector after the constructor returns; null until then.
     */
    RxErrorHandler errorHandler;
    Application application;

    public LedSetPresenter(LedSetContract.Model model, LedSetContract.View view) {
        super(model, view);
    }

    /**
     * When the master switch capability is false, this returns at once: no loading indicator
     * appears and no view update is made.
     */
    public void loadSupport() {
        if (!mModel.getUiCapability().isLedSwitchSupported) {
            return;
        }
        // The flags are read fresh on each call, so a capability change in the model shows on the
        // next load.
        final boolean ledSupport = mModel.getUiCapability().isLedTimingSupported;
        final boolean colorSupport = mModel.getUiCapability().isNightLedModeSupported;
        final boolean nightSupport = mModel.getUiCapability().isNightLedTimingSupported;
        //指示灯模式
        Observable<Integer> ledModeObs = null;
        // A supported feature is fetched on the single-thread scheduler and observed on the main
        // thread, so updateLedSupport runs on the UI thread. An error is logged and handed to the
        // handler factory here, then still travels on to the zip below.
        if (ledSupport) {
            ledModeObs = mModel.getLedStatus().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer mode) throws Exception {
                            mRootView.updateLedSupport(true, mode);
                        }
                    })
                    .doOnError(throwable -> {
                        throwable.printStackTrace();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    });
        } else {
            // An unsupported feature emits one placeholder item so zip still receives a value from
            // this slot. The view gets false with mode 1; the -1 itself never reaches the view.
            ledModeObs = Observable.just(-1).doOnNext(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    mRootView.updateLedSupport(false, 1);
                }
            });
        }
        //彩色灯模式
        Observable<Integer> colorModeObs = null;
        if (colorSupport) {
            colorModeObs = mModel.getColorStatus().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer mode) throws Exception {
                            mRootView.updateColorSupport(true, mode);
                        }
                    })
                    .doOnError(throwable -> {
                        throwable.printStackTrace();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    });
        } else {
            // Same placeholder pattern as the LED branch: one item keeps zip from waiting forever,
            // and the view is told the colour feature is off.
            colorModeObs = Observable.just(-1).doOnNext(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    mRootView.updateColorSupport(false, 1);
                }
            });
        }
        Observable<Integer> nightModeObs = null;
        if (nightSupport) {
            nightModeObs = mModel.getNightStatus().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer mode) throws Exception {
                            mRootView.updateNightSupport(true, mode);
                        }
                    })
                    .doOnError(throwable -> {
                        throwable.printStackTrace();
                        errorHandler.getHandlerFactory().handleError(throwable);
                    });
        } else {
            // Placeholder for the night feature, following the other two branches.
            nightModeObs = Observable.just(-1).doOnNext(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    mRootView.updateNightSupport(false, 1);
                }
            });
        }
        if (null != ledModeObs && null != colorModeObs && null != nightModeObs) {
            // zip fires once, after each of the three sources has emitted. The combined Object is
            // thrown away because the real work happens in each source's doOnNext. An error from
            // any source ends the zip, so results of the other sources may not all reach the view.
            Observable.zip(nightModeObs, colorModeObs, ledModeObs, new Function3<Integer, Integer, Integer, Object>() {
                @Override
                public Object apply(Integer integer, Integer integer2, Integer integer3) throws Exception {
                    return new Object();
                }
            }).doOnSubscribe(disposable -> mRootView.showLoading())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
    }

    /**
     * On failure the switch is restored to the opposite of the requested value, treating 1 and 2
     * as its two states. For example, a request for 2 that fails sets the view back to 1, and a
     * failed request for 1 (or any other value) sets it to 2.
     */
    public void setColorMode(final int mode) {
        mModel.setColorEnabled(mode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateColorSupport(true, (mode == 2 ? 1 : 2));
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success only shows a message; the view already reflects the chosen mode,
                        // so it is not updated again.
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }
                });
    }

    /**
     * Same rollback rule as setColorMode: a failed request for 2 shows 1, and any other failed
     * value shows 2.
     */
    public void setNightMode(final int mode) {
        mModel.setNightEnabled(mode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateNightSupport(true, (mode == 2 ? 1 : 2));
                    }

                    @Override
                    public void onNext(Object o) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }
                });
    }

    /**
     * Same rollback rule applied to the LED switch through updateLedSupport.
     */
    public void setLedMode(final int status) {
        mModel.setLedEnabled(status)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateLedSupport(true, (status == 2 ? 1 : 2));
                    }

                    @Override
                    public void onNext(Object o) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }
                });
    }

}
