/*
 * Presenter for the smart-mesh screen. It fetches mesh snapshots from the model, either once
 * through loadMeshInfo or every five seconds through startPolling. It turns each snapshot into
 * switch states, a title-and-router item list and signal visibility on the view. It also handles
 * the advertising popup and banner, mesh on/off settings, adding a child router (optionally after
 * a barcode support check) and starting a mesh upgrade. Each snapshot is cached in meshInfo. That
 * cache drives the add-router tips, the wait-dialog timer and new-child detection, so the wait
 * dialog is only dismissed correctly if every snapshot goes through the same cache step.
 * meshGuideEnabled is set by the advertising calls and read when title items are built.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.IsSupportMeshEntity;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SmartMeshPresenter extends BasePresenter<SmartMeshContract.Model, SmartMeshContract.View> {
    /**
     * Package-private so SmartMeshPresenter_MembersInjector can set it; like application, it is
     * still null while the constructor runs and is filled in right after by the factory.
     */
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Holds the polling chain's subscription, captured in onSubscribe, so stopPolling and the next
     * startPolling can dispose it; null until polling first starts.
     */
    private Disposable refreshDisposable;
    /**
     * Controls the right-hand text on the main-router title; turned off by loadMeshInfo before its
     * popup request and turned back on only when a popup with a non-empty URL arrives.
     */
    private boolean meshGuideEnabled = true;
    /**
     * Last non-null snapshot from either loadMeshInfo or polling; null until the first one
     * arrives.
     */
    private SmartMeshInfo meshInfo;

    public SmartMeshPresenter(SmartMeshContract.Model model, SmartMeshContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the advertising popup; with showLoading true the URL is opened in a web view, with
     * false the call only decides whether the mesh guide is enabled.
     */
    public void loadAdvertising(boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }
        // doFinally hides loading on success and error alike, including the silent call from
        // loadMeshInfo.
        mModel.getAdvertisingPopup().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<AdvertisingEntity>(errorHandler) {

            @Override
            public void onNext(AdvertisingEntity requestRedirectUrlInfo) {
                // A popup with a usable URL re-enables the guide even if loadMeshInfo had just
                // disabled it.
                if (requestRedirectUrlInfo.data != null && !TextUtils.isEmpty(requestRedirectUrlInfo.data.url)) {
                    meshGuideEnabled = true;
                    mRootView.updateMeshGuide(true);
                    if (showLoading) {
                        WebViewUtil.openWebView(mRootView.getActivity(), requestRedirectUrlInfo.data.url);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the two listed return codes, and only when the mesh switch capability is
                // on, disable the guide; every other error, of either kind, is dropped without
                // reaching errorHandler.
                if (e != null && e instanceof GlobalErrorThrowable) {
                    if ((RetCodeEnum.RET_NOT_AUTHCODE_FREQUENTLY.getRetCode()
                            == (((GlobalErrorThrowable) e).retCode)
                            || RetCodeEnum.RET_80002.getRetCode()
                            == ((GlobalErrorThrowable) e).retCode)
                            && isMeshFeatureOn()) {
                        meshGuideEnabled = false;
                        mRootView.updateMeshGuide(false);
                    }
                }
            }
        });
    }

    /**
     * Uses the cached auto-net time when positive: a value of 90 is passed to the format string as
     * "90"; with no snapshot yet or a time of 0 the plain tip is used.
     */
    public String getAddRouterTips() {
        if (meshInfo != null && meshInfo.getAutoNetTime() > 0) {
            return String.format(mRootView.getActivity().getResources().getString(R.string.easymesh_child_add_tips_time),
                    meshInfo.getAutoNetTime() + "");
        }
        return application.getString(R.string.easymesh_child_add_tips);
    }

    public int getGwCommVersion() {
        return mModel.getGwCommVersion();
    }

    /**
     * Disables the guide before the popup request so the title shows no guide text unless the
     * popup comes back with a URL; both requests run independently, so a snapshot built before the
     * popup result uses false.
     */
    public void loadMeshInfo() {
        if (isMeshFeatureOn()) {
            meshGuideEnabled = false;
            loadAdvertising(false);
        }

        mModel.getSmartMeshInfo().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(errorHandler) {

                    @Override
                    public void onNext(SmartMeshInfo smartMeshInfo) {
                        if (smartMeshInfo == null) {
                            return;
                        }
                        // Runs before meshInfo is reassigned, so the new snapshot is compared
                        // against the previous one.
                        checkAddRouterFinished(smartMeshInfo);
                        meshInfo = smartMeshInfo;
                        if (smartMeshInfo.getMeshStatus() == 2) {
                            mRootView.updateMeshSwitch(true);
                            mRootView.updateNetAutoSwitch(smartMeshInfo.getAutoNetStatus() == 2);
                            mRootView.setMeshUpgradeSwitch(smartMeshInfo.isHasNewVersion());
                            // getMeshRole can be null, so the null check must come first to avoid
                            // an unboxing NullPointerException.
                            boolean isAutoRole = smartMeshInfo.getMeshRole() != null
                                    && smartMeshInfo.getMeshRole() == 1;
                            mRootView.isShowAutoCheckTip(isAutoRole);

                            Items items = new Items();

                            if (isAutoRole) {
                                // The placeholder list is rebuilt only when the role changes to 1
                                // from a different value; later auto-role snapshots leave the list
                                // as it is.
                                if (lastMeshRole != smartMeshInfo.getMeshRole()) {
                                    buildMeshItems(items);
                                    mRootView.updateMeshList(items, 4);
                                }
                                lastMeshRole = smartMeshInfo.getMeshRole();
                                return;
                            }
                            // Resetting to 0 makes the next auto-role snapshot rebuild the
                            // placeholder list.
                            lastMeshRole = 0;

                            // 主路由器
                            if (smartMeshInfo.getMeshMainRoute() != null) {
                                MeshTitleViewBinder.Bean mainTitle = new MeshTitleViewBinder.Bean();
                                mainTitle.text = application.getString(R.string.mesh_main_title);
                                // Reads the guide flag as it stands when this snapshot arrives,
                                // not when the request was made.
                                mainTitle.showRightText = meshGuideEnabled;
                                items.add(mainTitle);

                                MeshRouterViewBinder.Bean meshRouterBean = new MeshRouterViewBinder.Bean();
                                meshRouterBean.isCurrentRouter = true;
                                meshRouterBean.isAddRouter = false;
                                meshRouterBean.smartMeshRouter = smartMeshInfo.getMeshMainRoute();
                                items.add(meshRouterBean);
                            }

                            // 子路由器
                            if (smartMeshInfo.getChildRouteList() != null) {
                                MeshTitleViewBinder.Bean childTitle = new MeshTitleViewBinder.Bean();
                                childTitle.text = application.getString(R.string.mesh_child_title);
                                items.add(childTitle);
                                for (RouterSmartMeshEntity.SmartMeshRouter meshRouter
                                        : smartMeshInfo.getChildRouteList()) {
                                    MeshRouterViewBinder.Bean childRouterBean = new MeshRouterViewBinder.Bean();
                                    childRouterBean.isCurrentRouter = false;
                                    childRouterBean.isAddRouter = false;
                                    childRouterBean.smartMeshRouter = meshRouter;
                                    items.add(childRouterBean);
                                }

                                // A maximum of 0 is treated as 4: with 3 children and a reported
                                // max of 0, 3 < 4 adds the "add router" entry; with 4 children it
                                // is not added.
                                int maxChild = 4;
                                if (smartMeshInfo.getMaxChildRouteNum() != 0) {
                                    maxChild = smartMeshInfo.getMaxChildRouteNum();
                                }
                                if (smartMeshInfo.getChildRouteList().size() < maxChild) {
                                    MeshRouterViewBinder.Bean childRouterBean = new MeshRouterViewBinder.Bean();
                                    childRouterBean.isCurrentRouter = false;
                                    childRouterBean.isAddRouter = true;
                                    items.add(childRouterBean);
                                }
                                // The second argument is the real child count, including 0 for an
                                // empty list.
                                mRootView.updateMeshList(items, smartMeshInfo.getChildRouteList().size());
                                if (smartMeshInfo.getChildRouteList().size() == 0) {
                                    mRootView.showMeshSignal(false);
                                } else {
                                    // With children present, the signal shows when the mesh switch
                                    // capability is off, or when it is on and the upgrade-child
                                    // capability flag is false.
                                    if (isMeshFeatureOn()) {
                                        mRootView.showMeshSignal(!isMeshSignalWeak());
                                    } else {
                                        mRootView.showMeshSignal(true);
                                    }
                                }
                            } else {
                                // 未检测到子路由器
                                mRootView.showMeshSignal(false);
                            }
                        } else {
                            // Any mesh status other than 2 turns off the mesh switch, the upgrade
                            // switch and the signal, and leaves the item list as it was.
                            mRootView.updateMeshSwitch(false);
                            mRootView.setMeshUpgradeSwitch(false);
                            mRootView.showMeshSignal(false);
                        }
                    }
                });
    }

    public boolean isMeshFeatureOn() {
        return mModel.getMeshUiCapability().isMeshNetSwitchSupported;
    }

    /**
     * True only when both the mesh switch and add-child-route capabilities are set.
     */
    public boolean isMeshAndAutoNetOn() {
        return mModel.getMeshUiCapability().isMeshNetSwitchSupported && mModel.getMeshUiCapability().isMeshAddChildRouteSupported;
    }

    public boolean isMeshSignalWeak() {
        return mModel.getMeshUiCapability().isMeshUpgradeChildRouteSupported;
    }

    public boolean isMeshCapable() {
        return mModel.getMeshUiCapability().isMeshNetInfoSupported;
    }

    public boolean isWifi5GEnabled() {
        // False until the first snapshot arrives. True for a state of 1: the router says its 5G Wi-Fi is off, which the mesh needs.
        return meshInfo != null && meshInfo.getWifi5GState() == 1;
    }

    public void showAdvertising() {
        mModel.getAdvertisingBanner().compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<AdvertisingEntity>(errorHandler) {

                    @Override
                    public void onNext(AdvertisingEntity requestRedirectUrlInfo) {
                        if (requestRedirectUrlInfo.data != null && !TextUtils.isEmpty(requestRedirectUrlInfo.data.url)) {
                            WebViewUtil.openWebView(mRootView.getActivity(), requestRedirectUrlInfo.data.url);
                        }
                    }
                });
    }

    /**
     * Starts five-second polling, replacing any earlier chain; it ends on stopPolling or when the
     * view reaches the activity STOP event through bindUntilEvent.
     */
    public void startPolling() {
        stopPolling();
        mModel.getSmartMeshInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(errorHandler) {

                    @Override
                    public void onNext(SmartMeshInfo smartMeshInfo) {
                        if (smartMeshInfo == null) {
                            return;
                        }
                        checkAddRouterFinished(smartMeshInfo);
                        meshInfo = smartMeshInfo;
                        if (smartMeshInfo.getMeshStatus() == 2) {
                            mRootView.updateMeshSwitch(true);
                            mRootView.updateNetAutoSwitch(smartMeshInfo.getAutoNetStatus() == 2);
                            mRootView.setMeshUpgradeSwitch(smartMeshInfo.isHasNewVersion());
                            boolean isAutoRole = false;
                            if (smartMeshInfo.getMeshRole() != null
                                    && smartMeshInfo.getMeshRole() == 1) {
                                isAutoRole = true;
                            }

                            mRootView.isShowAutoCheckTip(isAutoRole);
                            Items items = new Items();

                            if (isAutoRole) {
                                if (lastMeshRole != smartMeshInfo.getMeshRole()) {
                                    buildMeshItems(items);
                                    mRootView.updateMeshList(items, 4);
                                }
                                lastMeshRole = smartMeshInfo.getMeshRole();
                                // This return also skips updateUpgradeProgress, so upgrade text
                                // and dialog dismissal are not updated while the role is 1.
                                return;
                            }
                            lastMeshRole = 0;

                            // 主路由器
                            if (smartMeshInfo.getMeshMainRoute() != null) {
                                MeshTitleViewBinder.Bean mainTitle = new MeshTitleViewBinder.Bean();
                                mainTitle.text = application.getString(R.string.mesh_main_title);
                                mainTitle.showRightText = meshGuideEnabled;
                                items.add(mainTitle);

                                MeshRouterViewBinder.Bean meshRouterBean = new MeshRouterViewBinder.Bean();
                                meshRouterBean.isCurrentRouter = true;
                                meshRouterBean.isAddRouter = false;
                                meshRouterBean.smartMeshRouter = smartMeshInfo.getMeshMainRoute();
                                items.add(meshRouterBean);
                            }

                            // 子路由器
                            if (smartMeshInfo.getChildRouteList() != null) {
                                MeshTitleViewBinder.Bean childTitle = new MeshTitleViewBinder.Bean();
                                childTitle.text = application.getString(R.string.mesh_child_title);
                                items.add(childTitle);

                                for (RouterSmartMeshEntity.SmartMeshRouter meshRouter
                                        : smartMeshInfo.getChildRouteList()) {
                                    MeshRouterViewBinder.Bean childRouterBean = new MeshRouterViewBinder.Bean();
                                    childRouterBean.isCurrentRouter = false;
                                    childRouterBean.isAddRouter = false;
                                    childRouterBean.smartMeshRouter = meshRouter;
                                    items.add(childRouterBean);
                                }

                                int maxChild = 4;
                                if (smartMeshInfo.getMaxChildRouteNum() != 0) {
                                    maxChild = smartMeshInfo.getMaxChildRouteNum();
                                }
                                if (smartMeshInfo.getChildRouteList().size() < maxChild) {
                                    MeshRouterViewBinder.Bean childRouterBean = new MeshRouterViewBinder.Bean();
                                    childRouterBean.isCurrentRouter = false;
                                    childRouterBean.isAddRouter = true;
                                    items.add(childRouterBean);
                                }
                                mRootView.updateMeshList(items, smartMeshInfo.getChildRouteList().size());

                                if (smartMeshInfo.getChildRouteList().size() == 0) {
                                    mRootView.showMeshSignal(false);
                                } else {
                                    if (isMeshFeatureOn()) {
                                        mRootView.showMeshSignal(!isMeshSignalWeak());
                                    } else {
                                        mRootView.showMeshSignal(true);
                                    }
                                }
                            } else {
                                // 未检测到子路由器
                                mRootView.showMeshSignal(false);
                            }
                        } else {
                            mRootView.updateMeshSwitch(false);
                            mRootView.setMeshUpgradeSwitch(false);
                            mRootView.showMeshSignal(false);
                        }

                        // Only the polling path drives the upgrade dialog; loadMeshInfo never
                        // calls this.
                        updateUpgradeProgress(smartMeshInfo);
                    }

                    // Overridden to keep the disposable so stopPolling can cancel this chain.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        refreshDisposable = d;
                    }
                });
    }

    /**
     * Safe to call repeatedly or before any polling; an already-disposed chain is left alone.
     */
    public void stopPolling() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * On success only the upgrading dialog is shown; its text and dismissal come from later
     * polling snapshots through updateUpgradeProgress.
     */
    public void startRouterUpgrade() {
        mModel.upgradeMesh().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object o) {
                        mRootView.showRouterUpgradingDialog();
                    }
                });
    }

    /**
     * An update status of 2 maps process values 1, 2 and 3 to their texts; other process values
     * keep the previous text.
     */
    private void updateUpgradeProgress(SmartMeshInfo meshInfo) {
        if (meshInfo != null && meshInfo.getMeshMainRoute() != null) {
            RouterSmartMeshEntity.SmartMeshRouter route = meshInfo.getMeshMainRoute();
            if (route.getUpdateStatus() == 2) {
                if (route.getUpdateProcess() == 1) {
                    mRootView.setUpgradeProcessText(application.getString(R.string.mesh_configure_process_one));
                } else if (route.getUpdateProcess() == 2) {
                    mRootView.setUpgradeProcessText(application.getString(R.string.mesh_configure_process_two));
                } else if (route.getUpdateProcess() == 3) {
                    mRootView.setUpgradeProcessText(application.getString(R.string.mesh_configure_process_three));
                }
            } else {
                // Any other status dismisses the upgrading dialog, which happens on every poll
                // while no upgrade is running.
                mRootView.dismissRouterUpgradingDialog();
            }
        }
    }

    /**
     * Dismisses the add-router wait dialog once the new snapshot holds a child, other than those
     * with primaryOrChild 1, whose MAC is not in the cached list; for example, cache {A} and new
     * {A, B} dismisses because of B.
     */
    private void checkAddRouterFinished(SmartMeshInfo smartMeshInfo) {
        if (smartMeshInfo == null || smartMeshInfo.getChildRouteList() == null
                || smartMeshInfo.getChildRouteList().size() == 0) {
            return;
        }
        // With children now present but none cached before, the first child counts as new and the
        // dialog is dismissed.
        if (meshInfo == null || meshInfo.getChildRouteList() == null
                || meshInfo.getChildRouteList().size() == 0) {
            mRootView.dismissAddRouterWaitDialog();
            return;
        }
        List<RouterSmartMeshEntity.SmartMeshRouter> cacheList = meshInfo.getChildRouteList();
        // Stays true when every entry is skipped; becomes false, and stops the loop, at the first
        // entry with no MAC match in the cache.
        boolean existMatch = true;
        for (RouterSmartMeshEntity.SmartMeshRouter router : smartMeshInfo.getChildRouteList()) {
            if (router.getPrimaryOrChild() == 1) {
                continue;
            }
            existMatch = false;
            for (RouterSmartMeshEntity.SmartMeshRouter cacheRouter : cacheList) {
                if (!TextUtils.isEmpty(cacheRouter.getRouteMac())
                        && cacheRouter.getRouteMac().equals(router.getRouteMac())) {
                    existMatch = true;
                }
            }
            if (!existMatch) {
                break;
            }
        }
        if (!existMatch) {
            // 检测到新的子路由器
            mRootView.dismissAddRouterWaitDialog();
        }
    }

    /**
     * Set to the role after auto-role snapshots and back to 0 after other status-2 snapshots; it
     * starts at 0.
     */
    int lastMeshRole = 0;

    /**
     * Fills the list with fixed placeholders for the auto-role state: main title, one auto-role
     * row, child title, a second auto-role row, with no router data attached.
     */
    private void buildMeshItems(Items items) {
        MeshTitleViewBinder.Bean mainTitle = new MeshTitleViewBinder.Bean();
        mainTitle.text = application.getString(R.string.mesh_main_title);
        mainTitle.showRightText = meshGuideEnabled;
        items.add(mainTitle);

        AutoRoleRouterViewBinder.Bean meshRouterBean = new AutoRoleRouterViewBinder.Bean();
        items.add(meshRouterBean);

        MeshTitleViewBinder.Bean childTitle = new MeshTitleViewBinder.Bean();
        childTitle.text = application.getString(R.string.mesh_child_title);
        items.add(childTitle);

        items.add(new AutoRoleRouterViewBinder.Bean());
    }

    /**
     * @param mode 2 为开启 Mesh
     */
    public void setMeshMode(int mode, int netAuto) {
        // On success only a message is shown; the switch state shown afterwards comes from the
        // next snapshot.
        mModel.updateMeshSettings(mode, netAuto)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reverts the switch on failure: a failed request for mode 2 shows it off,
                        // any other failed mode shows it on.
                        mRootView.updateMeshSwitch(mode != 2);
                    }

                    @Override
                    public void onNext(Object o) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }
                });
    }

    /**
     * 添加路由器
     */
    public void addMeshRouter(int type, String mac) {
        // Only type 1 with a MAC that passes isMacAddress is normalised: separators are stripped,
        // so "AA-BB-CC-DD-EE-FF" becomes "AABBCCDDEEFF", and the result is reformatted; other
        // inputs go to the model unchanged.
        if (type == 1 && mac != null && AppUtil.isMacAddress(mac)) {
            mac = StringUtil.formatMacAddress(mac.replaceAll(":", "")
                    .replaceAll("-", ""));
        }
        mModel.addMeshRouter(type, mac)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The wait dialog runs for the cached auto-net time when positive,
                        // otherwise for 120.
                        int timer = 120;
                        if (meshInfo != null && meshInfo.getAutoNetTime() > 0) {
                            timer = meshInfo.getAutoNetTime();
                        }
                        mRootView.showAddRouterWaitDialog(timer);
                    }
                });
    }

    /**
     * An empty serial returns at once with no loading shown.
     */
    public void checkDeviceSupportMesh(String barCodeSN) {
        if (TextUtils.isEmpty(barCodeSN)) {
            return;
        }
        mModel.isMeshSupported(barCodeSN)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        // Loading is shown on subscribe. This subscriber hides it on the
                        // not-supported path and on errors.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<IsSupportMeshEntity>(errorHandler) {
                    @Override
                    public void onNext(IsSupportMeshEntity isSupportMeshEntity) {
                        if (isSupportMeshEntity != null
                                && isSupportMeshEntity.getData() != null
                                && isSupportMeshEntity.getData().getMesh()) {
                            // On the supported path loading stays up; addMeshRouter's own loading
                            // handling takes over from here.
                            addMeshRouter(2, "");
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(application.getString(R.string.device_not_support_mesh));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-GlobalErrorThrowable errors only hide loading and show no message;
                        // global errors other than the invalid-serial code go to errorHandler.
                        mRootView.hideLoading();
                        if (e != null && e instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_GWSN_INVAILED.getRetCode()
                                    == ((GlobalErrorThrowable) e).retCode) {
                                // 设备条码错误
                                mRootView.showMessage(application.getString(R.string.devadd_qr_is_wrong));
                            } else {
                                super.onError(e);
                            }
                        }
                    }
                });
    }
}
