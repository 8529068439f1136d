package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.jess.arms.mvp.IView;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * View callbacks for account editing. Success and failure of each flow are reported through
 * separate methods.
 */
public interface UserEditContract$View extends IView {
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
