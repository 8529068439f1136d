/*
 * Contract for changing the device admin password: the Model reads and saves a
 * RouterModPasswordInfo through Observables and gives the gateway communication version
 * synchronously. The View reports whether a phone code is needed and whether the password is
 * synced.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterModPasswordInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * 修改设备管理密码界面
 * ================================================
 */
public class ModifyManagePsdContract {

    public interface Model extends IModel {
        /**
         * 获取当前管理密码信息
         */
        Observable<RouterModPasswordInfo> getModPasswordInfo();

        /**
         * 保存当前管理密码信息
         *
         * @param passwordInfo 当前管理密码信息
         */
        Observable<EmptyBean> saveModPassword(RouterModPasswordInfo passwordInfo);

        /**
         * Plain int read at once, unlike the two Observable calls above.
         */
        int getGwCommVersion();
    }

    public interface View extends BaseContract.View {

        /**
         * 更新同步wifi密码
         *
         * @param isCheck 是否选择同步
         */
        void updatePsdSync(boolean needPhoneCode, boolean isPsdSynced);
    }
}
