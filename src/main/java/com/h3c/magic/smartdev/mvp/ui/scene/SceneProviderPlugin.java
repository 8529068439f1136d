/*
 * Bridges Flutter method calls on the "h3c_magic_network_plugin" channel to native SDK services: a
 * "__network__" call is routed by its "name" argument to scene control, scene device paging,
 * appliance paging or a logistics lookup. Each path wraps one SDK callback in an RxJava
 * Observable, applies RxUtil.applySchedulers() and answers the Flutter result with a JSON string,
 * or with a Map for logistics. Paging and batching methods call themselves again from inside
 * success callbacks, sharing one list across pages, so only the last request answers Flutter.
 * Scene and device failures with the control-password error code post a
 * CenterDevicePwdChangeEvent. The channel exists only between onAttachedToEngine and
 * onDetachedFromEngine.
 */
package com.h3c.magic.smartdev.mvp.ui.scene;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceListEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.scene.DeviceWorkListEntity;
import com.h3c.app.sdk.service.IFlutterSDKCallBack;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.magic.commonsdk.core.event.CenterDevicePwdChangeEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Flutter 层方法调用分发插件：
 *   - 面板/场景控制：__scene__
 *   - 获取设备列表：__smart_device__
 *   - 获取物流信息：__logistic__
 *
 */
public class SceneProviderPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Created in onAttachedToEngine and set back to null in onDetachedFromEngine, so it is only
     * usable while the plugin is attached.
     */
    private MethodChannel channel;


    /**
     * Unregisters this handler before dropping the reference, so the messenger stops routing calls
     * to this instance.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // 移除 channel
        channel.setMethodCallHandler(null);
        channel = null;
    }


    /**
     * Expects call.arguments to be a Map holding "name" and a nested "arguments" map; any wrong
     * cast or missing value inside the try ends in notImplemented.
     */
    public void dispatchNetworkCall(MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            Map<String, Object> methodCall = (Map<String, Object>) call.arguments;
            if ("__scene__".equals(methodCall.get("name"))) {
                // 收到场景相关的调用
                Map<String, Object> callParams = (Map<String, Object>) methodCall.get("arguments");

                String gwSn = (String) callParams.get("gwSn");
                // Cast with auto-unboxing: a missing "ctrlType" gives null and throws here, which
                // the catch below turns into notImplemented.
                int ctrlType = (int) callParams.get("ctrlType");
                Object commandObj = callParams.get("command");

                // The command object is serialized back to a JSON string because the SDK's
                // sendSceneCommand takes a string; types 7 and 8 read the raw map again instead.
                String command = GsonUtil.getGson().toJson(commandObj);

                // Every listed value and the default branch take the same path; only 7 (paged
                // device query) and 8 (batched device update) are handled differently.
                switch (ctrlType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 10:
                    case 11:
                    case 12:
                        sendSceneCommand(gwSn, ctrlType, command, result);
                        break;
                    case 7:
                        // Total number of devices in the scene; it bounds the paging in
                        // fetchDevicesByPage.
                        int missionCount = (int) callParams.get("missionCount");

                        Map commandParms = (Map) callParams.get("command");
                        int sceneId = (int) commandParms.get("sceneId");
                        int startIndex = 1;
                        int endIndex;
                        // First page is 1..min(missionCount, 20), with 20 used when the count is
                        // zero or negative. Example: missionCount 45 gives 1..20, missionCount 8
                        // gives 1..8, missionCount 0 gives 1..20.
                        if (missionCount <= 0) {
                            endIndex = 20;
                        } else {
                            endIndex = 20 > missionCount ? missionCount : 20;
                        }
                        // A fresh accumulator per Flutter call; every recursive page of this query
                        // appends to this same list.
                        List<DeviceEntity> deviceEntities = new ArrayList<>();
                        fetchDevicesByPage(missionCount, deviceEntities, gwSn, sceneId, startIndex, endIndex, result);
                        break;
                    case 8:
                        Map deviceWorkCommandParms = (Map) callParams.get("command");

                        // Re-serializes the command map so DeviceUtils can parse it into
                        // DeviceEntity objects for chunked sending.
                        List<DeviceEntity> deviceList = DeviceUtils.parseDeviceInfoList(GsonUtil.getGson().toJson(deviceWorkCommandParms), null, null);
                        if (deviceList != null && deviceList.size() > 0) {
                            // 批量发送每次20个 开始index为0
                            sendDeviceWorkBatch(deviceList, 0, gwSn, ctrlType, deviceWorkCommandParms, result);
                        } else {
                            // An empty or unparsable device list is answered with notImplemented,
                            // not an error payload.
                            result.notImplemented();
                        }

                        break;
                    default:
                        // 其他控制类型，command直接传出
                        sendSceneCommand(gwSn, ctrlType, command, result);
                        break;
                }
            } else if ("__smart_device__".equals(methodCall.get("name"))) {
                // 收到获取设备相关的调用
                Map<String, Object> callParams = (Map<String, Object>) methodCall.get("arguments");

                String gwSn = (String) callParams.get("gwSn");
                List<DeviceEntity> deviceList = new ArrayList<>();
                // Appliance paging starts at index 1, the first device.
                fetchAppliances(deviceList, gwSn, 1, result);
            } else if ("__logistic__".equals(methodCall.get("name"))) {
                // 收到跟物流相关的调用
                Map<String, Object> callParams = (Map<String, Object>) methodCall.get("arguments");
                // The Flutter keys differ from the SDK parameter names: "phoneNum", "trackingNum"
                // and "orderTime" map to user name, sn and creation time.
                String userName = (String) callParams.get("phoneNum");   //用户账号
                String sn = (String) callParams.get("trackingNum");  //物流单号
                String createTime = (String) callParams.get("orderTime");   //物流单号创建时间
                invokeSdkCall(userName, sn, createTime, result);
            }
        } catch (Exception e) {
            // Catches ClassCastException and the NullPointerException from unboxing missing ints,
            // reporting both as notImplemented.
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // 初始化 MethodChannel
        channel = new MethodChannel(binding.getBinaryMessenger(), "h3c_magic_network_plugin");
        binding.getApplicationContext();
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        // Only the "__network__" method is handled; its sub-type is chosen later from the "name"
        // argument.
        switch (call.method) {
            case "__network__":
                // 收到flutter工程发来的网络请求
                dispatchNetworkCall(call, result);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * 根据控制类型发送场景命令数据
     *
     * @param command     控制指令内容
     * @param result      flutter调用回调接口
     * @param ctrlType    控制类型
     * @param gwSn        管理设备的sn
     */
    @SuppressLint("CheckResult")
    private void sendSceneCommand(String gwSn, int ctrlType, String command, @NonNull MethodChannel.Result result) {
        // The Observable emits exactly one string, either the SDK response or an error payload,
        // and that string becomes the Flutter result.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // LocalRemoteMgr.getCurrentParam(gwSn) supplies the connection parameters for the
                // given gateway to each SDK call here.
                ServiceFactory.getSceneService().sendSceneCommand(LocalRemoteMgr.getCurrentParam(gwSn), ctrlType, command, new IFlutterSDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum code, String msg) {
                        // 控制密码错误时发送密码变更事件
                        notifyPasswordChanged(code.getRetCode());
                        // Error payload shape shared by every scene and device path here:
                        // {"retCode":<code>,"errorDescription":"<msg>"}.
                        String data = "{" + "\"retCode\":" + code.getRetCode() + "," + "\"errorDescription\":\"" + msg + "\"}";
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // 结果直接传回flutter
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        result.success(response);
                    }
                });
    }

    /**
     * 分页查询场景下绑定的设备列表，查询完成后回调给flutter
     * @param deviceNum  场景下的设备数量
     * @param devices 设备列表
     * @param pageFrom 查询的第一个设备index
     * @param pageEnd  查询到最后一个设备index
     * @param gwSn sn
     * @param sceneId 场景的ID
     */
    @SuppressLint("CheckResult")
    final void fetchDevicesByPage(final int deviceNum, final List<DeviceEntity> devices, String gwSn, final int sceneId, final int pageFrom, final int pageEnd, @NonNull MethodChannel.Result result) {
        // Each page is a separate SDK request and Observable; the page that ends the query is the
        // only one that calls result.success.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                ServiceFactory.getSceneService().getSceneDeviceWorkList(LocalRemoteMgr.getCurrentParam(gwSn), sceneId, pageFrom, pageEnd, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum code, String msg) {
                        // 控制密码错误时发送密码变更事件
                        notifyPasswordChanged(code.getRetCode());
                        // 如果当前查询的列表返回失败清空之前的列表，不再分批查询了
                        devices.clear();
                        String data = "{" + "\"retCode\":" + code.getRetCode() + "," + "\"errorDescription\":\"" + msg + "\"}";
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity response) {
                        if (response != null && (response instanceof DeviceWorkListEntity)) {
                            DeviceWorkListEntity deviceWorkListEntity = (DeviceWorkListEntity) response;
                            if (deviceWorkListEntity.getDeviceList() != null && deviceWorkListEntity.getDeviceList().size() > 0) {
                                // 保存当前页面的设备到列表中
                                devices.addAll(deviceWorkListEntity.getDeviceList());
                            }
                            // 判断是否查询完列表了 列表数量是否小于总数量
                            int nowDevicesSize = devices.size();
                            // Continues while fewer devices are gathered than deviceNum and the
                            // last requested index is below it. Example deviceNum 45: pages 1..20,
                            // 21..40, 41..45; after the third, pageEnd 45 is not below 45, so it
                            // stops even if fewer devices came back. With deviceNum 0 or less it
                            // stops after the first page.
                            if (nowDevicesSize < deviceNum && pageEnd < deviceNum) {
                                // 继续查询
                                // 最后一个设备下标+1
                                int startIndex = pageEnd;
                                startIndex = startIndex + 1;
                                // 查询结束的index
                                int endIndex;
                                // The next range starts after pageEnd and is at most 20 long,
                                // clipped to deviceNum: pageEnd 40 with deviceNum 45 gives 41..45.
                                if (pageEnd + 20 > deviceNum) {
                                    endIndex = deviceNum;
                                } else {
                                    endIndex = pageEnd + 20;
                                }
                                fetchDevicesByPage(deviceNum, devices, gwSn, sceneId, startIndex, endIndex, result);
                                // Returning here skips onComplete and emits nothing, so this
                                // Observable never answers Flutter; the recursive call carries the
                                // same result.
                                return;
                            } else {
                                // 查询结束，返回给flutter
                                List<DeviceEntity> mDevices = new ArrayList<>();
                                if (devices.size() > 0) {
                                    mDevices.addAll(devices);
                                }
                                // Success payload shape: {"retCode":0,"deviceList":[...]},
                                // serialized before the shared list is cleared.
                                String data = "{" + "\"retCode\":" + 0 + "," + "\"deviceList\":" + GsonUtil.getGson().toJson(mDevices) + "}";
                                emitter.onNext(data);
                                // 清空当前页面数据
                                devices.clear();
                            }
                        } else {
                            // 无设备数据
                            List<DeviceEntity> mDevices = new ArrayList<>();
                            // A response that is not a DeviceWorkListEntity ends the query with an
                            // empty list, even if earlier pages had added devices.
                            String data = "{" + "\"retCode\":" + 0 + "," + "\"deviceList\":" + GsonUtil.getGson().toJson(mDevices) + "}";
                            emitter.onNext(data);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        result.success(response);
                    }
                });
    }
    /**
     * 分页查询设备列表
     * @param devices 设备列表
     * @param startIndex 查询下标 第一设备从1开始
     * @param gwSn sn
     */
    @SuppressLint("CheckResult")
    private void fetchAppliances(List<DeviceEntity> devices, String gwSn, int startIndex, @NonNull MethodChannel.Result result) {
        // Pages are driven by the endIndex the SDK reports, not by a known total.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                ServiceFactory.getSmartDeviceService().queryDevicesByType(LocalRemoteMgr.getCurrentParam(gwSn), DeviceTypeEnum.ALL, startIndex, 1, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum code, String msg) {
                        // 控制密码错误时发送密码变更事件
                        notifyPasswordChanged(code.getRetCode());
                        // 如果当前查询的列表返回失败清空之前的列表，不再分批查询了
                        devices.clear();
                        String data = "{" + "\"retCode\":" + code.getRetCode() + "," + "\"errorDescription\":\"" + msg + "\"}";
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity response) {
                        if (response != null && (response instanceof DeviceListEntity)) {
                            DeviceListEntity appliancesListEntity = (DeviceListEntity) response;
                            if (appliancesListEntity.getAppliances() != null && appliancesListEntity.getAppliances().size() > 0) {
                                // 保存当前页面的设备到列表中
                                devices.addAll(appliancesListEntity.getAppliances());
                            }
                            // A positive endIndex means more devices remain; the next page starts
                            // right after it, so endIndex 20 leads to a request starting at 21.
                            // Zero or less ends the paging.
                            if (appliancesListEntity.getEndIndex() > 0) {
                                // 继续查询下一页 下一页设备的第一台序号
                                int startIndex = appliancesListEntity.getEndIndex() + 1;
                                // As with scene paging, this Observable neither emits nor
                                // completes; the recursive call answers Flutter.
                                fetchAppliances(devices, gwSn, startIndex, result);
                                return;
                            } else {
                                // 查询结束，返回给flutter
                                List<DeviceEntity> mDevices = new ArrayList<>();
                                if (devices.size() > 0) {
                                    mDevices.addAll(devices);
                                }
                                // The final payload echoes the last endIndex, so it is always zero
                                // or negative here, next to the gathered "appliances".
                                String data = "{" + "\"retCode\":" + 0 + "," + "\"endIndex\":" + appliancesListEntity.getEndIndex() + "," + "\"appliances\":" + GsonUtil.getGson().toJson(mDevices) + "}";
                                emitter.onNext(data);
                                // 清空当前页面数据
                                devices.clear();
                            }
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        result.success(response);
                    }
                });
    }

    /**
     * 场景批量修改设备信息，判断指令是否传递成功来进行回调
     * 设备分批发送，每次最多20个
     * @param deviceList  设备列表
     * @param sendIndex   循环发送间隔信息的index
     * @param gwSn sn
     */
    @SuppressLint("CheckResult")
    final void sendDeviceWorkBatch(List<DeviceEntity> deviceList, int sendIndex, String gwSn, int ctrlType, Map command, @NonNull MethodChannel.Result result) {
        // Each call sends one chunk of at most 20 devices; sendIndex selects the chunk, and the
        // next chunk is sent only after this one succeeds.
        if (deviceList != null && deviceList.size() > 0) {
            // mDeviceWorkList 批量发送的设备列表 每次最大发送20个
            final DeviceWorkListEntity mDeviceWorkList = new DeviceWorkListEntity<>();
            List<DeviceEntity> mDeviceList = new ArrayList<>();
            // 取值范围 sendIndex * 20 --> (sendIndex + 1) * 20
            int viewIndex = (sendIndex + 1) * 20;
            // 剩余不足20条时取到列表末尾
            if (viewIndex > deviceList.size()) {
                mDeviceList.addAll(deviceList.subList(sendIndex * 20, deviceList.size()));
            } else {
                mDeviceList.addAll(deviceList.subList(sendIndex * 20, viewIndex));
            }
            mDeviceWorkList.setDeviceList(mDeviceList);
            mDeviceWorkList.setDeviceNum(mDeviceList.size());
            // Rebuilds the command for each chunk, keeping sceneId and commandType from the
            // original map and replacing deviceInfo with this chunk and its count.
            String sendCommand = "{" + "\"sceneId\":" + command.get("sceneId") + "," + "\"commandType\":" + command.get("commandType") + "," + "\"deviceInfo\":" + "{" + "\"deviceNum\":" + mDeviceWorkList.getDeviceList().size() + "," + "\"deviceList\":" + GsonUtil.getGson().toJson(mDeviceWorkList.getDeviceList()) + "}" + "}";
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                    ServiceFactory.getSceneService().sendSceneCommand(LocalRemoteMgr.getCurrentParam(gwSn), ctrlType, sendCommand, new IFlutterSDKCallBack() {
                        @Override
                        public void onFailure(RetCodeEnum code, String msg) {
                            // 控制密码错误时发送密码变更事件
                            notifyPasswordChanged(code.getRetCode());
                            // A failure in any chunk answers Flutter with the error at once;
                            // chunks already sent stay applied, and later chunks are not sent.
                            String data = "{" + "\"retCode\":" + code.getRetCode() + "," + "\"errorDescription\":\"" + msg + "\"}";
                            emitter.onNext(data);
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess(String response) {
                            int totalSize;
                            // 分批发送 判断当前是否已经发送完全部列表
                            if (deviceList.size() % 20 == 0) {
                                totalSize = deviceList.size() / 20;
                            } else {
                                totalSize = deviceList.size() / 20 + 1;
                            }
                            // Only the last chunk's success reaches Flutter; earlier chunks
                            // recurse without emitting, so the result is answered only once.
                            if (sendIndex + 1 < totalSize) {
                                // 继续分批发送
                                sendDeviceWorkBatch(deviceList,sendIndex + 1, gwSn, ctrlType, command, result);
                            } else {
                                // 返回成功
                                emitter.onNext(response);
                                emitter.onComplete();
                            }
                        }
                    });
                }
            }).compose(RxUtil.applySchedulers())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String response) throws Exception {
                            result.success(response);
                        }
                    });
        }
    }


    /**
     * Scene and device failure callbacks call this; a match on RET_CTRLPASSWORD_ERR posts the
     * event under its tag, so subscribers must register with that same tag.
     */
    private void notifyPasswordChanged(int retCode) {
        if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == retCode) {
            EventBus.getDefault().post(new CenterDevicePwdChangeEvent(), "CenterDevicePwdChangeEvent");
        }
    }


    /**
     * 获取物流信息
     */
    @SuppressLint("CheckResult")
    private void invokeSdkCall(String userName, String sn, String createTime, @NonNull MethodChannel.Result result){
        // Emits a Map rather than a JSON string, so Flutter receives a map through the channel's
        // codec; the logistics failure path does not trigger the password event.
        Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(final ObservableEmitter<Map> emitter) throws Exception {
                ServiceFactory.getUserService().getLogistics(userName, sn, createTime, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum code, String msg) {
                        Map<String, Object> dataMap = new HashMap<>();
                        dataMap.put("retCode", code.getRetCode());
                        dataMap.put("errorDescription", msg);
                        emitter.onNext(dataMap);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity response) {
                        if (response != null && response instanceof CommonMapEntity) {
                            Map<String, Object> dataMap = new HashMap<>();
                            // Success payload: retCode 0, an empty message and the SDK's map under
                            // "data".
                            dataMap.put("retCode", 0);
                            dataMap.put("message", "");
                            CommonMapEntity commonMapEntity = (CommonMapEntity) response;
                            dataMap.put("data", commonMapEntity.getMap());
                            emitter.onNext(dataMap);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map response) throws Exception {
                        // Only a non-null map is passed to result.success.
                        if (response != null) {
                            result.success(response);
                        }
                    }
                });
    }

}
