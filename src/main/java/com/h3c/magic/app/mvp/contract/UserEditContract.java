/*
 * Contract of the account editing page: the Model modifies the profile, binds or unbinds
 * third-party accounts, deletes or merges the account and uploads a photo, and the View gets each
 * outcome through a matching success or failure callback.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

public class UserEditContract {

    public interface View extends IView {
        FragmentActivity getActivity();
        void showModifyDialog(int switchVar, String key, String hint);
        void updateUserInfoSuccess(String name, String gender);
        void getThirdPartListSuccess(ThirdPartListEntity thirdPartListEntity);

        void getAccessTokenSuccess(SHARE_MEDIA platform, String openId, String token);

        void getAccessTokenFailed(String message);

        void bindSuccess();

        void bindFail(int firstVar);
        void unbindSuccess();
        void delAccountSuccess();
        void logout(String key, boolean isClearQQAuth);
        /**
         * Receives the uploaded photo's result as a String-to-String map, while the Model's
         * uploadUserPhoto declares a raw CommonMapEntity.
         */
        void uploadSuccess(CommonMapEntity<String, String> entity);
        void queryUserInfoFail();
        void queryUserInfoSuccess(AccountEntity entity);
    }

    /**
     * Account-editing operations: profile, third-party binding, deletion, account merge, avatar upload and lookups. Each
     * result is delivered as an Observable.
     */
    public interface Model extends IModel {
        Observable<NullResponseEntity> modifyAccountInfo(String name, String sex);
        /**
         * Unbinding needs only the union id and the bind type, while binding also takes a
         * description and a check code.
         */
        Observable<DefaultEntity> unbindThirdPartAccount(String unionId, int type);
        Observable<ThirdPartListEntity> queryThirdPartList();
        Observable<DefaultEntity> bindThirdPartAccount(String unionId, String desc, int bindType, String checkCode);
        Observable<NullResponseEntity> deleteAccount();
        Observable<AccountEntity> queryAccountInfo();
        /**
         * Emits only a number for the given account rather than an entity.
         */
        Observable<Integer> queryAccountBindTypeNum(String account);
        Observable<NullResponseEntity> mergeUser(String account, String description);
        Observable<CommonMapEntity> uploadUserPhoto(String fileUrl);
    }
}
