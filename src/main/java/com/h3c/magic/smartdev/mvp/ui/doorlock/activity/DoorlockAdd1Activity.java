/*
 * Runs the door-lock adding screen. It starts the presenter's add with the gateway serial and
 * Wi-Fi credentials from the intent, plays a radar animation, and places a labelled point at a
 * random spot on the radar for each device the presenter reports. While the activity is started it
 * polls the current Wi-Fi every five seconds. If the SSID differs from the one passed in, it stops
 * the add and shows a dialog that closes the screen on confirm. Retry restarts a cleared run, and
 * stop or onStop re-enable it.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DoorlockAdd1Activity extends BaseSmartdevActivity<DoorlockAddPresenter> implements DoorlockAddContract.View {
    @BindView(R2.id.lav_add_radar)
    LottieAnimationView mLavRadar;
    @BindView(R2.id.tv_added_success)
    TextView mTvAddSuccess;
    @BindView(R2.id.rl_radar)
    RelativeLayout mRlRadar;
    @BindView(R2.id.btn_retry)
    Button mBtnRetry;

    String gwSn;
    String ssidName;
    String ssidPwd;

    /**
     * Devices added in the current run; start resets it, and it is also the slot where
     * pickPointPosition records the next point.
     */
    int addedCount = 0;

    List<View> pointViews = new ArrayList<>();
    /**
     * Top-left positions of up to 20 points, in pixels; unused slots stay at 0,0.
     */
    int[][] pointPositions = new int[20][2];

    /**
     * Radar area and point sizes in pixels, computed lazily in addPoint once the radar layout has
     * a width.
     */
    int radarWidth;
    int radarHeight;
    int pointWidth;
    int pointHeight;

    Handler handler = new Handler();

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, DoorlockAdd1Activity.class);
        activity.startActivity(intent);
    }

    @OnClick({R2.id.back})
    public void back() {
        finish();
    }
    /**
     * Closes this screen and posts SwitchToHomeEvent under its tag for listeners to handle.
     */
    @OnClick({R2.id.header_right})
    void backToMain() {
        killMyself();
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
    }

    @OnClick({R2.id.btn_retry})
    public void retry() {
        start();
    }

    /**
     * A disabled retry button is both unclickable and half transparent.
     */
    private void setRetryEnabled(boolean isEnable) {
        if (isEnable) {
            mBtnRetry.setClickable(true);
            mBtnRetry.setAlpha(1.0f);
        } else {
            mBtnRetry.setClickable(false);
            mBtnRetry.setAlpha(0.5f);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkWifiChanged();
    }

    /**
     * Acts only when getNetworkType returns 1 and both SSIDs are non-empty; an empty ssidName or
     * unreadable SSID skips the comparison. On a mismatch it returns before rescheduling, so
     * polling ends and the blocking dialog can only finish the activity. Otherwise it posts
     * checkWifiRunnable again after 5000 ms, a chain that onStart starts and onStop cuts.
     */
    private void checkWifiChanged() {
        int status = DeviceUtils.getNetworkType(this);

        if (status == 1) {
            String ssid = DeviceUtils.getWifiSsid(this);
            if (!TextUtils.isEmpty(ssidName) && !TextUtils.isEmpty(ssid)) {
                if (!ssidName.equals(ssid)) {
                    YesOrNoDialog2 dialog2 = YesOrNoDialog2.newInstance();
                    dialog2.setDescription(getString(R.string.doorlock_register_wifi_changed));
                    dialog2.setCancelVisible(false);
                    dialog2.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            finish();
                        }
                    });

                    dialog2.setDialogCancelable(false);
                    dialog2.show(getSupportFragmentManager(), null);
                    mPresenter.stopAdd();

                    return;
                }
            }
        }

        handler.postDelayed(checkWifiRunnable, 5 * 1000);
    }

    Runnable checkWifiRunnable = new Runnable() {
        @Override
        public void run() {
            checkWifiChanged();
        }
    };

    /**
     * Retry stays disabled until stop or onStop. Old point views are removed and pointPositions is
     * replaced by a zeroed array of the same length, so new points are not kept away from the
     * previous run's points.
     */
    protected void start() {
        setRetryEnabled(false);
        mPresenter.startAdd(gwSn, ssidName, ssidPwd);
        addedCount = 0;
        mTvAddSuccess.setText("");
        for (View v : pointViews) {
            mRlRadar.removeView(v);
        }
        pointViews.clear();
        pointPositions = new int[pointPositions.length][2];
        mLavRadar.playAnimation();
    }

    /**
     * Called through the view contract; resetting to frame 0 leaves the radar at its first frame.
     */
    @Override
    public void stop() {
        mLavRadar.pauseAnimation();
        mLavRadar.setFrame(0);
        setRetryEnabled(true);
    }

    public String getAddString() {
        return String.format(getString(R.string.add_dev_success_description), addedCount);
    }

    /**
     * Returns a 1x2 array holding a random x and y within radarWidth by radarHeight. From the
     * second point on, it redraws (at most 100 times) until no recorded corner lies within pointWidth in x and
     * pointHeight in y. For example, with 93dp-wide points, a stored x of 100dp blocks x from 7dp
     * to 193dp.
     */
    private int[][] pickPointPosition() {
        int[][] positions = new int[1][2];

        float x = (float) Math.random() * radarWidth;
        float y = (float) Math.random() * radarHeight;

        // The first point (addedCount 0) skips the overlap check and keeps its first draw.
        if (addedCount > 0) {
            boolean isExit = false;
            int tries = 0;
            do {
                x = (float) Math.random() * radarWidth;
                y = (float) Math.random() * radarHeight;

                isExit = false;
                for (int i = 0; i < pointPositions.length; i++) {
                    if (pointPositions[i][0] + pointWidth > x && pointPositions[i][0] - pointWidth < x) {
                        if (pointPositions[i][1] + pointHeight > y && pointPositions[i][1] - pointHeight < y) {
                            isExit = true;
                            break;
                        }
                    }
                }
            } while (isExit && ++tries < 100);
        }

        positions[0][0] = (int) x;
        positions[0][1] = (int) y;

        // Points past the twentieth still get a position but are not recorded, so later points may
        // cover them.
        if (addedCount < 20) {
            pointPositions[addedCount][0] = (int) x;
            pointPositions[addedCount][1] = (int) y;
        }

        return positions;
    }

    public void addPoint(String name) {
        // Before layout getWidth returns 0, so sizes are computed on the first point; a 360dp-wide
        // radar gives x in [0, 280dp). If the result is still 0 or less, they are computed again
        // on the next point.
        if (radarWidth <= 0 || radarHeight <= 0) {
            radarWidth = mRlRadar.getWidth() - (int) Utils.dp2px(this, 80.0f);
            radarHeight = (int) Utils.dp2px(this, 175.0f);
            pointWidth = (int) Utils.dp2px(this, 93.0f);
            pointHeight = (int) Utils.dp2px(this, 18.0f);
        }

        int[][] positions = pickPointPosition();
        View v = View.inflate(this, R.layout.smartdev_doorlock_add_point, null);
        TextView textView = (TextView) v.findViewById(R.id.tv_add_name);
        textView.setText(name);

        // The point is a fixed pointWidth by pointHeight box placed by left and top margins, so
        // the picked position is its top-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pointWidth, pointHeight);
        params.leftMargin = positions[0][0];
        params.topMargin = positions[0][1];
        v.setLayoutParams(params);
        pointViews.add(v);
        mRlRadar.addView(v);
    }

    @Override
    public void getTokenFail() {
        stop();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void addSuccess(String deviceIdentity, String devicename) {
        // addPoint must run before the increment, because pickPointPosition uses addedCount both
        // to skip the check for the first point and as the slot for the new one.
        addPoint(devicename);
        addedCount++;
        mTvAddSuccess.setText(getAddString());
        // Posted under its tag after each added device, with the count text already showing the
        // new total.
        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarDark(this);
        return R.layout.smartdev_doorlock_add_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras the three fields stay null, and start passes them to the presenter as
        // they are.
        if (getIntent() != null && getIntent().getExtras() != null) {
            gwSn = getIntent().getExtras().getString("gwSn", "");
            ssidName = getIntent().getExtras().getString("ssidname", "");
            ssidPwd = getIntent().getExtras().getString("ssidpwd", "");
        }

        start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each onStop ends the add and the Wi-Fi poll; onStart restarts the poll, but the add
        // resumes only through retry.
        mPresenter.stopAdd();
        setRetryEnabled(true);
        handler.removeCallbacks(checkWifiRunnable);
    }
}
