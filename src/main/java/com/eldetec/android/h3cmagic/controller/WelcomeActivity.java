/*
 * Launch screen that starts the network service, enables push when its switch is on, and listens
 * for a device broadcast before sending the user on. On the first launch it shows a three-page
 * image pager and clears the first-run flag; on later launches it runs a four-second countdown.
 * gotoNext is reached from the countdown's end or from a tap on skip/open, and it runs only once.
 * It goes to the guide when the broadcast device reports a factory setting other than 2. Otherwise
 * it goes to the main screen for logged-in users, or to settings, possibly with the lock screen.
 */
package com.eldetec.android.h3cmagic.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.getui.GetuiPushInstance;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.user.MainActivity;
import com.eldetec.android.h3cmagic.controller.user.local.BroadCastUtil;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.LockActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.SettingActivity;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.service.NetWorkService;
import com.eldetec.android.h3cmagic.service.PushIntentService;
import com.eldetec.android.h3cmagic.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * App引导页
 */
public class WelcomeActivity extends GeekActivity {

	@FindViewById(id = R.id.layout_wel_open)
	private View open;
	@FindViewById(id = R.id.tv_pass)
	private TextView passTv;
	@FindViewById(id = R.id.viewpager_wel)
	private ViewPager viewPager;
	@FindViewById(id = R.id.layou_wel_point)
	private View pointLayou;
	@FindViewById(id = R.id.point_1)
	private View point_1;
	@FindViewById(id = R.id.point_2)
	private View point_2;

	private PagerAdapter adapter;
	private List<ImageView> viewPagerDatas;
	private CountDownTimer countDownTimer;
	/**
	 * 设备对象
	 */
	private Device mDevice;
	/**
	 * 接收设备广播信息
	 */
	private Handler broadcastHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the first non-empty JSON is parsed; once mDevice is set, later broadcasts are
			// logged nowhere and ignored.
			String json = (String) msg.obj;
			if (!TextUtils.isEmpty(json)) {
				if (mDevice == null) {
					PrintUtil.log(json);
					mDevice = JSONUtil.getObj(json, Device.class);
				}
			}
		}

	};

	/**
	 * Read from cache in onCreate; decides between pager and countdown.
	 */
	private Boolean isFirst = false;
	/**
	 * Guard making gotoNext run once even if the timer and a tap both fire.
	 */
	private Boolean goToNext = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_welcome);
		startService(new Intent(mActivity, NetWorkService.class));

		setListerter();
		initViewPager();

		// Defaults to true when the key has never been written, so a fresh install shows the
		// pager.
		isFirst = BooleanCache.is("isFirst", true);
		BooleanCache.put("IS_UGIDE", false);
		BooleanCache.put("key_is_setting_activity", true);
		BooleanCache.put("key_is_click_app_upgrade", false);
		// 是否注册推送
		boolean regPush = BooleanCache.is(Key.PUSH_SWITCH(), true);
		if (regPush) {
			GetuiPushInstance.init(mActivity, PushIntentService.class);
		}

		// Registered before the countdown starts, so a device arriving during those four seconds
		// can still change where gotoNext goes.
		BroadCastUtil.getInstance().setBroadcastHandler(broadcastHandler);

		setView();
	}

	/**
	 * 设置页面显示
	 */
	private void setView() {
		// 如果是第一次则显示viewPager
		if (isFirst) {
			viewPager.setVisibility(View.VISIBLE);
			pointLayou.setVisibility(View.VISIBLE);
			// Cleared as soon as the pager is shown, so it appears only once even if the user
			// leaves before finishing.
			BooleanCache.put("isFirst", false);
			BooleanCache.put("album_guide", true);
		} else {
			// 倒计时
			countdown();
		}
	}

	/**
	 * 设置监听器
	 */
	private void setListerter() {
		open.setOnClickListener(listener);
		passTv.setOnClickListener(listener);
	}

	private void initViewPager() {
		ImageView imageView1 = new ImageView(mActivity);
		imageView1.setImageResource(R.drawable.main_1);
		imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

		ImageView imageView2 = new ImageView(mActivity);
		imageView2.setImageResource(R.drawable.main_2);
		imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);

		ImageView imageView3 = new ImageView(mActivity);
		imageView3.setImageResource(R.drawable.main_3);
		imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);

		viewPagerDatas = new ArrayList<ImageView>();
		viewPagerDatas.add(imageView1);
		viewPagerDatas.add(imageView2);
		viewPagerDatas.add(imageView3);

		adapter = new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return viewPagerDatas.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is the same prebuilt ImageView, added to the container and returned as
				// its key, which isViewFromObject compares by identity.
				container.addView(viewPagerDatas.get(position), 0);
				return viewPagerDatas.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
									Object object) {
				container.removeView(viewPagerDatas.get(position));
			}
		};
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	private void countdown() {
		// Runs 4000 ms with 1000 ms ticks. Integer division turns e.g. 3999 into 3 and 4000 into
		// 4, and values above 3 are skipped, so the label shows at most "3, 2, 1".
		countDownTimer = new CountDownTimer(4000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				if (millisUntilFinished / 1000 <= 3) {
					passTv.setText("跳过 " + millisUntilFinished / 1000);
				}
			}

			@Override
			public void onFinish() {
				gotoNext();
			}
		};
		countDownTimer.start();
	}

	private void gotoNext() {
		// 防止出现重复跳转问题
		if (goToNext) {
			return;
		}
		goToNext = true;
		// 设备恢复出厂模式 处于引导模式 跳转到引导页
		if (mDevice != null && mDevice.getGwFactoryCfg() != 2) {
			GuideActivity.actionStart(mActivity, mDevice, 1);
		} else {
			// 判断是否已经登陆 已经登陆直接跳转主页面 否则跳转设置页面
			if (UserCache.isLogin()) {
				MainActivity.actionStart(mActivity, true);
				finish();
			} else {
				SettingActivity.actionStart(mActivity, SettingActivity.MAIN, false);
				// Marks "Locking" true before opening LockActivity, which keeps
				// BaseActivity.onResume from starting a second lock screen.
				if (BooleanCache.isDefFalse(StringUtil.getIsLockKey())) {
					String lockKey = StringUtil.getLockKey();
					if (!TextUtils.isEmpty(lockKey)) {
						BooleanCache.put("Locking", true);
						LockActivity.acitonStart(mActivity);
					}
				}
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops onFinish from calling gotoNext after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// The skip label and the open button on the last page both lead to the same
				// navigation.
				case R.id.tv_pass:
				case R.id.layout_wel_open:
					gotoNext();
					break;
			}
		}
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Pages 0 and 1 swap the two dot drawables; page 2 hides the dots and shows the open
			// button instead.
			if (position == 0) {
				pointLayou.setVisibility(View.VISIBLE);
				point_1.setBackgroundResource(R.drawable.bg_vp_main_2);
				point_2.setBackgroundResource(R.drawable.bg_vp_main_1);
				open.setVisibility(View.GONE);
			} else if (position == 1) {
				pointLayou.setVisibility(View.VISIBLE);
				point_1.setBackgroundResource(R.drawable.bg_vp_main_1);
				point_2.setBackgroundResource(R.drawable.bg_vp_main_2);
				open.setVisibility(View.GONE);
			} else if (position == 2) {
				pointLayou.setVisibility(View.GONE);
				point_1.setBackgroundResource(R.drawable.bg_vp_main_1);
				point_2.setBackgroundResource(R.drawable.bg_vp_main_2);
				open.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
}
