/*
 * Sends mothproof commands to a router over one of two transports, chosen by netVersion. Above 3,
 * it builds an EspsRequest on the object "esps.wifi.prohibitattack" and sends it through
 * getDeviceServiceEsp(). Otherwise, it builds a DeviceEntity keyed by a RouterTypeEnum index and
 * sends it through sendRouterConfig. Both paths address the router through
 * LocalRemoteMgr.getCurrentParam(privateMac) and answer asynchronously through the caller's
 * callback. The ESP path converts string fields such as "enable" and "true" into the int flags of
 * RouterMothproofStateEntity and RouterMothproofEntity, so callers get the same entity types from
 * either path.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterMothproofEntity;
import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiAttackEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiAttackModEntity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; each call builds its own request and anonymous listener, so every result
 * reaches only the callback passed with that call.
 */
public class MothproofBL {

    /**
     * 设置一键防蚊开关
     *
     * @param netVersion 设备版本
     * @param privateMac 设备id
     * @param mode 开关参数 1开启 0关闭
     * @param callback 回调
     */
    public void setMothproofSwitch(int netVersion, String privateMac, int mode, EspsErrCallback<EmptyBean> callback){
        // Only values of 4 or more take the ESP path; for example, netVersion 3 goes to
        // sendMothproofSwitchDevice.
        if (netVersion > 3) {
            // On this path only mode 1 becomes "enable"; any other value, for example 2, is sent
            // as "disable".
            sendMothproofSwitchEsps(privateMac, mode, callback);
        } else {
            // Here mode is copied into RouterMothproofStateEntity unchanged, so a value such as 2
            // reaches the router as 2.
            sendMothproofSwitchDevice(privateMac, mode, callback);
        }
    }

    /**
     * 获取一键防蚊开关状态
     * @param netVersion 设备版本
     * @param privateMac 设备id
     * @param callback 回调
     */
    public void getMothproofState(int netVersion, String privateMac, EspsErrCallback<RouterMothproofStateEntity> callback) {
        // Both branches deliver the same RouterMothproofStateEntity type, whose mode is 1 or 0 on
        // the ESP path.
        if (netVersion > 3) {
            queryMothproofStateEsps(privateMac, callback);
        } else {
            queryMothproofStateDevice(privateMac, callback);
        }
    }

    /**
     * 获取一键防蚊设备列表
     * @param netVersion 设备版本
     * @param privateMac 设备id
     * @param callback 回调
     */
    public void getMothproofList(int netVersion, String privateMac, EspsErrCallback<RouterMothproofEntity> callback){
        // The ESP branch builds the RouterMothproofEntity itself; the device branch passes on the
        // entity found in the reply.
        if (netVersion > 3) {
            queryMothproofListEsps(privateMac, callback);
        } else {
            queryMothproofListDevice(privateMac, callback);
        }
    }

    /**
     * 修改防蚊设备列表
     * @param netVersion 设备版本
     * @param privateMac 设备id
     * @param newName 设备名字
     * @param userMac 设备的mac地址
     * @param isBlackList 是否加入黑名单
     * @param callback 回调
     */
    public void modifyMothproof(int netVersion, String privateMac, String newName, String userMac, boolean isBlackList,
            EspsErrCallback<RouterMothproofEntity.Mothproof> callback){
        if (netVersion > 3) {
            modifyMothproofEsps(privateMac, newName, userMac, isBlackList, callback);
        } else {
            // The older path has no separate modify call: it sends a SET on the MOTHPROOF list
            // that carries a single entry. EspsErrCallback is accepted here as a Callback, so only
            // onFailure and onResponse are used.
            addMothproofDevice(privateMac, newName, userMac, isBlackList, callback);
        }
    }

    private void queryMothproofStateEsps(String privateMac, EspsErrCallback<RouterMothproofStateEntity> callback) {
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wifi.prohibitattack");
        request.setMethod("get");
        request.setParam(new EmptyBean());

        // The Gson TypeToken names EspsDefaultStatusEntity as the expected reply type, which the
        // instanceof check in onSuccess relies on.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(privateMac), request, 0,
                new TypeToken<EspsDefaultStatusEntity>() {
                }.getType(), new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String msg) {
                        callback.onEspsFailure(retCode, msg);
                    }

                    @Override
                    public void onSuccess(EspsResult result) {
                        // A missing or differently typed payload is reported as RET_FAILED with an
                        // empty message, so onResponse never receives a null entity.
                        if (result.data != null && result.data instanceof EspsDefaultStatusEntity) {
                            EspsDefaultStatusEntity entity = (EspsDefaultStatusEntity) result.data;
                            RouterMothproofStateEntity mothproofStateEntity = new RouterMothproofStateEntity();
                            // The comparison ignores case, so "ENABLE" gives 1; any other status,
                            // including null, gives 0.
                            mothproofStateEntity.setMode("enable".equalsIgnoreCase(entity.status) ? 1 : 0);

                            callback.onResponse(new Response<>(mothproofStateEntity));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    private void sendMothproofSwitchEsps(String privateMac, int mode, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsDefaultStatusEntity> reques = new EspsRequest<>(1, 1);
        reques.setObject("esps.wifi.prohibitattack");
        reques.setMethod("set");
        EspsDefaultStatusEntity entity = new EspsDefaultStatusEntity();
        entity.status = mode == 1 ? "enable" : "disable";

        reques.setParam(entity);

        // No reply type is given because onSuccess ignores the reply and answers with a fresh
        // EmptyBean.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(privateMac), reques, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String msg) {
                callback.onEspsFailure(retCode, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Takes a plain Callback, so failures arrive as RetCodeEnum codes rather than EspsRetCodeEnum
     * codes.
     */
    private void queryMothproofStateDevice(String privateMac, Callback<RouterMothproofStateEntity> callback) {
        DeviceEntity<CloneObject> deviceEntity =
                new DeviceEntity<>(1, RouterTypeEnum.MOTHPROOF_SWITCH
                        .getIndex());

        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        // A GET carries an empty CloneObject as its attribute; the reply counts as success only if
        // its attribute is a RouterMothproofStateEntity.
        deviceEntity.setAttributeStatus(new CloneObject());

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(privateMac), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retInfo) {
                callback.onFailure(retCode, retInfo);
            }
            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // A null reply or an attribute of another class falls through to RET_FAILED with
                // an empty message.
                if (deviceEntity != null && deviceEntity.getAttributeStatus() instanceof RouterMothproofStateEntity) {
                    callback.onResponse(new Response<>((RouterMothproofStateEntity) deviceEntity.getAttributeStatus()));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    private void sendMothproofSwitchDevice(String privateMac, int mode, Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity =
                new DeviceEntity<>(1, RouterTypeEnum.MOTHPROOF_SWITCH
                        .getIndex());
        // Uses the same MOTHPROOF_SWITCH index as the state query, so only the command type tells
        // GET from SET.
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterMothproofStateEntity mothproofStateEntity = new RouterMothproofStateEntity();
        mothproofStateEntity.setMode(mode);
        deviceEntity.setAttributeStatus(mothproofStateEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(privateMac), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retInfo) {
                callback.onFailure(retCode, retInfo);
            }
            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // The reply entity is discarded; success is signalled with an empty EmptyBean.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     *请求蚊虫克星列表
     */
    private void queryMothproofListDevice(String privateMac, Callback<RouterMothproofEntity> callback) {

        // MOTHPROOF addresses the list, whereas MOTHPROOF_SWITCH addresses the on/off state.
        DeviceEntity<CloneObject> deviceEntity =
                new DeviceEntity<>(1, RouterTypeEnum.MOTHPROOF.getIndex());

        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(privateMac), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retInfo) {
                callback.onFailure(retCode, retInfo);
            }
            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // The list is handed on exactly as the router returned it, with no conversion.
                if (deviceEntity != null && deviceEntity.getAttributeStatus() instanceof RouterMothproofEntity) {
                    callback.onResponse(new Response<>((RouterMothproofEntity) deviceEntity.getAttributeStatus()));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    private void queryMothproofListEsps(String privateMac, EspsErrCallback<RouterMothproofEntity> callback) {
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wifi.prohibitattack");
        // Uses "getlist" on the same object that the state query reads with "get".
        request.setMethod("getlist");
        request.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(privateMac), request, 0,
                new TypeToken<EspsWifiAttackEntity>() {
                }.getType(), new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String msg) {
                        callback.onEspsFailure(retCode, msg);
                    }

                    @Override
                    public void onSuccess(EspsResult result) {
                        if (result.data != null && result.data instanceof EspsWifiAttackEntity) {
                            RouterMothproofEntity mothproofEntity = new RouterMothproofEntity();
                            EspsWifiAttackEntity entity = (EspsWifiAttackEntity) result.data;

                            // The two limits are copied straight from the reply without checks.
                            mothproofEntity.setBlackListMaxNum(entity.blackListMaxNum);
                            mothproofEntity.setListMaxNum(entity.listMaxNum);
                            // The list is always created, so callers get an empty list rather than
                            // null when attackList is null or empty.
                            mothproofEntity.setMothproofList(new ArrayList<RouterMothproofEntity.Mothproof>());
                            if (entity.attackList != null && !entity.attackList.isEmpty()) {
                                for (EspsWifiAttackEntity.AttackInfo mothproof : entity.attackList) {
                                    RouterMothproofEntity.Mothproof mothproof1 = new RouterMothproofEntity.Mothproof();

                                    mothproof1.setUserName(mothproof.name);
                                    mothproof1.setUserMac(mothproof.mac);
                                    mothproof1.setAttackNum(mothproof.attackNum);
                                    // The comparison ignores case: "True" gives 1, while "false"
                                    // or null gives 0.
                                    mothproof1.setIsBlackList("true".equalsIgnoreCase(mothproof.isBlackList) ? 1 : 0);
                                    // Entries keep the order of attackList.
                                    mothproofEntity.getMothproofList().add(mothproof1);
                                }
                            }
                            callback.onResponse(new Response<>(mothproofEntity));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    private void modifyMothproofEsps(String privateMac, String newName, String userMac, boolean isBlackList,
            EspsErrCallback<RouterMothproofEntity.Mothproof> callback) {
        EspsRequest<EspsWifiAttackModEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.wifi.prohibitattack");
        request.setMethod("modify");
        EspsWifiAttackModEntity entity = new EspsWifiAttackModEntity();
        entity.mac = userMac;
        // Only the MAC and the blacklist flag, as the strings "true" or "false", go into the
        // request; newName is used only in the object handed back on success.
        entity.isBlackList = isBlackList ? "true" : "false";

        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(privateMac), request, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String msg) {
                callback.onEspsFailure(retCode, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                //返回新的设备对象
                RouterMothproofEntity.Mothproof returnData = new RouterMothproofEntity.Mothproof();
                // The reply is not read: the returned entry is rebuilt from the call's arguments,
                // so attackNum is never set on it.
                returnData.setUserName(newName);
                returnData.setUserMac(userMac);
                returnData.setIsBlackList(isBlackList ? 1 : 0);

                callback.onResponse(new Response<>(returnData));
            }
        });
    }

    /**
     * 添加防蚊设备到防蚊列表
     * @param privateMac 设备私有id
     * @param newName 新设备名字
     * @param userMac 添加设备的mac地址
     * @param isBlackList 是否加入黑名单
     * @param callback 成功回调，返回提交的设备对象
     */
    private void addMothproofDevice(String privateMac, String newName, String userMac, boolean isBlackList,
            Callback<RouterMothproofEntity.Mothproof> callback) {

        DeviceEntity<RouterMothproofEntity> deviceEntity =
                new DeviceEntity<>(1, RouterTypeEnum.MOTHPROOF.getIndex());

        // The SET request carries a RouterMothproofEntity whose list holds exactly one entry, the
        // device being added or changed.
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterMothproofEntity mothproofEntity = new RouterMothproofEntity();
        List<RouterMothproofEntity.Mothproof> users = new ArrayList<>();

        RouterMothproofEntity.Mothproof mothproof = new RouterMothproofEntity.Mothproof();
        mothproof.setUserName(newName);
        mothproof.setUserMac(userMac);
        // The boolean becomes the int flag used elsewhere in this class: true gives 1, false gives
        // 0.
        mothproof.setIsBlackList(isBlackList ? 1 : 0);
        users.add(mothproof);

        mothproofEntity.setMothproofList(users);
        deviceEntity.setAttributeStatus(mothproofEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(privateMac), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retInfo) {
                callback.onFailure(retCode, retInfo);
            }
            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // Returns the same Mothproof object that was sent, not data read from the router's
                // reply.
                callback.onResponse(new Response<>(mothproof));
            }
        });
    }
}
