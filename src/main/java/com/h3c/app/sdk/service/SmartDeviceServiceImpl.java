/*
 * Runs device and device-group operations for the SDK, and all of them follow one pattern. Each
 * method puts its inputs in a map keyed by SdkServiceUtil.ParamsType, checks them with
 * SdkServiceUtil.checkParams, then fills HttpParams with params.token as gwSn and, in most
 * methods, an MD5 of params.userId as ctrlPassword. It passes the request to RequestDispatch with
 * a SendRequestMsgType. An anonymous CallBack converts the transport's int code through
 * RetCodeEnum.valueOf, or turns the response body into an entity through SdkServiceUtil before
 * calling the caller's ISDKCallBack. openCloudRemotePush is the exception and goes through the
 * WebsocketRequest singleton instead, and the class keeps no fields of its own.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceCodeList;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceGroupListEntity;
import com.h3c.app.sdk.entity.DeviceListEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.GetDeviceTag;
import com.h3c.app.sdk.entity.group.DeleteGroupEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.RequestDispatch;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.msg.WebsocketRequest;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private, so code outside this package cannot name the class and can only use an instance
 * of it as a SmartDeviceService.
 */
class SmartDeviceServiceImpl implements SmartDeviceService {

    @Override
    public synchronized void queryDevicesByType(ServiceParamBase params, DeviceTypeEnum deviceType, int startIndex, int readCapability, final ISDKCallBack callBack) {
        // Paging starts at 1. For example, startIndex 0 fails at once with RET_PARAM_ERROR and
        // sends no request, while startIndex 1 passes on to the other checks.
        if (startIndex < 1) {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The startIndex must greater or equal to one !");
            }
            return;
        }
        // Only deviceType, the callback and params are checked here; readCapability and
        // startIndex, apart from the check above, go out unchecked.
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.DEV_TYPE, deviceType);
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            // The enum is sent as its getIndex() number, not its name.
            httpParams.put("eleType", deviceType.getIndex());
            httpParams.put("startIndex", startIndex);
            httpParams.put("readDevCapability", readCapability);
            RequestDispatch.request(params, SendRequestMsgType.GET_DEVICES_BY_TYPE, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    // The transport reports an int code, and RetCodeEnum.valueOf(int) maps it
                    // before it reaches the caller.
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    // dispatchRetCode decides from the body's return code whether to go on; when
                    // it returns false the body is not parsed any further here.
                    if (SdkServiceUtil.dispatchRetCode(msgBody, callBack)) {
                        GetDeviceTag getDeviceTag = null;
                        // The appliance list and the paging tag are read from the same raw body in
                        // two separate passes.
                        List<DeviceEntity> applianceList = DeviceUtils.parseAppliances(msgBody, null);
                        try {
                            // A parse failure is swallowed, so getDeviceTag stays null and the
                            // result goes out without an end index instead of failing the call.
                            getDeviceTag = GsonUtil.getGson().fromJson(msgBody, GetDeviceTag.class);
                        } catch (Exception e) {
                        }
                        DeviceListEntity deviceListEntity = new DeviceListEntity();
                        if (getDeviceTag != null) {
                            // The end index comes from the response so the caller can work out
                            // where the next page starts.
                            deviceListEntity.setEndIndex(getDeviceTag.getEndIndex());
                        }
                        // An empty or null appliance list is never set, so the entity keeps
                        // whatever the DeviceListEntity constructor leaves in that field.
                        if (applianceList != null && !applianceList.isEmpty()) {
                            deviceListEntity.setAppliances(applianceList);
                        }
                        callBack.onSuccess(deviceListEntity);
                    }
                }
            });
        } else {
            if (callBack != null) {
                // The error text names the parameter that failed. For example, if
                // failedParam.getMsg() returns "callBack", the message is "The callBack is
                // invalid!".
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void deleteDevice(ServiceParamBase params, final DeviceEntity devEntity, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.DEV_ENTITY, devEntity);
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            // getEntityType maps the element type to the Gson Type used for serialization; a null
            // result means the element type is not known, and the call stops here with
            // RET_PARAM_ERROR.
            Type type = DeviceUtils.getEntityType(devEntity.getEleType());
            if (type == null) {
                if (callBack != null) {
                    callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                }
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            // ctrlPassword is derived from the user id, not taken as a separate input.
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            // Only the port number and element type are copied into a new entity, so no other
            // field of devEntity goes into the delete command.
            DeviceEntity commandEntity = new DeviceEntity(devEntity.getPortNum(), devEntity.getEleType());
            httpParams.put("command", GsonUtil.getGson().toJson(commandEntity, type));
            RequestDispatch.request(params, SendRequestMsgType.DEL_DEVICE, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    // dispatchEntityClass turns the response body into a CallResultEntity and
                    // delivers it to the caller's callback.
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void queryDeviceGroups(ServiceParamBase params, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            // groupId is fixed at 0 and the command is an empty JSON object, so nothing from the
            // caller narrows this query.
            httpParams.put("groupId", 0);
            httpParams.put("command", "{}");
            RequestDispatch.request(params, SendRequestMsgType.GET_GROUPS, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, DeviceGroupListEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void modifyDeviceName(ServiceParamBase params, int portNum, String name, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        // Only the name is checked; portNum is sent as given.
        map.put(SdkServiceUtil.ParamsType.DEV_NAME, name);
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            DeviceEntity deviceEntity = new DeviceEntity(portNum, name);
            // The entity is sent under "appliances" rather than "command", the key that the group
            // and control calls use.
            httpParams.put("appliances", GsonUtil.getGson().toJson(deviceEntity));
            RequestDispatch.request(params, SendRequestMsgType.MOD_DEVNAME, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void addDeviceGroup(ServiceParamBase params, DeviceGroup deviceGroup, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.DEVICE_GROUP, deviceGroup);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            // ctrlType separates the group operations that share this request shape: 1 here for
            // add, 2 for rename and 3 for delete.
            httpParams.put("ctrlType", String.valueOf(1));
            httpParams.put("command", GsonUtil.getGson().toJson(deviceGroup));
            RequestDispatch.request(params, SendRequestMsgType.ADD_GROUP, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    // Unlike rename and delete, a successful add is parsed as a DeviceGroup rather
                    // than a CallResultEntity.
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, DeviceGroup.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void controlDevice(ServiceParamBase params, DeviceEntity devEntity, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.DEV_ENTITY, devEntity);
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            Type type = DeviceUtils.getEntityType(devEntity.getEleType());
            if (type == null) {
                if (callBack != null) {
                    callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                }
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            // Unlike deleteDevice, the whole caller entity is serialized with its looked-up Type,
            // so every field it holds goes into the command.
            httpParams.put("command", GsonUtil.getGson().toJson(devEntity, type));
            RequestDispatch.request(params, SendRequestMsgType.SEND_COMMAND, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void deleteDeviceGroups(ServiceParamBase params, List<DeviceGroup> deviceGroupList, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.DEVICE_GROUP_LIST, deviceGroupList);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            httpParams.put("ctrlType", String.valueOf(3));
            DeleteGroupEntity deleteGroupEntity = new DeleteGroupEntity();
            // groupNum is the list size. For example, deleting three groups sends groupNum 3
            // together with those three groups.
            deleteGroupEntity.setGroupNum(deviceGroupList.size());
            deleteGroupEntity.setGroupList(deviceGroupList);
            httpParams.put("command", GsonUtil.getGson().toJson(deleteGroupEntity));
            RequestDispatch.request(params, SendRequestMsgType.DELETE_GROUP, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void modifyDeviceGroupName(ServiceParamBase params, DeviceGroup deviceGroup, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.DEVICE_GROUP, deviceGroup);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            httpParams.put("ctrlType", String.valueOf(2));
            httpParams.put("command", GsonUtil.getGson().toJson(deviceGroup));
            RequestDispatch.request(params, SendRequestMsgType.MODIFY_GROUP_NAME, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * Sends a group device change; the command JSON is assembled by hand around the serialized device list.
     */
    @Override
    public void modifyGroupDevices(ServiceParamBase params, int groupId, int modifyType, List<GroupDeviceEntity> groupDeviceList, final ISDKCallBack callBack) {
        // Only the callback and params go through checkParams; groupId, modifyType and the list
        // are not checked there.
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            // The JSON is built by string concatenation. For groupId 5, modifyType 1 and two
            // devices it becomes {"groupId":5,"modifyType":1,"devNum":2,"deviceList":[…]}, where
            // devNum is the list size and deviceList is Gson's output for the list.
            String command = "{\"groupId\":" + groupId + ",\"modifyType\":" + modifyType + ",\"devNum\":" + groupDeviceList.size() + ",\"deviceList\":" + GsonUtil.getGson().toJson(groupDeviceList) + "}";
            httpParams.put("command", command);
            RequestDispatch.request(params, SendRequestMsgType.MODIFY_GROUP_DEVICE, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void queryDeviceCodes(ServiceParamBase params, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            RequestDispatch.request(params, SendRequestMsgType.GET_DEVICE_CODE, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    // The response is parsed straight into a DeviceCodeList.
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, DeviceCodeList.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * callBack comes before the entity here, unlike every other method. The entity is encoded
     * without the Type lookup that controlDevice uses, so an unknown element type is not refused
     * locally.
     */
    @Override
    public void sendDeviceCode(ServiceParamBase params, final ISDKCallBack callBack, DeviceEntity entity) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        map.put(SdkServiceUtil.ParamsType.DEV_ENTITY, entity);
        map.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("gwSn", params.token);
            httpParams.put("ctrlPassword", CommonUtils.getMd5(params.userId));
            // Like modifyDeviceName, the entity goes under the "appliances" key.
            httpParams.put("appliances", GsonUtil.getGson().toJson(entity));
            RequestDispatch.request(params, SendRequestMsgType.SEND_DEVICE_CODE, httpParams, new CallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * Opens the cloud remote push over the websocket.
     */
    @Override
    public void openCloudRemotePush(ServiceRemoteParam params, final ISDKCallBack callBack) {
        Map<SdkServiceUtil.ParamsType, Object> map = new HashMap<>();
        // Only params is put in the map, so checkParams is not asked to check the callback in this
        // method.
        map.put(SdkServiceUtil.ParamsType.BASE_PARAM, params);
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(map);
        if (result.valid) {
            // Goes through the WebsocketRequest singleton rather than RequestDispatch. It uses
            // address and userName from the ServiceRemoteParam, and the third argument is always
            // 0.
            WebsocketRequest.getInstance().openCloudRemotePush(params.address, params.userName, 0, new CallBack() {
                @Override
                public void onFailure(int ret, String msg) {
                    // Success and failure are mapped the same way as in the HTTP-style methods
                    // above.
                    callBack.onFailure(RetCodeEnum.valueOf(ret), msg);
                }

                @Override
                public void onSuccess(String msgBody) {
                    SdkServiceUtil.dispatchEntityClass(msgBody, callBack, CallResultEntity.class);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }
}
