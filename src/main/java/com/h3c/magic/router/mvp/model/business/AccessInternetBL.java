/*
 * Pushes per-client settings (internet access, wireless access and display name) to a router
 * module, using either the legacy device-entity update service or esps requests. Each method
 * builds one request entity from an AccessUserBaseInfo and sends it asynchronously to the target
 * given by LocalRemoteMgr.getCurrentParam for the module. It then maps the SDK's success to an
 * empty Response, and its failure to onFailure or onEspsFailure, on the caller's callback.
 * updateAccessControl picks between the two device-entity formats by element type, while the esps
 * methods are called directly.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessControlEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSingleSet1043ReqEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.macfilter.EspsMacFilterEntity;
import com.h3c.app.sdk.entity.esps.sta.EspsStaRemarkEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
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

import java.util.ArrayList;
import java.util.List;

public class AccessInternetBL {

    //设置某个路由上用户的上网控制、设备名称、无线控制
    public void updateAccessControl(String curModule, EleTypeEnum eleTypeEnum, AccessUserBaseInfo userInfo, int userAccessMode, Callback<EmptyBean> callback) {
        // Calls equals on eleTypeEnum, so a null value throws NullPointerException instead of
        // reaching the failure branch.
        if (eleTypeEnum.equals(EleTypeEnum.USER_ACCESS_SINGLE)) {
            //【1043】用户管理单个用户的接口
            setSingleUserAccess(curModule, userInfo, callback);
        } else if (eleTypeEnum.equals(EleTypeEnum.ACCESS_CONTROL)) {
            //访问控制接口，只下发单个用户
            setAccessControlUser(curModule, userInfo, userAccessMode, callback);
        } else {
            // Any other element type fails immediately with RET_FAILED and an empty reason, and
            // nothing is sent.
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        }
    }

    /**
     * esps方式  用户设备设置备注
     */

    public void setUserRemark(String curModule, AccessUserBaseInfo userInfo, final EspsErrCallback<EmptyBean> callback) {
        // A null userInfo reports failure through the plain onFailure, not onEspsFailure.
        if(userInfo == null){
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }
        EspsRequest<EspsStaRemarkEntity> req = new EspsRequest<>(1, 2);
        req.setObject("esps.sta");
        req.setMethod("setremark");
        // Binds the remark to the device's MAC, and the user name becomes the remark text.
        EspsStaRemarkEntity espsStaRemarkEntity = new EspsStaRemarkEntity(userInfo.getUserMac(), userInfo.getUserName());
        req.setParam(espsStaRemarkEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(curModule), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String reason) {
                callback.onEspsFailure(retCode,reason);
            }

            @Override
            public void onSuccess(EspsResult result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }


    /**
     * 用户管理单个用户的接口   【1043】
     */
    public static void setSingleUserAccess(String curModule, AccessUserBaseInfo userInfo, final Callback<EmptyBean> callback) {
        // Static, unlike the other senders, so it can be called without an instance; it copies IP,
        // MAC, name and both control values unchanged into a SET command.
        DeviceEntity<RouterAccessUserSingleSet1043ReqEntity> deviceEntity = new DeviceEntity<>(1, EleTypeEnum.USER_ACCESS_SINGLE.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterAccessUserSingleSet1043ReqEntity reqEntity = new RouterAccessUserSingleSet1043ReqEntity();
        reqEntity.setUserIp(userInfo.getUserIp());
        reqEntity.setUserMac(userInfo.getUserMac());
        reqEntity.setUserName(userInfo.getUserName());
        reqEntity.setInternetAllowCtrl(userInfo.getInternetAllowCtrl());
        reqEntity.setWirelessAllowCtrl(userInfo.getWirelessAllowCtrl());
        deviceEntity.setAttributeStatus(reqEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(curModule), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String reason) {
                callback.onFailure(retCode,reason);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Sends an access-control list holding exactly one user, and userNum is fixed at 1 to match
     * that single entry.
     */
    public void setAccessControlUser(String curModule, AccessUserBaseInfo userInfo, int userAccessMode,final Callback<EmptyBean> callback){
        DeviceEntity<RouterAccessControlEntity> deviceEntity = new DeviceEntity<>(1, EleTypeEnum.ACCESS_CONTROL.getIndex());
        RouterAccessControlEntity reqEntity = new RouterAccessControlEntity();
        List<RouterAccessControlEntity.AccessUser> userList = new ArrayList<>();
        RouterAccessControlEntity.AccessUser reqUser = new RouterAccessControlEntity.AccessUser();
        reqUser.setName(userInfo.getUserName());
        reqUser.setIp(userInfo.getUserIp());
        reqUser.setMac(userInfo.getUserMac());
        // Maps the text control to a number: an exact match of AccessUserCtrlEnum.ALLOW's name
        // gives 2, and any other value, including null or a different letter case, gives 1.
        reqUser.setAccessCtrl(AccessUserCtrlEnum.ALLOW.getName().equals(userInfo.getInternetAllowCtrl()) ? 2 : 1);
        reqUser.setUserAccessMode(userAccessMode);
        userList.add(reqUser);
        reqEntity.setUserList(userList);
        reqEntity.setUserNum(1);
        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(curModule), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String reason) {
                callback.onFailure(retCode,reason);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Modifies the MAC-filter entry for the user, sending the MAC, the name as description, and
     * the internet permission as the string true or false.
     */
    public void setMacFilterInternet(final String curModule, AccessUserBaseInfo userInfo, final EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsMacFilterEntity> req = new EspsRequest<>(1, 2);
        req.setObject("esps.macfilter");
        req.setMethod("modify");
        EspsMacFilterEntity macFilterEntity = new EspsMacFilterEntity();
        macFilterEntity.mac = userInfo.getUserMac();
        macFilterEntity.description = userInfo.getUserName();
        // The match is case-insensitive, unlike in setAccessControlUser; a null internetAllowCtrl
        // throws NullPointerException here before any request is sent.
        macFilterEntity.internet = userInfo.getInternetAllowCtrl().equalsIgnoreCase(AccessUserCtrlEnum.ALLOW.getName()) ? "true" : "false";
        req.setParam(macFilterEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(curModule), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String reason) {
                callback.onEspsFailure(retCode,reason);
            }

            @Override
            public void onSuccess(EspsResult result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });

    }


}
