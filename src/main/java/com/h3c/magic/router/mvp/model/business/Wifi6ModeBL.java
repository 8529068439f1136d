/*
 * Reads and switches the router's Wi-Fi 6 mode (OFDMA and MU-MIMO together) for a device, choosing
 * the transport from the gateway communication version: above 3 it uses an ESPS request on
 * "esps.wifi.wifi6feature", otherwise a device-entity config command of type WIFI6_MODE_SET.
 * Results arrive asynchronously through the given callback, as an Integer on read or an EmptyBean
 * on write, and failures are forwarded as return codes. The ESPS read stores the returned feature
 * list in a field, and the ESPS write reuses and edits that list. A read should therefore come
 * before a write on the same instance; without one, the write sends a default two-radio list.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifi6ModeEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifi6featureEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

import java.util.ArrayList;

public class Wifi6ModeBL {
    /**
     * Feature list from the last ESPS read, shared with setEspsWifi6Mode, which edits it in place
     * and sends it back; null until a read succeeds or a write rebuilds it.
     */
    private EspsWifi6featureEntity wifi6Feature;

    // Versions above 3 use the ESPS interface, older ones the device entity interface.
    public void getWifi6Mode(int gwCommVersion, String deviceCode, EspsErrCallback<Integer> callback) {
        if (gwCommVersion > 3) {
            getEspsWifi6Mode(deviceCode, callback);
        } else {
            getDeviceWifi6Mode(deviceCode, callback);
        }
    }

    /**
     * Uses the same version split as getWifi6Mode. A gwCommVersion of 4 or more goes through ESPS, and
     * 3 or less through the device entity.
     */
    public void setWifi6Mode(int gwCommVersion, String deviceCode, boolean enable, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            setEspsWifi6Mode(deviceCode, enable, callback);
        } else {
            setDeviceWifi6Mode(deviceCode, enable, callback);
        }
    }

    /**
     * Sends a GET with an empty CloneObject and reports the device's uiwifi6Kep value unchanged.
     */
    private void getDeviceWifi6Mode(String deviceCode, Callback<Integer> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI6_MODE_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceCode), deviceEntity, new SimpleGetCallback(callback) {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                if (deviceEntity != null && deviceEntity.getAttributeStatus() instanceof RouterWifi6ModeEntity) {
                    RouterWifi6ModeEntity routerWifi6ModeEntity = (RouterWifi6ModeEntity) deviceEntity.getAttributeStatus();
                    callback.onResponse(new Response<>(routerWifi6ModeEntity.getUiwifi6Kep()));
                } else {
                    // Calls this anonymous callback's own onFailure, so a missing or wrongly typed
                    // payload reaches the caller as RET_FAILED with an empty message.
                    onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    private void setDeviceWifi6Mode(String deviceCode, boolean enable, Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI6_MODE_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterWifi6ModeEntity routerWifi6ModeEntity = new RouterWifi6ModeEntity();
        // The device-entity form encodes the switch as an int: 1 for enable, 0 for disable.
        routerWifi6ModeEntity.setUiwifi6Kep(enable ? 1 : 0);
        deviceEntity.setAttributeStatus(routerWifi6ModeEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceCode), deviceEntity, new SimpleGetCallback(callback) {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // Any reply counts as success; the returned entity is not inspected.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    private void getEspsWifi6Mode(String deviceCode, EspsErrCallback<Integer> callback) {
        EspsRequest espsRequest = new EspsRequest<>(1, 0);
        espsRequest.setObject("esps.wifi.wifi6feature");
        espsRequest.setMethod("get");
        espsRequest.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());

        // The TypeToken tells the service to parse the reply data as EspsWifi6featureEntity, which
        // the instanceof check below relies on.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceCode), espsRequest, 0, new TypeToken<EspsWifi6featureEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object object = espsResult.data;
                if (object == null || !(object instanceof EspsWifi6featureEntity)) {
                    onFailure(EspsRetCodeEnum.RET_FAILED, "");
                    return;
                }
                // Cached before the emptiness check, so an empty list is kept too; the write path
                // then replaces it with the default two-radio list.
                wifi6Feature = (EspsWifi6featureEntity) object;
                if (wifi6Feature.list == null ||
                        wifi6Feature.list.isEmpty()) {
                    onFailure(EspsRetCodeEnum.RET_FAILED, "");
                    return;
                }

                // Stays 0 unless some 5G entry has both OFDMA and MU-MIMO enabled; 2.4G entries
                // never change the result. Example: [2.4G enable/enable, 5G enable/disable]
                // reports 0.
                int onOff = 0;
                for (EspsWifi6featureEntity.Wifi6Data wifi6Data : wifi6Feature.list) {
                    // Entries are checked in list order, so a 5G entry marked notsupport for both
                    // features fails the whole read even if an earlier 5G entry was fully enabled.
                    if ("5G".equalsIgnoreCase(wifi6Data.radio) && "notsupport".equalsIgnoreCase(wifi6Data.ofdma) &&
                            "notsupport".equalsIgnoreCase(wifi6Data.mumimo)) {
                        onFailure(EspsRetCodeEnum.RET_NOT_SUPPRT, "");
                        return;
                    }
                    if ("5G".equalsIgnoreCase(wifi6Data.radio) && "enable".equalsIgnoreCase(wifi6Data.ofdma) &&
                            "enable".equalsIgnoreCase(wifi6Data.mumimo)) {
                        onOff = 1;
                    }
                }
                callback.onResponse(new Response<>(onOff));
            }
        });
    }

    private void setEspsWifi6Mode(String deviceCode, boolean enable, EspsErrCallback<EmptyBean> callback) {
        // Only the inner test decides here: the write is rejected as not supported only when the
        // cached list is non-empty and its first entry, whatever its radio, reports notsupport for
        // both OFDMA and MU-MIMO.
        if (wifi6Feature == null || wifi6Feature.list == null || !wifi6Feature.list.isEmpty()) {
            if (wifi6Feature != null && wifi6Feature.list != null && !wifi6Feature.list.isEmpty() &&
                    "notsupport".equalsIgnoreCase(wifi6Feature.list.get(0).ofdma) &&
                    "notsupport".equalsIgnoreCase(wifi6Feature.list.get(0).mumimo)) {
                callback.onEspsFailure(EspsRetCodeEnum.RET_NOT_SUPPRT, "");
                return;
            }
        }
        if (wifi6Feature == null || wifi6Feature.list == null || wifi6Feature.list.isEmpty()) {
            // Rebuild the feature list with one entry per radio
            wifi6Feature = new EspsWifi6featureEntity();
            wifi6Feature.list = new ArrayList<>();
            EspsWifi6featureEntity.Wifi6Data wifi6Data = new EspsWifi6featureEntity.Wifi6Data();
            wifi6Data.radio = "2.4G";
            wifi6Data.twt = "disable";
            wifi6Feature.list.add(wifi6Data);
            wifi6Data = new EspsWifi6featureEntity.Wifi6Data();
            wifi6Data.radio = "5G";
            wifi6Data.twt = "disable";
            wifi6Feature.list.add(wifi6Data);
        }
        // Unlike the read, this request sends the cached entries themselves as its parameter.
        EspsRequest espsRequest = new EspsRequest<>(1, 1);
        espsRequest.setObject("esps.wifi.wifi6feature");
        espsRequest.setMethod("set");
        // Both radios get the same value. Each entry's other fields, such as twt, go out as
        // cached. The edits change the cached entries before sending, so the field holds the
        // requested state even if the request then fails.
        for (EspsWifi6featureEntity.Wifi6Data wifi6Data : wifi6Feature.list) {
            if (enable) {
                wifi6Data.ofdma = "enable";
                wifi6Data.mumimo = "enable";
            } else {
                wifi6Data.ofdma = "disable";
                wifi6Data.mumimo = "disable";
            }
        }
        espsRequest.setParam(wifi6Feature);
        // A null result type means no reply data is parsed; success is reported as an EmptyBean.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceCode), espsRequest,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });

    }
}
