/*
 * Shows a bottom share sheet with WeChat, WeChat Moments, Weibo, QQ and Qzone buttons, all routed
 * to one click listener that checks the photo list and the chosen client app. A Moments click
 * downloads the photos one at a time through StorageBo.downImg, retrying failures after a delay.
 * It collects the local files in downPath and finally hands them to ShareUtil. The other buttons
 * share only the first photo's load URL through a Umeng ShareAction. The index, content and
 * downPath fields carry the download loop's state between asynchronous callbacks and are reset on
 * each Moments click.
 */
package com.eldetec.android.h3cmagic.popup;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekPopupWindow;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.storage.StorageBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.fileEntity.DevicePhotoInfo;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.download.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享弹窗
 */
public class SharePopup extends GeekPopupWindow {


	/**
	 * 友盟分享监听器
	 */
	private UMShareListener umShareListener;

	/**
	 * 图片链接组
	 */
	private List<DevicePhotoInfo> photoInfoList;

	private View wechatBtn;
	private View wechatMomentsBtn;
	private View sinaWeiboBtn;
	private View QQBtn;
	private View qzoneBtn;
	private WaitDialog waitDialog;
	private GeekActivity mActivity;
	
	/**
	 * Wires the share buttons to listener and creates the wait dialog; photoInfoList and
	 * umShareListener stay null here, and the click listener returns early while either is null.
	 */
	public SharePopup(BaseActivity mActivity, String imgUrl) {
		super(mActivity);
		this.mActivity = mActivity;
		setContentView(R.layout.ppw_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		wechatBtn = findViewById(R.id.wechat);
		wechatMomentsBtn = findViewById(R.id.wechat_moments);
		sinaWeiboBtn = findViewById(R.id.sina_weibo);
		QQBtn = findViewById(R.id.qq);
		qzoneBtn = findViewById(R.id.qqzone);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		qzoneBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);
		
		waitDialog = new WaitDialog(mActivity);
	}

	/**
	 * Same setup as above but keeps the share listener; photos must still be supplied through
	 * setPhotoInfoList before a click does anything.
	 */
	public SharePopup(GeekActivity mActivity, String imgUrl, UMShareListener umShareListener) {
		super(mActivity);
		this.mActivity = mActivity;

		this.umShareListener = umShareListener;
		setContentView(R.layout.ppw_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		wechatBtn = findViewById(R.id.wechat);
		wechatMomentsBtn = findViewById(R.id.wechat_moments);
		sinaWeiboBtn = findViewById(R.id.sina_weibo);
		QQBtn = findViewById(R.id.qq);
		qzoneBtn = findViewById(R.id.qqzone);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		qzoneBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);
		
		waitDialog = new WaitDialog(mActivity);
	}

	/**
	 * Takes the photos and the listener up front, so the popup can share as soon as it is shown.
	 */
	public SharePopup(GeekActivity mActivity, List<DevicePhotoInfo> photoInfoList, UMShareListener umShareListener) {
		super(mActivity);
		this.mActivity = mActivity;

		this.photoInfoList = photoInfoList;
		this.umShareListener = umShareListener;
		setContentView(R.layout.ppw_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		wechatBtn = findViewById(R.id.wechat);
		wechatMomentsBtn = findViewById(R.id.wechat_moments);
		sinaWeiboBtn = findViewById(R.id.sina_weibo);
		QQBtn = findViewById(R.id.qq);
		qzoneBtn = findViewById(R.id.qqzone);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);

		wechatBtn.setOnClickListener(listener);
		wechatMomentsBtn.setOnClickListener(listener);
		sinaWeiboBtn.setOnClickListener(listener);
		qzoneBtn.setOnClickListener(listener);
		QQBtn.setOnClickListener(listener);
		
		waitDialog = new WaitDialog(mActivity);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			// A click goes on only with a non-empty photo list and a listener, because UMShare
			// reads element 0 and the Moments flow reports its outcome to umShareListener.
			if (photoInfoList == null || photoInfoList.isEmpty()) {
				return;
			}

			if (umShareListener == null) {
				return;
			}
			
			// Checks the client app for the tapped platform before any download or share starts.
			if (!isInstallClient(v)) {
				PrintUtil.ToastMakeText("该软件尚未安装，请安装后重试");
				return;
			}

			if (v.getId() == R.id.wechat_moments) {
				// Moments accepts 1 to 9 photos; the lower bound cannot fail here because an empty
				// list has already returned above.
				if (photoInfoList.size() < 1 || photoInfoList.size() > 9) {
					PrintUtil.toastMakeText("朋友圈最多支持9张图片");
					return;
				}
				// Shows the wait dialog and restarts the loop from the first photo with a cleared
				// file list and a zero failure count; downImage dismisses the dialog when the loop
				// ends.
				waitDialog.showSuper();
				if (downPath != null) {
					downPath.clear();
				}
				index = 0;
				content = 0;
				downImage();
			} else {
				// Other platforms share a single photo, so a list of two or more is rejected.
				if (photoInfoList.size() > 1) {
					PrintUtil.toastMakeText("只支持单张图片分享");
					return;
				}
				// For a remote device the photo is first passed to StorageBo.remoteDisplayPic as a
				// one-element parameter list, and sharing happens only from its onSuccess
				// callback; locally it is shared at once.
				if (DeviceUtil.isRemote()) {
					List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
					fileList.add(photoInfoList.get(0).getParams());
					StorageBo.remoteDisplayPic(fileList, 1, new WifiResultCallBack() {
						@Override
						public void onSuccess(WifiResult result) {
							UMShare(v);
						}
					});
				} else {
					UMShare(v);
				}
			}
			// The popup closes right after a share or download is started; the Moments download
			// loop keeps running through its callbacks.
			dismiss();
		}
	};

	/**
	 * 友盟分享
	 * 
	 * @param view
	 *            选中哪一个按钮
	 */
	private void UMShare(View view) {
		// The image comes from the first photo's load URL, which the click listener has ensured
		// exists.
		UMImage umImage = new UMImage(mActivity, photoInfoList.get(0).getLoadUrl());
		switch (view.getId()) {
		case R.id.wechat:
			// WeChat gets the image as its own thumbnail.
			umImage.setThumb(umImage);
			new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withText("华三魔术家")
					.withMedia(umImage).share();
			break;
		case R.id.sina_weibo:
			// No callback is set on this action, so umShareListener is not told about Weibo
			// results.
			new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA).withText("华三魔术家").withMedia(umImage).share();
			break;
		case R.id.qq:
			new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(umImage)
					.share();
			break;

		case R.id.qqzone:
			new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withText("H3C Magic")
					.withMedia(umImage).share();
			break;
		default:
			break;
		}
	}

	/**
	 * 判断是否安装了客户端程序
	 * 
	 * @param view
	 *            被点击的分享按钮，决定判断哪个平台的客户端
	 */
	private boolean isInstallClient(View view) {
		boolean result = true;
		switch (view.getId()) {
		case R.id.wechat_moments:
			result = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.wechat:
			result = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN);
			break;
		case R.id.sina_weibo:
			result = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.SINA);
			break;
		case R.id.qq:
			result = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ);
			break;
		case R.id.qqzone:
			// Qzone is checked against the QQ client.
			result = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Returns this so the call can be chained after a constructor.
	 */
	public SharePopup setPhotoInfoList(List<DevicePhotoInfo> photoInfoList) {
		this.photoInfoList = photoInfoList;
		return this;
	}

	/**
	 * index points at the photo being downloaded; it moves on after a success, a cancel or too
	 * many failures.
	 */
	private int index = 0;
	/**
	 * content counts failed download attempts; once it exceeds 5 the current photo is skipped and
	 * the count reset to 0.
	 */
	private int content = 0;
	/**
	 * Local files of finished downloads, in photo order, later passed to ShareUtil by share().
	 */
	private List<File> downPath = new ArrayList<File>();
	private Handler mHandler = new Handler();
	
	/**
	 * Drives the loop: downloads the photo at index or, once index passes the last photo, closes
	 * the wait dialog and shares whatever was collected.
	 */
	private void downImage() {
		if (index < photoInfoList.size()) {
			down(photoInfoList.get(index));
		} else {
			waitDialog.dismiss();
			share();
		}
	}
	
	/**
	 * For a remote device StorageBo.remoteDownFile runs first, and the local download follows from
	 * its onSuccess whatever the result reports.
	 */
	private void down(final DevicePhotoInfo photoInfo) {
		if (DeviceUtil.isRemote()) {
			List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
			fileList.add(photoInfo.getParams());
			StorageBo.remoteDownFile(fileList, 1, new WifiResultCallBack() {

				@Override
				public void onSuccess(WifiResult result) {
					if (result.isSuccess()) {
						downImage(photoInfo);
					} else {
						downImage(photoInfo);
					}
				}
			});
		} else {
			downImage(photoInfo);
		}
	}
	
	private void downImage(final DevicePhotoInfo photoInfo) {
		// With content starting at 0, a photo gets attempts at counts 0 through 5, six in all; the
		// next entry, with content 6, skips it.
		if (content > 5) {
			index++;
			content = 0;
			downImage();
		} else {
			StorageBo.downImg(photoInfo, 1, new DownloadListener() {

				@Override
				public void onStart(int what, boolean isResume, long rangeSize, Headers headers, long allCount) {
					PrintUtil.log(what);
				}

				@Override
				public void onProgress(int what, int progress, long fileCount) {
					PrintUtil.log(what);
				}

				@Override
				public void onFinish(int what, String filePath) {
					// Records the saved file and moves on to the next photo.
					downPath.add(new File(filePath));
					index++;
					downImage();
				}

				@Override
				public void onDownloadError(int what, Exception exception) {
					PrintUtil.log(what);
					// Waits 2000 ms on mHandler, then counts the failure and tries the same photo
					// again.
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							content++;
							downImage(photoInfo);
						}
						
					}, 2000);
				}

				@Override
				public void onCancel(int what) {
					// A cancelled download skips the photo without adding a file.
					index++;
					downImage();
				}
			});
		}
	}

	private void share() {
		// If no photo was downloaded, an error for WEIXIN_CIRCLE is reported instead of opening an
		// empty share.
		if (downPath.isEmpty()) {
			PrintUtil.toastMakeText("分享错误");
			if (umShareListener != null) {
				umShareListener.onError(SHARE_MEDIA.WEIXIN_CIRCLE, new Throwable());
			}
		} else {
			try {
				// Sends all files to the Moments timeline with empty text; success is reported
				// once the call returns, and any exception is reported as an error.
				ShareUtil.shareMultiplePictureToTimeLine(mActivity, downPath, "");
				if (umShareListener != null) {
					umShareListener.onResult(SHARE_MEDIA.WEIXIN_CIRCLE);
				}
			} catch (Exception e) {
				if (umShareListener != null) {
					umShareListener.onError(SHARE_MEDIA.WEIXIN_CIRCLE, new Throwable());
				}
				e.printStackTrace();
			}
		}
	}

}
