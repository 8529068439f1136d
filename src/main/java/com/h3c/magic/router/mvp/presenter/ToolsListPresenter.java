/*
 * Drives the router toolbox screen. Each public method wraps one callback-based business call, or
 * a model observable, in RxJava, runs it off the main thread and pushes the result to the view.
 * The gateway comm version from the model picks the path: loadRepeatingMode queries only above 3,
 * checkRouterUpdate only at 3 or below, and both black/white list calls hand the version to the
 * business layer. The four package fields are filled by ToolsListPresenter_MembersInjector after
 * construction, so these methods need that injection done first. repeatingMode is the only state
 * kept between calls.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.app.sdk.entity.RouterWifiNeedOptimizedRspEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.model.SimpleCallback;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * des:工具箱Presenter
 */
public class ToolsListPresenter extends BasePresenter<ToolsListContract.Model, ToolsListContract.View> {
    /**
     * Every subscriber in this class is built with this handler, and ErrorHandleSubscriber uses it
     * for any error the subscriber does not override.
     */
    RxErrorHandler errorHandler;
    /**
     * The three business objects report through callbacks. SimpleCallback or SimpleCommCallback
     * wraps the Observable emitter so that the result arrives as an Rx event.
     */
    BlackWhiteListBL blackWhiteListBL;
    OptimizationBL optimizationBL;
    RouterUpdateBL routerUpdateBL;

    public ToolsListPresenter(ToolsListContract.Model model, ToolsListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only the value 1 counts as enabled. repeatingMode stays 0 until loadRepeatingMode delivers a
     * non-null value, and that never happens when the comm version is 3 or lower.
     */
    public boolean isRepeatingMode1() {
        return repeatingMode == 1;
    }

    public int repeatingMode;

    /**
     * The badge refresh is silent. The stream is disposed once the view reaches STOP, and a
     * failure neither reaches errorHandler nor changes the badge.
     */
    public void refreshOptimizeBadge(final String deviceId) {
        Observable.create(new ObservableOnSubscribe<RouterWifiNeedOptimizedRspEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterWifiNeedOptimizedRspEntity> e) throws Exception {
                optimizationBL.queryWifiNeedOptimize(deviceId, new SimpleCallback<>(e));
            }
        }).map(new Function<RouterWifiNeedOptimizedRspEntity, Boolean>() {
            @Override
            public Boolean apply(RouterWifiNeedOptimizedRspEntity entity) throws Exception {
                // Only 1 means optimization is needed; 0 or any other value maps to false.
                return entity.getIsNeedOptimization() == 1;
            }
        }).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean b) {
                        // Passes 4 as the badge key, with -1 when optimization is needed and 0
                        // otherwise; for example, a flag of 1 gives onUpdateBadge(4, -1).
                        mRootView.onUpdateBadge(4,  b ? -1 : 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    //查询黑白名单模式（是否黑名单）
    public void loadBlackMode(final String deviceId) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The comm version is read when the Observable is subscribed, not when
                // loadBlackMode is called, and is passed with the device id to getBlackWhiteMode.
                blackWhiteListBL.getBlackWhiteMode(mModel.getGwCommVersion(),deviceId,new SimpleCommCallback<Boolean>(e));
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView,false)).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean mode) {
                // A null mode leaves the view unchanged. Errors take the default
                // ErrorHandleSubscriber path through errorHandler.
                if (mode != null) {
                    mRootView.updateBlackMode(mode);
                }
            }
        });
    }

    //查询功能状态，仅通信版本大于3时查询
    public void loadRepeatingMode() {
        // Comm versions 3 and below skip the query entirely, so repeatingMode keeps its previous
        // value.
        if (mModel.getGwCommVersion() <= 3) {
            return;
        }

        // The subscription ends with the view's lifecycle. Results land on the main thread before
        // repeatingMode is written.
        mModel.getRepeatingMode().compose(RxUtil.applySchedulers()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer != null) {
                            repeatingMode = integer;
                        }
                    }
                    // Errors are dropped, and repeatingMode keeps its last value.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    //设置黑白名单
    public void setBlackMode(final String deviceId, final boolean enabled) {
        // The view shows the new mode only after the router accepts it. On any failure it is set
        // back to the opposite of enabled.
        Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                blackWhiteListBL.setBlackWhiteMode(mModel.getGwCommVersion(),deviceId,
                        enabled,new SimpleCommCallback<EmptyBean>(e));
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView,false)).subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
            @Override
            public void onNext(EmptyBean bean) {
                mRootView.updateBlackMode(enabled);
            }

            @Override
            public void onError(Throwable t) {
                // The revert happens first for every error, so the switch goes back even when a
                // dialog follows.
                mRootView.updateBlackMode(!enabled);
                if (t instanceof GlobalErrorThrowable) {
                    GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                    // A GlobalErrorThrowable whose retCode equals RET_77 shows showBwDialog with
                    // the value of enabled and skips generic handling. Any other error goes to
                    // super.onError.
                    if(RetCodeEnum.RET_77.getRetCode() == throwable.retCode){
                        if(enabled) {
                            mRootView.showBwDialog(true);
                        }else{
                            mRootView.showBwDialog(false);
                        }
                        return;
                    }
                }
                super.onError(t);
            }
        });
    }

    //检测升级
    public void checkRouterUpdate(final String deviceId, final boolean showLoading) {
        // 仅通信版本不大于3时在此检测升级
        if (mModel.getGwCommVersion() > 3) {
            return;
        }

        // When showLoading is false, this method shows the loading view itself and reports errors.
        // When it is true, nothing is shown and errors are dropped.
        if (!showLoading) {
            mRootView.showLoading();
        }
        // The request runs on RxJava's single shared worker thread, and results come back on the
        // main thread. The stream ends when the view is destroyed.
        Observable.create(new ObservableOnSubscribe<RouterVersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterVersionInfo> e) throws Exception {
                routerUpdateBL.getVersionInfo(mModel.getGwCommVersion(), deviceId, new SimpleCommCallback<>(e));
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after completion, error or disposal, so the loading view
                        // shown above is hidden on every path.
                        if (!showLoading) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RouterVersionInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterVersionInfo info) {
                        // A size of exactly 1 yields -1 for badge key 24 and anything else yields
                        // 0; for example, size 2 gives onUpdateBadge(24, 0).
                        mRootView.onUpdateBadge(24, (info.size == 1)
                                ? -1 : 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With showLoading true, the error is swallowed and the badge keeps
                        // whatever value it had.
                        if (!showLoading) {
                            super.onError(t);
                        }
                    }
                });
    }
}
