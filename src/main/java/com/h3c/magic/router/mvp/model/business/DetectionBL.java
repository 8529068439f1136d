/*
 * Drives the router health check. getDetectionTestList, getDetectionState and getDetectionResult
 * each send a GET with an empty CloneObject payload through sendRouterConfig. Each then copies the
 * matching SDK response entity into an app model. startDetection and setDetectionFix send SETs
 * through updateDevice and leave the reply to SimpleSetCallback. In all three GETs, transport
 * failures are forwarded unchanged, while a null reply or a payload of another type becomes
 * RET_FAILED with an empty message.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetResultResEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetStateResEntity;
import com.h3c.app.sdk.entity.RouterDetectionGetTestListResEntity;
import com.h3c.app.sdk.entity.RouterDetectionSetFixReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionList;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 健康检查接口
 */
public class DetectionBL {

    /**
     * Builds a three-level model: the checked items, the options under each item, and the problems
     * reported under each option.
     */
    public void getDetectionResult(String deviceId, final Callback<RouterDetectionResult> callback) {
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.DETECTION_GET_RESULT.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        // The query has no parameters beyond its router type, so an empty CloneObject is set as
        // the attribute.
        param.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), param, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> response) {
                // The instanceof test rejects both a null payload and a reply of the wrong type
                // before the cast.
                if (null != response && response.getAttributeStatus() instanceof RouterDetectionGetResultResEntity) {
                    RouterDetectionGetResultResEntity detectionResult = (RouterDetectionGetResultResEntity) response.getAttributeStatus();
                    RouterDetectionResult result = new RouterDetectionResult();
                    result.setCpuUsage(detectionResult.getCpuUsage());
                    result.setMemUsage(detectionResult.getMemUsage());
                    // itemNum is copied as the router reports it, not counted from the item list.
                    result.setItemNum(detectionResult.getItemNum());

                    List<RouterDetectionResult.ItemResult> itemResultList= new ArrayList<>();
                    // Items, options and problems keep the order in which the reply lists them.
                    for (RouterDetectionGetResultResEntity.ItemResult item : detectionResult.getItemResult()) {
                        RouterDetectionResult.ItemResult itemResult = new RouterDetectionResult.ItemResult();
                        itemResult.setItem(item.getItem());
                        itemResult.setDescribe(item.getDescribe());
                        itemResult.setLevel(item.getLevel());
                        itemResult.setResult(item.getResult());
                        itemResult.setOptionNum(item.getOptionNum());

                        List<RouterDetectionResult.OptionResult> optionResultList= new ArrayList<>();
                        // Problems are collected per item, not per option. If an item's two
                        // options report 2 and 1 problems, the item ends up with 2 option entries
                        // and 3 problems.
                        List<RouterDetectionResult.OptProblem> optProblemList = new ArrayList<>();
                        for (RouterDetectionGetResultResEntity.OptionResult optionResultItem : item.getOptionResult()) {
                            RouterDetectionResult.OptionResult optionTmp = new RouterDetectionResult.OptionResult();
                            optionTmp.setName(optionResultItem.getName());
                            optionTmp.setLevel(optionResultItem.getLevel());
                            optionTmp.setDescribe(optionResultItem.getDescribe());
                            optionTmp.setProblemNum(optionResultItem.getProblemNum());

                            // Each option's problem count is copied separately as problemNum, so
                            // the flat list alone does not show which option a problem came from
                            // except through its command string.
                            for (RouterDetectionGetResultResEntity.OptProblem optProblemItem : optionResultItem.getOptProblem()) {
                                RouterDetectionResult.OptProblem optProblemTmp  = new RouterDetectionResult.OptProblem();
                                // Each problem's command string is taken from its option's name,
                                // not from the problem entry.
                                optProblemTmp.setCmdString(optionResultItem.getName());
                                optProblemTmp.setProblem(optProblemItem.getProblem());
                                optProblemTmp.setRepair(optProblemItem.getRepair());
                                optProblemTmp.setSuggest(optProblemItem.getSuggest());
                                optProblemList.add(optProblemTmp);
                            }
                            optionResultList.add(optionTmp);
                        }
                        // Both lists are attached only after all options are walked, so an item
                        // with no options gets two empty lists.
                        itemResult.setOptionResultList(optionResultList);
                        itemResult.setOptProblemList(optProblemList);
                        itemResultList.add(itemResult);
                    }
                    result.setItemResult(itemResultList);
                    callback.onResponse(new Response<>(result));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Reads how far a running check has got: an overall status plus a status, level and result for
     * each item.
     */
    public void getDetectionState(String deviceId, final Callback<RouterDetectionState> callback) {
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.DETECTION_GET_STATE.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        param.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), param, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> response) {
                if (null != response && response.getAttributeStatus() instanceof RouterDetectionGetStateResEntity) {
                    RouterDetectionGetStateResEntity detectionState = (RouterDetectionGetStateResEntity) response.getAttributeStatus();
                    RouterDetectionState state = new RouterDetectionState();
                    state.setStatus(detectionState.getCheckStatus());
                    // progress is filled from the reply's itemNum value.
                    state.setProgress(detectionState.getItemNum());

                    List<RouterDetectionState.ItemStatus> statusList = new ArrayList<>();
                    // One ItemStatus per reported item, in reply order; an empty list yields an
                    // empty status list.
                    for (RouterDetectionGetStateResEntity.ItemStatus item : detectionState.getItemStatus()) {
                        RouterDetectionState.ItemStatus status = new RouterDetectionState.ItemStatus();
                        status.setItem(item.getItem());
                        status.setStatus(item.getStatus());
                        status.setLevel(item.getLevel());
                        status.setResult(item.getResult());
                        statusList.add(status);
                    }
                    state.setItemStatusList(statusList);
                    callback.onResponse(new Response<>(state));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Lists the items the router can check, each with its description. The reply's item count goes
     * to reserveIndex before the items are set.
     */
    public void getDetectionTestList(String deviceId, final Callback<RouterDetectionList> callback) {
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.DETECTION_GET_TEST_LIST.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        param.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), param, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> response) {
                if (null != response && response.getAttributeStatus() instanceof RouterDetectionGetTestListResEntity) {
                    RouterDetectionGetTestListResEntity detectionList = (RouterDetectionGetTestListResEntity) response.getAttributeStatus();
                    RouterDetectionList routerinfo = new RouterDetectionList();
                    routerinfo.reserveIndex(detectionList.getItemNum());

                    List<RouterDetectionList.ItemMessage> itemList = new ArrayList<>();
                    // Only the item and its description are copied from each message.
                    for (RouterDetectionGetTestListResEntity.ItemMessage item : detectionList.getItemMessage()) {
                        RouterDetectionList.ItemMessage message = new RouterDetectionList.ItemMessage();
                        message.setItem(item.getItem());
                        message.setDescribe(item.getDescribe());
                        itemList.add(message);
                    }
                    routerinfo.setItems(itemList);
                    callback.onResponse(new Response<>(routerinfo));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Starts a check by sending a SET with an empty payload; SimpleSetCallback handles the reply.
     */
    public void startDetection(String deviceId, final Callback<EmptyBean> callback) {
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.DETECTION_START.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        param.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), param, new SimpleSetCallback(callback));
    }

    /**
     * Two command types are involved: the DeviceEntity is always a SET, while the caller's cmdType
     * and cmdString go unchanged inside the RouterDetectionSetFixReqEntity.
     */
    public void setDetectionFix(String deviceId, int cmdType, String cmdString, final Callback<EmptyBean> callback) {
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.DETECTION_SET_FIX.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterDetectionSetFixReqEntity entity = new RouterDetectionSetFixReqEntity();
        entity.setCmdType(cmdType);
        entity.setCmdString(cmdString);
        param.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), param, new SimpleSetCallback(callback));
    }

}
