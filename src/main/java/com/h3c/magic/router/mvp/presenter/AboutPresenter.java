/*
 * Checks whether a newer app version exists and tells the rest of the app through badge events
 * tagged "tag_app_update": -1 when an update is pending, 0 when the app is current. The
 * constructor runs ARouter injection, so both services are set before any method can run.
 * errorHandler is set after construction by AboutPresenter_MembersInjector. requestAppUpgrade
 * turns the service callback into an Observable, runs it off the main thread, and ties it to the
 * view's STOP event.
 */
package com.h3c.magic.router.mvp.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.AboutContract;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    /**
     * Both services are filled from ARouter during the constructor; the names must match the paths
     * used in AboutPresenter$$ARouter$$Autowired.
     */
    @Autowired(name = "/router/service/UpgradeService")
    UpgradeService upgradeService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Set after construction by AboutPresenter_Factory, so it is null inside the constructor.
     */
    RxErrorHandler errorHandler;

    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * Shows a loading indicator, but no "newest version" tip and no update dialog.
     */
    public void checkUpgrade() {
        requestAppUpgrade(true, false, false);
    }

    @SuppressLint("CheckResult")
    public void requestAppUpgrade(boolean showLoading, boolean showNewestTip, boolean showUpdateDialog) {
        // Once the stored flag is true, the check is skipped and a pending-update badge (-1) is
        // sent straight away, with no network call and no loading indicator.
        if (DataHelper.getBooleanSF(mRootView.getActivity(), "key_is_click_app_upgrade")) {
            // post reaches subscribers that are registered now; postSticky keeps the event for
            // subscribers that register later. Both are sent so neither group misses the badge.
            EventBus.getDefault().post(new BadgeEvent(-1), "tag_app_update");
            EventBus.getDefault().postSticky(new BadgeEvent(-1), "tag_app_update");
            return;
        }
        if (showLoading) {
            mRootView.showLoading();
        }

        // The disposed checks drop callback results that arrive after the subscription has ended,
        // for example after the activity stops. tryOnError also returns quietly in that case
        // instead of raising an undeliverable error.
        Observable.create((ObservableOnSubscribe<UpdateInfo>) emitter -> upgradeService.checkUpgrade(userInfoService.getUserInfo().getUserSystemId(), 0, 0, new UpgradeService.Callback() {
            @Override
            public void onSuccess(UpdateInfo updateInfo) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(updateInfo);
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(int code) {
                if (!emitter.isDisposed()) {
                    emitter.tryOnError(new GlobalErrorThrowable(code));
                }
            }
        })).compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .doFinally(() -> {
                    // doFinally runs on success, on error and on disposal, so a loading indicator
                    // that was shown is always hidden. When showLoading is false, nothing is
                    // hidden.
                    if (showLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<UpdateInfo>(errorHandler) {
                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        // Removes the old sticky badge before posting the new one, so a later
                        // subscriber sees only the latest result.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_app_update");
                        if (updateInfo.hasNewVersion(mRootView.getActivity())) {
                            EventBus.getDefault().post(new BadgeEvent(-1), "tag_app_update");
                            EventBus.getDefault().postSticky(new BadgeEvent(-1), "tag_app_update");
                            if (showUpdateDialog) {
                                mRootView.showAppUpdateDialog(updateInfo);
                            }
                        } else {
                            // 0 clears the update badge when no newer version exists.
                            EventBus.getDefault().post(new BadgeEvent(0), "tag_app_update");
                            EventBus.getDefault().postSticky(new BadgeEvent(0), "tag_app_update");
                            // The tip is shown only for explicit checks; checkUpgrade passes
                            // false.
                            if (showNewestTip) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.is_newest_version));
                            }
                        }
                    }
                });
    }
}
