/*
 * Removes offline client devices from a router module, choosing between a legacy device command
 * and esps requests by device version number. Each request is addressed through
 * LocalRemoteMgr.getCurrentParam for the given module, and results come back asynchronously
 * through the caller's callback. The two ACL methods chain two requests: the first removes entries
 * from esps.wifi.acl, and only on its success does an esps.sta delete run, whose outcome is what
 * the callback finally receives. A failure at either step ends the chain with onEspsFailure.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessOfflineDeleteReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsStringListRequest;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

import java.util.ArrayList;
import java.util.List;

//用于移除离线用户
public class AccessDeleteBL {


    /**
     * 移除离线用户：版本号大于3时用 esps.sta 的 delete，否则用离线用户删除指令
     */
    public void deleteOfflineUsers(int rDeviceVersion, String curModule,List<String> listMac, EspsErrCallback<EmptyBean> callBack){
        // Strictly greater: version 4 goes to the esps.sta delete, while version 3 or lower goes
        // to the legacy offline-delete command.
        if (rDeviceVersion > 3) {
            //方案二 esps.sta 的 delete
            deleteStaOffline(curModule, listMac, callBack);
        } else {
            //方案三：离线用户删除指令
            sendOfflineDeleteRequest(curModule, listMac, callBack);
        }
    }

    /**
     * 方案三：离线用户删除指令
     */
    private void sendOfflineDeleteRequest(String qDeviceModule,List<String> listMac, Callback<EmptyBean> callback){
        // Builds a SET command for the offline-delete element and wraps each MAC as one list entry
        // in input order; an empty list yields a request with no entries, and a null list throws
        // before anything is sent.
        DeviceEntity<RouterAccessOfflineDeleteReqEntity> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.ACCESS_OFFLINE_USERS_DELETE.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterAccessOfflineDeleteReqEntity offlineDeleteReqEntity = new RouterAccessOfflineDeleteReqEntity();
        List<RouterAccessOfflineDeleteReqEntity.Mac> offlineUserList = new ArrayList<>();
        for(int i=0; i<listMac.size(); i++){
            RouterAccessOfflineDeleteReqEntity.Mac mac = new RouterAccessOfflineDeleteReqEntity.Mac(listMac.get(i));
            offlineUserList.add(mac);
        }
        offlineDeleteReqEntity.setOfflineUserList(offlineUserList);
        deviceEntity.setAttributeStatus(offlineDeleteReqEntity);
        // The SDK result reaches the caller's callback through SimpleSetCallback.
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(qDeviceModule), deviceEntity, new SimpleSetCallback(callback));
    }

    /**
     * 方案二 esps.sta 的 delete（只对一个离线用户有效）
     */
    private void deleteSingleOfflineUser(String qDeviceModule,String mac,EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsStringListRequest> req = new EspsRequest<>(1, 2);
        req.setObject("esps.sta");
        req.setMethod("delete");
        EspsStringListRequest macList = EspsStringListRequest.createEmptyRequestEntity();
        // Only this one MAC is placed in the list.
        macList.list.add(mac);
        req.setParam(macList);

        // The content of a successful result is ignored; any success becomes an empty Response.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(qDeviceModule), req, 0, null, new EspsCallBack() {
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
     * 方案二 esps.sta 的 delete（请求中不带MAC列表）
     */
    private void deleteStaOffline(String qDeviceModule,List<String> listMac, EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsStringListRequest> req = new EspsRequest<>(1, 2);
        req.setObject("esps.sta");
        req.setMethod("delete");
        EspsStringListRequest macList = EspsStringListRequest.createEmptyRequestEntity();
        // listMac is never added, so the list sent stays empty.
        req.setParam(macList);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(qDeviceModule), req, 0, null, new EspsCallBack() {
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
     * Sends one delbymac request carrying all given MACs and, on success, runs deleteStaOffline
     * with the same module and callback.
     */
    public void deleteAclEntriesByMacs(final String qDeviceModule, List<String> listMac, final EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsStringListRequest> req = new EspsRequest<>(1, 2);
        req.setObject("esps.wifi.acl");
        req.setMethod("delbymac");
        EspsStringListRequest macList = EspsStringListRequest.createEmptyRequestEntity();
        macList.list.addAll(listMac);
        req.setParam(macList);


        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(qDeviceModule), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String reason) {
                callback.onEspsFailure(retCode,reason);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // The callback is invoked only by this second request, so a successful ACL delete
                // by itself reports nothing to the caller.
                deleteStaOffline(qDeviceModule, listMac,callback);
            }
        });
    }

    public void deleteAclEntryByMac(final String qDeviceModule, final String mac, final EspsErrCallback<EmptyBean> callback){
        // A null or empty mac returns at once, without sending anything or calling the callback.
        if(TextUtils.isEmpty(mac)){
            return;
        }
        EspsRequest<EspsStringListRequest> req = new EspsRequest<>(1, 2);
        req.setObject("esps.wifi.acl");
        req.setMethod("delbymac");
        EspsStringListRequest macList = EspsStringListRequest.createEmptyRequestEntity();
        macList.list.add(mac);
        req.setParam(macList);


        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(qDeviceModule), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String reason) {
                callback.onEspsFailure(retCode,reason);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // Follows with a single-MAC esps.sta delete, which reports the final result.
                deleteSingleOfflineUser(qDeviceModule, mac,callback);
            }
        });
    }


}
