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

    /**
     * View callbacks for account editing. Success and failure of each flow are reported through
     * separate methods.
     */
    public interface View extends IView {
        FragmentActivity getActivity();
        void showModifyDialog(int switchVar, String key, String hint);
        void updateUserInfoSuccess(String name, String gender);
        void getThirdPartListSuccess(ThirdPartListEntity thirdPartListEntity);

        /**
         * The SHARE_MEDIA value says which platform the openId and token came from.
         */
        void getAccessTokenSuccess(SHARE_MEDIA platform, String openId, String token);

        void getAccessTokenFailed(String message);

        void bindSuccess();

        void bindFail(int firstVar);
        void unbindSuccess();
        void delAccountSuccess();
        void logout(String key, boolean isClearQQAuth);
        void uploadSuccess(CommonMapEntity<String, String> entity);
        void queryUserInfoFail();
        void queryUserInfoSuccess(AccountEntity entity);
    }

    /**
     * Account-editing operations: profile, third-party binding, deletion, password and lookups. Each
     * result is delivered as an Observable.
     */
    public interface Model extends IModel {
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
}
