package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The personal information the app collects.
 */
public class UserInfoCollectContract {

    public interface View extends IView {
        FragmentActivity getActivity();
    }

    public interface Model extends IModel {
    }
}
