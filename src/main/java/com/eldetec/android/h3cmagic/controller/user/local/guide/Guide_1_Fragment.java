/*
 * Runs the WAN-connection step of the setup wizard. It builds the WAN-mode child fragments that
 * match the device series and shows a default one in R.id.frame_layout. The user can then swap
 * modes through WanconfigTypeDialog. A getguideinfo request to the device either prefills PPPoE
 * credentials or switches to the bridge fragment, depending on the device's factory config. Every
 * child fragment shares mGuideWanConfigSetListener, which forwards the enable state, device
 * updates and the end of configuration to the host's Guide_1FragmentListener; if the host never
 * sets one, those events are dropped.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekFragment;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.GuideWanConfigSetListener;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_Bridge;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_Bridge_M;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_DHCP;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_PPPOE;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_PPPOE_M;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_Repeater;
import com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig.Guide_StaticIP;
import com.eldetec.android.h3cmagic.dialog.WanconfigTypeDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;

import java.util.HashMap;
import java.util.Map;

public class Guide_1_Fragment extends GeekFragment {
	private View mView = null;

	/** WAN口设置 */
	private Guide_DHCP mGuideDhcpFragment;
	private Guide_Bridge mGuideBridgeFragment;
	private Guide_PPPOE mGuidePppoeFragment;
	private Guide_Repeater mGuideRepeaterFragment;
	private Guide_StaticIP mGuideStaticIPFragment;

	/**
	 * Series 1 fragments; each branch of initView leaves the fields of modes it does not create as
	 * null.
	 */
	private Guide_Bridge_M mGuideBridgeFragmentM;// M系列有线中继
	private Guide_PPPOE_M mGuidePppoeFragmentM;// M系列拨号

	private WanconfigTypeDialog mTypeDialog;
	/**
	 * layoutConfig is the clickable row that opens the type dialog; layoutConfigF replaces it for
	 * series 3.
	 */
	private View layoutConfig, layoutConfigF;
	private TextView configTv;
	private ImageView configIm;
	private Device device;
	/**
	 * Filled from the pppoeInfo JSON; they stay "" when the fetch fails or is empty, and become
	 * null if the JSON lacks a key.
	 */
	private String mBroadBandId = "", mBroadBandPsd = "";// 宽带账号和密码

	/** 生成实例化 */
	public static Guide_1_Fragment newInstance(Device device) {
		// The device travels in the arguments Bundle so onCreateView can read it back, including
		// after the system recreates the fragment.
		Bundle b = new Bundle();
		b.putSerializable("device", device);
		Guide_1_Fragment f = new Guide_1_Fragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_guide_1, null);
		// getArguments() is null unless the fragment was built through newInstance, so creating it
		// any other way fails here.
		device = (Device) getArguments().getSerializable("device");
		initView();
		return mView;
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		// Default child per series: bridge M for series 1 (commented as M series), repeater for 3,
		// DHCP for 5 and for every other value.
		if (CapabilityUtil.getDeviceSeriesId(device) == 1) {
			mGuideBridgeFragmentM = Guide_Bridge_M.newInstance(device);
			mGuidePppoeFragmentM = Guide_PPPOE_M.newInstance(device);
			mGuideBridgeFragmentM.setSetListener(mGuideWanConfigSetListener);
			mGuidePppoeFragmentM.setSetListener(mGuideWanConfigSetListener);
			setDefaultFragment(mGuideBridgeFragmentM, R.id.frame_layout);
		} else if (CapabilityUtil.getDeviceSeriesId(device) == 3) {
			// 无线中继
			mGuideRepeaterFragment = Guide_Repeater.newInstance(device);
			mGuideRepeaterFragment.setSetListener(mGuideWanConfigSetListener);
			setDefaultFragment(mGuideRepeaterFragment, R.id.frame_layout);
		} else if (CapabilityUtil.getDeviceSeriesId(device) == 5) {
			mGuideDhcpFragment = Guide_DHCP.newInstance(device);
			mGuidePppoeFragment = Guide_PPPOE.newInstance(device);
			mGuideStaticIPFragment = Guide_StaticIP.newInstance(device);
			mGuideDhcpFragment.setSetListener(mGuideWanConfigSetListener);
			mGuidePppoeFragment.setSetListener(mGuideWanConfigSetListener);
			mGuideStaticIPFragment.setSetListener(mGuideWanConfigSetListener);
			setDefaultFragment(mGuideDhcpFragment, R.id.frame_layout);
		} else {
			/** WAN口设置 */
			mGuideDhcpFragment = Guide_DHCP.newInstance(device);
			mGuideBridgeFragment = Guide_Bridge.newInstance(device);
			mGuidePppoeFragment = Guide_PPPOE.newInstance(device);
			mGuideRepeaterFragment = Guide_Repeater.newInstance(device);
			mGuideStaticIPFragment = Guide_StaticIP.newInstance(device);
			mGuideDhcpFragment.setSetListener(mGuideWanConfigSetListener);
			mGuideBridgeFragment.setSetListener(mGuideWanConfigSetListener);
			mGuidePppoeFragment.setSetListener(mGuideWanConfigSetListener);
			mGuideRepeaterFragment.setSetListener(mGuideWanConfigSetListener);
			mGuideStaticIPFragment.setSetListener(mGuideWanConfigSetListener);
			setDefaultFragment(mGuideDhcpFragment, R.id.frame_layout);
		}

		layoutConfig = mView.findViewById(R.id.layout_wan_config);
		layoutConfigF = mView.findViewById(R.id.layout_wan_config_f1);
		configTv = (TextView) mView.findViewById(R.id.tv_wanconfig);
		configIm = (ImageView) mView.findViewById(R.id.im_wanconfig);
		// One dialog instance is built here and reused on every click of the row.
		mTypeDialog = new WanconfigTypeDialog(mActivity, device);
		mTypeDialog.setDialogCallback(mDialogCallback);

		// Series 3 hides the selectable row and skips getInfo, so the repeater fragment stays in
		// place with no mode switching.
		if (CapabilityUtil.getDeviceSeriesId(device) == 3) {
			layoutConfigF.setVisibility(View.VISIBLE);
			layoutConfig.setVisibility(View.GONE);
		} else {
			layoutConfig.setOnClickListener(clickListener);
			getInfo();
		}
	}

	private void getInfo() {
		// Without a device the row is made unclickable and no request is sent.
		if (device == null) {
			layoutConfig.setClickable(false);
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			// Factory config 1 asks for NET_SET info (PPPoE credentials), 3 asks for BRIDGE info
			// (repeaterStatus); any other value sends nothing and the layout's default label
			// stays.
			if (device.getGwFactoryCfg() == 1) {
				params.put("eleType", EleType.NET_SET);
				params.put("gwSn", device.getGwSn());
				GeekHttp.getHttp().post(GuideActivity.getDevUrl(device) + "ihomers/app/getguideinfo", params, new WifiResultCallBack() {
					@Override
					public void onSuccess(WifiResult result) {
						if (result.isSuccess()) {// SUCCESS
							String pppoeInfo = WifiBo.infoString(result, "pppoeInfo");
							// This early return also skips the label and credential update below,
							// so an empty pppoeInfo leaves configTv untouched.
							if (TextUtils.isEmpty(pppoeInfo)) {
								return;
							}
							Map<String, String> map = JSONUtil.getMapStr(pppoeInfo);
							mBroadBandId = map.get("broadBandId");
							mBroadBandPsd = map.get("broadBandPsd");
						} else {
							result.printError();
						}

						// M系列默认为桥接，pppoe，
						if (CapabilityUtil.getDeviceSeriesId(device) == 1) {
							mGuidePppoeFragmentM.setMsg(mBroadBandId, mBroadBandPsd);
							configTv.setText("连接上级路由器（推荐）");
						} else {
							mGuidePppoeFragment.setMsg(mBroadBandId, mBroadBandPsd);
							configTv.setText("自动方式（DHCP）");
						}
					}
				});
			} else if (device.getGwFactoryCfg() == 3) {

				Map<String, Object> params1 = new HashMap<String, Object>();
				params1.put("eleType", EleType.BRIDGE);
				params1.put("gwSn", device.getGwSn());
				GeekHttp.getHttp().post(GuideActivity.getDevUrl(device) + "ihomers/app/getguideinfo", params1, new WifiResultCallBack() {
					@Override
					public void onSuccess(WifiResult result) {
						if (result.isSuccess()) {// SUCCESS
							int repeaterStatus = WifiBo.infoInt(result, "repeaterStatus");

							if (CapabilityUtil.getDeviceSeriesId(device) == 1) {
								// M系列当为1的时候显示桥接，为 AP、网卡适配器时都改为桥接
								if (repeaterStatus == 1) {
									configTv.setText("连接上级路由器（推荐）");
								} else {
									mGuideBridgeFragmentM.setRepeaterStatus(repeaterStatus);
									configTv.setText("连接上级路由器（推荐）");
									switchFragment(mGuideBridgeFragmentM, R.id.frame_layout);
								}

							} else {
								// 其他系列当值为1的时候使用pppoe,DHCP，否则都改为 有线中继，AP，
								if (repeaterStatus != 1 && mGuideBridgeFragment != null) {
									mGuideBridgeFragment.setRepeaterStatus(repeaterStatus);
									configTv.setText("有线中继（AP）");
									switchFragment(mGuideBridgeFragment, R.id.frame_layout);
								}
							}
						} else {
							result.printError();
						}
					}
				});
			}
		}
	}

	/** 点击修改WAN口连接方式 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			mTypeDialog.show();
		}
	};

	/** 选择连接方式回调响应 */
	private WanconfigTypeDialog.WanconfigTypeDialogCallback mDialogCallback = new WanconfigTypeDialog.WanconfigTypeDialogCallback() {
		@Override
		public void select(int type, String name) {
			// An empty name keeps the current label but still switches the fragment.
			if (!TextUtils.isEmpty(name)) {
				configTv.setText(name);
			}
			switch (type) {
			case WanconfigTypeDialog.TYPE_PPPOE:
				// 拨号
				mGuidePppoeFragment.setMsg(mBroadBandId, mBroadBandPsd);
				mGuidePppoeFragment.setSetListener(mGuideWanConfigSetListener);
				switchFragment(mGuidePppoeFragment, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_STATIC_IP:
				// 静态IP
				switchFragment(mGuideStaticIPFragment, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_DHCP:
				// 自动获取IP
				switchFragment(mGuideDhcpFragment, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_REPEATER:
				// 无线中继模式
				mGuideRepeaterFragment.getInfo(device);
				switchFragment(mGuideRepeaterFragment, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_BRIDGE:
				// 桥接模式 A模式
				switchFragment(mGuideBridgeFragment, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_BRIDGE_M:
				// 桥接模式 M模式
				switchFragment(mGuideBridgeFragmentM, R.id.frame_layout);
				break;
			case WanconfigTypeDialog.TYPE_PPPOE_M:
				// 拨号 M模式
				mGuidePppoeFragmentM.setMsg(mBroadBandId, mBroadBandPsd);
				mGuidePppoeFragmentM.setSetListener(mGuideWanConfigSetListener);
				switchFragment(mGuidePppoeFragmentM, R.id.frame_layout);
				break;
			}
		}
	};

	/***** WAN口配置 接口回调 *********/
	private GuideWanConfigSetListener mGuideWanConfigSetListener = new GuideWanConfigSetListener() {

		/*
		 * 是否选择点击
		 */
		@Override
		public void select(boolean isClickEnable) {
			// 连接方式是否可点击
			layoutConfig.setEnabled(isClickEnable);
			// 下部分是否可点击
			if (mFragmentListener != null) {
				mFragmentListener.select(isClickEnable);
			}
		}

		@Override
		public void setDevice(Device device) {
			if (mFragmentListener != null) {
				mFragmentListener.setDevice(device);
			}
		}

		@Override
		public void setWanConfigEnd(boolean isSuccess) {
			if (mFragmentListener != null) {
				mFragmentListener.wanConfigEnd(isSuccess);
			}
		}
	};

	/** 与Activity 交互接口 */
	private Guide_1FragmentListener mFragmentListener;

	public void setFragmentListener(Guide_1FragmentListener fragmentListener) {
		this.mFragmentListener = fragmentListener;
	}

	/**
	 * Host-side contract that receives the forwarded child events.
	 */
	public interface Guide_1FragmentListener {
		public void select(boolean isClickEnable);

		public void setDevice(Device device);

		public void wanConfigEnd(boolean isSuccess);
	}

}
