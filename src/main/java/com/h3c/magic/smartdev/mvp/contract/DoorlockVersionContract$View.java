package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface DoorlockVersionContract$View extends IView {

    FragmentActivity getActivity();

    void updateVersion(boolean forceUpgrade);

    /**
     * Takes oldVersion as an int plus a forced-upgrade flag.
     */
    void showUpdateDialog(int oldVersion, boolean forceUpgrade);
}
