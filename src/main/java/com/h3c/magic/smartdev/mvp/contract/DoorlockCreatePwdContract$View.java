package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface DoorlockCreatePwdContract$View extends IView {

    void genTemppwdSuccess(String pwd, String deviceId);

    FragmentActivity getActivity();

    /**
     * Receives the battery value as an int once the lock info is fetched.
     */
    void getDoorlockInfoSucess(int battery);

    void getDoorlockInfoFail();
}
