/*
 * Lets the user choose between photos stored on the phone and photos on the router, then starts
 * the matching album activity. The caller sets the request code, position and count before the
 * user taps. These values decide whether the activity is started for a result and which extras it
 * receives. The phone path first checks storage write permission. The router path goes ahead only
 * when the device series id is 1.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;
import com.eldetec.android.geek.utils.Window;
import com.eldetec.android.h3cmagic.controller.user.album.AlbumLocalPhotoActivity;
import com.eldetec.android.h3cmagic.controller.user.album.AlbumRouterPhotoActivity;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.SdCardUtil;

public class SelectPhotoModeDialog extends GeekDialog {

	private View phonePhototLayout;
	private View devicePhotoLayout;
	private View cancelV;
	/**
	 * -111 means no request code has been set. In that case the album opens through plain
	 * startActivity with no extras.
	 */
	private Integer requestCode = -111;
	/**
	 * This is read only for request code 29, and stays null if setSelectPosition is never called.
	 */
	private Integer selectPosition;
	private int count;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.phone_layout:
				// On API levels above JELLY_BEAN, storage write permission is checked first. If it
				// is missing, an alert with only an OK button is shown and the click returns
				// early, which leaves this dialog open.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {// Android 4.2 and above
					if (!SdCardUtil.checkSdCardWritePermission(mActivity)) {
						MyAlertDialog alertDialog = new MyAlertDialog(mActivity);
						alertDialog.setTitle("提示")
								.setMessage(mActivity.getString(R.string.alert_strage)).setWithoutCancelBtn().setCanceledOutside(false)
								.setMyCancel(false).setCallBack(new MyAlertDialog.SelectCallBack() {
									@Override
									public void select(Boolean isOK) {
									}
								}).show();
						return;
					}
				}
				Intent intentLocal = new Intent(mActivity, AlbumLocalPhotoActivity.class);
				// Codes 26, 29 and 27 each add a TITLE extra: "cover", "change" or "choose". Code
				// 29 also passes INDEX and code 27 passes COUNT. Any other code that has been set
				// still starts the activity for a result, but with no extras.
				if(requestCode != -111){
				if (requestCode == 26) {
					// 照片墙设置封面跳本地相集
					intentLocal.putExtra("TITLE", "cover");
				} else if (requestCode == 29) {
					// 照片墙更换图片跳本地相集
					intentLocal.putExtra("TITLE", "change");
					intentLocal.putExtra("INDEX",selectPosition);
				} else if (requestCode == 27) {
					// 故事选择图片跳本地相集
					intentLocal.putExtra("TITLE", "choose");
					intentLocal.putExtra("COUNT", count);
				} 
				mActivity.startActivityForResult(intentLocal,requestCode);
				} else {
					mActivity.startActivity(intentLocal);
				}
				dismiss();
				break;
			case R.id.device_layout:
				// For any other series id, sendMsg is called and the method returns without
				// dismissing the dialog.
				if (CapabilityUtil.getDeviceSeriesId() != 1) {
					CapabilityUtil.sendMsg();
					return;
				}
				Intent intentRoute = new Intent(mActivity, AlbumRouterPhotoActivity.class);
				if(requestCode != -111){
				if (requestCode == 26) {
					// 照片墙设置封面跳设备相集
					intentRoute.putExtra("TITLE", "cover");
				} else if (requestCode == 29) {
					// 照片墙更换图片跳设备相集
					intentRoute.putExtra("TITLE", "change");
					intentRoute.putExtra("INDEX",selectPosition);
				} else if (requestCode == 27) {
					// 故事选择图片跳设备相集
					intentRoute.putExtra("TITLE", "choose");
					intentRoute.putExtra("COUNT", count);
				} 
				mActivity.startActivityForResult(intentRoute, requestCode);
				}else {
					mActivity.startActivity(intentRoute);
				}
				dismiss();
				break;

			case R.id.cancel:
				dismiss();
				break;
			}
		}
	};

	public SelectPhotoModeDialog(GeekActivity activity) {
		super(activity);
		onCreate();
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void setSelectPosition(int position) {
		this.selectPosition = position;
	}

	public void setCount(int count ) {
		this.count  = count;
	}

	protected void onCreate() {
		// The width is 305 converted by Window.toPx, and the height wraps the content.
		setContentView(R.layout.dialog_select_photo_mode, Window.toPx(305.0F), -2);
		setGravity(Gravity.CENTER);
		phonePhototLayout = findViewById(R.id.phone_layout); // 跳到本地相集；
		devicePhotoLayout = findViewById(R.id.device_layout);
		cancelV = findViewById(R.id.cancel); // 取消
		phonePhototLayout.setOnClickListener(onClickListener);
		devicePhotoLayout.setOnClickListener(onClickListener);
		cancelV.setOnClickListener(onClickListener);
	}
}
