/*
 * Pairs the account page's View with a Model whose queries all return Observables; the Model
 * fetches share lists, a repair flag and an unread count, and the View takes counts, the badge
 * state and the device page to open.
 */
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
     * View for the account page: share counts, the unscored repair badge and the current device page.
     */
    public interface View extends IView {
        void showUnscoredRepairBadge(boolean hasUnscoredRepair);
        void updateManagedCount(int count);
        void checkPasswordAndOpenDevicePage(String gwSn);
        void openCurrentDevicePage(String gwSn);
        FragmentActivity getActivity();
        void updateAcceptedCount(int count);
    }

    public interface Model extends IModel {
        Observable<Integer> queryUnreadCount();
        Observable<Boolean> hasUnscoredRepair();

        Observable<List<ShareAcceptDevEntity>> queryAcceptedShares();
        Observable<List<ShareMamageDevEntity>> queryManagedShares();
        /**
         * Takes the target url as a parameter along with the user name, gateway serial and
         * password.
         */
        Observable<NullResponseEntity> checkGwPasswordRemotely(String url, String userName, String gwSn, String password);
    }
}
