/*
 * Formats the gateway's built-in disk through a chain of confirmations. Tapping the format text
 * queries the disk state, and a suitable state opens a confirmation dialog. Confirming opens the
 * device-management password dialog, and the password is verified against the gateway before the
 * format request is sent. The dialog callbacks wired in onCreate link these steps, and the wait
 * dialog covers the state query and the format call.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.utils.MD5Util;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.DiskInitDialog;
import com.eldetec.android.h3cmagic.dialog.RouterPswDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.EleType;

public class StorageSetActivity extends BaseActivity {

	@FindViewById(id = R.id.tv_formatDisk)
	private TextView formatTv;
	private DiskInitDialog initDialog;
	private WaitDialog waitDialog;
	private RouterPswDialog pswDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storage);
		formatTv.setOnClickListener(listener);
		initDialog = new DiskInitDialog(mActivity);
		waitDialog = new WaitDialog(mActivity);
		pswDialog = new RouterPswDialog(mActivity);
		initDialog.setInitInfo(new DiskInitDialog.DiskInitInfo() {

			@Override
			public void diskInitInfo(Boolean isTrue) {
				if (isTrue) {
					pswDialog.show();
				}
			}
		});
		// Empty password input is ignored, so the dialog leads to a check only when text was
		// entered.
		pswDialog.setCheckRoutPwdInfo(new RouterPswDialog.CheckRouterPwdInfoCallbak() {

			@Override
			public void setInfoDialog(String info) {
				if (!TextUtils.isEmpty(info)) {
					checkRouterPwd(info);
				}
			}
		});
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_formatDisk:
				waitDialog.show();
				WifiBo.getWifiInfo(EleType.DISKINIT, new WifiResultCallBack() {

					@Override
					public void onSuccess(WifiResult result) {
						waitDialog.dismiss();
						if (result.isSuccess()) {
							int diskIntState = WifiBo.infoInt(result, "diskInit");
							// Only diskInit states 1 and 3 open the confirmation dialog; any other
							// value shows the "disk not recognised" toast.
							if (diskIntState == 1 || diskIntState == 3) {
								initDialog.show();
							} else {
								PrintUtil.toastMakeText("未识别内置硬盘，请确认内置硬盘已正确安装");
							}
						} else {
							result.printError();
						}
					}

				});
				break;

			default:
				break;
			}
		}
	};

	protected void checkRouterPwd(String info) {
		// The password is MD5-hashed before it is sent, and the serial and LAN IP come from the
		// cached device, which must be non-null here.
		String gwPassword = MD5Util.MD5Encode(info);
		String gwSn = DeviceCache.getDevice().getGwSn();
		String lanIp = DeviceCache.getDevice().getGwLanIp();
		WifiBo.gwPwdChenck(gwPassword, gwSn, lanIp, new WifiResultCallBack() {

			@Override
			public void onSuccess(WifiResult result) {
				if (result.isSuccess()) {
					diskInit();
				} else {
					PrintUtil.ToastMakeText("设备管理密码错误");
					result.printError();
				}
			}
		});
	}

	private void diskInit() {
		waitDialog.show();
		// Return codes 135 and 136 get their own toasts, and every branch dismisses the wait
		// dialog.
		WifiBo.diskInit(1, new WifiResultCallBack() {

			@Override
			public void onSuccess(WifiResult result) {
				if (result.isSuccess()) {
					waitDialog.dismiss();
					PrintUtil.ToastMakeText("硬盘已格式化，路由器将自动重启");
				} else if ("135".equals(result.getRetCode())) {
					PrintUtil.ToastMakeText("不支持格式化硬盘");
					waitDialog.dismiss();
				} else if ("136".equals(result.getRetCode())) {
					PrintUtil.ToastMakeText("格式化硬盘失败");
					waitDialog.dismiss();
				} else {
					result.printError();
					waitDialog.dismiss();
				}
			}
		});

	}
}
