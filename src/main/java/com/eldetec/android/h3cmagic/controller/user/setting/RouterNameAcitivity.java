/*
 * Renames the current router. The field is pre-filled from the cached device, the clear icon
 * empties it, and save shows a wait dialog. For device series 3, save first queries the CAPWAP
 * status and stops when the flag is 2. Otherwise upInfo sends the trimmed name to the device with
 * the cached control password; on success it updates DeviceCache and calls upRouterName to update
 * the account server, and the screen closes only when that also succeeds.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.Validate;

public class RouterNameAcitivity extends BaseActivity {


    @FindViewById(id = R.id.tv_title_routername)
    private TextView titleTv;
    @FindViewById(id = R.id.img_routername_clearedit)
    private ImageView clearImg;
    @FindViewById(id = R.id.et_rename_routername)
    private TextView nameEt;
    @FindViewById(id = R.id.tv_save_routername)
    private TextView saveTv;

    private String title;
    private WaitDialog mLoading;

    /**
     * The title extra is fixed here; onCreate keeps the layout's own title when the extra is
     * absent or empty.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RouterNameAcitivity.class);
        intent.putExtra("title", "修改设备名称");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routername);
        mLoading = new WaitDialog(mActivity);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // The field starts with the cached device's name, so DeviceCache must already hold a
        // device when this screen opens.
        nameEt.setText(DeviceCache.getDevice().getGwName());
        initView();
    }

    private void initView() {
        saveTv.setOnClickListener(listener);
        clearImg.setOnClickListener(listener);
    }


    /**
     * A single listener serves both views and branches on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_routername_clearedit) {
                nameEt.setText("");
            } else if (v.getId() == R.id.tv_save_routername) {
                // Saving goes ahead only when Validate.isGwName returns false for the raw,
                // untrimmed text; otherwise the click does nothing and no dialog is shown.
                if (!Validate.isGwName(nameEt.getText().toString())) {
                    mLoading.show();
                    // Only series id 3 goes through the CAPWAP status check; every other series
                    // renames directly.
                    if (CapabilityUtil.getDeviceSeriesId() == 3) {
                        getCapwapStatus();
                    } else {
                        upInfo();
                    }
                }
            }
        }
    };

    private void upInfo() {
        String ctrlPassword = DeviceCache.getDevice().getPassword();
        final String gwName = nameEt.getText().toString().trim();
        // The device call uses the control password from the cached device, and only a successful
        // reply moves on to the account server.
        WifiBo.modgwName(ctrlPassword, gwName, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                if (result.isSuccess()) {
                    PrintUtil.ToastMakeText("保存成功");
                    Device device = DeviceCache.getDevice();
                    // The cache is updated as soon as the device accepts, before the server call,
                    // so it keeps the new name even if upRouterName fails.
                    device.setGwName(gwName);
                    DeviceCache.putDevice(device);
                    upRouterName();
                } else {
                    result.printError();
                    mLoading.dismiss();
                }
            }
        });
    }

    private void upRouterName() {
        // The name is read from the field again rather than passed in, and on failure the screen
        // stays open with the wait dialog dismissed.
        String gwName = nameEt.getText().toString().trim();
        UserBo.updateGwName(gwName, new ResultCallBack() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    mLoading.dismiss();
                    finish();
                } else {
                    mLoading.dismiss();
                    result.printError();
                }
            }
        });
    }


    /**
     * 查询capwap连接状态，如果是控制模式，需要去上级管理修改
     */
    private void getCapwapStatus() {
        WifiBo.getWifiInfo(EleType.CAPWAP,
                new WifiResultCallBack() {
                    @Override
                    public void onSuccess(WifiResult result) {
                        if (result.isSuccess()) {
                            int cap = WifiBo.infoInt(result, "capwapCliConnFlag");
                            // A flag of 2 blocks the rename with a toast; any other value
                            // continues to upInfo, and a failed query only dismisses the dialog.
                            if (cap == 2) {
                                PrintUtil.ToastMakeText("控制模式下，请在上级设备修改");
                                mLoading.dismiss();
                            } else {
                                upInfo();
                            }
                        } else {
                            mLoading.dismiss();
                            result.printError();
                        }
                    }
                });
    }


}
