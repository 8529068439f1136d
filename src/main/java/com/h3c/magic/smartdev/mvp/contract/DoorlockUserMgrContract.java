/*
 * Declares both sides of a door lock user screen. The Model's calls each return an RxJava
 * Observable keyed by a device id. The View is handed the user list with its key info, a failure
 * signal, or a confirmation that an alias was set.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;

public interface DoorlockUserMgrContract {

    interface Model extends IModel {

        Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

        Observable<List<DoorlockUserInfo>> getUserList(String deviceId);

        /**
         * Here the alias is a String and the key it names an int id.
         */
        Observable<EmptyBean> setUserAlias(String deviceId, String alias, int keyId);

    }

    interface View extends IView {

        /**
         * Users and keys arrive as two separate lists; no pairing between them is declared here.
         */
        void getUserListSuc(List<DoorlockUserInfo> userData, List<DoorlockInfoKey> keysInfo);

        void getUserListFail();

        FragmentActivity getActivity();

        void setAliasSuccess();
    }
}
