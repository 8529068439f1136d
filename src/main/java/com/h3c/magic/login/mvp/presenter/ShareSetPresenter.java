/*
 * Presenter for the share management screen: it asks the model for the accepted and managed share
 * lists, cancels shares, unbinds shared devices and requests admin rights, then pushes the results
 * to the view. Every request here is bound to the activity DESTROY event, so its callbacks stop
 * once the screen is destroyed. The write operations cancelShare, unshareDevice and upgradeToAdmin
 * refresh the affected lists silently with loadAcceptList or loadManageList(false), then post
 * GetBindedDeviceEvent so other listeners reload their bound devices. updateInviteBadge separately
 * publishes the unread invite state as a BadgeEvent. The ARouter call in the constructor sets
 * deviceInfoService, which isDeviceConnected relies on.
 */
package com.h3c.magic.login.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 分享管理Presenter类
 * <p>
 * ================================================
 */
public class ShareSetPresenter extends BasePresenter<ShareSetContract.Model, ShareSetContract.View> {
    /**
     * Set after construction by ShareSetPresenter_MembersInjector, passed to every
     * ErrorHandleSubscriber below, and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Injected together with application by ShareSetPresenter_MembersInjector right after the
     * constructor runs.
     */
    AppManager appManager;
    Application application;

    /**
     * Filled by the ARouter inject call in the constructor through
     * ShareSetPresenter$$ARouter$$Autowired, which resolves the service by this path.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public ShareSetPresenter(ShareSetContract.Model model, ShareSetContract.View rootView) {
        super(model, rootView);
        // ARouter field injection runs as soon as the base presenter holds the model and view, so
        // deviceInfoService is set before the factory injects errorHandler.
        ARouter.getInstance().inject(this);
    }

    /**
     * Queries the unread invite count off the main thread and turns it into a badge value: a
     * positive count gives BadgeEvent(-1), and zero, a negative count or null gives BadgeEvent(0);
     * for example, 3 unread invites give -1.
     */
    public void updateInviteBadge(){
        mModel.getUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer o) {
                        // A null count is treated the same as no unread invites.
                        boolean existUnread = false;
                        if(o != null){
                            if (o > 0) {
                                existUnread = true;
                            }
                        }
                        // The old sticky badge is removed first, so only the newest state stays
                        // sticky for subscribers that register later.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_invite_unread");
                        EventBus.getDefault().postSticky(new BadgeEvent(existUnread ? -1 : 0), "tag_invite_unread");
                        // The same value is also sent as a plain event under the same tag, so
                        // subscribers that are already registered can receive it as well as later
                        // ones.
                        EventBus.getDefault().post(new BadgeEvent(existUnread ? -1 : 0), "tag_invite_unread");

                    }

                    // Failures are swallowed: no message is shown and no badge event is posted.
                    @Override
                    public void onError(Throwable t) {
                        // 查询失败时不提示错误
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected error handler after the base presenter has finished its own teardown.
        this.errorHandler = null;
    }

    /**
     * 取消分享给用户
     * @param userName
     */
    public void cancelShare(String userName){
        // A null or empty user name returns at once, with no request sent.
        if(TextUtils.isEmpty(userName)){
            return;
        }
        // The model API takes a list, so the single name is wrapped; for example, "user1" becomes
        // a one-element list.
        List<String> shareUserList = new ArrayList<>();
        shareUserList.add(userName);
        mModel.cancelShare(shareUserList)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(NullResponseEntity o) {
                        // On success only the accepted-share list is reloaded, without a loading
                        // indicator, and GetBindedDeviceEvent tells other listeners that the bound
                        // device set changed.
                        loadAcceptList(false);
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 判断响应设备是否已连接
     */
    public boolean isDeviceConnected(String sn){
        // An empty serial returns false without touching the service or the view.
        if(TextUtils.isEmpty(sn)){
            return false;
        }
        // A device that DeviceInfoService cannot find counts as not connected, and the user is
        // asked to connect to the device Wi-Fi first.
        if(deviceInfoService.findDeviceByMac(sn) == null){
            mRootView.showMessage("请先连接设备Wi-Fi");
            return false;
        }
        return true;
    }

    /**
     * 接受端解绑分享的设备
     * @param sn
     */
    public void unshareDevice(String sn){
        // The serial goes to the model as given; unlike cancelShare, this method has no empty
        // check.
        mModel.deleteSharedDevice(sn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        // Both lists are refreshed silently before other listeners are told to
                        // reload their bound devices.
                        loadManageList(false);
                        loadAcceptList(false);
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 接受端申请成为设备管理员
     * @param sn
     */
    public void upgradeToAdmin(String sn){
        // With no onError override, failures take the default ErrorHandleSubscriber path through
        // errorHandler; success refreshes both lists and posts GetBindedDeviceEvent, the same as
        // unshareDevice.
        mModel.upgradeToAdmin(sn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        loadManageList(false);
                        loadAcceptList(false);
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                    }
                });
    }

    /**
     * 查询接受的分享设备列表
     *
     * @param showLoading 是否展示进度条
     */
    public void loadAcceptList(boolean showLoading){
        // Every caller inside this class passes false, so the loading indicator appears only when
        // an outside caller asks for it.
        if(showLoading) {
            mRootView.showLoading();
        }
        mModel.getAcceptList()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, error or disposal, but hideLoading is
                        // called only when this call showed the loading indicator and the view
                        // reference is not null.
                        if (showLoading && mRootView != null){
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ShareAcceptDevEntity>>(errorHandler){
                    @Override
                    public void onNext(List<ShareAcceptDevEntity> shareAcceptDevList) {
                        // The list is handed to the view unchanged, including when it is empty.
                        mRootView.updataAcceptList(shareAcceptDevList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询管理的分享设备列表
     *
     * @param showLoading 是否展示进度条
     */
    public void loadManageList(boolean showLoading){
        // As in loadAcceptList, the write operations here pass false, so refreshes after them show
        // no loading indicator.
        if(showLoading){
            mRootView.showLoading();
        }

        mModel.getManageList()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hides only what this call showed, after success, error or disposal, and
                        // skips the call when the view reference is null.
                        if(showLoading && mRootView != null){
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ShareMamageDevEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<ShareMamageDevEntity> shareMamageDevList) {
                        // The manage list entities reach the view unchanged.
                        mRootView.updataManageList(shareMamageDevList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
