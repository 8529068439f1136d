/*
 * Declares the sharing settings contract. The Model fetches two lists (ShareAcceptDevEntity and
 * ShareMamageDevEntity) and an unread count, and sends cancel, delete and upgrade requests, each
 * as an Observable. The View receives each list through its own update method and exposes its
 * hosting activity and Dagger component.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.di.component.ShareSetComponent;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ShareSetContract {
    interface View extends IView {
        void updataAcceptList(List<ShareAcceptDevEntity> list);
        void updataManageList(List<ShareMamageDevEntity> list);
        FragmentActivity getActivity();
        /**
         * Hands out the component built for this screen, so other parts of it can be injected from
         * the same graph.
         */
        ShareSetComponent getShareSetComponent();
    }

    interface Model extends IModel {
        /**
         * One call takes a whole list of ids, so several shares go out in a single request.
         */
        Observable<NullResponseEntity> cancelShare(List<String> pivIds);

        Observable<NullResponseEntity> deleteSharedDevice( String gwSn);

        Observable<NullResponseEntity> upgradeToAdmin(String gwSn);

        Observable<Integer> getUnreadCount();

        Observable<List<ShareAcceptDevEntity>> getAcceptList();

        Observable<List<ShareMamageDevEntity>> getManageList();
    }
}
