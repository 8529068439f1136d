package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for the door-lock add-success screen.
 */
public interface DoorlockAddSucContract$View extends IView {

    void updateName(String deviceName);

    FragmentActivity getActivity();
}
