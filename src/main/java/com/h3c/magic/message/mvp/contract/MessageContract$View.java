package com.h3c.magic.message.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Callbacks for the message overview screen; each Success or Err method reports the outcome of the
 * matching model request.
 */
public interface MessageContract$View extends IView {
    void updateSystemMsgUi(List<SystemMsg> systemMessages);

    void delSystemMsgSuccess(int pos);

    void updateDeviceMsgUi(List<MessageDeviceEntity> deviceMessageEntities);

    FragmentActivity getActivity();

    void showNewNumTag(int totalNum);

    void clearDevMsgSuccess();

    void setSysMsgReadSuccess();

    void getDeviceMsgErr();

    void getSysMsgErr();
}
