/*
 * Declares adding, editing and deleting door lock users. The Model reads the lock info, creates a
 * user by name, attaches keys, and renames or deletes a user by its int id, each as an Observable.
 * The View gets the lock's keys, the keys tied to a user, and a result for each action.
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

public interface DoorlockUserAddEditContract {

    interface Model extends IModel {

        Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

        /**
         * Returns the created user; the key, modify and delete calls below all take an int user
         * id.
         */
        Observable<DoorlockUserInfo> addUser(String deviceId, String userName);

        /**
         * Adds the keys of keyIds (comma separated) to the user of this int id; modify and delete
         * take the same int id.
         */
        Observable<EmptyBean> addUserKeys(String deviceId, int userId, String keyIds);

        Observable<EmptyBean> modifyUser(String deviceId, int userId, String name);

        /**
         * The device id parameter is spelled deivceId, and it comes first here as it does in the
         * other calls.
         */
        Observable<EmptyBean> delUser(String deivceId, int userId);

    }

    interface View extends IView {

        FragmentActivity getActivity();

        void getKeysInfoSuc(List<DoorlockInfoKey> keys);

        void addUserSuccess(int type, String deviceId);

        void modUserNameSuccess(String deviceId);

        /**
         * Unlike getKeysInfoSuc, this gets the device id along with the key list.
         */
        void getRelKeysInfoSuc(List<DoorlockInfoKey> keys, String deviceId);

        void delUserSuccess();

        void delUserFail();
    }
}
