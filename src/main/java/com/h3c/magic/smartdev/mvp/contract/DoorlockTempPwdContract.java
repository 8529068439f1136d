/*
 * Declares listing and deleting a door lock's temporary passwords; the results come back through
 * the View's success and fail calls.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;

public interface DoorlockTempPwdContract {

    interface Model extends IModel {

        Observable<List<DoorlockTemppwd>> getTempPwdList(String deviceId);

        /**
         * Deletion takes only the password's int id, with no device id.
         */
        Observable<EmptyBean> delTempPwd(int id);

    }

    interface View extends IView {

        void getTemppwdListSuc(List<DoorlockTemppwd> pwds);

        FragmentActivity getActivity();

        void getTemppwdListFail();

        /**
         * Gets the list position to remove, which is not the password id passed to delTempPwd.
         */
        void delSuccess(int position);
    }
}
