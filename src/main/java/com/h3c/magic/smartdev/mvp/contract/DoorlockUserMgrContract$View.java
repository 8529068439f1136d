package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DoorlockUserMgrContract$View extends IView {

    /**
     * Success delivers the users and the key info together in one call.
     */
    void getUserListSuc(List<DoorlockUserInfo> userData, List<DoorlockInfoKey> keysInfo);

    void getUserListFail();

    FragmentActivity getActivity();

    void setAliasSuccess();
}
