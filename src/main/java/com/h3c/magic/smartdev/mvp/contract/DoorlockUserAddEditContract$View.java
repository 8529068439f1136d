package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View callbacks for adding or editing a lock user.
 */
public interface DoorlockUserAddEditContract$View extends IView {

    FragmentActivity getActivity();

    void getKeysInfoSuc(List<DoorlockInfoKey> keys);

    void addUserSuccess(int type, String deviceId);

    void modUserNameSuccess(String deviceId);

    /**
     * Also passes the device id, unlike getKeysInfoSuc.
     */
    void getRelKeysInfoSuc(List<DoorlockInfoKey> keys, String deviceId);

    void delUserSuccess();

    void delUserFail();
}
