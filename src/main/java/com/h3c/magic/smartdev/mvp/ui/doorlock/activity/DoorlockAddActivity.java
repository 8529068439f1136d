/*
 * Runs the door-lock adding screen: each time it becomes visible it checks the Wi-Fi link, asks
 * the presenter to start adding locks with the gateway serial and SSID credentials, and ticks a
 * percentage counter every 600 ms. The presenter reports back through addSuccess, getTokenFail and
 * stop. addSuccess records the lock and pushes progress to 99, so the run ends a tick or two
 * later. When the counter passes 100 the screen opens the success page if any lock was added and
 * the failure page otherwise. Losing Wi-Fi or finding a different SSID ends the run early. A
 * 5-second timer rechecks Wi-Fi, and onStop halts the presenter and cancels both timers.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockAddComponent;
import com.h3c.magic.smartdev.di.component.DoorlockAddComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.entity.AddedDeviceInfo;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

// 唯一标识
@Route(path = "/smartdev/DoorlockAddActivity")
public class DoorlockAddActivity extends BaseSmartdevActivity<DoorlockAddPresenter> implements DoorlockAddContract.View {

    /**
     * Read from the intent extras in initData; they default to "" when extras exist, but stay null
     * when the activity is opened without any extras.
     */
    String gwSn;
    String ssidName;
    String ssidPassword;
    /**
     * Guards gotoSuccess and gotoFail so that each result page is opened at most once for this
     * activity instance, even if several paths reach it.
     */
    boolean successShown;
    boolean failShown;

    // 已配置完成门锁个数
    int addedCount = 0;
    // 面板宽高
    int radarWidth;
    /**
     * Stays 0 until the first addPoint call measures the layout; addPoint uses a value of 0 or
     * less as its cue to measure.
     */
    int radarHeight;
    int pointWidth;
    int pointHeight;
    // 气泡容器
    List<View> pointViews = new ArrayList<>();
    // 气泡当前位置
    int[][] pointPositions = new int[20][2];
    // 已添加门锁信息
    ArrayList<AddedDeviceInfo> addedDevices = new ArrayList<>();

    // 进度条颜色
    String[] progressColors = new String[]{"#B3FEF9", "#4FD9D0", "#34B2D6", "#1F75E0"};
    /**
     * Index into progressColors of the colour currently shown; updateProgress advances it and
     * wraps it back to 0.
     */
    int colorIndex = 0;
    /**
     * Percentage shown from 0 to 100; progressTask raises it by one each tick, and addSuccess sets
     * it to 99.
     */
    int progress = 0;

    /**
     * Defaults to 1; it is passed on to the Wi-Fi setup and failure screens so they keep the same
     * lock type.
     */
    int lockType = 1;

    @BindView(R2.id.lav_add_radar)
    LottieAnimationView mLavRadar;
    @BindView(R2.id.tv_lockreg_progress)
    TextView mTvAddProgress;
    @BindView(R2.id.rl_radar)
    RelativeLayout mRlRadar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this activity as the contract view,
        // then injects this activity's dependencies.
        DoorlockAddComponent.Builder builder = DaggerDoorlockAddComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the activity, so
     * timeoutTask runs on that thread.
     */
    Handler timeoutHandler = new Handler();

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Puts no extras on the intent, so initData leaves the SSID fields null and lockType at 1.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, DoorlockAddActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, gwSn, ssidName and ssidPassword stay null. checkWifiState treats a null
        // ssidName as empty, so it skips the SSID comparison.
        if (getIntent() != null && getIntent().getExtras() != null) {
            gwSn = getIntent().getExtras().getString("gwSn", "");
            ssidName = getIntent().getExtras().getString("ssidname", "");
            ssidPassword = getIntent().getExtras().getString("ssidpwd", "");
            lockType = getIntent().getExtras().getInt("lockType", 1);
        }
    }

    /**
     * Passes false, so a periodic check never restarts adding. While the SSID is unchanged,
     * checkWifiState posts this task again, so it polls every 5 s until onStop removes it.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // 定时再次检查wifi
            checkWifiState(false);
        }
    };


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarDark(this);
        return R.layout.smartdev_doorlock_add_act;
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    /**
     * 每添加一个设备时, tips值会增加
     */
    public String getAddString() {
        // Fills the format specifier in the string resource with addedCount. For example, after
        // two locks the count inserted is 2.
        return String.format(getString(R.string.add_dev_success_description), addedCount);
    }

    /**
     * 每次开启页面会重新获取wifi，判断是在后台是否改变
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Passing true makes an unchanged Wi-Fi link call retry(), so each return to the
        // foreground clears the old results and starts a fresh 0% run.
        checkWifiState(true);
    }

    @Override
    protected void onStop() {
        // Stops the presenter and removes both pending tasks. Without this, the progress timer
        // could finish the run and open a result page while the screen is hidden.
        super.onStop();
        // 暂停网关添加
        mPresenter.stopAdd();
        // 清除计时器
        timeoutHandler.removeCallbacks(timeoutTask);
        progressHandler.removeCallbacks(progressTask);
    }

    /**
     * 检查wifi状态
     */
    private void checkWifiState(boolean start) {
        // 判断是否已连接wifi
        int status = DeviceUtils.getNetworkType(this);
        // Only network type 1 goes on to the SSID comparison. Any other type stops adding and
        // opens the failure page at once.
        if (status == 1) {
            // 获取wifi名称
            String currentSsid = DeviceUtils.getWifiSsid(this);
            // 判断当前连接的wifi是否发生变化
            if (!TextUtils.isEmpty(ssidName) && !TextUtils.isEmpty(currentSsid) && !ssidName.equals(currentSsid)) {
                // 弹窗--Wifi已更换
                YesOrNoDialog2 dialog = YesOrNoDialog2.newInstance();
                // Shown only when both SSIDs are non-empty and differ, for example "A" saved and
                // "B" current. An empty current SSID counts as unchanged. The dialog has no cancel
                // button and can't be dismissed, so confirming is the only way out.
                dialog.setDescription(getString(R.string.doorlock_register_wifi_changed));
                dialog.setCancelVisible(false);
                dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // 重新配网
                        ARouter.getInstance().build("/smartdev/DoorlockWifisetActivity").withInt("lockType", lockType).navigation();
                        // Closes this screen after routing to Wi-Fi setup so that the stale run is
                        // not kept in the back stack.
                        finish();
                    }
                });
                dialog.setDialogCancelable(false);
                dialog.showDialog(getSupportFragmentManager(), null);
                // 停止添加
                mPresenter.stopAdd();
            } else {
                // Only the onStart call passes true. Timer calls pass false, so they keep polling
                // without restarting. The 5 s check is posted in both cases.
                if (start) {
                    // 重试，启动逻辑
                    retry();
                }
                // 5秒后再次检查wifi
                timeoutHandler.postDelayed(timeoutTask, 5 * 1000);
            }
        } else {
            // 停止添加
            mPresenter.stopAdd();
            // 未连接Wi-Fi，直接失败
            gotoFail();
        }
    }

    /**
     * 重试配网
     */
    public void retry() {
        // Delegates to start(), so a retry resets everything exactly as a first run does.
        start();
    }

    /**
     * 开启配网
     */
    protected void start() {
        // 开始局域网添加
        mPresenter.startAdd(gwSn, ssidName, ssidPassword);
        // 清空添加数量
        addedCount = 0;
        // Clears the previous run's locks before the new run, so the success page receives only
        // the locks added in this run.
        addedDevices.clear();
        // 清空原先气泡
        for (View v : pointViews) {
            // Removes each bubble left from the last run from the radar container before the list
            // is emptied.
            mRlRadar.removeView(v);
        }
        pointViews.clear();
        // 动画重新执行
        mLavRadar.playAnimation();
        // 开始进度条
        startTime();
    }

    /**
     * 启动进度条、动画
     */
    public void startTime() {
        // 待网关返回结果才动态修改
        progress = 0;
        // Set to the last index on purpose: updateProgress(0) matches the 25-step rule and wraps
        // the index to 0, so the run starts with the first colour.
        colorIndex = progressColors.length - 1;
        // 界面初始化
        updateProgress(0);
        // The first tick fires after 600 ms.
        progressHandler.postDelayed(progressTask, 600);
    }

    Handler progressHandler = new Handler();
    /**
     * The check runs before the increment. With progress at 0 to 99 it shows 1 to 100%. When a
     * tick finds progress at 100, it sets it to 101 and ends the run. A run with no result
     * therefore takes 101 ticks, about 60.6 s. After addSuccess sets 99, one tick shows 100% and
     * the next ends the run with success.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // 进度+1，更新界面
            if (progress++ < 100) {
                // 更新界面
                updateProgress(progress);
                // 循环，600毫秒修改一次
                progressHandler.removeCallbacks(progressTask);
                // Removing pending callbacks before posting keeps a single chain of ticks running,
                // even if a tick was posted twice.
                progressHandler.postDelayed(progressTask, 600);
            } else {
                // 大于100
                if (addedCount > 0) {
                    // 成功
                    gotoSuccess();
                } else {
                    // 无法成功配网，失败
                    gotoFail();
                }
                // At the end of a run the task is not posted again, and the radar animation is
                // reset to its first frame.
                progressHandler.removeCallbacks(progressTask);
                // 停止动画
                mLavRadar.pauseAnimation();
                mLavRadar.setFrame(0);
            }
        }
    };

    /**
     * 更新进度
     */
    private void updateProgress(int progress) {
        mTvAddProgress.setText(progress + "%");
        // The colour changes at 0, 25, 50, 75 and 100%. Starting from the wrapped index, these use
        // indices 0, 1, 2, 3 and then 0 again.
        if (progress % 25 == 0) {
            if (colorIndex >= progressColors.length - 1) {
                colorIndex = 0;
            } else {
                colorIndex++;
            }
            mTvAddProgress.setTextColor(Color.parseColor(progressColors[colorIndex]));
        }
    }

    /**
     * 生成与已有气泡不重叠的随机位置
     */
    private int[][] pickPointPosition() {
        // 随机生成位置
        int position[][] = new int[1][2];
        // The first random position is used only for the first bubble, when addedCount is 0. Later
        // bubbles get a new position in the loop below.
        float left = (float) Math.random() * radarWidth;
        float top = (float) Math.random() * radarHeight;
        // 非第一个气泡需保证不会彼此重叠
        if (addedCount > 0) {
            boolean overlayed;
            do {
                // 需重新生成
                left = (float) Math.random() * radarWidth;
                top = (float) Math.random() * radarHeight;
                overlayed = false;
                // 对比之前的
                for (int i = 0; i < pointPositions.length; i++) {
                    // A candidate overlaps a stored point when it lies within pointWidth
                    // horizontally and within pointHeight vertically. For example, with (100,40)
                    // stored and a 93×18 bubble, any left from 8 to 192 together with any top from
                    // 23 to 57 is rejected. All 20 slots are checked, including unused slots at
                    // (0,0).
                    if (pointPositions[i][0] + pointWidth > left && pointPositions[i][0] - pointWidth < left &&
                            pointPositions[i][1] + pointHeight > top && pointPositions[i][1] - pointHeight < top) {
                        // 位置重叠了，重新生成位置
                        overlayed = true;
                        break;
                    }
                }
            } while (overlayed);
        }
        position[0][0] = (int) left;
        position[0][1] = (int) top;
        // 记录当前位置
        if (addedCount < 20) {
            // The position is stored in the slot given by addedCount. From the 21st bubble on,
            // positions are no longer stored.
            pointPositions[addedCount][0] = (int) left;
            pointPositions[addedCount][1] = (int) top;
        }
        return position;
    }

    /**
     * 添加气泡
     */
    public void addPoint(String name) {
        // The sizes are measured only once, when first needed, because the container's width is
        // known only after layout. Subtracting 80 dp from the width keeps a 93×18 dp bubble's left
        // edge inside the 175 dp tall area.
        if (radarWidth <= 0 || radarHeight <= 0) {
            // 初始化一次即可
            radarWidth = mRlRadar.getWidth() - (int) Utils.dp2px(this, 80);
            radarHeight = (int) Utils.dp2px(this, 175);
            pointWidth = (int) Utils.dp2px(this, 93);
            pointHeight = (int) Utils.dp2px(this, 18);
        }
        // 生成气泡位置
        int[][] position = pickPointPosition();
        // Inflated with no parent, so the bubble gets its size and offset from the RelativeLayout
        // params set below.
        View pointView = View.inflate(this, R.layout.smartdev_doorlock_add_point, null);
        ((TextView) pointView.findViewById(R.id.tv_add_name)).setText(name);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pointWidth, pointHeight);
        layoutParams.leftMargin = position[0][0];
        layoutParams.topMargin = position[0][1];
        pointView.setLayoutParams(layoutParams);
        pointViews.add(pointView);
        // 添加气泡到动画上
        mRlRadar.addView(pointView);
    }

    private void gotoSuccess() {
        // Returns early if the success page has already been opened for this instance.
        if (successShown) {
            return;
        }
        successShown = true;

        // 跳转配置成功界面
        Intent intent = new Intent(this, DoorlockAddSucActivity.class);
        // Passes this run's list of added locks to the success page, which it opens before closing
        // this screen.
        intent.putExtra("devs", addedDevices);
        startActivity(intent);
        // 关闭本界面
        finish();
    }

    private void gotoFail() {
        if (failShown) {
            return;
        }
        failShown = true;
        // 跳转配置失败界面
        Intent intent = new Intent(this, DoorlockAddFailActivity.class);
        // Passes the SSID credentials and lock type to the failure page, which its retry button
        // needs to return to Wi-Fi setup.
        intent.putExtra("ssidname", ssidName);
        intent.putExtra("ssidpwd", ssidPassword);
        intent.putExtra("lockType", lockType);
        startActivity(intent);
        // 关闭本界面
        finish();
    }

    /**
     * 通知界面有门锁添加成功
     */
    @Override
    public void addSuccess(String sn, String name) {
        // 保存门锁信息(传递到结果页面)
        addedDevices.add(new AddedDeviceInfo(sn, name));
        // 更新已添加数量
        addedCount++;
        // 进度调整到99%，即将结束
        progress = 99;

        // Posts to EventBus subscribers that listen on the GetBindedDeviceEvent tag, once for each
        // lock added. Because progress was set to 99, the next tick shows 100% and the one after
        // opens the success page.
        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
    }

    /**
     * Resets the radar animation to frame 0 and opens the failure page. The failShown guard stops
     * the progress timer from opening that page a second time.
     */
    @Override
    public void getTokenFail() {
        // 关闭等待动画
        mLavRadar.pauseAnimation();
        mLavRadar.setFrame(0);

        // 跳转失败页面
        gotoFail();
    }

    /**
     * 关闭配网动画效果
     */
    @Override
    public void stop() {
        // Only the animation is reset here; the progress timer keeps running, so the run still
        // ends through progressTask.
        mLavRadar.pauseAnimation();
        mLavRadar.setFrame(0);
    }
}
