package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * View for the account page: login state, unread count and share errors.
 */
public interface MyContract$View extends IView {
    void setLoginState(boolean state);
    void showRetCode(int retCode);
    void showMessage2(String message);
    void showShareFailed(String message);
    FragmentActivity getActivity();
    void updateCount(int count);
}
