/*
 * Declares the message page's MVP pair for MessagePresenter, which runs each Model Observable on
 * the io scheduler and calls the View back on the main thread.
 */
package com.h3c.magic.message.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MessageContract {

    interface View extends IView {
        /**
         * The page may be null or empty, and it arrives only when loadSystemMsgs is asked to
         * update the UI.
         */
        void updateSystemMsgUi(List<SystemMsg> systemMessages);

        void delSystemMsgSuccess(int pos);

        void updateDeviceMsgUi(List<MessageDeviceEntity> deviceMessageEntities);

        FragmentActivity getActivity();

        /**
         * totalNum is the unread system message count, and this is skipped when the reply has no
         * unread counts.
         */
        void showNewNumTag(int totalNum);

        void clearDevMsgSuccess();

        void setSysMsgReadSuccess();

        void getDeviceMsgErr();

        /**
         * Called after the error handler has handled the failure.
         */
        void getSysMsgErr();
    }

    interface Model extends IModel {

        Observable<EmptyBean> delSystemMsg(String msgId);

        Observable<Message> getUnreadMsgCount();

        /**
         * Marks the system message of this unique id read (all of them for null), through
         * MessageBl.markSystemMsgRead.
         */
        Observable<EmptyBean> setSystemMsgRead(String msgId);

        /**
         * lastMsgId and pageSize reach the system message query unchanged.
         */
        Observable<Message> getSystemMsg(int lastMsgId, int pageSize);

        /**
         * MessagePresenter.refreshMessages passes 1 for logoFlag.
         */
        Observable<Message> getMessageDevices(int logoFlag);

        Observable<EmptyBean> clearDevMsg(String gwSn);
    }
}
