package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * Screen callbacks that report the outcome of the door-lock add flow.
 */
public interface DoorlockAddContract$View extends IView {

    FragmentActivity getActivity();

    void getTokenFail();

    void stop();

    void addSuccess(String deviceId, String deviceName);
}
