/*
 * Sets wireless access controls for a single client. setWirelessAccess accepts only the
 * single-user type and passes it, with the caller's callback, to
 * AccessInternetBL.setSingleUserAccess. setWifiAcl sends one esps modify of the wifi ACL entry for
 * the client's MAC. Neither keeps state between calls.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiAclEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

public class AccessWirelessBL {

    /**
     * 只支持单用户接入控制，其他类型返回失败
     */
    public void setWirelessAccess(String deviceId, EleTypeEnum type,
            AccessUserBaseInfo data, Callback<EmptyBean> callback) {
        // Any other type fails at once with RET_FAILED and an empty message, and no request is
        // sent.
        if (type.equals(EleTypeEnum.USER_ACCESS_SINGLE)) {
            applyAccessControl(deviceId, data, callback);
        } else {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        }
    }


    /**
     * 无线管理，复用有线用户的单用户接入控制接口
     */
    public void applyAccessControl(String deviceId,
            AccessUserBaseInfo data, Callback<EmptyBean> callback) {
        // data and callback are handed over as they are, so the outcome is whatever
        // AccessInternetBL.setSingleUserAccess reports.
        AccessInternetBL.setSingleUserAccess(deviceId, data, callback);
    }

    /**
     * Writes one ACL entry keyed by the client's MAC and reports success without reading the
     * reply.
     */
    public void setWifiAcl(String deviceId, AccessUserBaseInfo data,
            EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsWifiAclEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.wifi.acl");
        request.setMethod("modify");
        EspsWifiAclEntity entity = new EspsWifiAclEntity();
        entity.mac = data.getUserMac();
        // TextUtils.isEmpty treats null and "" alike, so an unnamed client gets its MAC as the
        // description.
        if (!TextUtils.isEmpty(data.getUserName())) {
            entity.description = data.getUserName();
        } else {
            entity.description = data.getUserMac();
        }
        // "true" is sent only when the wireless control equals ALLOW's name, ignoring case; any
        // other value sends "false".
        entity.isAllowWifi =
                (data.getWirelessAllowCtrl().equalsIgnoreCase(AccessUserCtrlEnum.ALLOW.getName())) ? "true"
                        : "false";
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
