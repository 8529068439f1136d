/*
 * Runs the router firmware-upgrade steps (check for a new version, read version info, read upgrade
 * status, start the upgrade) on one of two device backends, chosen by gwCommVersion in each public
 * entry point. Values above 3 send ESPS object/method requests through getDeviceServiceEsp, and
 * lower values read or write typed device attributes through getDeviceService. Every request is
 * addressed with LocalRemoteMgr.getCurrentParam(deviceId), and its SDK callback is turned into the
 * caller's callback: onResponse with a Response wrapping EmptyBean, RouterVersionInfo or Integer,
 * or a failure. The class keeps no fields, so calls share no state and results arrive only through
 * the callbacks.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterUpdateEntity;
import com.h3c.app.sdk.entity.RouterUpgradeCheckReqEntity;
import com.h3c.app.sdk.entity.RouterVersionEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.system.EspsSystemFwInfoEntity;
import com.h3c.app.sdk.entity.esps.system.EspsSystemUpgradeStatusEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;

import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 路由器升级BL
 * </pre>
 */
public class RouterUpdateBL {

    // gwCommVersion above 3 uses the ESPS interface, otherwise the device attribute interface
    public void checkUpgrade(int gwCommVersion, String deviceId, final EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            requestCheckVersion(deviceId, callback);
        } else {
            // The EspsErrCallback is passed where a plain Callback is expected, so on this path
            // failures reach the caller through onFailure with a RetCodeEnum, never through
            // onEspsFailure.
            requestUpgradeCheck(deviceId, callback);
        }
    }


    /**
     * Same split as checkUpgrade. gwCommVersion 4 and above reads esps.system.basicinfo.fwinfo, and 3 and
     * below reads the device version attribute. Both fill RouterVersionInfo with the same field
     * meanings.
     */
    public void getVersionInfo(int gwCommVersion, String deviceId, final EspsErrCallback<RouterVersionInfo> callback) {
        if (gwCommVersion > 3) {
            requestFirmwareInfo(deviceId, callback);
        } else {
            // Failures here come through onFailure, including RET_FAILED with an empty message
            // when the reply has no attribute status.
            requestVersionInfo(deviceId, callback);
        }
    }


    /**
     * gwCommVersion 4 and above polls esps.system.upgrade.status, and 3 and below reads the ROUTE_UPDATE
     * attribute. Either way the status reaches the caller as an Integer through onResponse.
     */
    public void getUpdateStatus(int gwCommVersion, String deviceId, EspsErrCallback<Integer> callback) {
        if (gwCommVersion > 3) {
            requestUpgradeStatus(deviceId, callback);
        } else {
            // On this branch the Integer is the raw updateStatus from the ROUTE_UPDATE attribute,
            // not an UpgradeStatusEnum index as on the ESPS branch.
            requestUpdateStatus(deviceId, callback);
        }
    }


    /**
     * gwCommVersion 4 and above sends onlineupgrade, and 3 and below writes the ROUTE_UPDATE attribute.
     * Success carries only an EmptyBean, so the upgrade state has to be read separately with
     * getUpdateStatus.
     */
    public void startUpgrade(int gwCommVersion, String deviceId, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            requestOnlineUpgrade(deviceId, callback);
        } else {
            requestUpgradeStart(deviceId, callback);
        }
    }


    /**
     * 请求升级检查
     */
    private void requestUpgradeCheck(String deviceId, final Callback<EmptyBean> callback) {
        // The ROUTERUPGRADE type index selects which device attribute updateDevice writes.
        DeviceEntity<RouterUpgradeCheckReqEntity> request = new DeviceEntity<>(1, RouterTypeEnum.ROUTERUPGRADE.getIndex());
        RouterUpgradeCheckReqEntity status = new RouterUpgradeCheckReqEntity();
        // Setting routerUpgrade to 1 is the whole payload; the check itself returns no version
        // data to the caller.
        status.setRouterUpgrade(1);
        request.setAttributeStatus(status);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), request, new ISDKCallBack<CallResultEntity>() {

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                callback.onFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(CallResultEntity bean) {
                // The CallResultEntity is ignored, so success only confirms the write was
                // accepted.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }


    /**
     * 请求升级版本号信息
     */
    private void requestVersionInfo(String deviceId, final Callback<RouterVersionInfo> callback) {
        ISDKCallBack<DeviceEntity<RouterVersionEntity>> listener = new ISDKCallBack<DeviceEntity<RouterVersionEntity>>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                callback.onFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<RouterVersionEntity> result) {
                // A success with a null entity or null attribute status is turned into RET_FAILED
                // with an empty message, so the caller never gets a RouterVersionInfo built from
                // missing data.
                if (result != null && result.getAttributeStatus() != null) {
                    RouterVersionInfo info = new RouterVersionInfo();
                    // Field mapping on this path: description gets the best system version,
                    // version the current one, status the version status, downloadUrl the version
                    // notes text and size the child-route-is-new value.
                    info.description = result.getAttributeStatus().getBestSysVersion();
                    info.version = result.getAttributeStatus().getCurSysVersion();
                    info.status = result.getAttributeStatus().getVersionStatus();
                    info.downloadUrl = result.getAttributeStatus().getVersionNotes();
                    info.size = result.getAttributeStatus().getChildRouteIsNew();
                    callback.onResponse(new Response<>(info));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        };
        ServiceFactory.getDeviceService().queryRouterVersion(LocalRemoteMgr.getCurrentParam(deviceId), listener);
    }


    /**
     * 请求升级结果
     */
    private void requestUpdateStatus(String deviceId, final Callback<Integer> callback) {
        ISDKCallBack<DeviceEntity<CloneObject>> listener = new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                callback.onFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                // The instanceof test also rejects a null attribute status and any other
                // CloneObject subtype, both reported as RET_FAILED.
                if (result != null && result.getAttributeStatus() instanceof RouterUpdateEntity) {
                    // The device's updateStatus integer is passed through unchanged.
                    int status = ((RouterUpdateEntity) result.getAttributeStatus()).getUpdateStatus();
                    callback.onResponse(new Response<>(status));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        };

        // Reads ROUTE_UPDATE, the same attribute type that requestUpgradeStart writes.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.ROUTE_UPDATE, listener);

    }


    /**
     * 请求开始升级
     */
    private void requestUpgradeStart(String deviceId, final Callback<EmptyBean> callback) {
        DeviceEntity<RouterUpdateEntity> request = new DeviceEntity<>(1, RouterTypeEnum.ROUTE_UPDATE.getIndex());
        RouterUpdateEntity updateEntity = new RouterUpdateEntity();
        // Writing upgradeStart into the ROUTE_UPDATE attribute is what starts the upgrade on this
        // path; only that field is set on the new entity.
        updateEntity.setUpgradeStart(2);
        request.setAttributeStatus(updateEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), request, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                callback.onFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(CallResultEntity bean) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }


    /**
     * esps.system.upgrade.checkversion
     */
    private void requestCheckVersion(String deviceId, final EspsErrCallback<EmptyBean> callback) {
        // The upgrade-object requests are built with (1, 2), while fwinfo below uses (1, 0).
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 2);
        request.setObject("esps.system.upgrade");
        request.setMethod("checkversion");
        request.setParam(new EmptyBean());
        // A null response type means no data is parsed, and onSuccess ignores espsRet altogether.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCodeEnum, String errMsg) {
                callback.onEspsFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(EspsResult espsRet) {
                // Success only means the device answered the checkversion call; any new version
                // found is read afterwards through fwinfo.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }


    /**
     * esps.system.upgrade.onlineupgrade
     */
    public void requestOnlineUpgrade(String deviceId, final EspsErrCallback<EmptyBean> callback) {
        // This method is public and not routed by gwCommVersion, so call it only for devices on the ESPS
        // interface.
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 2);
        request.setObject("esps.system.upgrade");
        request.setMethod("onlineupgrade");
        request.setParam(new EmptyBean());
        // As with checkversion, no response type is given and the reply body is not read.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCodeEnum, String errMsg) {
                callback.onEspsFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(EspsResult espsRet) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }


    /**
     * esps.system.basicinfo.fwinfo 描述 路由器固件信息(包含新版本固件).
     */
    private void requestFirmwareInfo(String deviceId, final EspsErrCallback<RouterVersionInfo> callback) {
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 0);
        request.setObject("esps.system.basicinfo");
        request.setMethod("fwinfo");
        request.setParam(new EmptyBean());
        // The anonymous TypeToken subclass captures EspsSystemFwInfoEntity so sendEspsRequest can
        // parse data into that class, which the instanceof test on success relies on.
        Type responseType = new TypeToken<EspsSystemFwInfoEntity>() {
        }.getType();
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, responseType, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCodeEnum, String errMsg) {
                callback.onEspsFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(EspsResult espsRet) {
                // Data that is missing or of another type is reported as RET_FAILED with an empty
                // message.
                if (espsRet.data != null && espsRet.data instanceof EspsSystemFwInfoEntity) {
                    EspsSystemFwInfoEntity result = (EspsSystemFwInfoEntity) espsRet.data;
                    RouterVersionInfo info = new RouterVersionInfo();
                    info.version = result.fwVersion;
                    info.description = result.newFwVersion;
                    info.downloadUrl = result.newFwVerNotes;
                    // Status is derived from newFwVersion: null or "" gives 1, and any text such
                    // as "V2.0" gives 2; size is left unset on this path.
                    if (TextUtils.isEmpty(info.description)) {
                        info.status = 1;
                    } else {
                        info.status = 2;
                    }
                    callback.onResponse(new Response<>(info));
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }


    /**
     * esps.system.upgrade.status 接口说明:获取升级的过程信息
     */
    public void requestUpgradeStatus(String deviceId, final EspsErrCallback<Integer> callback) {
        // This method is public and not routed by gwCommVersion, so it is meant only for devices on the
        // ESPS interface.
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 2);
        request.setObject("esps.system.upgrade");
        request.setMethod("status");
        request.setParam(new EmptyBean());
        // Same typed-parse setup as fwinfo, here for EspsSystemUpgradeStatusEntity.
        Type responseType = new TypeToken<EspsSystemUpgradeStatusEntity>() {
        }.getType();
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, responseType, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCodeEnum, String errMsg) {
                callback.onEspsFailure(retCodeEnum, errMsg);
            }

            @Override
            public void onSuccess(EspsResult espsRet) {
                // A missing or mistyped payload becomes RET_FAILED with an empty message instead
                // of a status.
                if (espsRet.data != null && espsRet.data instanceof EspsSystemUpgradeStatusEntity) {
                    EspsSystemUpgradeStatusEntity result = (EspsSystemUpgradeStatusEntity) espsRet.data;
                    String statusLog = "update status: " + GsonUtil.getInstance().toJson(result);
                    // The device's status string is mapped through UpgradeStatusEnum.valueofState
                    // to its index, so both backends hand the caller an Integer.
                    int status = EspsSystemUpgradeStatusEntity.UpgradeStatusEnum.valueofState(result.status).getIndex();
                    callback.onResponse(new Response<>(status));
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

}
