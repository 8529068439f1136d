/*
 * Collects a Wi-Fi name, a Wi-Fi password and, optionally, a separate device admin password, then
 * posts them to the device. getInfo prefills the name from getguideinfo. The Next button validates
 * the input, derives adminPswSyncFlag from the checkbox and calls upInfo, which posts to
 * guidectrl. On success or retCode "10006", goToNext shows a dialog whose button closes the
 * activity and opens the system Wi-Fi settings. Request URLs are built from the device's LAN IP.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekFragment;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.dialog.GuideAttentionDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.Validate;

import java.util.HashMap;
import java.util.Map;

//新设置向导
public class Guide_2_M1_Fragment extends GeekFragment {

	private View mView = null;
	private EditText wifiNameSetEt, wifiPwdSetEt, devPwdSetEt;
	private CheckBox cb;
	private View layoutView;
	private WaitDialog waitDialog;
	private Device device;
	/**
	 * Both paths are relative and appended to getDevUrl().
	 */
	private String url_get = "ihomers/app/getguideinfo";
	private String url_ctrl = "ihomers/app/guidectrl";
	private String wifiName;
	private ImageView devShow;
	/**
	 * 2 when the checkbox is checked and 1 when it is not, set just before upInfo.
	 */
	private int adminPswSyncFlag;
	private String adminPassword, wifiPassword;

	// 生成实例化
	public static Guide_2_M1_Fragment newInstance(Device device) {
		Bundle b = new Bundle();
		b.putSerializable("device", device);
		Guide_2_M1_Fragment f = new Guide_2_M1_Fragment();
		f.setArguments(b);
		return f;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_guide2, null);
		device = (Device) getArguments().getSerializable("device");
		initView();
		// Must follow initView because the response writes into wifiNameSetEt.
		getInfo();
		// The password starts masked; the eye toggle treats any method other than HideReturns as
		// masked.
		wifiPwdSetEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		wifiPwdSetEt.setSelection(0);
		return mView;
	}

	private void getInfo() {
		// Without a device nothing is fetched and the name field keeps the layout's text.
		if (device != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("eleType", EleType.GUIDE);
			params.put("gwSn", device.getGwSn());
			GeekHttp.getHttp().post(getDevUrl() + url_get, params, new WifiResultCallBack() {
				@Override
				public void onSuccess(WifiResult result) {
					if (result.isSuccess()) {
						wifiName = WifiBo.infoString(result, "wifiName");
						if (!TextUtils.isEmpty(wifiName)) {
							wifiNameSetEt.setText(wifiName);
						}
					}
				}
			});
		}
	}

	@SuppressWarnings("deprecation")
	/** 实例化控件 */
	private void initView() {
		waitDialog = new WaitDialog(mActivity);
		cb = (CheckBox) mView.findViewById(R.id.cb_pwd_guide);
		wifiNameSetEt = (EditText) mView.findViewById(R.id.et_wifi_name);
		wifiPwdSetEt = (EditText) mView.findViewById(R.id.et_wifi_pwd);
		Button nextBtn = (Button) mView.findViewById(R.id.btn_guide2_next);
		layoutView = mView.findViewById(R.id.layout_pwd_guide);
		devPwdSetEt = (EditText) mView.findViewById(R.id.et_pwd_guide);
		devShow = (ImageView) mView.findViewById(R.id.img_pwd_show);
		devShow.setOnClickListener(clickListener);
		cb.setOnCheckedChangeListener(changerListener);
		nextBtn.setOnClickListener(clickListener);

		// M系列默认不勾选，其他设备都是选中状态
		if (CapabilityUtil.getDeviceSeriesId(device) == 1)
			cb.setChecked(false);
		else
			cb.setChecked(true);
		// Synced by hand because changerListener ignores programmatic setChecked calls.
		layoutView.setVisibility(cb.isChecked() ? View.GONE : View.VISIBLE);
	}

	/** 避免监听器冲突 */
	private CompoundButton.OnCheckedChangeListener changerListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only presses by the user toggle the layout; setChecked from initView does not pass
			// this test.
			if (buttonView.isPressed()) {
				switch (buttonView.getId()) {
				case R.id.cb_pwd_guide:
					layoutView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_pwd_show:
				// The cursor is saved so it can be restored after the transformation method is
				// swapped.
				int index = wifiPwdSetEt.getSelectionStart();
				if (wifiPwdSetEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
					wifiPwdSetEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					// 切换显示图标
					devShow.setImageResource(R.drawable.ic_pwd_hide);
				} else {
					wifiPwdSetEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					devShow.setImageResource(R.drawable.ic_pwd_show);
				}
				wifiPwdSetEt.setSelection(index);
				break;
			// 下一步 上传wifi
			case R.id.btn_guide2_next:
				wifiName = wifiNameSetEt.getText().toString();
				// A true result from a Validate helper stops submission, so true means the input
				// was rejected.
				if (Validate.isSSID(wifiName, true)) {
					return;
				}
				wifiPassword = wifiPwdSetEt.getText().toString();
				if (Validate.isSSIDPwd(wifiPassword)) {
					return;
				}
				adminPassword = devPwdSetEt.getText().toString();
				// Only series 1 demands a non-empty Wi-Fi password here. When the checkbox is
				// checked, the admin password is not checked at all.
				if (CapabilityUtil.getDeviceSeriesId(device) == 1 && TextUtils.isEmpty(wifiPassword)) {
					PrintUtil.toastMakeText("请输入Wi-Fi密码");
					return;
				} else if (!cb.isChecked() && TextUtils.isEmpty(adminPassword)) { // 设备密码为空
					PrintUtil.ToastMakeText("请设置设备密码");
					return;
				} else if (!cb.isChecked() && Validate.isAdminPwd(adminPassword)) {// 设备密码格式
					return;
				}

				// wifi信息上传完整
				adminPswSyncFlag = cb.isChecked() ? 2 : 1;

				upInfo(); // 上传信息
				break;
			default:
				break;
			}
		}
	};

	/** 上传信息 */
	protected void upInfo() {
		// Dismissed at the start of the callback, before any branch runs.
		waitDialog.showSuper();
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> attributeStatus = new HashMap<String, Object>();
		params.put("eleType", EleType.GUIDE);
		params.put("gwSn", device.getGwSn());
		// dualBandFlag is always sent as 2.
		attributeStatus.put("dualBandFlag", 2);
		attributeStatus.put("wifiName", wifiName);
		attributeStatus.put("wifiPassword", wifiPassword);
		attributeStatus.put("adminPswSyncFlag", adminPswSyncFlag);
		attributeStatus.put("adminPassword", adminPassword);
		params.put("attributeStatus", attributeStatus);
		GeekHttp.getHttp().post(getDevUrl() + url_ctrl, params, new WifiResultCallBack() {
			@Override
			public void onSuccess(WifiResult result) {
				waitDialog.dismiss();
				if (result.isSuccess()) {
					goToNext();
				} else if ("10006".equals(result.getRetCode())) {
					goToNext();
				} else {
					result.printError();
				}
			}
		});
	}

	/** 跳转下一步 */
	private void goToNext() {

		// Passes 1 to the dialog when the 5G capability is supported, otherwise 2.
		int wifiSelect = CapabilityUtil.isSupport(CapabilityUtil.ROUTE_CAP_WIFI_NORMAL_5G) == true ? 1 : 2;

		// 弹出新的对话框，点击后跳转wifi 列表 等待连接
		new GuideAttentionDialog(mActivity, wifiName, wifiPassword, wifiSelect, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity finishes first, then the system Wi-Fi settings open so the user can
				// join the network just configured.
				mActivity.finish();
				mActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
		}).show();
	}

	private String getDevUrl() {
		// Returns "" with no device, so the request URL would be the bare path.
		return device == null ? "" : "http://" + device.getGwLanIp() + "/";
	}

	/**
	 * Returns this for chaining. onCreateView reassigns device from the arguments, so a call made
	 * before the view is created is replaced there.
	 */
	public Guide_2_M1_Fragment setDevice(Device device) {
		this.device = device;
		return this;
	}
}
