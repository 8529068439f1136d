/*
 * Runs a two-stage connectivity check and reports its progress to the view. startLinkCheck fetches
 * device status and then starts the app-to-cloud probe whether or not that fetch succeeded. Each
 * probe clears its list, repeats its model call until five results exist, and grades them as all
 * true, mixed or all false. The app-to-cloud stage starts the cloud-to-device stage unless all its
 * samples failed. The check control is disabled at the start and enabled again only where the
 * chain stops: an all-false first stage, an error, or the end of the second stage.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.app.sdk.entity.DeviceStatusDetailEntity;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class LinkCheckPresenter extends BasePresenter<LinkCheckContract.Model, LinkCheckContract.View> {
    RxErrorHandler errorHandler;

    /**
     * Each list holds the samples of the current run. Its size drives both the repeat condition
     * and the index passed to the view; the capacity of 5 is only an initial allocation.
     */
    List<Boolean> app2CloudResults = new ArrayList<>(5);
    List<Boolean> cloud2DeviceResults = new ArrayList<>(5);

    public LinkCheckPresenter(LinkCheckContract.Model model, LinkCheckContract.View rootView) {
        super(model, rootView);
    }

    /**
     * View codes used here: 4 while running, 1 when all five samples are true, 2 when they are
     * mixed, and 3 when all are false or an error occurred.
     */
    private void checkApp2Cloud() {
        app2CloudResults.clear();
        mRootView.setApp2CloudVisible(true);
        mRootView.setApp2CloudLinkResult(4);
        // Each completion of the model call makes repeatUntil resubscribe, re-running the call
        // with its 500 ms delay, until the list holds five entries. Five rounds therefore take at
        // least 2.5 s. The DESTROY binding stops the loop if the activity ends first.
        mModel.checkAppToCloud()
                .delay(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .repeatUntil(() -> app2CloudResults.size() >= 5)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.tag("link").d("app2云检测结果 ： " + aBoolean);
                        app2CloudResults.add(aBoolean);
                        mRootView.insertApp2CloudLinkTime(app2CloudResults.size(), aBoolean);
                        // Grading happens once, on the fifth sample. For example, true, false,
                        // true, true, true contains both values, so the result is 2 and the second
                        // stage starts.
                        if (app2CloudResults.size() == 5) {
                            Timber.tag("link").d("app2云检测结束！");
                            if (!app2CloudResults.contains(true)) {
                                mRootView.setApp2CloudLinkResult(3);
                                //检测不可用，app2云检测截止
                                mRootView.setCheckEnable(true);
                            } else if (!app2CloudResults.contains(false)) {
                                mRootView.setApp2CloudLinkResult(1);
                                //直接开始2设备检测
                                checkCloud2Device();
                            } else {
                                mRootView.setApp2CloudLinkResult(2);
                                //直接开始2设备检测
                                checkCloud2Device();
                            }
                        }
                    }

                    // Any error stops the repetition and ends the whole chain at this stage; the
                    // cloud-to-device probe is not started.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setApp2CloudLinkResult(3);
                        //检测不可用，app2云检测截止
                        mRootView.setCheckEnable(true);
                    }
                });
    }

    /**
     * Same five-sample loop as checkApp2Cloud, but this stage always ends the chain, so every
     * outcome enables the check control again.
     */
    private void checkCloud2Device() {
        cloud2DeviceResults.clear();
        mRootView.setCloud2DeviceVisible(true);
        mRootView.setCloud2DeviceLinkResult(4);
        mModel.checkCloudToDevice()
                .delay(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .repeatUntil(() -> cloud2DeviceResults.size() >= 5)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.tag("link").d("云2设备检测结果 ： " + aBoolean);
                        cloud2DeviceResults.add(aBoolean);
                        mRootView.insertCloud2DeviceLinkTime(cloud2DeviceResults.size(), aBoolean);
                        //只检测5次，5次结束后
                        if (cloud2DeviceResults.size() == 5) {
                            Timber.tag("link").d("云2设备检测结束！");
                            if (!cloud2DeviceResults.contains(true)) {
                                mRootView.setCloud2DeviceLinkResult(3);
                            } else if (!cloud2DeviceResults.contains(false)) {
                                mRootView.setCloud2DeviceLinkResult(1);
                            } else {
                                mRootView.setCloud2DeviceLinkResult(2);
                            }
                            // Runs after all three grades, so the user can start a new check
                            // whether the result was 1, 2 or 3.
                            mRootView.setCheckEnable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setCloud2DeviceLinkResult(3);
                        //检测不可用，云2设备检测截止
                        mRootView.setCheckEnable(true);
                    }
                });
    }

    /**
     * Disables the control and hides both stages first, so a rerun starts from a blank view and
     * cannot be triggered twice while running.
     */
    public void startLinkCheck() {
        mRootView.setCheckEnable(false);
        mRootView.setApp2CloudVisible(false);
        mRootView.setCloud2DeviceVisible(false);
        //检测设备在线状态
        mModel.getDeviceStatus().compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<DeviceStatusDetailEntity>(errorHandler) {
                    @Override
                    public void onNext(DeviceStatusDetailEntity response) {
                        Timber.tag("link").d("在线状态信息获取成功");
                        mRootView.setDeviceStatus(response);
                        checkApp2Cloud();
                    }

                    // This does not call super.onError, so the error handler never sees a status
                    // failure. The view gets null, and the probes still run.
                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("link").d("在线状态信息获取失败");
                        mRootView.setDeviceStatus(null);
                        checkApp2Cloud();
                    }
                });
    }

}
