/*
 * Declares making a temporary door lock password: the Model creates one for a device from a start
 * time, an end time and a remark, and also fetches the lock's info. The View gets the password
 * with its time, or a failure for the info.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface DoorlockCreatePwdContract {

    interface Model extends IModel {

        /**
         * The start and end times are passed as strings here, not as numbers or dates.
         */
        Observable<DoorlockTemppwd> genTemppwd(String deviceId, String startTime, String endTime
                , String remark);

        Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

    }

    interface View extends IView {

        void genTemppwdSuccess(String pwd, String time);

        FragmentActivity getActivity();

        /**
         * Receives the lock's dPsOpen value as an int once the lock info is fetched.
         */
        void getDoorlockInfoSucess(int dPsOpen);

        void getDoorlockInfoFail();
    }
}
