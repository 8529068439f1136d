/*
 * Presents the room list of one gateway, identified by the view's getGwsn(). It can show the rooms
 * cached in RoomDeviceInfoService, refresh them from the model, and delete a room. ARouter fills
 * the service fields inside the constructor, while the factory sets the error handler, app manager
 * and application only after construction, so the request methods must not run before then. Each
 * network call reports through an ErrorHandleSubscriber tied to the view's lifecycle. After a
 * refresh, the list shown is read back from the service rather than taken from the response.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RoomListPresenter extends BasePresenter<RoomListContract.Model, RoomListContract.View> {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    /**
     * Set by RoomListPresenter_MembersInjector after construction and cleared in onDestroy; every
     * ErrorHandleSubscriber created below receives the value this field holds at subscribe time.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public RoomListPresenter(RoomListContract.Model model, RoomListContract.View rootView) {
        super(model, rootView);
        // Resolves both service fields by route path at this point, so loadLocalRoomList works as
        // soon as construction ends, before the factory has injected anything.
        ARouter.getInstance().inject(this);
    }

    public void loadLocalRoomList() {
        //加载本地数据
        List<RoomInfo> roomInfos = roomDeviceInfoService.getRoomInfoList();
        // A null list leaves the view untouched, while an empty list is still passed to the view.
        if (roomInfos != null) {
            mRootView.updateRoomList(roomInfos);
        }
    }

    public void refreshRoomList() {
        mRootView.showLoading();
        // Two requests in order: the room list must emit before the device list is
        // requested. If the room list errors, the device list request never runs.
        mModel.requestRoomList(mRootView.getGwsn()).compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<NullResponseEntity>() {
                    @Override
                    public void accept(NullResponseEntity nullResponseEntity) throws Exception {

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<NullResponseEntity, ObservableSource<NullResponseEntity>>() {
                    @Override
                    public ObservableSource<NullResponseEntity> apply(NullResponseEntity nullResponseEntity) throws Exception {
                        // Runs on the io scheduler chosen just above, so getGwsn() is read and the
                        // device request is subscribed off the main thread.
                        return mModel.requestAllDevices(mRootView.getGwsn());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity responseEntity) {
                        // The response body is ignored: the rooms shown come from the service, not
                        // from this response.
                        List<RoomInfo> roomInfos = roomDeviceInfoService.getRoomInfoList();
                        if (roomInfos != null) {
                            mRootView.updateRoomList(roomInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the error to errorHandler, and only then is the
                        // view told that the refresh failed.
                        super.onError(e);
                        mRootView.requestRoomFail();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only errorHandler and application are cleared; the service fields and appManager stay
        // set, and subscribers created earlier keep the handler they were given.
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Deletes room groupId on the current gateway. The view gets deleteRoomSuccess(groupId) either
     * when the delete succeeds or when the device reports that the group does not exist, so
     * deleting a room that is already gone counts as success.
     */
    public void deleteRoom(final int groupId) {

        mModel.deleteRoom(mRootView.getGwsn(), groupId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        mRootView.deleteRoomSuccess(groupId);
                    }

                    @Override
                    public void onError(Throwable e) {

                        if ((null != e) && (e instanceof GlobalErrorThrowable)) {
                            // For RET_CTRLPASSWORD_ERR, this method shows the message and the
                            // password dialog itself, and errorHandler never sees the error.
                            if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                mRootView.showMessage(application.getResources().getString(R.string.commonsdk_retcode_10));
                                mRootView.showPwdDialog();

                            } else if (RetCodeEnum.RET_GROUP_NOT_EXIST.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                // RET_GROUP_NOT_EXIST gets the same view call as a successful
                                // delete.
                                mRootView.deleteRoomSuccess(groupId);
                            } else {
                                // Any other return code, like any error that is not a
                                // GlobalErrorThrowable, goes to the default errorHandler handling.
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
