/*
 * Drives the background-picker screen. loadBackgrounds fetches the available backgrounds and hands
 * them to the view. saveBackground stores the chosen background, then broadcasts it, caches it on
 * the device and closes the screen. Both requests show loading and stop at DESTROY, and both need
 * the injected fields set first.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.event.BackgroundRefreshEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class BackgroundPresenter extends BasePresenter<BackgroundContract.Model, BackgroundContract.View> {
    /**
     * Package-private so that BackgroundPresenter_MembersInjector can set them after construction;
     * they stay null until then.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public BackgroundPresenter(BackgroundContract.Model model, BackgroundContract.View view) {
        super(model, view);
    }

    public void loadBackgrounds() {
        // Loading is shown around the request, and the subscription ends at the activity's DESTROY
        // event, so results arriving later are not delivered to the view.
        mModel.queryBackgroundList()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BackgroundListEntity>(errorHandler) {
                    @Override
                    public void onNext(BackgroundListEntity backgroundListEntity) {
                        mRootView.onDataSuccess(backgroundListEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Hands failures to the base subscriber; the view receives no list.
                        super.onError(throwable);
                    }
                });
    }

    public void saveBackground(BackgroundEntity background) {
        mModel.setBackground(background)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity data) {
                        // The broadcast and the local save run before killMyself, so listeners and
                        // the cached KEY_LAST_BACKGROUND both hold the new background by the time
                        // the screen closes.
                        EventBus.getDefault().post(new BackgroundRefreshEvent(background),"BackgroundRefreshEvent");
                        DataHelper.saveDeviceData(application,"KEY_LAST_BACKGROUND",background);
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Because super is not called, errorHandler is bypassed. The set_failed
                        // message is the only feedback, and the screen stays open.
                        mRootView.showMessage(application.getString(R.string.set_failed));
                    }
                });
    }

}
