/*
 * Shows and edits a gateway's guest Wi-Fi settings: on/off, SSID, password and a time limit, with
 * a live countdown of the time left. setupActivityComponent runs ARouter injection, reads the gwSn
 * extra and builds the presenter and timer dialog through Dagger. initData needs that dialog, so
 * setup must run first. initData wires the listeners and asks the presenter to load the settings.
 * onUpdateAllView then fills the form, or hands it to onUpdateAllViewEsps when the version is
 * above 3, where durations are counted in hours. activeDuration is shared by the dialog, the
 * display and saveInfo, and always holds seconds once a load finishes.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerWifiGuestSetComponent;
import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;
import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;
import com.h3c.magic.router.mvp.presenter.WifiGuestSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiGusetTimerSelcetDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@Route(path = "/router/WifiGuestSetActivity")
public class WifiGuestSetActivity extends BaseRouterActivity<WifiGuestSetPresenter> implements WifiGuestSetContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.header_save_iv)
    ImageView ivSave;
    @BindView(R2.id.si_wifi_guest_set)
    SelectItemWifi siWifiGuestSet;
    @BindView(R2.id.ll_wifi_guest_set)
    LinearLayout llWifiGuestSet;
    @BindView(R2.id.tv_guest_leftduration)
    TextView tvleftDuration;
    @BindView(R2.id.tv_guest_desc)
    TextView tvGuestDes;
    @BindView(R2.id.ed_wifi_guest_ssid)
    EditText edGuestSsid;
    @BindView(R2.id.ed_wifi_guest_ssid_5G)
    TextView edGuestSsid5G;
    @BindView(R2.id.ed_wifi_guest_pwd)
    EditText edGuestPwd;
    @BindView(R2.id.si_wifi_guest_time_set)
    SelectItemWifi siWifiGuestTimeSet;
    @BindView(R2.id.iv_guest_top)
    ImageView ivGuestTop;
    @BindView(R2.id.ll_guest_top)
    LinearLayout llGuestTop;
    @BindView(R2.id.v_time_set_line)
    View timeSetLine;
    @BindView(R2.id.iv_eye_wifi_psd)
    ImageView ivPwdEye;
    /*当前wifi定时时长，单位s*/
    public int activeDuration;
    /**
     * Last device snapshot. The countdown's onComplete edits it in place and redraws the screen
     * from it.
     */
    WifiGusetInfo guestInfo;

    /**
     * Set during Dagger injection by WifiGuestSetActivity_MembersInjector. initData and
     * onClickTime use it without a null check.
     */
    WifiGusetTimerSelcetDialog timerDialog;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Handle of the running countdown, set in onSubscribe. cancelTimer disposes it so that only
     * one countdown writes to tvleftDuration.
     */
    private Disposable timerDisposable;
    /**
     * Gateway serial from the gwSn extra. getGwSn returns it, and the capability lookup in
     * initData is keyed on it.
     */
    private String gwSn;
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;


    /**
     * Version from the last onUpdateAllView. Above 3, durations are exchanged in hours; otherwise
     * they are exchanged in seconds.
     */
    private int version;

    /**
     * Does nothing when no countdown was started or it is already disposed.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void saveInfo() {
        String ssid = edGuestSsid.getText().toString();
        String pwd = edGuestPwd.getText().toString();

        // Devices above version 3 take hours, so 43200 s is sent as 12. The division works on a
        // local copy, so activeDuration stays in seconds.
        int duration = activeDuration;
        if (version > 3) {
            // 新版本按小时下发
            if (duration > 0) {
                duration = duration / 3600;
            }
        }
        // The switch state is sent even when it is off. A duration of 0 (no limit) skips the
        // division and is sent as 0 for any version.
        mPresenter.setGuestWifi(siWifiGuestSet.getSwitchButton().isChecked(), ssid, pwd, duration);
    }

    /**
     * Maps the four preset durations in seconds to their labels. Any other value falls through to
     * the forever label, including 0 and, for example, 7200.
     */
    public String getCurrentTimeText(int duration) {
        String gEnable;
        if (duration == 3600) {
            gEnable = getString(R.string.guset_1_hour);
        } else if (duration == 43200) {
            gEnable = getString(R.string.guset_12_hour);
        } else if (duration == 18000) {
            gEnable = getString(R.string.guset_5_hour);
        } else if (duration == 86400) {
            gEnable = getString(R.string.guset_24_hour);
        } else {
            gEnable = getString(R.string.guset_forever);
        }
        return gEnable;
    }

    @Override
    public String getGwSn() {
        // The serial read in setupActivityComponent; null if setup finished early.
        return gwSn;
    }


    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }

    @OnClick(R2.id.header_save_iv)
    void onClickSave() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_guest_wifi_save");
        saveInfo();
    }

    @OnClick(R2.id.si_wifi_guest_time_set)
    void onClickTime() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_guest_wifi_time_select");
        // The dialog is preselected with the current value in seconds. Its listener, set in
        // initData, writes the choice back into activeDuration.
        timerDialog.setSelectedDuration(activeDuration);
        timerDialog.show(getSupportFragmentManager(), null);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi_guest_set_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish() when gwSn is missing, and this check keeps the
        // wiring below from running on a closing screen.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.router_tools_guest));
        // If the service or its capability result is null, the 5G name field stays visible.
        if (wifiSetUiCapService != null && wifiSetUiCapService.getWifiSetUiCapability(gwSn) != null) {
            if (!wifiSetUiCapService.getWifiSetUiCapability(gwSn).normalWifi5g) {
                edGuestSsid5G.setVisibility(View.GONE);
            }
        }
        ivPwdEye.setSelected(false);
        siWifiGuestSet.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_guest_wifi_switch");
                    // Toggling the switch only shows or hides the form; nothing reaches the device
                    // until save.
                    llWifiGuestSet.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
        );
        timerDialog.setOnSelectListener(bean -> {
            // The value stays in seconds here; saveInfo converts it to hours for versions above 3.
            activeDuration = bean.seconds;
            siWifiGuestTimeSet.setRightText(bean.label);
        });
        edGuestSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit mirrors into the 5G field with a suffix, so "Guest" becomes
                // "Guest_5G". setText in the update methods also fires this watcher, and the
                // following wifiName5G line then overwrites the mirrored text.
                edGuestSsid5G.setText(s + "_5G");
            }
        });
        ivSave.setVisibility(View.VISIBLE);
        // Save stays disabled until onUpdateAllView gets non-null info, so nothing can be saved
        // before the settings load.
        ivSave.setEnabled(false);
        llWifiGuestSet.setVisibility(View.GONE);
        mPresenter.loadGuestInfo();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injecting first sets the service fields before initData reads wifiSetUiCapService.
        ARouter.getInstance().inject(this);
        // Without a serial the screen logs and closes. Returning skips Dagger injection, which
        // leaves mPresenter and timerDialog unset.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("访客wifi设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        DaggerWifiGuestSetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectWifiGuestSetActivity(this);

    }


    @Override
    public void onUpdateAllView(int version, WifiGusetInfo info) {
        // Null info leaves the screen as it is, with save still disabled.
        if (info == null) {
            return;
        }
        ivSave.setEnabled(true);
        this.version = version;
        // Versions above 3 report per-band limits in hours and are handled separately.
        if (version > 3) {
            onUpdateAllViewEsps(info);
            return;
        }
        guestInfo = info;
        // Status 2 on either band counts as enabled. On this path, activeDuration and leftDuration
        // are in seconds.
        boolean gEnabled = info.wifiStatus == 2 || info.wifiStatus5G == 2;

        if (gEnabled) {
            tvGuestDes.setText(getString(R.string.wifi_guset_open_desc));
        } else {
            tvGuestDes.setText(getString(R.string.wifi_guset_desc));
        }
        siWifiGuestSet.getSwitchButton().setCheckedImmediatelyNoEvent(gEnabled);
        llWifiGuestSet.setVisibility(gEnabled ? View.VISIBLE : View.GONE);
        // The countdown shows only when the Wi-Fi is enabled and both durations are non-zero. For
        // example, 3600 with 1200 left shows 00:20:00, while activeDuration 0 (forever) shows the
        // top image instead.
        boolean showLeftTime = gEnabled && guestInfo.activeDuration != 0 && guestInfo.leftDuration != 0;
        ivGuestTop.setVisibility(showLeftTime ? View.GONE : View.VISIBLE);
        llGuestTop.setVisibility(showLeftTime ? View.VISIBLE : View.GONE);
        activeDuration = guestInfo.activeDuration;
        siWifiGuestTimeSet.setRightText(getCurrentTimeText(guestInfo.activeDuration));

        edGuestSsid.setText(guestInfo.wifiName);
        edGuestSsid5G.setText(guestInfo.wifiName5G);
        edGuestPwd.setText(TextUtils.isEmpty(guestInfo.password) ? "" : guestInfo.password);

        //展示时长
        if (showLeftTime) {

            showWifiGuestTime(guestInfo.leftDuration);
        } else {
            cancelTimer();
        }

    }

    /**
     * Takes the larger value of each per-band pair. For example, timeLimit 12 and timeLimit5G 0
     * give 12 hours.
     */
    public void onUpdateAllViewEsps(WifiGusetInfo info) {
        if (info == null) {
            return;
        }
        this.guestInfo = info;
        timerDialog.setOptionCount(version);
        boolean gEnabled;
        // leftTime goes to showWifiGuestTime unchanged, which counts it down by one per second.
        int leftTime = info.restTime > info.restTime5G ? info.restTime : info.restTime5G;
        int duration = info.timeLimit > info.timeLimit5G ? info.timeLimit : info.timeLimit5G;
        // Holds hours until the multiplication below turns it into seconds.
        activeDuration = duration;
        //未设置定时
        if (duration == 0) {
            //开启逻辑
            gEnabled = (info.wifiStatus == 2 || info.wifiStatus5G == 2);
        } else {
            //时间到关闭逻辑
            gEnabled = ((info.wifiStatus == 2 || info.wifiStatus5G == 2) && leftTime > 0);
        }
        // With a time limit set, an enabled band whose remaining time is 0 still shows as off.
        siWifiGuestSet.getSwitchButton().setCheckedImmediatelyNoEvent(gEnabled);
        llWifiGuestSet.setVisibility(gEnabled ? View.VISIBLE : View.GONE);
        if (gEnabled) {
            tvGuestDes.setText(getString(R.string.wifi_guset_open_desc));
        } else {
            tvGuestDes.setText(getString(R.string.wifi_guset_desc));
        }
        // 小时换算为秒
        activeDuration *= 3600;
        // After the conversion, 12 becomes 43200 and matches the 12-hour label. Hour counts
        // outside the presets show the forever label.
        siWifiGuestTimeSet.setRightText(getCurrentTimeText(activeDuration));

        edGuestSsid.setText(guestInfo.wifiName);
        edGuestSsid5G.setText(guestInfo.wifiName5G);
        edGuestPwd.setText(TextUtils.isEmpty(guestInfo.password) ? "" : guestInfo.password);

        // The timer row and its divider are hidden only when both bands report notsupport (case is
        // ignored).
        if ("notsupport".equalsIgnoreCase(guestInfo.timeStatus) && "notsupport".equalsIgnoreCase(guestInfo.timeStatus5G)) {
            siWifiGuestTimeSet.setVisibility(View.GONE);
            timeSetLine.setVisibility(View.GONE);
        } else {
            boolean showLeftTime = gEnabled && activeDuration != 0 && leftTime != 0;
            ivGuestTop.setVisibility(showLeftTime ? View.GONE : View.VISIBLE);
            llGuestTop.setVisibility(showLeftTime ? View.VISIBLE : View.GONE);
            //展示时长
            if (showLeftTime) {
                showWifiGuestTime(leftTime);
            } else {
                cancelTimer();
            }
        }

    }

    public void showWifiGuestTime(int leftTime) {
        // Cancelling first keeps two countdowns from writing to the same label.
        cancelTimer();
        // interval emits ticks 0 through leftTime (leftTime + 1 values), and map subtracts each
        // tick. For example, 3 shows 03, 02, 01, 00 seconds. A non-positive leftTime only cancels.
        int lastTime = leftTime + 1;
        if (leftTime > 0) {
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(lastTime)
                    .map((Function<Long, Long>) aLong -> leftTime - aLong)
                    .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            timerDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            tvleftDuration.setText(secToTime(aLong));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                            }
                            if (guestInfo != null) {
                                guestInfo.restTime = 0;
                                guestInfo.restTime5G = 0;
                                guestInfo.leftDuration = 0;
                                guestInfo.wifiStatus = 1;
                                guestInfo.wifiStatus5G = 1;
                                onUpdateAllView(version, guestInfo);
                            }

                        }
                    });
        }
    }

    /**
     * 将秒转化为00：00：00
     */
    public String secToTime(long time) {
        String timeStr;
        long hour;
        long minute;
        long second;
        // Zero or negative input shows 00:00:00.
        if (time <= 0) {
            return "00:00:00";
        } else {
            // For example, 125 gives minute 2, so 00:02:05. 3725 gives minute 62, then hour 1,
            // minute 2, second 5, so 01:02:05.
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // 100 hours or more (360000 s and up) is capped at 99:59:59.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }


    /**
     * Pads 0 to 9 to two digits. Negative values and values of 10 or more print as they are.
     */
    public String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }


    @OnClick(R2.id.iv_eye_wifi_psd)
    void onclickWifiPsdEye(View view) {
        view.setSelected(!view.isSelected());
        // The cursor position is read before the transformation changes and restored afterwards.
        // The eye selected means the password shows in plain text.
        int selection = edGuestPwd.getSelectionStart();
        if (view.isSelected()) {
            edGuestPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edGuestPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edGuestPwd.setSelection(selection);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before teardown.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
