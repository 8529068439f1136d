/*
 * Fetches the base details of one connected user from a router. It builds a GET request for the
 * single-user element carrying the user's MAC and sends it through the SDK device service with the
 * connection parameters chosen for deviceId. It then maps the asynchronous reply into an
 * AccessUserBaseInfo. Per SDK callback, the caller's callback gets either onResponse or onFailure.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSingleSet1043ReqEntity;
import com.h3c.app.sdk.entity.router.UserAccessSingleReq;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;

public class AccessUserSingleInfoBL {

    public void getAccessUserSingleInfo(String deviceId, String userMac, final Callback<AccessUserBaseInfo> callback) {
        DeviceEntity deviceEntity = new DeviceEntity(1, EleTypeEnum.USER_ACCESS_SINGLE.getIndex());
        UserAccessSingleReq req = new UserAccessSingleReq();
        // The MAC is passed through unchecked, so the router decides how an empty or unknown value
        // is answered.
        req.userMac=userMac;
        deviceEntity.setAttributeStatus(req);
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        // The result arrives later through the anonymous ISDKCallBack, so this method returns
        // before the callback runs.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> responseEntity) {
                // A null reply, or one whose attribute is not the expected 1043 entity, counts as
                // a failure even though the transport succeeded.
                if (null != responseEntity && responseEntity.getAttributeStatus() instanceof RouterAccessUserSingleSet1043ReqEntity) {
                    RouterAccessUserSingleSet1043ReqEntity entity = (RouterAccessUserSingleSet1043ReqEntity) responseEntity.getAttributeStatus();
                    AccessUserBaseInfo userBaseInfo = new AccessUserBaseInfo();
                    userBaseInfo.setUserName(entity.getUserName());
                    userBaseInfo.setUserMac(entity.getUserMac());
                    userBaseInfo.setUserIp(entity.getUserIp());
                    userBaseInfo.setInternetAllowCtrl(entity.getInternetAllowCtrl());
                    userBaseInfo.setWirelessAllowCtrl(entity.getWirelessAllowCtrl());
                    // Only name, MAC, IP and the two allow-control flags are copied; any other
                    // fields of the reply are dropped.
                    callback.onResponse(new Response<>(userBaseInfo));
                } else {
                    // Reports RET_FAILED with an empty message, so callers cannot tell a null
                    // reply from an unexpected type.
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                // Transport or device errors are forwarded with the SDK's own code and message.
                callback.onFailure(retCodeEnum, msg);
            }
        });
    }
}
