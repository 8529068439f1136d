package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.LockDeviceInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;

public interface DoorlockMainContract {

    /**
     * Model for the door lock's main screen.
     */
    interface Model extends IModel {

        Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

        /**
         * The user id is an int here, while setUserAlias takes the alias and an int key id.
         */
        Observable<EmptyBean> addUserKeys(String deviceId, int userId, String keyIds);

        Observable<List<DoorlockUserInfo>> getUserList(String deviceId);

        Observable<List<DoorLockOpenLog>> getOpenLogs(String deviceId);

        /**
         * The device id comes before the new name.
         */
        Observable<EmptyBean> modifyDeviceName(String deviceId, String name);

        Observable<EmptyBean> setUserAlias(String deviceId, String alias, int keyId);

    }

    interface View extends IView {

        FragmentActivity getActivity();

        void setLockDeviceInfo(LockDeviceInfo info);

        void setDoorOpenLogList(List<DoorLockOpenLog> list);

        /**
         * keyId, the key the list was asked for, arrives alongside the user list.
         */
        void getUserListSuc(List<DoorlockUserInfo> users, int keyId);

        /**
         * Failure passes back the same key id.
         */
        void getUserListFail(int keyId);

        void modUserNameSuccess();

        void updateName(String deviceName);

        void updateDevType(String type);

        void setAliasSuccess();

        /**
         * power is the battery level; lowPower is true when the lock reports it low.
         */
        void updatePower(int power, boolean lowPower);
    }
}
