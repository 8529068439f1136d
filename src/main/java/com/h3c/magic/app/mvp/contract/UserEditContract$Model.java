package com.h3c.magic.app.mvp.contract;

import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Account-editing operations: profile, third-party binding, deletion, password and lookups. Each
 * result is delivered as an Observable.
 */
public interface UserEditContract$Model extends IModel {
    /**
     * Takes the whole account info as one string for the given userId.
     */
    Observable<NullResponseEntity> modifyAccountInfo(String userId, String accountInfo);
    Observable<DefaultEntity> checkAccountDefault(String variable, int type);
    Observable<ThirdPartListEntity> queryThirdPartList();
    Observable<DefaultEntity> bindThirdPartAccount(String openId, String token, int loginType, String userId);
    Observable<NullResponseEntity> deleteAccount();
    Observable<AccountEntity> queryAccountInfo();
    Observable<Integer> queryUnreadMessageCount(String queryByType);
    Observable<NullResponseEntity> changePassword(String oldPassword, String newPassword);
    Observable<CommonMapEntity> queryCommonMap(String name);
}
