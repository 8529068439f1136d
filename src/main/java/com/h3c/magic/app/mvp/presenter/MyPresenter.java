/*
 * Loads and pushes state for the my page. Each public method starts one RxJava request on the
 * model, binds it to the view's fragment lifecycle and hands the result to the view or, for the
 * invite badge, to EventBus. ARouter fills the service fields in the constructor, but
 * MyPresenter_MembersInjector assigns errorHandler only after construction, so the methods must
 * run after the factory has returned the instance. Count requests live until the fragment's
 * DESTROY event and badge requests until STOP. verifyControlPassword is the only method that uses
 * userInfoService and deviceInfoService.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the "my" page. It shows share counts, the unscored repair flag and the unread invite badge, and
 * checks a gateway control password.
 */
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;
    //用户信息服务
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Each ErrorHandleSubscriber below is built with this handler and uses it for errors passed to
     * super.onError. It is null until MyPresenter_MembersInjector sets it after the constructor
     * returns.
     */
    RxErrorHandler errorHandler;


    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
        // Runs the matching MyPresenter$$ARouter$$Autowired, so the three service fields are set
        // before any method can be called.
        ARouter.getInstance().inject(this);
    }

    /**
     * Sends the size of the accepted-share list to the view; for example, a list of 3 entities
     * calls updateAcceptedCount(3). The subscription is dropped when the fragment reaches DESTROY.
     */
    public void refreshAcceptDeviceCount(){
        //查询我接受的数量
        mModel.queryAcceptedShares()
                .compose(RxUtil.<List<ShareAcceptDevEntity>>applySchedulers())
                .compose(RxLifecycleUtils.<List<ShareAcceptDevEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<ShareAcceptDevEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<ShareAcceptDevEntity> shareAcceptDevEntities) {
                        // A null list leaves the shown count unchanged.
                        if(shareAcceptDevEntities != null){
                            mRootView.updateAcceptedCount(shareAcceptDevEntities.size());
                        }
                    }

                    // Errors end here without reaching errorHandler, so a failed query shows
                    // nothing on the page.
                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });
    }

    /**
     * Same flow for managed shares. The list size is handed to updateManagedCount.
     */
    public void refreshManageDeviceCount(){
        //查询我管理的的数量
        mModel.queryManagedShares()
                .compose(RxUtil.<List<ShareMamageDevEntity>>applySchedulers())
                .compose(RxLifecycleUtils.<List<ShareMamageDevEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<ShareMamageDevEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<ShareMamageDevEntity> shareMamageDevEntities) {
                        // As with accepted shares, a null list skips the update and failures are
                        // not forwarded.
                        if(shareMamageDevEntities != null){
                            mRootView.updateManagedCount(shareMamageDevEntities.size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });
    }


    /**
     * Threads are set here rather than through RxUtil: the query runs on the io scheduler and the
     * flag is delivered on the main thread. The subscription ends at the fragment's STOP event.
     */
    public void loadUnscoredRepairFlag(){
        mModel.hasUnscoredRepair()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Boolean>bindUntilEvent(mRootView, FragmentEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean flag) {
                        // The Boolean goes to the view as received, with no null check.
                        mRootView.showUnscoredRepairBadge(flag);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Turns the unread invite count into a BadgeEvent under the tag tag_invite_unread. The event
     * carries -1 when there is at least one unread invite and 0 otherwise.
     */
    public void updateInviteBadge() {
        mModel.queryUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Integer>bindUntilEvent(mRootView, FragmentEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // A null or non-positive count means none. For example, 3 gives hasUnread
                        // true and BadgeEvent(-1), while 0 or null gives BadgeEvent(0).
                        boolean hasUnread = integer != null && integer > 0;
                        // Removing the previous sticky BadgeEvent before posting keeps a single
                        // stored badge state for subscribers that register later. The plain post
                        // after it reaches current subscribers.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_invite_unread");
                        EventBus.getDefault().postSticky(new BadgeEvent(hasUnread ? -1 : 0), "tag_invite_unread");
                        EventBus.getDefault().post(new BadgeEvent(hasUnread ? -1 : 0), "tag_invite_unread");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Checks password for gateway gwSn at url on the server, together with the current user's
     * system id, and opens the device page on success. userInfoService.getUserInfo() is called
     * before the request starts, so it must return a user.
     */
    public void verifyControlPassword(final String url,final String gwSn,String password)
    {
        mModel.checkGwPasswordRemotely(url,userInfoService.getUserInfo().getUserSystemId(),gwSn,password)
                .compose(RxUtil.<NullResponseEntity>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<NullResponseEntity>bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        // Success carries no data; reaching onNext is the signal.
                        mRootView.openCurrentDevicePage(gwSn);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not GlobalErrorThrowable match neither branch, so they
                        // are neither shown nor passed to errorHandler.
                        if(e != null && e instanceof GlobalErrorThrowable)
                        {
                            // A wrong control password resets the stored password for gwSn, shows the
                            // retcode_10 message and calls checkPasswordAndOpenDevicePage. Other coded
                            // errors go on to errorHandler.
                            if(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() ==
                                    ((GlobalErrorThrowable)e).retCode)
                            {
                                deviceInfoService.setDevicePwd(gwSn,"");
                                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.commonsdk_retcode_10));
                                mRootView.checkPasswordAndOpenDevicePage(gwSn);
                            }
                            else
                            {
                                super.onError(e);
                            }
                        }

                    }
                });
    }


}
