/*
 * Manages sharing of a device. The model lists shared accounts, unbinds an account, deletes an
 * invite record by id and invites a user by phone number. These calls are keyed by the gateway
 * serial number the view supplies through getGwsn, and the view refreshes its account list and
 * reports a successful unbind.
 */
package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DevicePermissionMgrContract {
    interface View extends IView {
        /**
         * 刷新成功
         */
        void updataAccountList(List<SharedAccountEntity> list);

        /**
         * 取消绑定设备成功
         */
        void unbindSuccess();


        String getGwsn();
    }

    interface Model extends IModel {
        /**
         * 获取账号列表接口
         */

        Observable<List<SharedAccountEntity>> getSharedAccounts(final String gw_sn);

        /**
         * 取消账号绑定接口
         */

        Observable<NullResponseEntity> unbindDevice(final String gw_sn, final String account);

        Observable<NullResponseEntity> deleteInviteRecord(Integer inviteId);

        Observable<NullResponseEntity> inviteUser(String gw_sn, String inviteePhone);
    }
}
