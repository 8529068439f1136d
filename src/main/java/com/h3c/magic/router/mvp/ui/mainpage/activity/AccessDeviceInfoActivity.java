/*
 * Shows one connected device's MAC, IP, type and brand, read from launch extras, and opens the
 * type/brand picker when the type or brand row is tapped. setupActivityComponent fills the fields
 * through ARouter and Dagger before initData puts them on screen. The picker reports a saved
 * choice back through an EventBus event tagged AccessUserIconInfoEvent, which refreshUserIcon
 * applies to the fields and rows.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserIconInfoEvent;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/router/AccessDeviceInfoActivity")
public class AccessDeviceInfoActivity extends BaseRouterActivity {
    @Autowired
    String gwSn;

    @BindView(R2.id.si_access_mac)
    SelectItemAccess siMac;
    @BindView(R2.id.si_access_ip)
    SelectItemAccess siIp;
    @BindView(R2.id.si_access_brand)
    SelectItemAccess siBrand;
    @BindView(R2.id.si_access_type)
    SelectItemAccess siType;
    @Autowired
    String userMac;
    @Autowired
    String userIp;
    @Autowired
    String deviceType;
    @Autowired
    String deviceBrand;
    @Autowired
    boolean isOnline;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_access_device_info_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without a gateway serial the screen is closed, but finish() only schedules that, so the
        // injection below still runs and initData checks isFinishing.
        if (!getIntent().hasExtra("gwSn")) {
            finish();
        }
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent.Builder builder = DaggerSimpleComponent.builder();
        builder.appComponent(appComponent);
        builder.build().injectAccessDeviceInfoActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stops here when setupActivityComponent closed the screen for a missing gwSn extra.
        if (isFinishing()) {
            return;
        }

        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(getString(R.string.router_device_info));
        //头部 IP MAC
        if (!TextUtils.isEmpty(userIp)) {
            siIp.setRightText(userIp);
        }
        if (!TextUtils.isEmpty(userMac)) {
            siMac.setRightText(userMac);
        }

        // The copy action reads the MAC row's right text at the moment it fires, so it follows any
        // later change to that row.
        Utils.bindCopyAction(siMac, getString(R.string.copy_success), view -> siMac.getRightText());

        //设备类型和品牌
        siType.setRightText(deviceType);
        siBrand.setRightText(deviceBrand);
    }

    @OnClick({R2.id.header_back})
    void back() {
        killMyself();
    }

    /**
     * 设置设备类型-品牌
     *
     * @param v
     */
    @OnClick({R2.id.si_access_type, R2.id.si_access_brand})
    public void setTypeBrand(View v) {
        int setStatus = 0;
        // Maps the tapped row to the picker mode: 1 for type, 2 for brand; any other view keeps 0
        // and opens nothing.
        if (v.getId() == R.id.si_access_type) {
            setStatus = 1;
        } else if (v.getId() == R.id.si_access_brand) {
            setStatus = 2;
        }

        if (setStatus != 0) {
            // Hands the current values to the picker so it can mark the present choice and save it
            // with the MAC; the picker is started with request code 2002.
            ARouter.getInstance().build("/router/AccessDeviceInfoTypeBrandActivity")
                    .withInt("setStatus", setStatus)
                    .withString("gwSn", gwSn)
                    .withString("deviceType", deviceType)
                    .withString("deviceBrand", deviceBrand)
                    .withString("userMac", userMac)
                    .withBoolean("isOnline", isOnline)
                    .navigation(this, 2002);
        }
    }

    /**
     * Runs on the main thread for events posted with this tag; a null brand or type in the event
     * keeps the current value, and both rows are redrawn either way.
     */
    @Subscriber(tag = "AccessUserIconInfoEvent", mode = ThreadMode.MAIN)
    void refreshUserIcon(AccessUserIconInfoEvent event) {
        if (event.userSetBrand != null) {
            this.deviceBrand = event.userSetBrand;
        }

        if (event.userSetType != null) {
            this.deviceType = event.userSetType;
        }

        siType.setRightText(deviceType);
        siBrand.setRightText(deviceBrand);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back(), so both exits end in killMyself.
        back();
    }
}
