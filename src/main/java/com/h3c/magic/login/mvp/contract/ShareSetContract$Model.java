package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface ShareSetContract$Model extends IModel{
    Observable<NullResponseEntity> cancelShare(List<String> pivIds);

    Observable<NullResponseEntity> acceptShare( String pivId);

    Observable<Integer> getUnreadCount();

    Observable<List<ShareAcceptDevEntity>> getAcceptList();

    Observable<List<ShareMamageDevEntity>> getManageList();

}
