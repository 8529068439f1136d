/*
 * Declares renaming a newly added door lock: the Model sends the new name as an Observable of
 * EmptyBean, and the View shows it through updateName.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface DoorlockAddSucContract {

    interface Model extends IModel {

        /**
         * Argument order is the device id first, then the new name.
         */
        Observable<EmptyBean> modifyDeviceName(String deviceId, String name);

    }

    interface View extends IView {

        void updateName(String deviceName);

        FragmentActivity getActivity();
    }
}
