/*
 * Shows a door lock's device details and firmware version, and lets the user check for and start
 * an upgrade. initData reads LockDeviceInfo from the intent and sets up a badge beside the
 * version. It wires the injected updateDialog to start the upgrade on confirm, runs a check when
 * the device can upgrade, and fills only the fields that have values. The presenter reports back
 * through updateVersion, which sets or clears the NEW badge. It also calls showUpdateDialog, whose
 * type chooses between an update prompt, a latest-version notice and a success message.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockVersionComponent;
import com.h3c.magic.smartdev.di.component.DoorlockVersionComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.entity.LockDeviceInfo;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockVersionPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.jess.arms.di.component.AppComponent;

import q.rorbin.badgeview.QBadgeView;

/**
 * 版本号检测
 */

public class DoorlockVersionActivity extends BaseSmartdevActivity<DoorlockVersionPresenter>
        implements DoorlockVersionContract.View {
    /**
     * Stays null when the intent lacks a LockDeviceInfo extra, so every use checks it for null
     * first.
     */
    LockDeviceInfo deviceInfo;
    @BindView(4125)
    TextView mTvType;
    @BindView(4123)
    TextView mTvSsid;
    @BindView(4119)
    TextView mTvRssi;
    @BindView(4121)
    TextView mTvSn;
    @BindView(4115)
    TextView mTvMac;
    @BindView(4127)
    TextView mTvVersion;
    @BindView(4117)
    TextView mTvMcuVer;
    @BindView(4129)
    TextView mTvVersionTitle;
    @BindView(4128)
    View mVBadge;
    @BindView(4105)
    Button mBtnCheck;
    @BindView(4107)
    RelativeLayout mRlMac;
    /**
     * Attached to mVBadge in initData. updateVersion sets or clears its text.
     */
    QBadgeView badgeView;

    /**
     * Set through DoorlockVersionActivity_MembersInjector. It must be present before initData,
     * which uses it without a null check.
     */
    YesOrNoDialog2 updateDialog;

    public static void actionStart(Activity context, LockDeviceInfo deviceInfo) {
        // The extra key must match the "deviceInfo" key that initData reads.
        Intent intent = new Intent(context, DoorlockVersionActivity.class);
        intent.putExtra("deviceInfo", deviceInfo);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        //初始化状态栏颜色
        StatusBarUtil.setStatusBarColor(DoorlockVersionActivity.this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(DoorlockVersionActivity.this);
        return R.layout.smartdev_version_check_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null && getIntent().getExtras() != null) {
            Object info = getIntent().getExtras().get("deviceInfo");
            // The instanceof check leaves deviceInfo null when the extra is missing or has another
            // type.
            if (info instanceof LockDeviceInfo) {
                deviceInfo = (LockDeviceInfo) info;
            }
        }

        badgeView = new QBadgeView(this);
        badgeView.bindTarget(mVBadge);
        badgeView.setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        badgeView.setGravityOffset(Utils.dp2px(this, 8.0F), false);
        badgeView.setShowShadow(false);

        updateDialog.setDescription(getString(R.string.update_device_door_tips));
        updateDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // super.onConfirm runs first. The upgrade starts only when a serial number is
                // known.
                if (deviceInfo != null && deviceInfo.gwSn != null) {
                    mPresenter.startUpgrade(deviceInfo.gwSn);
                }
            }
        });

        // Checks on opening by passing false, while the check button passes true. Devices that
        // cannot upgrade skip this call.
        if (deviceInfo != null && deviceInfo.canUpgrade && deviceInfo.gwSn != null) {
            mPresenter.checkVersion(deviceInfo.gwSn, false);
        }
        if (deviceInfo != null) {

            if (!TextUtils.isEmpty(deviceInfo.typeName)) {
                mTvType.setText(deviceInfo.typeName);
            }
            if (!TextUtils.isEmpty(deviceInfo.ssid)) {
                mTvSsid.setText(deviceInfo.ssid);
            }
            // A zero rssi leaves the layout's text unchanged. A value of -60 shows as "-60 dBm".
            if (deviceInfo.rssi != 0) {
                mTvRssi.setText(deviceInfo.rssi + " dBm");
            }
            if (!TextUtils.isEmpty(deviceInfo.gwSn)) {
                mTvSn.setText(deviceInfo.gwSn);
            }
            if (!TextUtils.isEmpty(deviceInfo.mac)) {
                mTvMac.setText(deviceInfo.mac);
                // The copy action is bound only when a MAC is shown. It copies the MAC text on
                // screen and shows the copy-success message.
                Utils.bindCopyAction(mRlMac, getString(com.h3c.magic.smartdev.R.string.copy_success),
                        v -> mTvMac.getText().toString());
            }
            if (!TextUtils.isEmpty(deviceInfo.version)) {
                mTvVersion.setText(deviceInfo.version);
            }
            if (!TextUtils.isEmpty(deviceInfo.mcuVersion)) {
                mTvMcuVer.setText(deviceInfo.mcuVersion);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DoorlockVersionComponent.Builder builder = DaggerDoorlockVersionComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectDoorlockVersionActivity(this);
    }

    @OnClick(4106)
    public void back() {
        finish();
    }

    @OnClick(4105)
    public void check() {
        // Devices that cannot upgrade, or that have no serial number, get the not-supported
        // message instead of a check.
        if (deviceInfo != null && deviceInfo.canUpgrade && deviceInfo.gwSn != null) {
            mPresenter.checkVersion(deviceInfo.gwSn, true);
        } else {
            showMessage(getString(R.string.dev_dont_support_upgrade));
        }
    }

    @Override
    public void updateVersion(boolean hasNew) {
        if (hasNew) {
            badgeView.setBadgeText("NEW");
        } else {
            // A null text clears the badge.
            badgeView.setBadgeText(null);
        }
    }

    @Override
    public void showUpdateDialog(int type, boolean hasNew) {
        // Type 1 shows the update prompt when a new version exists and otherwise dismisses it.
        // Type 2 shows a latest-version notice, type 3 shows the success message, and any other
        // type is ignored.
        switch (type) {
            case 1:
                if (hasNew) {
                    updateDialog.show(getSupportFragmentManager(), null);
                } else {
                    updateDialog.dismissAllowingStateLoss();
                }
                break;
            case 2:
                // A new one-button dialog each time, with cancel hidden. The empty listener keeps
                // SimpleDialogListener's default handling.
                YesOrNoDialog2 noOrNoDialog2 = YesOrNoDialog2.newInstance();
                noOrNoDialog2.setTitle(getString(com.h3c.magic.smartdev.R.string.is_newest_version));
                noOrNoDialog2.setCancelVisible(false);
                noOrNoDialog2.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                });
                noOrNoDialog2.show(getSupportFragmentManager(), null);
                break;
            case 3:
                showMessage(getString(R.string.door_update_success));
                break;
            default:
                break;
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return DoorlockVersionActivity.this;
    }
}
