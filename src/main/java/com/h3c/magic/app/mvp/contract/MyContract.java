package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class MyContract {

    /**
     * View for the account page: login state, unread count and the current device page.
     */
    public interface View extends IView {
        void setLoginState(boolean state);
        void showRetCode(int retCode);
        void checkPasswordAndOpenDevicePage(String gwSn);
        void openCurrentDevicePage(String gwSn);
        FragmentActivity getActivity();
        void updateCount(int count);
    }

    /**
     * Data operations for the account page. Every result arrives asynchronously as an Observable.
     */
    public interface Model extends IModel {
        Observable<Integer> queryUnreadCount();
        Observable<Boolean> isShareEnabled();

        Observable<List<ShareAcceptDevEntity>> queryAcceptedShares();
        Observable<List<ShareMamageDevEntity>> queryManagedShares();
        /**
         * Takes the four new values as separate strings, unlike UserEditContract, which takes a single
         * accountInfo string.
         */
        Observable<NullResponseEntity> modifyAccountInfo(String newUserName, String newGender, String newBirth, String newAddress);
    }
}
