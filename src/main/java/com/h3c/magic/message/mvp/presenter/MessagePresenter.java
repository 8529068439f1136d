package com.h3c.magic.message.mvp.presenter;

import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.message.mvp.contract.MessageContract;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the message page: the system messages page by page (the id of the last message loaded is
 * the cursor of the next page), the gateways that have device messages and the unread count.
 * Errors go to the app's error handler first (an ended session opens the login page).
 */
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {

    RxErrorHandler errorHandler;

    /**
     * Id of the last system message loaded; 0 asks for the newest page.
     */
    int lastSysMsgId;

    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * The unread count for the system tab and the gateways' list.
     */
    public void refreshMessages() {
        mModel.getUnreadMsgCount()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Message>(errorHandler) {
                    @Override
                    public void onNext(Message message) {
                        if (message.getUnreadCount() != null) {
                            mRootView.showNewNumTag(message.getUnreadCount().getSysMsgCount());
                        }
                    }
                });
        loadDeviceMsgs(1);
    }

    /**
     * The gateways that have device messages, with their last message and unread counts.
     */
    public void loadDeviceMsgs(int type) {
        mModel.getMessageDevices(type)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Message>(errorHandler) {
                    @Override
                    public void onNext(Message message) {
                        mRootView.updateDeviceMsgUi(message.getDeviceEntities());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDeviceMsgErr();
                    }
                });
    }

    /**
     * Clears all device messages of the gateway (MessageBl.clearDeviceMsgs sends the gateway's clear).
     */
    public void clearDeviceMsgs(String gwSn) {
        mModel.clearDevMsg(gwSn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.clearDevMsgSuccess();
                    }
                });
    }

    /**
     * The newest system messages; shown, they are read.
     */
    public void refreshSystemMsgs() {
        loadSystemMsgs(true, true);
        setSysMsgRead();
    }

    /**
     * Marks the system messages read (no id names one, so all of them) and takes the count off the
     * system tab.
     */
    private void setSysMsgRead() {
        mModel.setSystemMsgRead(null)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.setSysMsgReadSuccess();
                    }
                });
    }

    /**
     * With refresh, loading starts again from the newest message; otherwise the next page follows
     * the last one loaded. updateUi hands the page to the view.
     */
    public void loadSystemMsgs(final boolean refresh, final boolean updateUi) {
        if (refresh) {
            lastSysMsgId = 0;
        }
        mModel.getSystemMsg(lastSysMsgId, 15)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Message>(errorHandler) {
                    @Override
                    public void onNext(Message message) {
                        List<SystemMsg> list = message.getSystemMsgs();
                        if (list != null && !list.isEmpty()) {
                            lastSysMsgId = list.get(list.size() - 1).getMsgId();
                        }
                        if (updateUi) {
                            mRootView.updateSystemMsgUi(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getSysMsgErr();
                    }
                });
    }

    public void deleteSystemMsg(String msgId, final int position) {
        mModel.delSystemMsg(msgId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.delSystemMsgSuccess(position);
                    }
                });
    }
}
