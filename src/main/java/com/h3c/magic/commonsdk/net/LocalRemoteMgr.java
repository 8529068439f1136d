/*
 * Keeps process-wide tables of local and remote service parameters and builds those parameters
 * from strings. Local params are keyed by their local key. Remote params are stored under localKey
 * + remoteKey but looked up under key + socket URL, so a lookup hits only when the socket URL
 * passed equals the remote key used when storing. putParams fills either table or both, and
 * getParam prefers the local entry and falls back to the remote one. Every table method is
 * synchronized on the class, so work that spans both maps doesn't interleave.
 */
package com.h3c.magic.commonsdk.net;

import android.text.TextUtils;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.app.sdk.service.ServiceRemoteParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：本地、远程参数管理工具
 */

public class LocalRemoteMgr {

    /**
     * Keyed by localKey alone.
     */
    private static final Map<String, ServiceLocalParam> localParams = new ConcurrentHashMap<>();
    private static final Map<String, ServiceRemoteParam> remoteParams = new ConcurrentHashMap<>();

    //构建本地参数
    public static ServiceLocalParam buildLocalParam(String localKey, String data){
        // A null or empty key or data yields null instead of a param; the name slot gets an empty
        // string and the last argument is 0.
        if(TextUtils.isEmpty(localKey) || TextUtils.isEmpty(data)){
            return null;
        }
        return new ServiceLocalParam(localKey, "", data, 0);
    }

    //构建本地参数
    public static ServiceLocalParam buildLocalParamFull(String localKey, String name, String data){
        if(TextUtils.isEmpty(localKey) || TextUtils.isEmpty(name) || TextUtils.isEmpty(data)){
            return null;
        }
        return new ServiceLocalParam(localKey, name, data, 0);
    }

    //构建远程参数
    public static ServiceRemoteParam buildRemoteParam(String localName, String remoteKey, String data){
        // Unlike the full variant, data goes into the first constructor slot and the two middle
        // slots are empty strings.
        if(TextUtils.isEmpty(localName) || TextUtils.isEmpty(remoteKey) || TextUtils.isEmpty(data)){
            return null;
        }
        return new ServiceRemoteParam(data, localName, "", "", remoteKey);
    }

    //构建远程参数
    public static ServiceRemoteParam buildRemoteParamFull(String localKey, String localName, String remoteKey, String keyDataType, String data){
        // data is not checked here, so a remote param may carry a null or empty data value.
        if(TextUtils.isEmpty(localKey) || TextUtils.isEmpty(localName) || TextUtils.isEmpty(remoteKey) || TextUtils.isEmpty(keyDataType)){
            return null;
        }
        return new ServiceRemoteParam(keyDataType, localKey, localName, data, remoteKey);
    }

    //远程参数
    public static synchronized ServiceRemoteParam getCurrentRemoteParam(String key){
        // Resolves against whatever socket URL SDKManager reports at call time.
        return getRemoteParam(key, SDKManager.getSocketUrl());
    }
    public static synchronized ServiceRemoteParam getRemoteParam(String key, String socketUrl){
        return remoteParams.get(key + socketUrl);
    }
    public static synchronized void putRemoteParam(String localKey, String localName, String remoteKey, String keyDataType, String data){
        ServiceRemoteParam param = buildRemoteParamFull(localKey, localName, remoteKey, keyDataType, data);
        if(param != null){
            // Nothing is stored when the build returned null because a required string was empty.
            remoteParams.put(localKey + remoteKey, param);
        }
    }

    //本地参数
    public static synchronized boolean hasLocalParam(String localKey){
        return localParams.get(localKey) != null? true: false;
    }
    public static synchronized void putLocalParam(String localKey, String name, String data){
        ServiceLocalParam param = buildLocalParamFull(localKey, name, data);
        if(param != null){
            localParams.put(localKey, param);
        }
    }

    //当前参数
    public static synchronized ServiceParamBase getCurrentParam(String locKey){
        return getParam(locKey, SDKManager.getSocketUrl());
    }
    public static synchronized void putParams(String localKey, String name, String data, String dst, String keyDataType, String devSn){
        // localKey and name are required, and each table is then filled on its own terms. The
        // local table is filled when data is present. The remote table is filled when dst and
        // keyDataType are present, with dst as the remote key and devSn as the remote data.
        if(TextUtils.isEmpty(localKey) || TextUtils.isEmpty(name)){
            return;
        }
        if(!TextUtils.isEmpty(data)){
            putLocalParam(localKey, name, data);
        }
        if(!TextUtils.isEmpty(dst) && !TextUtils.isEmpty(keyDataType)) {
            putRemoteParam(localKey, name, dst, keyDataType, devSn);
        }
    }
    public static synchronized ServiceParamBase getParam(String localKey, String socketUrl){
        ServiceParamBase serviceParamBase = null;
        // A local entry wins, and the remote table is consulted only when no local entry exists
        // for the key.
        if(localParams.containsKey(localKey)){
            serviceParamBase = localParams.get(localKey);
        }
        if(serviceParamBase == null){
            serviceParamBase = remoteParams.get(localKey + socketUrl);
        }
        return serviceParamBase;
    }

    //仅本地参数
    public static synchronized ServiceParamBase getLocalParam(String localKey){
        if(localParams.containsKey(localKey)){
            return localParams.get(localKey);
        }
        return  null;
    }
    public static synchronized void removeLocalParam(String localKey){
        // Empty or null keys are ignored.
        if(!TextUtils.isEmpty(localKey)){
            localParams.remove(localKey);
        }
    }
    /**
     * Leaves remote params in place; clearAll empties both tables.
     */
    public static synchronized void clearLocalParams(){
        localParams.clear();
    }
    public static synchronized void clearAll(){
        localParams.clear();
        remoteParams.clear();
    }
}
