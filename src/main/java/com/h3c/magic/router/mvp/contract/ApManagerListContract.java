package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.RouterAPList;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The list of access points (APs) under the router.
 */
public interface ApManagerListContract {

    interface View extends BaseContract.View {
        void updateApListSuccess(RouterAPList apList);
    }

    interface Model extends IModel {
        Observable<RouterAPList> getApList();
    }
}
