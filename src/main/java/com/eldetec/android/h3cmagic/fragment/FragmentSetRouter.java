/*
 * Drives the router settings page: a live download and upload speed readout, switches for wireless
 * and LED, the router name, dots for new messages and new devices, and a model-specific
 * sub-fragment inside frame_layout. onCreateView builds the views and sub-fragments, queries
 * system messages, starts a self-rescheduling poll for the name and speed, and registers a
 * NEW_DEVICE receiver that onDestroyView removes. onResume, and the end of a device switch made
 * from the popup, rebuild the model-dependent parts through changeFragment and getRepeaterStatus.
 * Replies from WifiBo callbacks are kept in fields and written back to the checkboxes and speed
 * views.
 */
package com.eldetec.android.h3cmagic.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekFragment;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.utils.Window;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.IntegerCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseApplication;
import com.eldetec.android.h3cmagic.controller.user.MainActivity;
import com.eldetec.android.h3cmagic.controller.user.local.LocalActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.AdancedSetActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.MessageActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.RouterBindActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.entity.ForwardType;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.SystemMessage;
import com.eldetec.android.h3cmagic.entity.enums.LoadStateEnum;
import com.eldetec.android.h3cmagic.fragment.differDevice.AbsDifferDevice;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_B;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_F;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_H;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_M;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_M1;
import com.eldetec.android.h3cmagic.fragment.differDevice.DifferDevice_R;
import com.eldetec.android.h3cmagic.popup.SwitchDevPopup;
import com.eldetec.android.h3cmagic.service.BackupsService;
import com.eldetec.android.h3cmagic.service.DownloadService;
import com.eldetec.android.h3cmagic.service.UploadService;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.NetRate;
import com.eldetec.android.h3cmagic.utils.NetWorkUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;
import com.eldetec.android.h3cmagic.view.WaterWaveView;
import com.eldetec.android.h3cmagic.websocket.WebSocketManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSetRouter extends GeekFragment {
	public static final String TAG = "Router";
	private WaitDialog waitDialog;
	private NetWorkUtil netWorkUtil;
	/**
	 * Unused by the polling loop, which schedules on mView instead.
	 */
	private Handler mHandler = new Handler();
	private double downSpeed, upSpeed, speed;
	private String speedUnit, rxRate, txRate;
	/**
	 * The ctrl and mode fields use 2 for on and 1 for off, matching ctrlMode in changeListener.
	 * loopTime is the poll delay in seconds.
	 */
	private int wifiStatusCtrl, wifi5GStatusCtrl, loopTime = 1,ledMode,repeaterStatus;
	private String gwSnSwitchDev;
	private List<SystemMessage> systemMessages;
	private View dotDeviceNew, downLayout, upLayout;
	private CheckBox wifiCb, diskCb, cloudCb,ledCb;
	private TextView downUnitTv, upUnitTv, downSpeedTv, upSpeedTv,routerNameTv, swicthRouterTv ;
	private ImageView imgSetMsg, imgSetAdvanced, imgNewDevice,imgLogo;
	private WaterWaveView waterDown, waterUp;
	private View dot_file;
	/**
	 * Gates the polling work: true while resumed, false after onPause. The loop keeps rescheduling
	 * either way.
	 */
	private Boolean isTread;
	/**
	 * One instance per model family, all built in iniView. currentFragment is whichever one
	 * getCurrentFragment picks for the connected device.
	 */
	private AbsDifferDevice mFrament,bFragmnet,rFragment,fFragment,hFragment,m1Fragment,currentFragment;
	/**
	 * Recomputed by changeLedStatus on each device change. A device series id of 5 means there is
	 * no LED switch.
	 */
	private boolean isSupportLed = true;
	private View mView=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in a field because upSpeed posts to it, and getRepeaterStatus checks it before
		// touching the speed layouts.
		mView = inflater.inflate(R.layout.fragment_set_router, null);
		waitDialog = new WaitDialog(mActivity);
		netWorkUtil = new NetWorkUtil();
		// Set here before iniView so the first getRepeaterStatus knows whether to query the LED
		// mode.
		if(CapabilityUtil.getDeviceSeriesId()==5){
			isSupportLed =false;
		}
		isTread = true;
		iniView();
		// The newest message is at index 0. Its id is compared with the last-read id cached under
		// LAST_SYSTEM_MSG, defaulting to "0". If the newest id is 12 and the cache holds 10, the
		// dot shows. A successful but empty list leaves the dot unchanged.
		UserBo.querySystemMessage(new ResultCallBack() {
			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					systemMessages = result.getListObj(SystemMessage.class);
					if(systemMessages != null && systemMessages.size() != 0){
						int lastId = systemMessages.get(0).getId();
						setDotMessageNew(lastId > IntegerCache.get(Key.LAST_SYSTEM_MSG(),"0")); // 是否存在新消息的判定
					}
				}else{
					setDotMessageNew(false);
					systemMessages = null;
				}
			}
		});
		// Starts the polling loop. The first tick runs after loopTime of 1 second.
		upSpeed();
		IntentFilter filter = new IntentFilter();
		filter.addAction("NEW_DEVICE");
		// Registered against the activity so the dot can update while this view exists. It is
		// paired with unregisterReceiver in onDestroyView.
		getActivity().registerReceiver(newDeviceReceiver, filter);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resets the delay so the next tick fires about 1 second after returning, not 5.
		isTread = true;
		loopTime = 1;
		changeFragment();
		getRepeaterStatus();
		setDotDeviceNew(DeviceUtil.hasNewDevice());
		DeviceUtil.loadDeviceIcon(imgLogo, 1);// 加载图标
		UserBo.querySystemMessage(new ResultCallBack() {
			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					systemMessages = result.getListObj(SystemMessage.class);
					if(systemMessages != null && systemMessages.size() != 0){
						int lastId = systemMessages.get(0).getId();
						setDotMessageNew(lastId > IntegerCache.get(Key.LAST_SYSTEM_MSG(),"0")); // 是否存在新消息的判定
					}
				}else{
					systemMessages = null;
					setDotMessageNew(false);
				}
			}
		});
		// Refreshes the name label once the gateway name update reports back.
		NetWorkUtil.updateGwName(new NetWorkUtil.UpdateGwNameCallBack() {
			@Override
			public void updateName() {
				getRouterName();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		PrintUtil.log("Router onPause");
		// Pending ticks still run after this, but do nothing until onResume sets the flag again.
		isTread = false;
	}

	/**
	 * 远程连接修改后 刷新数据
	 */
	private void getRemoteDeviceInfo(){
		// Asks the bound gateway for its device info over the websocket, so a remote switch fills
		// DeviceCache with the new device.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("forwardType", ForwardType.DEVICE_INFO);
		params.put("gwSn", UserCache.getUser().getBindGwSn());
		WebSocketManage.getInstance().sendSocket(params, new WifiResultCallBack() {
			@Override
			public void onSuccess(WifiResult result) {
				if(result.isSuccess()){
					Device device = JSONUtil.getObj(result.getJson(), Device.class);
					if(device != null){
						DeviceCache.putDevice(device);
					}
				}
				// Runs even on failure or unparseable JSON, so the wait dialog shown for the
				// switch is always dismissed.
				changeEnd();
			}
		});
	}

	/**
	 * 切换设备结束 信息更新
	 */
	private void changeEnd(){
		changeFragment();
		getRepeaterStatus();
		DeviceUtil.loadDeviceIcon(imgLogo, 1);// 加载图标
		// Called after changeFragment and the icon load, because those read the device now in
		// DeviceCache.
		DeviceUtil.isGwSupportApp(mActivity, DeviceCache.getDevice());
		waitDialog.dismiss();
	}

	/**
	 * 获取LED状态、中继模式与无线开关状态
	 * 中继模式的开关、速度不一样的
	 */
	public void getRepeaterStatus(){
		// Sends up to three independent queries. LED mode is queried only when supported. Repeater
		// status and wireless state are skipped for M1 and M1_HD. Replies may arrive in any order.
		if(isSupportLed){
			WifiBo.getWifiInfo(EleType.LED_MODE, new WifiResultCallBack() {
				@Override
				public void onSuccess(WifiResult result) {
					if(result.isSuccess()){
						ledMode= WifiBo.infoInt(result, "ledMode");
						if(ledCb != null){
							// The LED switch shows on only when ledMode is 2. Being set from code,
							// it is ignored by changeListener's isPressed check.
							ledCb.setChecked(ledMode==2);
						}
					}else{
						result.printError();
					}
				}
			});
		}
		// The wireless switch is hidden for M1 and M1_HD by changeFragment, so neither query is
		// needed there.
		if(CapabilityUtil.getDeviceType() != ProductionType.PDT_TYPE_M1 && CapabilityUtil.getDeviceType() !=  ProductionType.PDT_TYPE_M1_HD){
			WifiBo.getWifiInfo(EleType.REPEATERSTATUS,new WifiResultCallBack(){
				@Override
				public void onSuccess(WifiResult result) {
					if(result.isSuccess()){
						repeaterStatus= WifiBo.infoInt(result, "repeaterStatus");
						// Series 3 and M1 types keep the speed layouts hidden, as set in
						// changeFragment. Otherwise they are visible only when repeaterStatus is
						// 1.
						if(mView!=null && CapabilityUtil.getDeviceSeriesId()!=3  && CapabilityUtil.getDeviceType() != ProductionType.PDT_TYPE_M1 && CapabilityUtil.getDeviceType() != ProductionType.PDT_TYPE_M1_HD){
							if(repeaterStatus != 1){
								if(downLayout != null)
									downLayout.setVisibility(View.INVISIBLE);
								if(upLayout != null)
									upLayout.setVisibility(View.INVISIBLE);
							}else{
								if(downLayout != null)
									downLayout.setVisibility(View.VISIBLE);
								if(upLayout != null)
									upLayout.setVisibility(View.VISIBLE);
							}
						}
						// The sub-fragment gets the status whether or not this page shows the
						// speed views.
						if(currentFragment!=null){
							currentFragment.setRepeaterStatus(repeaterStatus);
						}
					}else{
						result.printError();
					}
				}
			});
			WifiBo.getWifiInfo(EleType.WIFI_SET,new WifiResultCallBack(){
				@Override
				public void onSuccess(WifiResult result) {
					if(result.isSuccess()){
						wifiStatusCtrl = WifiBo.infoInt(result, "wifiStatusCtrl");
						wifi5GStatusCtrl = WifiBo.infoInt(result, "wifi5GStatusCtrl");
						// Checked if either band is on: 2.4G off (1) and 5G on (2) still shows
						// checked.
						if(wifiCb != null)
							wifiCb.setChecked(wifiStatusCtrl==2 || wifi5GStatusCtrl==2);
					}else{
						result.printError();
					}
				}
			});
		}
	}

	private void upSpeed() {
		// Reschedules itself on every run, whether or not it did work. While resumed and visible
		// it refreshes the name, and where speed is shown it also refreshes the rates.
		mView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isTread && !isHidden()) {
					getRouterName(); // 显示名称
					if (CapabilityUtil.getDeviceSeriesId() != 3 && CapabilityUtil.getDeviceType() != ProductionType.PDT_TYPE_M1 && CapabilityUtil.getDeviceType() != ProductionType.PDT_TYPE_M1_HD)
						undateUpSpeed();
					// After the first productive tick the delay becomes 5 seconds. If skipped
					// because paused or hidden, the delay stays as it was.
					loopTime = 5;
				}
				upSpeed();
			}
		}, loopTime * 1000);
	}

	private void undateUpSpeed() {
		// No rate request is made while repeaterStatus is 2. Before the first repeater reply the
		// field is 0, so rates are fetched.
		if(repeaterStatus!=2){
			WifiBo.getWifiInfo(EleType.TX_RX_RATE,new WifiResultCallBack(){
				@Override
				public void onSuccess(WifiResult result) {
					if(result.isSuccess()){
						downSpeed = WifiBo.infoInt(result, "rxRate");
						upSpeed = WifiBo.infoInt(result, "txRate");
						// getMB returns the number at index 0 and its unit at index 1, and is
						// called separately for each.
						downSpeedTv.setText(NetRate.getNetRate().getMB(downSpeed)[0]);
						upSpeedTv.setText(NetRate.getNetRate().getMB(upSpeed)[0]);
						downUnitTv.setText(NetRate.getNetRate().getMB(downSpeed)[1]);
						upUnitTv.setText(NetRate.getNetRate().getMB(upSpeed)[1]);
					}
				}
			});
		}
	}

	private void iniView() {
		imgSetAdvanced = (ImageView) mView.findViewById(R.id.img_set_advanced);
		downSpeedTv = (TextView) mView.findViewById(R.id.tv_set_down_speed);
		upSpeedTv = (TextView) mView.findViewById(R.id.tv_set_up_speed);
		downUnitTv = (TextView) mView.findViewById(R.id.tv_set_down_unit);
		upUnitTv = (TextView) mView.findViewById(R.id.tv_set_up_unit);
		routerNameTv = (TextView) mView.findViewById(R.id.tv_set_routername);
		swicthRouterTv = (TextView) mView.findViewById(R.id.tv_switch_router);
		wifiCb = (CheckBox) mView.findViewById(R.id.cb_set_wifi);
		ledCb = (CheckBox) mView.findViewById(R.id.cb_set_led);
		imgSetMsg = (ImageView) mView.findViewById(R.id.img_set_msg);
		waterDown = (WaterWaveView) mView.findViewById(R.id.water_down);
		waterUp = (WaterWaveView) mView.findViewById(R.id.water_up);
		downLayout = mView.findViewById(R.id.layout_down);
		upLayout = mView.findViewById(R.id.layout_up);
		dot_file = mView.findViewById(R.id.dot_file);
		imgLogo = (ImageView) mView.findViewById(R.id.img_logo);
		diskCb = (CheckBox) mView.findViewById(R.id.cb_set_disk);
		cloudCb = (CheckBox) mView.findViewById(R.id.cb_set_cloud);
		dotDeviceNew = mView.findViewById(R.id.dot_device_new);
		imgNewDevice = (ImageView) mView.findViewById(R.id.iv_device_new);
		// Fixed wave fill levels for the download and upload decorations, independent of the
		// measured rates.
		waterDown.setWaterLevel(0.8F);// 设置高度
		waterUp.setWaterLevel(0.4F);
		waterDown.animateWave();// 启动动画
		waterUp.animateWave();
		imgSetMsg.setOnClickListener(listener);
		imgSetAdvanced.setOnClickListener(listener);
		swicthRouterTv.setOnClickListener(listener);
		imgNewDevice.setOnClickListener(listener);
		// Hides or wires the LED switch before any sub-fragment is set up, using the series id at
		// this moment.
		changeLedStatus();
		wifiCb.setOnCheckedChangeListener(changeListener);
		diskCb.setOnCheckedChangeListener(changeListener);
		cloudCb.setOnCheckedChangeListener(changeListener);
		//不同的设备型号以不同的Fragment来代替
		mFrament = DifferDevice_M.newInstance(repeaterStatus);
		// Only the M family gets an explicit height. These sub-fragments receive repeaterStatus as
		// it stands here, before any repeater reply has been stored.
		mFrament.setHeight(getFrameHeight());//设置高度
		bFragmnet = DifferDevice_B.newInstance(repeaterStatus);
		rFragment = DifferDevice_R.newInstance(repeaterStatus);
		fFragment = DifferDevice_F.newInstance(repeaterStatus);
		hFragment = new DifferDevice_H();
		m1Fragment = new DifferDevice_M1();
		// The initial sub-fragment is installed with setDefaultFragment. Later device changes go
		// through switchFragment in changeFragment.
		currentFragment = getCurrentFragment();
		setDefaultFragment(currentFragment, R.id.frame_layout);
	}

	private void getRouterName(){
		// An empty or null name leaves the previous label text in place.
		String name = DeviceCache.getDevice().getGwName();
		if (routerNameTv != null && !TextUtils.isEmpty(name))
			routerNameTv.setText(name);
	}

	/**
	 * 跳转网页
	 */
	private void toUri(String url) {
		String fullUrl;
		if (!url.contains("http:") && !url.contains("https:")) {
			fullUrl = "http://" + url;
		} else {
			fullUrl = url;
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(fullUrl);
		intent.setData(content_url);
		// A chooser is used so the user picks which app opens the page.
		startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u6d4f\u89c8\u5668"));
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			// Each tap opens a different screen. The switch-router label instead shows a popup to
			// choose another gateway.
			switch (v.getId()) {
				case R.id.iv_device_new:
						Intent intent = new Intent(mActivity,LocalActivity.class);
						intent.putExtra("type", 1);
						startActivity(intent);
					break;
				case R.id.img_set_msg:
					setDotMessageNew(false);
					MessageActivity.acitonStart(mActivity);
					break;
				case R.id.img_set_advanced:
					startActivity(new Intent(getActivity(), AdancedSetActivity.class));
					break;
				case R.id.tv_switch_router:
					// When the Localconfig flag is set, the popup is not shown and the user is
					// sent to MainActivity.
					if(BooleanCache.isDefFalse("Localconfig")){
						PrintUtil.ToastMakeText("\u8bf7\u5148\u767b\u5f55");
						startActivity(new Intent(mActivity,MainActivity.class));
						break;
					}
					// Places the popup beside and above the label. For a 200 by 60 px view, x is
					// 200 plus toPx(10) and y is 90, shown at a vertical offset of -90.
					int x =  v.getWidth() + Window.toPx(10);
					int y = (int) (v.getHeight() * 1.5);
					SwitchDevPopup switchDevPopup = new SwitchDevPopup(mActivity);
					switchDevPopup.getSwtichDevCallBack(new SwitchDevPopup.SwtichDevCallBack() {
						@Override
						public void setSwtichDevCallBack(Boolean isSucess,String gwSn) {
							// A successful pick of "+" opens gateway binding instead of switching.
							if(isSucess && gwSn.equals("+")){
								RouterBindActivity.actionStart(mActivity);
							}else{
								// The chosen serial is stored even when the switch did not
								// succeed.
								gwSnSwitchDev = gwSn;
								if(isSucess){
									waitDialog.show();
									WebSocketManage.getInstance().clearQueue();// 清空之前的消息队列
									DeviceUtil.setRemote();
									// Clears queued socket messages first so replies for the old
									// device are dropped. The result arrives in
									// mNetWorkUtilCallback.broadDevices.
									netWorkUtil.get(mNetWorkUtilCallback,3);
								}
								// Starts a backup whenever the backup switch is on, whether or not
								// the switch itself succeeded.
								if(BooleanCache.is(Key.BACKUP_SWITCH(), false)){ // 只有开关开启的情况下才重新备份
									Intent intent = new Intent(mActivity, BackupsService.class);
									mActivity.startService(intent);
								}
							}
						}
						@Override
						public void updateGwName() {
							getRouterName();
						}
					});     
					switchDevPopup.showAsDropDown(v, x, -y);
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Final stage of a device switch. Automatic uploads and downloads restart for the new device
	 * before the page refreshes.
	 */
	private NetWorkUtil.NetWorkUtilCallback mNetWorkUtilCallback= new NetWorkUtil.NetWorkUtilCallback() {
		@Override
		public void broadDevices(List<Device> deviceList, boolean isLocal) {
			// 切换设备后重新开始自动上传下载
			UploadService.uploadHandle(LoadStateEnum.START_AUTO,null);
			DownloadService.uploadHandle(LoadStateEnum.START_AUTO,null);
			// A local connection already has the device data, so the page refreshes at once. A
			// remote one first fetches device info, which then calls changeEnd.
			if(DeviceUtil.isLocal()){ // 本地直接 修改界面
				changeEnd();
			}else{ // 远程则重新拉去绑定设备的信息
				getRemoteDeviceInfo();
			}

		}
	};
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only user taps send requests. Checks set from code, such as in getRepeaterStatus or
			// the revert after a failed request, pass through without effect.
			if (buttonView.isPressed()) {
				// Maps the checkbox to the device's on and off values: checked sends 2 and
				// unchecked sends 1.
				int ctrlMode = isChecked ? 2 : 1;
				switch (buttonView.getId()) {
				case R.id.cb_set_wifi:
					waitDialog.show();
					WifiBo.setWifiStatusCtrl(ctrlMode, ctrlMode, new WifiResultCallBack(){
						@Override
						public void onSuccess(WifiResult result) {
							// On failure the checkbox is flipped back so it matches the device.
							// The dialog is dismissed either way.
							if (!result.isSuccess())
								wifiCb.toggle();
							waitDialog.dismiss();
						}
					});
					break;
					case R.id.cb_set_led:
						WifiBo.setLedMode(ctrlMode, new WifiResultCallBack(){
							@Override
							public void onSuccess(WifiResult result) {
								if (!result.isSuccess())
									ledCb.toggle();
							}
						});
						break;
				case R.id.cb_set_cloud:
				case R.id.cb_set_disk:
					// Undoes the user's tap at once, since these switches have no backing request.
					buttonView.toggle();
					PrintUtil.ToastMakeText("\u6682\u4e0d\u652f\u6301\u6b64\u529f\u80fd");
					break;
				}
			}
		};
	};

	/**
	 * 修改当前的路由器类型
	 * 以不同的Fragmnet 来代替
	 */
	private void changeFragment() {
		// Does nothing until iniView has built every sub-fragment and while the activity is alive,
		// so early onResume calls or late callbacks cannot touch missing views.
		if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()
				||mFrament == null || bFragmnet == null || rFragment == null || fFragment == null|| hFragment == null|| m1Fragment ==null) {
			return;
		}
		//M1或者M1S要隐藏速度
		if(CapabilityUtil.getDeviceSeriesId()==3 || CapabilityUtil.getDeviceType() ==  ProductionType.PDT_TYPE_M1 || CapabilityUtil.getDeviceType() ==  ProductionType.PDT_TYPE_M1_HD){
			// Speed views are hidden for series 3 and M1 types. For other devices their visibility
			// is left to the repeater reply in getRepeaterStatus.
			upLayout.setVisibility(View.INVISIBLE);
			downLayout.setVisibility(View.INVISIBLE);
		}
		//M1或者M1S的无线上网隐藏
		if(CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1 || CapabilityUtil.getDeviceType() ==  ProductionType.PDT_TYPE_M1_HD){
			// The wireless switch is shown again for any non-M1 device, which matters when
			// switching back from an M1.
			wifiCb.setVisibility(View.INVISIBLE);
		}else{
			wifiCb.setVisibility(View.VISIBLE);
		}
		//磁盘与云的开关隐藏
		diskCb.setVisibility(View.INVISIBLE);cloudCb.setVisibility(View.INVISIBLE);
		// The disk and cloud switches are always hidden. LED support is then re-evaluated for the
		// current device.
		changeLedStatus();
		// Picks the sub-fragment for the current device type and swaps it into frame_layout.
		currentFragment = getCurrentFragment();
		switchFragment(currentFragment, R.id.frame_layout);
		setDotDeviceNew(DeviceUtil.hasNewDevice());
	}

	/**
	 *设置led是否显示
	 */
	private void changeLedStatus(){
		//路由器不支持则隐藏
		if(CapabilityUtil.getDeviceSeriesId()==5){
			// Recomputed from the current device, so switching away from a series 5 device brings
			// the LED switch back.
			isSupportLed =false;
		}else{
			isSupportLed =true;
		}
		if(isSupportLed){
			// The listener is detached when unsupported, so the hidden switch cannot send LED
			// requests.
			ledCb.setOnCheckedChangeListener(changeListener);
			ledCb.setVisibility(View.VISIBLE);
		}else{ // 不支持就直接为null
			ledCb.setVisibility(View.GONE);
			ledCb.setOnCheckedChangeListener(null);
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registration in onCreateView, so each created view registers the receiver
		// exactly once.
		getActivity().unregisterReceiver(newDeviceReceiver);
	}

	private BroadcastReceiver newDeviceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra defaults to false, so a broadcast without it hides the dot.
			if (intent.getAction().equals("NEW_DEVICE")) {
				boolean hasNewDevice = intent.getBooleanExtra("hasNewDevice", false);
				setDotDeviceNew(hasNewDevice);
			}
		}
	};

	/**
	 * The dot follows the argument, while the current sub-fragment is given
	 * DeviceUtil.hasNewDevice() directly.
	 */
	private void setDotDeviceNew(boolean hasnew) {
		if (dotDeviceNew != null)
			dotDeviceNew.setVisibility(hasnew ? View.VISIBLE : View.GONE);
		// Null checks allow calls from callbacks that run before the views and sub-fragments
		// exist.
		if (currentFragment != null)
			currentFragment.isNewDevice(DeviceUtil.hasNewDevice());
	}

	/**
	 * Called with false when the messages screen is opened, so the dot clears on visit.
	 */
	private void setDotMessageNew(boolean hasnew) {
		if (dot_file != null)
			dot_file.setVisibility(hasnew ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 计算frame的高度：屏幕高度减去标题栏和状态栏后的一半
	 */
	private int getFrameHeight(){
		//状态栏的高度
		int statueHeight = 0;
		// Looks up the platform's status bar dimension by name and uses 0 if it is not found.
		int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
		if (resourceId > 0) {
			statueHeight = getResources().getDimensionPixelSize(resourceId);
		}
		// Half of what is left after the 42 dp title bar and the status bar. If the screen is 1920
		// px, toPx(42) gives 126, and the status bar is 72, the result is (1920 - 126 - 72) / 2 =
		// 861.
		int height = (int) ( (BaseApplication.screenHeight - Window.toPx(42) - statueHeight) /2);
		return height;
	}

	/**
	 * 根据设备型号选取不同的Fragmnet
	 */
	private AbsDifferDevice getCurrentFragment(){
		AbsDifferDevice changerFragmnet ;
		// Groups product types into families. For example, R300 maps to rFragment and F100 to
		// fFragment.
		switch (CapabilityUtil.getDeviceType()) {
			case PDT_TYPE_B1ST:
			case PDT_TYPE_B3:
			case PDT_TYPE_B1_B1M:{
				changerFragmnet = bFragmnet;
				break;
			}
			case PDT_TYPE_M1_HD:
			case PDT_TYPE_M1:{
				changerFragmnet = m1Fragment;
				break;
			}
			case PDT_TYPE_M2_HD:
			case PDT_TYPE_M2:{
				changerFragmnet = mFrament;
				break;
			}
			case PDT_TYPE_H100:{
				changerFragmnet = hFragment;
				break;
			}
			case PDT_TYPE_R160:
			case PDT_TYPE_R2_R2M:
			case PDT_TYPE_R200:
			case PDT_TYPE_R200G:
			case PDT_TYPE_R300:
			case PDT_TYPE_R2PPT:
			case PDT_TYPE_R2PRO:
			case PDT_TYPE_R2PROG:{
				changerFragmnet = rFragment;
				break;
			}
			case PDT_TYPE_F100:
			case PDT_TYPE_F1_F1M:{
				changerFragmnet = fFragment;
				break;
			}
			// Any type not listed falls back to the B family sub-fragment.
			default:{
				changerFragmnet = bFragmnet;
				break;
			}
		}
		return changerFragmnet;
	}
}
