package com.h3c.magic.message.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Callbacks for the device message screen; the Success and Err methods report the outcome of the
 * matching model calls.
 */
public interface DeviceMessageContract$View extends IView {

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
