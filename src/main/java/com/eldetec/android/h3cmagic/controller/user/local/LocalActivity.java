/*
 * Shows a pull-to-refresh list of devices found on the local network by broadcast, and takes the
 * user from picking a device to a password check and then one of several next steps. The launch
 * mode from the "type" extra sets the row labels, what a tap does and what a correct password
 * leads to. Each resume or pull clears the list and sends a new broadcast. Replies reach
 * broadcastHandler and are parsed and de-duplicated by serial in dataSetChanged, and a 10 second
 * timer reports an empty list. A tap runs through clickDevice, optionally showBindDialog, then
 * checkPwd and, in the bind and guide modes, bindDevice; most paths end by calling setResult and
 * finish.
 */
package com.eldetec.android.h3cmagic.controller.user.local;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.MD5Util;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.utils.TimeUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.bo.wifi.WifiURL;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.LoginActivity;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideActivity;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideDeviceM1Activity;
import com.eldetec.android.h3cmagic.controller.user.setting.SettingActivity;
import com.eldetec.android.h3cmagic.dialog.RouterPswDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.dialog.YesOrNoDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.UpdateInfo;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.entity.enums.LoadStateEnum;
import com.eldetec.android.h3cmagic.service.BackupsService;
import com.eldetec.android.h3cmagic.service.DownloadService;
import com.eldetec.android.h3cmagic.service.NetWorkService;
import com.eldetec.android.h3cmagic.service.UpdateService;
import com.eldetec.android.h3cmagic.service.UploadService;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.CommonAdapter;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.NetWorkUtil;
import com.eldetec.android.h3cmagic.utils.PackageUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;
import com.eldetec.android.h3cmagic.utils.StringUtil;
import com.eldetec.android.h3cmagic.utils.ViewHolder;
import com.eldetec.android.h3cmagic.utils.WifiQueue.WifiRuestQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 本地模式登录页面
 */
public class LocalActivity extends BaseActivity {

    /**
     * Request code for GuideDeviceM1Activity; onActivityResult matches on it to pass the guided
     * device back to this screen's caller.
     */
    public final static int GUIDE_M1 = 0xFF;
    /**
     * Launch modes read from the "type" extra in onCreate. Each mode picks the row label in
     * MyAdapter, the tap action in clickDevice and the success branch in checkPwd.
     */
    private final static int BROAD_DEVICE_LOCAL = 0;// 本地模式登录进入
    private final static int BROAD_DEVICE_BIND = 1;// 设备发现跳转进入
    private final static int BROAD_DEVICE_LOGIN = 2;// 本地登录跳转进入
    private final static int BROAD_DEVICE_SLEEP = 3;// wifi挂起跳转进入
    public final static int BROAD_DEVICE_GUIDE = 4; // 设备引导跳转进入

    @FindViewById(id = R.id.pull_layout)
    private SwipeRefreshLayout refreshableView;
    @FindViewById(id = R.id.listview)
    private ListView listView;
    @FindViewById(id = R.id.title)
    private TextView title;
    @FindViewById(id = R.id.textview)
    private TextView textView;

    /**
     * Backing list for the adapter. It is the same instance the adapter was built with, so
     * clearing or adding to it and then calling notifyDataSetChanged redraws the rows. It only
     * ever holds supported devices with distinct serials.
     */
    private List<Device> datas;
    private MyAdapter adapter;
    private YesOrNoDialog yesNo;
    private WaitDialog waitDialog;

    /**
     * Set to false in onResume and onRefresh before the broadcast is sent, so replies that arrive
     * after that also stop the refresh indicator in broadcastHandler.
     */
    private boolean isFirst = true;
    /**
     * Defaults to local login when the launching intent carries no "type" extra.
     */
    private int type = BROAD_DEVICE_LOCAL;
    private RouterPswDialog pswDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        // A missing extra falls back to BROAD_DEVICE_LOCAL, and that fallback decides everything
        // mode-dependent below.
        type = getIntent().getIntExtra("type", BROAD_DEVICE_LOCAL);

        // Every mode other than local login shows a device-discovery title instead of the layout's
        // default.
        if (type != BROAD_DEVICE_LOCAL) {
            title.setText("设备发现");
        }
        datas = new ArrayList<Device>();
        adapter = new MyAdapter(mActivity, datas, R.layout.item_local);
        listView.setAdapter(adapter);
        refreshableView.setOnRefreshListener(refreshListener);
        refreshableView.setColorSchemeResources(R.color.refreshableView);
        yesNo = new YesOrNoDialog(mActivity, "本地模式登录", "本地模式下进行登录，您将无法进行存储和影集等相关操作，是否继续");
        pswDialog = new RouterPswDialog(mActivity);
        waitDialog = new WaitDialog(mActivity);
        // Stays true while this screen exists; onDestroy sets it back to false.
        BooleanCache.put("key_is_setting_activity", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts from an empty list, so the list shows only devices that
        // answer the broadcast sent below.
        isFirst = false;
        datas.clear();
        adapter.notifyDataSetChanged();
        // 十秒之后 如果设备列表依然为空 显示未搜索到设备
        textView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 10000 ms after the broadcast. An empty list stops the spinner and shows the
                // not-found text and toast; otherwise the header changes to the found-devices
                // text. The timer is not cancelled when a later refresh starts.
                if (datas == null || datas.isEmpty()) {
                    refreshableView.setRefreshing(false);
                    textView.setText("未搜索到设备，请确认已将手机连接到设备所在的Wi-Fi");
                    PrintUtil.ToastMakeText("未搜索到任何设备！请确认已连接设备所在的wifi，下拉可重新尝试");
                } else {
                    textView.setText("已为您搜索到设备:");
                }

            }
        }, 10000);
        // The list shared through DeviceUtil is only cleared when the network check passes;
        // dataSetChanged refills it through addDevice as replies arrive.
        if (NetWorkService.isNetWorkNormal()) {
            DeviceUtil.clearDevices();
        }
        // The handler is registered before sendBroadCast so that every reply to this broadcast
        // reaches this screen.
        BroadCastUtil.getInstance().setBroadcastHandler(broadcastHandler);
        BroadCastUtil.getInstance().sendBroadCast();

    }

    @Override
    protected void onDestroy() {
        // Clears the flag set in onCreate before the base class tears down.
        BooleanCache.put("key_is_setting_activity", false);
        super.onDestroy();
        // In every mode except local login, leaving calls setResult(RESULT_CANCELED); only the
        // wifi-sleep mode also restarts the wifi request thread with a timeout.
        if (type != BROAD_DEVICE_LOCAL) {
            if (type == BROAD_DEVICE_SLEEP) {
                // 重新进入轮询，重新发送广播
                WifiRuestQueue.getInstance().startWifiRequestThreadWithTimeOut();
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Starts the screen with startActivity, passing the mode as the "type" extra; the mode should
     * be one of the BROAD_DEVICE_ constants.
     */
    public static void actionStart(Context mContext, int type) {
        Intent intent = new Intent(mContext, LocalActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * 发现设备回调
     */
    private Handler broadcastHandler = new Handler() {
        // msg.obj is expected to be one device's JSON string. An empty message adds nothing but
        // can still stop the refresh indicator.
        public void handleMessage(Message msg) {
            String json = (String) msg.obj;
            PrintUtil.log(json);
            if (!TextUtils.isEmpty(json)) {
                dataSetChanged(json);
            }
            if (!isFirst) {
                refreshableView.setRefreshing(false);
            }
        }
    };

    private void dataSetChanged(String json) {
        // A reply that fails to parse, or whose serial DeviceUtil.isSupport rejects, is dropped.
        // The loop marks the device as old if any listed item has the same serial; for example, a
        // second reply carrying serial "A" is ignored once "A" is already listed.
        Device device = JSONUtil.getObj(json, Device.class);
        Boolean isNew = true;
        if (device != null && DeviceUtil.isSupport(device.getGwSn())) {
            for (Device item : datas) {
                if (device.getGwSn().equals(item.getGwSn())) {
                    isNew = false;
                }
            }
            // A new device goes both into DeviceUtil's shared list and into this screen's list,
            // and the header switches to the found-devices text.
            if (isNew) {
                DeviceUtil.addDevice(device);
                textView.setText("已为您搜索到设备:");
                datas.add(device);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh repeats onResume's steps: empty the list, arm the 10 second empty
            // check, clear the shared list, then re-register the handler and broadcast again.
            isFirst = false;
            datas.clear();
            adapter.notifyDataSetChanged();
            // 十秒之后 如果设备列表依然为空 显示未搜索到设备
            textView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (datas == null || datas.isEmpty()) {
                        refreshableView.setRefreshing(false);
                        // 提示请先连接设备的wifi并重新刷新列表
                        textView.setText("未搜索到设备，请确认已将手机连接到设备所在的Wi-Fi");
                        PrintUtil.ToastMakeText("未搜索到任何设备！请确认已连接设备所在的Wi-Fi，下拉可重新尝试");
                    } else {
                        textView.setText("已为您搜索到设备:");
                    }

                }
            }, 10000);
            if (NetWorkService.isNetWorkNormal()) {
                DeviceUtil.clearDevices();
            }
            BroadCastUtil.getInstance().setBroadcastHandler(broadcastHandler);
            BroadCastUtil.getInstance().sendBroadCast();

        }
    };

    /**
     * Does nothing for an empty password. Otherwise it shows the wait dialog and sends the MD5 of
     * the password together with the device's serial and LAN IP. The stored password is always the
     * hash, never the raw text.
     */
    private void checkPwd(final String pwd, final Device device) {
        if (!TextUtils.isEmpty(pwd)) {
            waitDialog.show();
            WifiBo.gwCheckPwdLocal(MD5Util.MD5Encode(pwd), device.getGwSn(), device.getGwLanIp(), new WifiResultCallBack() {

                @Override
                public void onSuccess(String retCode, String resultStr) {
                    waitDialog.dismiss();
                    WifiResult result = JSONUtil.getObj(resultStr, WifiResult.class);
                    if (result == null) {
                        result = new WifiResult();
                        result.setRetCode("20002");
                        result.setErrorMsg("数据异常");
                    } else {
                        result.setData(resultStr);
                        result.setJson(resultStr);
                    }
                    onSuccess(result);
                }

                @Override
                public void onSuccess(WifiResult result) {
                    // On success the hash is stored on the device first. Local and sleep modes
                    // cache the device, record its serial on the user, start wifi polling and open
                    // settings in local mode. Bind and guide modes call bindDevice with the raw
                    // password, which hashes it again. Login mode caches the device and returns it
                    // to the caller with RESULT_OK.
                    if (result.isSuccess()) {
                        device.setPassword(MD5Util.MD5Encode(pwd));
                        if (type == BROAD_DEVICE_LOCAL || type == BROAD_DEVICE_SLEEP) {
                            // 本地登录或者wifi挂起回来的连接
                            DeviceCache.putDeviceWithNewPassWord(device);
                            User user = UserCache.getUser();
                            user.setBindGwSn(device.getGwSn());
                            UserCache.putUser(user);
                            finish();
                            BooleanCache.put("Localconfig", true);
                            WifiRuestQueue.getInstance().startWifiRequestThread();
                            SettingActivity.actionStart(mActivity, SettingActivity.LOACL, false);
                        } else if (type == BROAD_DEVICE_BIND || type == BROAD_DEVICE_GUIDE) {
                            // 绑定
                            bindDevice(device, pwd);
                        } else if (type == BROAD_DEVICE_LOGIN) {
                            // 带登录选择的路由器绑定
                            DeviceCache.putDeviceWithNewPassWord(device);
                            User user = UserCache.getUser();
                            user.setBindGwSn(device.getGwSn());
                            UserCache.putUser(user);
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("device", device);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // Outside local login mode, a wrong password also starts a new NetWorkUtil
                        // request before the wrong-password toast.
                        if (type != BROAD_DEVICE_LOCAL) {
                            // 引导模式 布置不正确 需重新发广播
                            new NetWorkUtil().get();
                        }
                        PrintUtil.ToastMakeText("密码不正确");
                    }
                }

            });
        }
    }

    /**
     * Sleep and local modes open the password dialog straight away. Bind and guide modes refuse
     * devices already in the bind history and otherwise ask for confirmation first. Login mode
     * shows the password dialog after a short wait dialog. Other type values do nothing on tap.
     */
    private void clickDevice(final Device device) {
        if (type == BROAD_DEVICE_SLEEP || type == BROAD_DEVICE_LOCAL) {
            pswDialog.setCheckRoutPwdInfo(new RouterPswDialog.CheckRouterPwdInfoCallbak() {

                @Override
                public void setInfoDialog(String pwd) {
                    // An empty password from the dialog is ignored, and checkPwd checks for empty
                    // input again.
                    if (!TextUtils.isEmpty(pwd)) {
                        checkPwd(pwd, device);
                    }
                }
            });
            pswDialog.show(device);
        } else if (type == BROAD_DEVICE_BIND) {
            if (isBind(device)) {
                PrintUtil.ToastMakeText("已绑定过的设备");
            } else {
                showBindDialog(device);
            }

        } else if (type == BROAD_DEVICE_GUIDE) {
            if (isBind(device)) {
                PrintUtil.ToastMakeText("已绑定过的设备");
            } else {
                showBindDialog(device);
            }

        } else if (type == BROAD_DEVICE_LOGIN) {
            pswDialog.setCheckRoutPwdInfo(new RouterPswDialog.CheckRouterPwdInfoCallbak() {

                @Override
                public void setInfoDialog(String pwd) {
                    if (!TextUtils.isEmpty(pwd)) {
                        checkPwd(pwd, device);
                    }
                }
            });
            // The wait dialog is shown and then replaced by the password dialog 100 ms later, so
            // the two dialogs are never open at the same time.
            waitDialog.show();
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    waitDialog.dismiss();
                    pswDialog.show(device);

                }
            }, 100);

        }

    }

    /**
     * Binds each Device to an item_local row: icon by product type, gateway name, a mode-dependent
     * status label and a tap handler.
     */
    private class MyAdapter extends CommonAdapter<Device> {

        public MyAdapter(Context context, List<Device> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final Device device) {
            View view = holder.getView(R.id.layout_local);
            TextView nowTv = holder.getView(R.id.tv_now);
            ImageView imageView = holder.getView(R.id.img);
            // Several product types share an icon, for example M1 and M1_HD. Any type without a
            // case, unknown types included, falls back to the B1 icon.
            switch (CapabilityUtil.getDeviceType(device)) {
                case PDT_TYPE_M1:
                case PDT_TYPE_M1_HD:
                    imageView.setImageResource(R.drawable.ic_local_logo_m1);
                    break;
                case PDT_TYPE_M2:
                case PDT_TYPE_M2_HD:
                    imageView.setImageResource(R.drawable.ic_local_logo);
                    break;
                case PDT_TYPE_B1_B1M:
                case PDT_TYPE_B1ST:
                    imageView.setImageResource(R.drawable.ic_local_logo_b1);
                    break;
                case PDT_TYPE_B3:
                    imageView.setImageResource(R.drawable.ic_local_logo_b3);
                    break;
                case PDT_TYPE_R2_R2M:
                    imageView.setImageResource(R.drawable.ic_local_logo_r2_plus);
                    break;
                case PDT_TYPE_R160:
                    imageView.setImageResource(R.drawable.ic_local_logo_r_160);
                    break;
                case PDT_TYPE_R2PRO:
                    imageView.setImageResource(R.drawable.ic_local_logo_pro);
                    break;
                case PDT_TYPE_R200:
                case PDT_TYPE_R200G:
                    imageView.setImageResource(R.drawable.ic_local_logo_r_200);
                    break;
                case PDT_TYPE_R300:
                    imageView.setImageResource(R.drawable.ic_local_logo_r_300);
                    break;
                case PDT_TYPE_R2PROG:
                    imageView.setImageResource(R.drawable.ic_local_logo_r2plus_pro_g);
                    break;
                case PDT_TYPE_R2PPT:
                    imageView.setImageResource(R.drawable.ic_local_logo_r2plus_pro_g);
                    break;
                case PDT_TYPE_F1_F1M:
                    imageView.setImageResource(R.drawable.ic_local_logo_f1);
                    break;
                case PDT_TYPE_H100:
                    imageView.setImageResource(R.drawable.ic_local_logo_h_100);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_local_logo_b1);
                    break;
            }
            holder.setText(R.id.tv_routername, device.getGwName());
            // Only the bind and guide modes show a label. Any factory-config value other than 2
            // shows the factory-mode text; 2 shows bound or new, decided by isBind. The other
            // modes hide the label.
            if (type == BROAD_DEVICE_LOCAL) {
                // 本地登录
                nowTv.setVisibility(View.GONE);
            } else if (type == BROAD_DEVICE_BIND) {
                // 首页发现设备其他
                if (device.getGwFactoryCfg() != 2) {
                    nowTv.setVisibility(View.VISIBLE);
                    nowTv.setText("出厂模式");
                } else {
                    if (isBind(device)) {
                        nowTv.setVisibility(View.VISIBLE);
                        nowTv.setText("已绑定的设备");
                    } else {
                        nowTv.setVisibility(View.VISIBLE);
                        nowTv.setText("新的设备");
                    }

                }
            } else if (type == BROAD_DEVICE_LOGIN) {
                // 登录页面进入
                nowTv.setVisibility(View.GONE);

            } else if (type == BROAD_DEVICE_SLEEP) {
                // wifi休眠页面
                nowTv.setVisibility(View.GONE);
            } else if (type == BROAD_DEVICE_GUIDE) {
                // 引导
                if (device.getGwFactoryCfg() != 2) {
                    nowTv.setVisibility(View.VISIBLE);
                    nowTv.setText("出厂模式");
                } else {
                    if (isBind(device)) {
                        nowTv.setVisibility(View.VISIBLE);
                        nowTv.setText("已绑定的设备");
                    } else {
                        nowTv.setVisibility(View.VISIBLE);
                        nowTv.setText("新的设备");
                    }

                }
            }

            // The tap rule does not depend on the mode. A device whose factory-config value is not
            // 2 gets a configure prompt instead of the normal flow, while every other device goes
            // through the version check and then clickDevice.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (device.getGwFactoryCfg() != 2) {
                        new YesOrNoDialog(mActivity, "当前设备是出厂配置，是否配置？", "").setCallBack(new YesOrNoDialog.SelectCallBack() {

                            @Override
                            public void select(Boolean flag) {
                                if (flag) {

                                    // M1 and M1_HD devices are guided by GuideDeviceM1Activity,
                                    // started for result under GUIDE_M1 with the bind state and
                                    // list-origin type. Every other product goes to GuideActivity,
                                    // which is not started for result here.
                                    if (CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1
                                            || CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1_HD) {

                                        Intent intent = new Intent(mContext, GuideDeviceM1Activity.class);
                                        intent.putExtra("device", device);
                                        intent.putExtra("isBind", isBind(device));
                                        intent.putExtra("type", GuideDeviceM1Activity.TYPE_DEVICE_LIST);
                                        BooleanCache.put("IS_UGIDE", true);
                                        startActivityForResult(intent, GUIDE_M1);
                                    } else {
                                        GuideActivity.actionStart(mActivity, device, GuideActivity.TYPE_DEVICE_LIST);
                                    }
                                }
                            }
                        }).setCanceledOnTouch(true).show();
                    } else {
                        // 判断版本号
                        String ver = device.getGwSupportAndroidVer();
                        // The device's minimum supported app version has every "V" removed, so
                        // "V2.3" becomes "2.3". When that value or the app's own version name is
                        // empty, the check is skipped and the tap goes straight to clickDevice.
                        if (!TextUtils.isEmpty(ver)) {
                            ver = ver.replace("V", "");
                        }
                        if (TextUtils.isEmpty(ver)) {
                            clickDevice(device);
                        } else if (TextUtils.isEmpty(PackageUtil.getVersionName())) {
                            clickDevice(device);
                        } else if (StringUtil.compareVersion(ver, PackageUtil.getVersionName()) == 1) {
                            new AlertDialog.Builder(mActivity).setTitle("版本更新提示").setMessage("APP版本过低，与设备版本不适配，请您先升级APP").setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // App更新
                                            UserBo.updateAPP(new ResultCallBack() {

                                                @Override
                                                public void onSuccess(Result result) {
                                                    if (result.isSuccess()) {
                                                        UpdateInfo info = result.getObj(UpdateInfo.class);
                                                        if (info != null) {
                                                            // 点击立即升级时 app升级流程开始
                                                            BooleanCache.put("key_is_click_app_upgrade", true);
                                                            Intent intent = new Intent(mActivity, UpdateService.class);
                                                            intent.putExtra("URL", info.getVerURL());
                                                            startService(intent);
                                                            PrintUtil.ToastMakeText("正在下载最新版APP");
                                                        }
                                                    }
                                                }
                                            });
                                            // The device flow goes on at once, without waiting for
                                            // the update request or the download.
                                            clickDevice(device);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            clickDevice(device);
                                        }
                                    }).show();
                        } else {
                            clickDevice(device);
                        }

                    }
                }
            });

        }
    }

    /**
     * 绑定设备对话框
     */
    private void showBindDialog(final Device device) {
        // When the user confirms, this runs the same delayed password dialog as login mode. A
        // correct password then reaches bindDevice, because this dialog is only reached in the
        // bind and guide modes.
        new YesOrNoDialog(mActivity, "确定绑定该设备？", "", "绑定", "").setCallBack(new YesOrNoDialog.SelectCallBack() {

            @Override
            public void select(Boolean flag) {
                if (flag) {
                    pswDialog.setCheckRoutPwdInfo(new RouterPswDialog.CheckRouterPwdInfoCallbak() {

                        @Override
                        public void setInfoDialog(String pwd) {
                            if (!TextUtils.isEmpty(pwd)) {
                                checkPwd(pwd, device);
                            }
                        }
                    });
                    waitDialog.show();
                    listView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            waitDialog.dismiss();
                            pswDialog.show(device);

                        }
                    }, 100);

                }

            }
        }).setCanceledOnTouch(true).show();
    }

    /**
     * Returns true only when the device's serial appears in the JSON string list stored under
     * "gwSnHistory". A null device, an empty serial, or a missing, empty or unparseable history
     * all give false. For example, a history of ["A","B"] and serial "B" gives true.
     */
    private boolean isBind(final Device device) {
        boolean isBind = false;
        if (device != null && !TextUtils.isEmpty(device.getGwSn())) {
            String gwSnHistory = StringCache.get("gwSnHistory");
            if (!TextUtils.isEmpty(gwSnHistory)) {
                List<String> list = JSONUtil.getListObj(gwSnHistory, String.class);
                if (list != null && !list.isEmpty()) {
                    for (String gwSn : list) {
                        if (gwSn.equals(device.getGwSn())) {
                            isBind = true;
                            break;
                        }
                    }
                }
            }
        }

        return isBind;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful M1 guide, the device the guide returns is passed on to this screen's
        // own caller with RESULT_OK, and this screen closes. Every other result only reaches the
        // base class.
        if (requestCode == GUIDE_M1 && resultCode == RESULT_OK) {
            Device device = (Device) data.getSerializableExtra("device");
            Intent intent = new Intent(mActivity, LocalActivity.class);
            intent.putExtra("device", device);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These two flags are shared between the bind reply and the 8 second timer in bindDevice, and
     * whichever comes first decides the outcome. Both are reset at the start of each bind.
     */
    private boolean isTimeOut = false;
    private boolean isRequestSuccess = false;

    /**
     * 绑定设备
     */
    private void bindDevice(final Device device, final String pwd) {
        // Uses its own wait dialog, separate from the field of the same name, so the dismiss calls
        // below close this one.
        final WaitDialog waitDialog = new WaitDialog(mActivity);
        waitDialog.show(30);
        isTimeOut = false;
        isRequestSuccess = false;
        PrintUtil.log("bindDevice 1", TimeUtil.getDateToStringss(System.currentTimeMillis()));
        // Binds the device to the account using its serial, name and firmware version.
        UserBo.bind(device.getGwSn(), device.getGwName(), device.getGwVersion(), new ResultCallBack() {
            @Override
            public void onSuccess(Result result) {
                // If the timer has already fired, the reply is dropped entirely, including the
                // dismiss at the end. Otherwise it marks the request as answered so the timer does
                // nothing.
                if (isTimeOut) {
                    return;
                } else {
                    isRequestSuccess = true;
                }
                // On success the user's bound serial, the hashed password, the cached device and
                // the bind history are all updated. The backup service starts only if the backup
                // switch is on. After resetting the host, a new NetWorkUtil request with argument
                // 3 starts automatic upload and download once devices are reported, and then the
                // device goes back to the caller with RESULT_OK.
                if (result.isSuccess()) {
                    PrintUtil.ToastMakeText("成功绑定新设备");
                    User user = UserCache.getUser();
                    user.setBindGwSn(device.getGwSn());
                    UserCache.putUser(user);
                    device.setPassword(MD5Util.MD5Encode(pwd));
                    DeviceCache.putDeviceWithNewPassWord(device);
                    UserCache.refreshUserBindHistory(device.getGwSn());
                    if (BooleanCache.is(Key.BACKUP_SWITCH(), false)) {
                        Intent intent = new Intent(mActivity, BackupsService.class);
                        startService(intent);
                    }
                    WifiURL.setHost();
                    new NetWorkUtil().get(new NetWorkUtil.NetWorkUtilCallback() {

                        @Override
                        public void broadDevices(List<Device> deviceList, boolean isLocal) {

                            UploadService.uploadHandle(LoadStateEnum.START_AUTO, null);
                            DownloadService.uploadHandle(LoadStateEnum.START_AUTO, null);

                        }
                    }, 3);
                    Intent intent = new Intent(mActivity, LocalActivity.class);
                    intent.putExtra("device", device);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    // A failed bind starts a new NetWorkUtil request and tells the user to check
                    // whether the device is online.
                    new NetWorkUtil().get();
                    PrintUtil.toastMakeText("绑定失败，请检查设备是否联网");
                }
                waitDialog.dismiss();
            }

        });
        listView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 8000 ms after the request. If no reply has come, it starts a new
                // NetWorkUtil request, closes the dialog, shows the failure toast and sets
                // isTimeOut so a late reply is ignored. A reply at 5 s makes this a no-op; a reply
                // at 9 s is dropped.
                if (!isRequestSuccess) {
                    new NetWorkUtil().get();
                    waitDialog.dismiss();
                    PrintUtil.toastMakeText("绑定失败，请检查设备是否联网");
                    isTimeOut = true;
                }

            }
        }, 8000);

    }
}
