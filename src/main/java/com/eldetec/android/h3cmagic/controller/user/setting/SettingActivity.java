/*
 * Hosts the settings screen as three swappable fragments (photo, router, storage), chosen by a
 * menu checkbox and two radio buttons, and on creation runs a start-up sequence inside the
 * last-login query callback. That callback refreshes the cached bound gateway serial. It then
 * either prompts to bind a device or looks for a new device on the LAN, and afterwards starts the
 * ad, time-sync, disk-state and app-version checks. Binding goes through LocalActivity with
 * request code 0, and onActivityResult hands the returned Device to bindRouter, which updates
 * UserCache and DeviceCache before the server bind call. The checked tab's view id survives
 * recreation through the saved-instance bundle under "chickId".
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.local.LocalActivity;
import com.eldetec.android.h3cmagic.dialog.DialogBind;
import com.eldetec.android.h3cmagic.dialog.MyAlertDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.dialog.YesOrNoDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.UpdateInfo;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.fragment.FragmentSetPhoto;
import com.eldetec.android.h3cmagic.fragment.FragmentSetRouter;
import com.eldetec.android.h3cmagic.fragment.FragmentSetStorage;
import com.eldetec.android.h3cmagic.service.BackupsService;
import com.eldetec.android.h3cmagic.service.UpdateService;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.NetWorkUtil;
import com.eldetec.android.h3cmagic.utils.PackageUtil;
import com.eldetec.android.h3cmagic.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {
	/**
	 * Values for the "type" extra; onCreate falls back to MAIN when the extra is absent, and the
	 * backup service is started only for MAIN.
	 */
	public static final int MAIN = 0;
	public static final int LOACL = 1;
	private static final String TYPE = "type";
	/**
	 * Request code for the LocalActivity opened from the new-device dialog; results with this code
	 * take the non-zero branch of onActivityResult, which only forwards to the storage fragment.
	 */
	public static final int NEW_DEVICEW_TAG = 255;
	@FindViewById(id = R.id.rd_storage)
	private RadioButton storageRd;
	@FindViewById(id = R.id.rd_router)
	private RadioButton routerRd;
	@FindViewById(id = R.id.cb_menu)
	private CheckBox menuCb;
	/**
	 * ment_state is MENU_ENABLE after a router or storage tap and MENU_HIDE after the menu tap;
	 * the storage handler reads it to restore the previous check marks when it refuses the tap.
	 */
	private static final int MENU_SHOW = 0;
	private static final int MENU_HIDE = MENU_SHOW + 1;
	private static final int MENU_ENABLE = MENU_HIDE + 1;
	private int ment_state = MENU_HIDE;
	private FragmentSetPhoto photoFragement;
	private FragmentSetRouter routerFragment;
	private FragmentSetStorage storageFragment;
	private long mExitTime = 0;
	private DialogBind bindDialog;
	private boolean isNewDevice = false;
	private WaitDialog waitDialog;

	@FindViewById(id = R.id.ll_set)
	private View bottomLayout;
	@FindViewById(id = R.id.bg_set)
	private View bottomTitle;

	/**
	 * 
	 * 开启页面action
	 * 
	 * @param context
	 */
	public static void actionStart(Context context, int type, boolean isNewDevice) {
		// Packs the page type and new-device flag as extras that onCreate reads back, with
		// defaults MAIN and false.
		Intent intent = new Intent(context, SettingActivity.class);
		intent.putExtra(TYPE, type);
		intent.putExtra("isNewDevice", isNewDevice);
		context.startActivity(intent);
	}

	/**
	 * View id of the checked tab; a value of 0 (nothing restored) matches neither radio id, so
	 * iniView shows the photo fragment.
	 */
	private int chickId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be read before iniView runs, because iniView compares chickId with the radio button
		// ids to pick the first fragment.
		if (savedInstanceState != null) {
			chickId = savedInstanceState.getInt("chickId");
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		waitDialog = new WaitDialog(mActivity);
		type = getIntent().getIntExtra(TYPE, MAIN);
		// When true and the user is not logged in, the new-device dialog is shown directly instead
		// of after a LAN scan.
		isNewDevice = getIntent().getBooleanExtra("isNewDevice", false);
		// Stays up until the end of the last-login callback below dismisses it.
		waitDialog.show();
		iniView();
		// All later start-up steps live in this callback, so the bind prompt, new-device check and
		// update checks wait for this response.
		UserBo.queryLastLogin(new ResultCallBack() {

			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					User loadUser = JSONUtil.getObj(result.getData(), User.class);
					User cacheUser = UserCache.getUser();
					// A missing user or an empty or null serial clears the cached binding to an
					// empty string, which sends the check below to the bind dialog.
					if (loadUser == null || loadUser.getBindGwSn() == null || "".equals(loadUser.getBindGwSn()))
						cacheUser.setBindGwSn("");
					else
						cacheUser.setBindGwSn(loadUser.getBindGwSn());
					UserCache.putUser(cacheUser);
				} else {
					// On failure the cached binding is left unchanged and the flow continues with
					// it.
					result.printError();
				}
				// The backup switch defaults to false, so the service starts only if it was
				// switched on and the page was opened as MAIN.
				if (BooleanCache.isDefFalse(Key.BACKUP_SWITCH()) && type == MAIN) {
					startService(new Intent(mActivity, BackupsService.class));
				}
				// 符合产品要求设备为绑定的、支持版本的类型
				if (!TextUtils.isEmpty(UserCache.getUser().getBindGwSn())
						&& DeviceUtil.isSupport(UserCache.getUser().getBindGwSn())) {
					// With the new-device flag set and no login, the dialog opens without a scan.
					if (isNewDevice && !UserCache.isLogin()) {

						if (UserCache.isLogin()) {
							return;
						} else {
							showNewDeviceDialog();
						}
					} else {
						// 判断新设备
						if (!UserCache.isLogin()) {
							// Not logged in and no flag: a LAN scan reports devices, and the
							// dialog appears only if NetWorkUtil.isNewDevice finds one among them.
							NetWorkUtil netWorkUtil = new NetWorkUtil();
							netWorkUtil.get(new NetWorkUtil.NetWorkUtilCallback() {
								@Override
								public void broadDevices(List<Device> deviceList, boolean isLocal) {
									// 新设备
									if (NetWorkUtil.isNewDevice(deviceList)) {
										showNewDeviceDialog();
									}
								}
							}, 3);
						}
					}
				} else {
					// An empty or unsupported bound serial shows the bind dialog; its listener
					// opens LocalActivity with request code 0.
					bindDialog = new DialogBind(mActivity);
					bindDialog.setOnBindListener(bindListener);
					bindDialog.show();
				}
				// These run whether or not the last-login query succeeded.
				queryAdInfo();
				timeSynchronization();
				// The disk-format check runs only for device series id 1, the same condition the
				// storage tab requires.
				if (CapabilityUtil.getDeviceSeriesId() == 1) {
					getDiskInit();
				}
				Device device = DeviceCache.getDevice();
				String gwSupportAndroidVer = null;
				String localVer = null;
				// Without a cached device, or without a required version or a local version name,
				// the plain update check runs instead.
				if (device != null) {
					gwSupportAndroidVer = device.getGwSupportAndroidVer();
					if (!TextUtils.isEmpty(gwSupportAndroidVer)) {
						// Removes every "V", so a stored "V2.1.0" is compared as "2.1.0" against
						// the local version name.
						gwSupportAndroidVer = gwSupportAndroidVer.replace("V", "");
					}
					if (TextUtils.isEmpty(gwSupportAndroidVer)) {
						updateAPP();
					} else {
						localVer = PackageUtil.getVersionName();
						if (TextUtils.isEmpty(localVer)) {
							updateAPP();
						} else {
							// When compareVersion returns 1 for the device's required version
							// against the local one, this upgrade prompt replaces updateAPP.
							// Accepting fetches update info and starts UpdateService with its URL
							// without checking info.isUpdate(); any other result runs updateAPP.
							if (StringUtil.compareVersion(gwSupportAndroidVer, localVer) == 1) {
								new YesOrNoDialog(mActivity, "版本更新提示", "APP版本过低，与设备版本不适配，请您先升级APP").setCanceledOnTouch(true)
										.setCallBack(new YesOrNoDialog.SelectCallBack() {

											@Override
											public void select(Boolean flag) {
												if (flag) {
													UserBo.updateAPP(new ResultCallBack() {

														@Override
														public void onSuccess(Result result) {
															if (result.isSuccess()) {
																UpdateInfo info = result.getObj(UpdateInfo.class);
																if (info != null) {
																	// Sets the same upgrade-click flag as updateAPP
																	// before handing the version URL to UpdateService.
																	BooleanCache.put("key_is_click_app_upgrade",
																			true);
																	Intent updataIntent = new Intent(mActivity,
																			UpdateService.class);
																	updataIntent.putExtra("URL", info.getVerURL());
																	startService(updataIntent);
																	PrintUtil.ToastMakeText("正在下载最新版APP");
																}
															}
														}
													});
												}
											}
										}).show();
							} else {
								updateAPP();
							}
						}
					}
				} else {
					updateAPP();
				}
				// Closes the dialog opened before the last-login query was sent.
				waitDialog.dismiss();
			}

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The first checked control wins, in the order menu, storage, router; if none is checked,
		// the previously restored chickId is saved again.
		if (menuCb.isChecked()) {
			chickId = menuCb.getId();
		} else if (storageRd.isChecked()) {
			chickId = storageRd.getId();
		} else if (routerRd.isChecked()) {
			chickId = routerRd.getId();
		}
		outState.putInt("chickId", chickId);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Offers to bind a device found on the LAN. Accepting opens LocalActivity with type 4 under
	 * request code NEW_DEVICEW_TAG, and the dialog is set non-cancelable so only its buttons close
	 * it.
	 */
	private void showNewDeviceDialog() {
		MyAlertDialog dialog = null;
		if (dialog == null) {
			dialog = new MyAlertDialog(mActivity).setTitle("提示").setMessage("局域网内发现了新设备，是否现在去绑定？")
					.setCommit("立即绑定").setCancel("取消").setCallBack(new MyAlertDialog.SelectCallBack() {
						@Override
						public void select(Boolean flag) {
							if (flag) {
								Intent intent = new Intent(SettingActivity.this, LocalActivity.class);
								intent.putExtra(TYPE, 4);
								startActivityForResult(intent, NEW_DEVICEW_TAG);
							}
						}
					});
			dialog.setCancelable(false);
		}
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	private int type;

	/**
	 * 时间同步
	 */
	private void timeSynchronization() {
		// The sync is skipped when there is no cached device or the device has no LAN IP.
		Device device = DeviceCache.getDevice();
		if (device == null) {
			return;
		}
		String lanIp = null;
		lanIp = device.getGwLanIp();
		if (TextUtils.isEmpty(lanIp)) {
			return;
		}
		WifiBo.timeSynchronization(new WifiResultCallBack() {

			@Override
			public void onSuccess(WifiResult result) {
				if (result.isSuccess()) {

				}
			}
		});
	}

	private void queryAdInfo() {
		// Stores the ad detail URL only when the server's updateTime differs from the cached
		// AD_UPDATE_TIME; this method never writes AD_UPDATE_TIME itself.
		UserBo.queryAdInfo(new ResultCallBack() {

			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					Map<String, String> data = result.getMap();
					if (!data.get("updateTime").equals(StringCache.get("AD_UPDATE_TIME"))) {
						StringCache.put("AD_DETAIL_URL", data.get("adDetailUrl"));
					}
				}
			}
		});
	}

	private void updateAPP() {
		// Shows the release notes only when the returned info says an update exists. Accepting
		// sets the upgrade-click flag and passes the version URL to UpdateService under the "URL"
		// extra.
		UserBo.updateAPP(new ResultCallBack() {
			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					final UpdateInfo info = result.getObj(UpdateInfo.class);
					if (info != null && info.isUpdate()) {
						new YesOrNoDialog(mActivity, "发现新版本", info.getReleaseNotes(), "更新", "", true)
								.setCanceledOnTouch(true).setCallBack(new YesOrNoDialog.SelectCallBack() {

									@Override
									public void select(Boolean flag) {
										if (flag) {
											BooleanCache.put("key_is_click_app_upgrade", true);
											Intent updataIntent = new Intent(mActivity, UpdateService.class);
											updataIntent.putExtra("URL", info.getVerURL());
											startService(updataIntent);
											PrintUtil.ToastMakeText("正在下载最新版APP");
										}
									}
								}).show();
					}
				}
			}

		});
	}

	/**
	 * 获取硬盘初始化状态
	 */
	private void getDiskInit() {
		// Called from onCreate and after each tab click on series 1 devices; only a diskInit value
		// of 3 raises the format prompt.
		WifiBo.getWifiInfo(EleType.DISKINIT, new WifiResultCallBack() {

			@Override
			public void onSuccess(WifiResult result) {
				if (result.isSuccess()) {
					int diskInit = WifiBo.infoInt(result, "diskInit");
					// 此情况为硬盘未格式化
					if (diskInit == 3) {
						showDiskInt();
					}
				} else {
					result.printError();
				}
			}
		});
	}

	/**
	 * Kept as a field so that repeated disk checks reuse one dialog, and the isShowing guard keeps
	 * it from being shown twice.
	 */
	MyAlertDialog diskIntDialog = null;

	private void showDiskInt() {
		if (diskIntDialog == null) {
			diskIntDialog = new MyAlertDialog(mActivity).setTitle("内置硬盘未格式化，无法正常使用，请确认是否将其格式化？")
					.setCommit("格式化").setCancel("取消").setCallBack(new MyAlertDialog.SelectCallBack() {
						@Override
						public void select(Boolean flag) {
							if (flag) {
								// Formatting itself happens in StorageSetActivity; this dialog
								// only leads there.
								startActivity(new Intent(mActivity, StorageSetActivity.class));
							}
						}
					});
		}
		if (diskIntDialog != null && !diskIntDialog.isShowing()) {
			diskIntDialog.show();
		}
	}

	/*
	 * 设备管理密码弹框回调 
	 */
	@Override
	public void refreshViewAfterPsw() {
		// Forwards the refresh only to the photo fragment, and only while it is attached and
		// visible.
		if(photoFragement!=null&&photoFragement.isAdded()&&photoFragement.isVisible()){
			photoFragement.refreshDataAfterPsw();
		}
	}
	private FragmentSetStorage.MultiseletDelFileListener multiseletDelFileListener = new FragmentSetStorage.MultiseletDelFileListener() {

		@Override
		public void muliselectType(boolean open) {
			// While the storage fragment is in multi-select mode, the bottom bar, its background
			// and the menu checkbox are hidden; they return when multi-select closes.
			bottomTitle.setVisibility(open ? View.GONE : View.VISIBLE);
			bottomLayout.setVisibility(open ? View.GONE : View.VISIBLE);
			menuCb.setVisibility(open ? View.GONE : View.VISIBLE);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Sets a flag in BooleanCache each time the screen resumes; nothing in this class clears
		// it.
		BooleanCache.put("key_is_setting_activity", true);
	}

	private void iniView() {

		menuCb.setOnClickListener(listener);
		routerRd.setOnClickListener(listener);
		storageRd.setOnClickListener(listener);
		// All three fragments are created here once, and switchFragment later swaps between these
		// same instances.
		photoFragement = new FragmentSetPhoto();
		routerFragment = new FragmentSetRouter();
		storageFragment = new FragmentSetStorage();
		ment_state = MENU_HIDE;
		Fragment item = null;
		if (chickId == storageRd.getId()) {
			item = storageFragment;
		} else if (chickId == routerRd.getId()) {
			item = routerFragment;
		} else {
			item = photoFragement;
		}
		setDefaultFragment(item, R.id.frame_set);
		storageFragment.setMultiseletDelFileListener(multiseletDelFileListener);
	}

	/**
	 * Makes the menu checkbox the only checked control and shows the photo fragment. Forcing it
	 * checked means a second tap cannot leave it unchecked.
	 */
	private void setMenuState() {
		storageRd.setChecked(false);
		routerRd.setChecked(false);
		menuCb.setChecked(true);
		ment_state = MENU_HIDE;
		switchFragment(photoFragement, R.id.frame_set);
	}

	private DialogBind.OnBindListener bindListener = new DialogBind.OnBindListener() {

		@Override
		public void isBindDevice(boolean isBind) {
			// Only a positive answer opens LocalActivity; request code 0 brings the chosen Device
			// back to bindRouter.
			if (isBind) {
				Intent intent = new Intent(mActivity, LocalActivity.class);
				intent.putExtra(TYPE, 1);
				startActivityForResult(intent, 0);
			}
		}
	};
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cb_menu:
				setMenuState();
				break;
			case R.id.rd_router:
				storageRd.setChecked(false);
				menuCb.setChecked(false);
				ment_state = MENU_ENABLE;
				switchFragment(routerFragment, R.id.frame_set);
				break;
			case R.id.rd_storage:
				// On a device series other than 1 the storage tap is undone. The check mark
				// returns to router if ment_state is MENU_ENABLE, otherwise to the menu, and the
				// return skips the disk check.
				if (CapabilityUtil.getDeviceSeriesId() != 1) {
					PrintUtil.toastMakeText("该设备不支持此功能");
					storageRd.setChecked(false);
					if (ment_state == MENU_ENABLE) {
						menuCb.setChecked(false);
						routerRd.setChecked(true);
					} else {
						menuCb.setChecked(true);
						routerRd.setChecked(false);
					}
					return;
				}
				ment_state = MENU_ENABLE;
				routerRd.setChecked(false);
				menuCb.setChecked(false);
				switchFragment(storageFragment, R.id.frame_set);
			// The storage case falls into default, which only breaks, so each of the three tabs
			// reaches the disk check below.
			default:
				break;
			}
			// Re-runs the disk check after every tab change on series 1 devices, so the format
			// prompt can reappear.
			if (CapabilityUtil.getDeviceSeriesId() == 1) {
				getDiskInit();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (storageRd.isChecked()) {
				if (!storageFragment.onKeyDown(keyCode, event)) {
					moveTaskToBack(true);
				}
			} else {
				moveTaskToBack(true);
			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Writes the binding to UserCache and DeviceCache and switches to local mode before the server
	 * replies, so the router fragment can refresh at once. On success the same writes repeat, plus
	 * the bind history; on failure the local binding remains. bindDialog must exist, which holds
	 * because request code 0 is issued only from its listener.
	 */
	private void bindRouter(final Device device) {
		final String gwSn = device.getGwSn();
		final String gwName = device.getGwName();
		final String gwType = device.getGwVersion();
		User cacheUser = UserCache.getUser();
		cacheUser.setBindGwSn(gwSn);
		UserCache.putUser(cacheUser);
		DeviceCache.putDevice(device);
		DeviceUtil.setLocal();
		bindDialog.dismiss();
		// The fragment's onResume is called directly, not through a lifecycle change, so it picks
		// up the new device.
		routerFragment.onResume();
		UserBo.bind(gwSn, gwName, gwType, new ResultCallBack() {

			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					User cacheUser = UserCache.getUser();
					cacheUser.setBindGwSn(gwSn);
					UserCache.putUser(cacheUser);
					DeviceCache.putDevice(device);
					UserCache.refreshUserBindHistory(device.getGwSn());
					DeviceUtil.setLocal();
					routerFragment.onResume();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the bind flow: OK carries a serialized Device under "device", and
		// cancel shows a toast asking the user to bind first. Other codes reach the storage
		// fragment only when its tab is checked and the result is OK.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				Device device = (Device) data.getSerializableExtra("device");
				bindRouter(device);
			} else if (resultCode == RESULT_CANCELED) {
				PrintUtil.ToastMakeText("请绑定设备后操作");
			}
		} else {
			if (storageFragment != null && storageRd != null && storageRd.isChecked() && resultCode == RESULT_OK) {
				storageFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
