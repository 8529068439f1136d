/*
 * Runs a setup guide for non-M1 devices passed in the intent: a cover screen, then
 * Guide_1_Fragment, then Guide_2_M1_Fragment. The header image follows the step, and a "pass" text
 * skips ahead. The cover callback, the back view, the pass text and the Guide_1 listener all move
 * between fragments through switchFragment and setGuideStepImage. The hardware back key is
 * disabled, so the activity closes only through the back view or other finish() calls. finish()
 * then picks the next screen from the launch type. actionStart sends M1 and M1_HD devices to
 * GuideDeviceM1Activity and opens this screen for every other type.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.MainActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.SettingActivity;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;

import java.util.List;

public class GuideActivity extends BaseActivity {
    @FindViewById(id = R.id.fl_guide)
    private FrameLayout flowLayout;

    /**
     * The three fragments are built once in onCreate from the intent's device and reused on every
     * switch.
     */
    private Guide_1_Fragment guideFragment1;
    private Guide_2_M1_Fragment guideFragment2;
    private GuideCoverFragment coverFragment;
    private Device device;
    /**
     * Launch origin from the "type" extra; 0 when absent, which makes finish() open MainActivity.
     */
    private int type = 0;

    public static final String url_get = "ihomers/app/getguideinfo";
    public static final String url_ctrl = "ihomers/app/guidectrl";

    public static final int TYPE_START = 1;   // 启动程序
    public static final int TYPE_RECTODE = 2; // 扫描二维码
    public static final int TYPE_DEVICE_LIST = 3; // 历史设备列表
    public static final int TYPE_BROAD = 4;

    /**
     * Step numbers passed to setGuideStepImage; each one picks one header image.
     */
    public static final int GUIDE_STEP_ONE = 1;
    public static final int GUIDE_STEP_TWO = 2;
    public static final int GUIDE_STEP_THREE = 3;
    @FindViewById(id = R.id.image)
    private ImageView mImageView;
    @FindViewById(id = R.id.tv_pass)
    private TextView passTv;
    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.back)
    private View back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.acitivity_guide);
        device = (Device) getIntent().getSerializableExtra("device");
        type = getIntent().getIntExtra("type", 0);
        guideFragment1 = Guide_1_Fragment.newInstance(device);
        guideFragment2 = Guide_2_M1_Fragment.newInstance(device);
        coverFragment = GuideCoverFragment.newInstance(device);
        // The pass text starts hidden and is shown only at step two, for devices whose series id
        // is not 3.
        passTv.setVisibility(View.GONE);
        setGuideStepImage(GUIDE_STEP_ONE);
        // The cover is shown first; guideCoverNext decides which fragment follows.
        setDefaultFragment(coverFragment, R.id.fl_guide);
        coverFragment.setCallBack(new GuideCoverFragment.GuideCoverCallBack() {
            @Override
            public void guideCoverNext() {

                //同时需要做判断,如果是配置页面,则跳转到第二个页面
                if (device != null && device.getGwFactoryCfg() == 3) {
                    passTv.setVisibility(View.GONE);
                    switchFragment(guideFragment2, R.id.fl_guide);
                    setGuideStepImage(GUIDE_STEP_THREE);
                } else {
                    switchFragment(guideFragment1, R.id.fl_guide);
                    setGuideStepImage(GUIDE_STEP_TWO);
                    if (CapabilityUtil.getDeviceSeriesId(device) != 3)
                        passTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Routes Guide_1 events to the pass text and to guideFragment2.
        guideFragment1.setFragmentListener(guide_1FragmentListener);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While guideFragment1 is hidden, the back view returns to it at step two;
                // otherwise the back view closes the activity.
                if (guideFragment1.isHidden()) {
                    if (CapabilityUtil.getDeviceSeriesId(device) != 3)
                        passTv.setVisibility(View.VISIBLE);
                    setGuideStepImage(GUIDE_STEP_TWO);
                    switchFragment(guideFragment1, R.id.fl_guide);

                } else finish();
            }
        });
        passTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips Guide_1 and jumps to step three; whether it can be clicked is set through
                // the listener's select().
                passTv.setVisibility(View.GONE);
                setGuideStepImage(GUIDE_STEP_THREE);
                switchFragment(guideFragment2, R.id.fl_guide);
            }
        });
    }

    /**
     * Series id 3 uses the "f" image set and every other series the plain set; a step value
     * outside 1 to 3 leaves the image unchanged.
     */
    public void setGuideStepImage(int step) {
        if (CapabilityUtil.getDeviceSeriesId(device) == 3) {
            switch (step) {
                case GUIDE_STEP_ONE:
                    mImageView.setImageResource(R.mipmap.ic_guide_f_1);
                    break;
                case GUIDE_STEP_TWO:
                    mImageView.setImageResource(R.mipmap.ic_guide_f_2);
                    break;
                case GUIDE_STEP_THREE:
                    mImageView.setImageResource(R.mipmap.ic_guide_f_3);
                    break;
            }
        } else {
            switch (step) {
                case GUIDE_STEP_ONE:
                    mImageView.setImageResource(R.mipmap.ic_guide_1);
                    break;
                case GUIDE_STEP_TWO:
                    mImageView.setImageResource(R.mipmap.ic_guide_2);
                    break;
                case GUIDE_STEP_THREE:
                    mImageView.setImageResource(R.mipmap.ic_guide_3);
                    break;
            }
        }
    }

    /**
     * Left empty, so the system back gesture does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is not passed to super, which keeps the default back handling from closing
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * setDevice passes the device that Guide_1 reports on to guideFragment2. select toggles the
     * pass text's enabled state. wanConfigEnd acts only on success: it sets the step-three image
     * and, for series other than 3, switches to guideFragment2; series 3 gets only the new image.
     */
    private Guide_1_Fragment.Guide_1FragmentListener guide_1FragmentListener = new Guide_1_Fragment.Guide_1FragmentListener() {
        @Override
        public void setDevice(Device device) {
            guideFragment2.setDevice(device);
        }

        @Override
        public void select(boolean isEnable) {

            passTv.setEnabled(isEnable);
        }

        @Override
        public void wanConfigEnd(boolean isSuccess) {

            if (isSuccess) {
                setGuideStepImage(GUIDE_STEP_THREE);
                if (CapabilityUtil.getDeviceSeriesId(device) != 3) {
                    passTv.setVisibility(View.GONE);
                    switchFragment(guideFragment2, R.id.fl_guide);
                }
            }
        }
    };

    @Override
    public void finish() {

        // For TYPE_START, a logged-in user goes to MainActivity, and anyone else goes to
        // SettingActivity with an isNew flag. isNew is true only when the device exists and the
        // gwSnHistory list parses non-empty without its serial. For example, history ["A","B"]
        // with serial "C" gives true, serial "A" gives false, and no history gives false.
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

        // Runs for every type, after the next screen has been started.
        super.finish();
    }

    public static String getDevUrl(Device device) {
        return device == null ? "" : "http://" + device.getGwLanIp() + "/";
    }

    /**
     * @param mContext 上下文
     * @param device   为GUI层提供的临时设备
     * @param type     类型 1-启动程序 2-扫描 3-历史设备列表
     */
    public static void actionStart(Context mContext, Device device, int type) {

        // M1 and M1_HD devices are handed to the dedicated activity; IS_UGIDE is set only when
        // this activity is started.
        if (CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1 ||
                CapabilityUtil.getDeviceType(device) == ProductionType.PDT_TYPE_M1_HD) {//M1

            GuideDeviceM1Activity.actionStart(mContext, device, type);

        } else {

            Intent intent = new Intent(mContext, GuideActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("type", type);
            mContext.startActivity(intent);
            BooleanCache.put("IS_UGIDE", true);
        }
    }

}
