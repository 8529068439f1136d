/*
 * Runs a one-screen guide for M1 and M1_HD devices, where the user sets the device admin password
 * and can choose a forced upgrade. Save posts these to the device's guidectrl endpoint over its
 * LAN address, with a wait dialog up until a result arrives. On success, an unbound device reached
 * from the device list is checked with the password locally and then bound to the user's account.
 * The binding updates the user, device and history caches and returns the device as the result.
 * Every path that ends the screen goes through finish(), which picks the next screen from the
 * launch type the same way GuideActivity does.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.MD5Util;
import com.eldetec.android.geek.utils.PrintUtil;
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
import com.eldetec.android.h3cmagic.controller.user.MainActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.SettingActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.NetWorkUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;
import com.eldetec.android.h3cmagic.utils.Validate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideDeviceM1Activity extends BaseActivity {

    /**
     * Relative path appended to getDevUrl() for the setup request.
     */
    private static final String url_ctrl = "ihomers/app/guidectrl";

    public static final int TYPE_START = 1;   // 启动程序
    public static final int TYPE_RECTODE = 2; // 扫描二维码
    public static final int TYPE_DEVICE_LIST = 3; // 历史设备列表
    public static final int TYPE_BROAD = 4;

    private Device device;
    private int type = 0;
    //是否绑定过
    private boolean isBind = false;
    @FindViewById(id = R.id.et_pwd_guide)
    private EditText pwdEdit;         //设备密码
    @FindViewById(id = R.id.cb_router_up)
    private CheckBox routerUpCheck;//路由器升级
    @FindViewById(id = R.id.btn_save)
    private Button saveBtn; // 按钮
    private WaitDialog waitDialog;       // 等待框
    /**
     * Captured on each save click and reused by setGuideStatus and bindDevice.
     */
    private String adminPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_guide_m1);
        waitDialog = new WaitDialog(this);
        device = (Device) getIntent().getSerializableExtra("device");
        type = getIntent().getIntExtra("type", 0);
        // A missing extra counts as already bound.
        isBind = getIntent().getBooleanExtra("isBind", true);
        // Only the save button is wired; the switch in the listener handles just that id.
        saveBtn.setOnClickListener(listener);
    }

    /**
     * Left empty, so the system back gesture does nothing; onKeyDown also keeps the back key from
     * reaching super.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {

        // For TYPE_START, isNew is true only for a device whose serial is missing from a non-empty
        // gwSnHistory list. For scan, broadcast and device-list launches the screen just closes,
        // so a result set by bindDevice reaches the caller; any other type opens MainActivity.
        if (type == TYPE_START) {

            if (UserCache.isLogin()) {

                MainActivity.actionStart(mActivity, true);

            } else {

                String historyList = StringCache.get("gwSnHistory");
                List<String> deviceList = JSONUtil.getListObj(historyList, String.class);
                boolean isNew = true;

                if (device == null || TextUtils.isEmpty(historyList) || deviceList == null || deviceList.isEmpty() || deviceList.contains(device.getGwSn()))
                    isNew = false;

                SettingActivity.actionStart(mActivity, SettingActivity.MAIN, isNew);
            }

        } else if (type == TYPE_RECTODE || type == TYPE_BROAD || type == TYPE_DEVICE_LIST) {

        } else MainActivity.actionStart(mActivity, true);

        super.finish();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_save:
                    adminPassword = pwdEdit.getText().toString();
                    // An empty password shows a toast. Otherwise the request is sent only when
                    // Validate.isAdminPwd returns false; when it returns true, nothing happens and
                    // no message is shown.
                    if (TextUtils.isEmpty(adminPassword))
                        PrintUtil.ToastMakeText("请设置设备密码");
                    else if (!Validate.isAdminPwd(adminPassword)) {
                        // The dialog stays up until one of the callbacks below dismisses it.
                        waitDialog.show(45);
                        setGuideStatus();
                    }

                    break;
            }
        }
    };

    private void setGuideStatus() {
        Map<String, Object> attributeStatus = new HashMap<>();
        // A checked box sends 2 and an unchecked one sends 1.
        attributeStatus.put("forceUpgrade", routerUpCheck.isChecked() ? 2 : 1);
        attributeStatus.put("adminPassword", adminPassword);

        Map<String, Object> params = new HashMap<>();
        // A null device sends an empty serial, and getDevUrl then yields "", so the post goes to
        // the bare relative path.
        params.put("gwSn", device == null ? "" : device.getGwSn());
        params.put("eleType", EleType.GUIDE_M1_SET);
        params.put("attributeStatus", attributeStatus);
        GeekHttp.getHttp().post(getDevUrl() + url_ctrl, params, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {

                if (result.isSuccess()) {

                    // Binding is tried only for device-list launches flagged as unbound; every
                    // other successful reply just closes the screen.
                    if (type == TYPE_DEVICE_LIST && !isBind) {
                        //未绑定
                        bindDevice(device, adminPassword);

                    } else {
                        waitDialog.dismiss();
                        finish();
                    }

                } else {

                    // Retcode "10006" is handled like success; any other failure shows the error
                    // and leaves the screen open, so the user can press save again.
                    if ("10006".equals(result.getRetCode())) {

                        waitDialog.dismiss();
                        finish();

                    } else {

                        waitDialog.dismiss();
                        result.printError();
                    }
                }
            }
        });
    }

    private String getDevUrl() {
        // Same URL form as GuideActivity.getDevUrl.
        return device == null ? "" : "http://" + device.getGwLanIp() + "/";
    }

    /**
     * Device types other than M1 and M1_HD start nothing and leave IS_UGIDE unchanged.
     */
    public static void actionStart(Context mContext, Device device, int type) {

        //只处理M1 M1_HD
        if (CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1 ||
                CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1_HD) {

            Intent intent = new Intent(mContext, GuideDeviceM1Activity.class);
            intent.putExtra("device", device);
            intent.putExtra("type", type);
            mContext.startActivity(intent);
            BooleanCache.put("IS_UGIDE", true);
        }

    }

    /**
     * 绑定设备
     *
     * @param device 设备
     * @param pwd    设备密码
     */
    private void bindDevice(final Device device, final String pwd) {

        // Without a device, the dialog is closed and the screen finishes with no binding attempt.
        if (device == null) {

            waitDialog.dismiss();
            finish();

        } else {


            // The password is MD5-encoded before the local check against the device's serial and
            // LAN address; the account bind below runs only if this check succeeds.
            WifiBo.gwCheckPwdLocal(MD5Util.MD5Encode(pwd), device.getGwSn(), device.getGwLanIp(), new WifiResultCallBack() {
                @Override
                public void onSuccess(final WifiResult result) {

                    if (result.isSuccess()) {

                        UserBo.bind(device.getGwSn(), device.getGwName(), device.getGwVersion(), new ResultCallBack() {
                            @Override
                            public void onSuccess(Result result) {
                                // Dismissed before the result is read, so both branches below
                                // leave the dialog closed.
                                waitDialog.dismiss();
                                if (result.isSuccess()) {

                                    PrintUtil.ToastMakeText("成功绑定新设备");

                                    //更新缓存
                                    User user = UserCache.getUser();
                                    user.setBindGwSn(device.getGwSn());
                                    UserCache.putUser(user);
                                    device.setPassword(MD5Util.MD5Encode(pwd));
                                    DeviceCache.putDeviceWithNewPassWord(device);
                                    UserCache.refreshUserBindHistory(device.getGwSn());

                                    // The serial is appended only to an existing history; an empty
                                    // history is not created here, and there is no contains check,
                                    // so a serial already listed is added a second time.
                                    String historyList = StringCache.get("gwSnHistory");
                                    if (!TextUtils.isEmpty(historyList)) {
                                        List<String> deviceList = JSONUtil.getListObj(historyList, String.class);
                                        deviceList.add(device.getGwSn());
                                        StringCache.put("gwSnHistory", JSONUtil.toString(deviceList));
                                    }
                                    WifiURL.setHost();
                                    new NetWorkUtil().get();

                                    // The result intent carries the device with its password set;
                                    // RESULT_OK reaches only a caller that started this screen for
                                    // a result.
                                    Intent intent = new Intent(mActivity, GuideDeviceM1Activity.class);
                                    intent.putExtra("device", device);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();

                                } else {
                                    // On bind failure the screen still finishes; the dialog was
                                    // already dismissed above.
                                    new NetWorkUtil().get();
                                    PrintUtil.toastMakeText("绑定失败，请检查设备是否联网");
                                    finish();
                                }
                            }
                        });

                    } else {
                        // A failed local password check ends the screen with the same message as a
                        // failed bind.
                        PrintUtil.toastMakeText("绑定失败，请检查设备是否联网");
                        waitDialog.dismiss();
                        finish();
                    }

                }

                @Override
                public void onSuccess(String retCode, String resultStr) {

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
            });
        }
    }
}
