/*
 * Declares the device message screen's MVP pair: the Model returns Observables that clear, page
 * and mark device messages read, and the View takes back the message list and a success or error
 * callback for each.
 */
package com.h3c.magic.message.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceMessageContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void hideAlertNewTag();

        void showAlertNewTag();

        void updateDeviceMsgUi(List<DeviceMsgNew> deviceMessageEntities);

        void clearDevMsgSuccess();

        int getMessageType();

        boolean setMessageType(int type);

        String getGwSn();

        void setLogMsgReadSuccess();

        void setWarningMsgReadSuccess();

        void getDeviceMsgErr();
    }

    interface Model extends IModel {

        /**
         * Takes no gateway serial, unlike MessageContract.Model.clearDevMsg.
         */
        Observable<EmptyBean> clearDevMsg();

        /**
         * The message id cursor is a String here, where the system message query takes an int.
         */
        Observable<Message> getDeviceMsg(int type, String msgId, int pageSize);

        Observable<EmptyBean> setDeviceMsgRead(int type, String msgId);
    }
}
