/*
 * Screen that shows a device's online status and the results of two link checks: app to cloud, and
 * cloud to device. setupActivityComponent checks the required extras, fills the @Autowired fields
 * and runs Dagger injection. initData needs both steps done, because it shows deviceName and calls
 * mPresenter.startLinkCheck. The presenter reports back through the LinkCheckContract.View
 * methods. It sets the device status and a result code per link, appends one timed success or
 * failure row per attempt, shows or hides each link section, and enables or disables the check
 * button. A result code outside 1..3 shows "checking" and clears that link's rows, so each run
 * starts with an empty list.
 */
package com.h3c.magic.router.mvp.ui.linkcheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.h3c.app.sdk.entity.DeviceStatusDetailEntity;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerLinkCheckComponent;
import com.h3c.magic.router.app.di.module.LinkCheckModule;
import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.h3c.magic.router.mvp.presenter.LinkCheckPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;

import timber.log.Timber;

/**
 * @Description: 链路检测 页面
 *
 */

@Route(path = "/router/LinkCheckActivity")
public class LinkCheckActivity extends BaseRouterActivity<LinkCheckPresenter> implements LinkCheckContract.View {

    /**
     * Bound by LinkCheckActivity_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    @BindView(R2.id.iv_device_img)
    ImageView ivDeviceIcon; //  设备图标
    @BindView(R2.id.tv_dev_name)
    TextView tvDeviceName; //  设备昵称

    @BindView(R2.id.tv_link_status)
    TextView tvLinkStatus; //  设备当前状态
    @BindView(R2.id.tv_link_time)
    TextView tvLinkTime; //  设置状态对应的日期

    @BindView(R2.id.ll_app2cloud_graph)
    LinearLayout llApp2CloudGraph; //  app到云平台对应的链路
    @BindView(R2.id.ll_cloud2gateway_graph)
    LinearLayout llCloud2GatewayGraph; //  云平台到设备对应的链路

    @BindView(R2.id.tv_app2cloud_result)
    TextView tvApp2CloudResult; //  app到云平台对应的链路检查结果（链路质量好，链路不稳定，链路不可用，检查中）
    @BindView(R2.id.tv_cloud2gateway_result)
    TextView tvCloud2GatewayResult; //  云平台到设备对应的链路（链路质量好，链路不稳定、链路不可用，检查中）

    @BindView(R2.id.ll_app2cloud_status)
    LinearLayout llApp2CloudStatus; //  app到云平台对应的链路状态（显示每次连接成功和连接失败的时间）
    @BindView(R2.id.ll_cloud2gateway_status)
    LinearLayout llCloud2GatewayStatus; //  云平台到设备对应的链路状态（显示每次连接成功和连接失败的时间）

    @BindView(R2.id.tv_platfrom_app)
    TextView tvPlatformApp; //  平台-app
    @BindView(R2.id.tv_platfrom_cloud)
    TextView tvPlatformCloud; //  平台-云平台
    @BindView(R2.id.tv_platfrom_gateway)
    TextView tvPlatformGateway; //  平台-设备

    @BindView(R2.id.btn_check)
    TextView btnCheck; //  检测按钮

    /**
     * 从参数传递过来的网关SN
     */
    @Autowired
    String gwSn;

    /**
     * 从参数传递过来的网设备昵称
     */
    @Autowired
    String deviceName;

    /**
     * 从参数传递过来的网设备icon
     */
    @Autowired
    String iconUrl;

    /**
     * Lets the presenter read the gateway serial through the contract. It is null if the extra was
     * absent.
     */
    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish() when gwSn or deviceName is missing, so this stops
        // the header setup and the link check on a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // The header back button closes the screen through killMyself.
        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());
        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.link_check));

        tvDeviceName.setText(deviceName);
        // iconUrl is not required by setupActivityComponent, so it may be null here. The default
        // device drawable is passed as the fallback image.
        AppUtil.loadImageWithFallback(ivDeviceIcon, R.drawable.public_icon_device_default, iconUrl, null);

        //  开始链路检测
        mPresenter.startLinkCheck();
    }


    /**
     * Makes the status bar match the gray page background with dark icons, then returns the layout
     * resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //  状态栏颜色和灰色背景一样
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        StatusBarUtil.setStatusBarLightMode(this);

        return R.layout.router_linkcheck_act;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Only gwSn and deviceName are required; iconUrl is optional. finish() does not return
        // from this method, so the injection below still runs, and initData's isFinishing check
        // prevents further work.
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("deviceName")) {
            Timber.e("链路检测页必须传入相关参数，检查代码错误");
            finish();
        }

        // Fills gwSn, deviceName and iconUrl through the generated
        // LinkCheckActivity$$ARouter$$Autowired class.
        ARouter.getInstance().inject(this);
        // Builds the Dagger component from the app component and a LinkCheckModule that wraps this
        // view, then injects into this activity.
        DaggerLinkCheckComponent.builder()
                .appComponent(appComponent)
                .linkCheckModule(new LinkCheckModule(this))
                .build()
                .inject(this);
    }

    /**
     * Restarts the whole check. The presenter can block repeat runs through setCheckEnable.
     */
    @OnClick(R2.id.btn_check)
    void startCheck() {
        mPresenter.startLinkCheck();
    }

    /**
     * Satisfies the contract by returning this activity itself.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Only delegates to the base class; this screen has no extra teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置设备状态（在线，离线，等待上线，未知），以及对应的时间
     *
     * @param detailEntity 设备状态，为空时显示未知
     */
    @Override
    public void setDeviceStatus(DeviceStatusDetailEntity detailEntity) {
        // online selects the badge. 1 shows online in blue with the online time, and 0 shows
        // offline in gray with the offline time. 2 shows waiting in orange with no time. Any other
        // value, or a null entity, shows unknown in orange. For example, online 0 with an empty
        // lastOptTime shows offline and clears the time line.
        if (null != detailEntity) {
            switch (detailEntity.online) {
                case 1:
                    tvLinkStatus.setText(getString(R.string.online));
                    tvLinkStatus.setTextColor(getResources().getColor(R.color.public_color_0052D9));
                    tvLinkStatus.setBackgroundResource(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new_blue_stroke);
                    // The time is shown only when lastOptTime is non-empty. Otherwise it is
                    // cleared so an earlier status's time is not left on screen.
                    if (!TextUtils.isEmpty(detailEntity.lastOptTime)) {
                        tvLinkTime.setText(getString(R.string.online_time) + "：" + detailEntity.lastOptTime);
                    } else {
                        tvLinkTime.setText("");
                    }
                    break;
                case 0:
                    tvLinkStatus.setText(getString(R.string.offline));
                    tvLinkStatus.setTextColor(getResources().getColor(R.color.public_black_alpha_25));
                    tvLinkStatus.setBackgroundResource(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new_gray_stroke);
                    if (!TextUtils.isEmpty(detailEntity.lastOptTime)) {
                        tvLinkTime.setText(getString(R.string.offline_time) + "：" + detailEntity.lastOptTime);
                    } else {
                        tvLinkTime.setText("");
                    }
                    break;
                case 2:
                    tvLinkStatus.setText(getString(R.string.waitingonline));
                    tvLinkStatus.setTextColor(getResources().getColor(R.color.public_color_F5A623));
                    tvLinkStatus.setBackgroundResource(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new_orange_stroke);
                    tvLinkTime.setText("");
                    break;
                default:
                    tvLinkStatus.setText(getString(R.string.unknow));
                    tvLinkStatus.setTextColor(getResources().getColor(R.color.public_color_F5A623));
                    tvLinkStatus.setBackgroundResource(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new_orange_stroke);
                    tvLinkTime.setText("");
                    break;
            }
        } else {
            tvLinkStatus.setText(getString(R.string.unknow));
            tvLinkStatus.setTextColor(getResources().getColor(R.color.public_color_F5A623));
            tvLinkStatus.setBackgroundResource(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new_orange_stroke);
            tvLinkTime.setText("");
        }
    }

    @Override
    public void setApp2CloudLinkResult(int result) {
        // Codes map as follows: 3 is fail in red, 2 is unstable in orange, 1 is good in green. Any
        // other value, such as 0, shows "checking" in hint color.
        switch (result) {
            case 3:
                tvApp2CloudResult.setText(getString(R.string.link_fail));
                tvApp2CloudResult.setTextColor(getResources().getColor(R.color.warning_red));
                break;
            case 2:
                tvApp2CloudResult.setText(getString(R.string.link_instability));
                tvApp2CloudResult.setTextColor(getResources().getColor(R.color.public_color_F5A623));
                break;
            case 1:
                tvApp2CloudResult.setText(getString(R.string.link_good));
                tvApp2CloudResult.setTextColor(getResources().getColor(R.color.public_color_7ED321));
                break;
            default:
                // The default branch is the only place that clears the app-to-cloud rows. Rows
                // from insertApp2CloudLinkTime build up until a result outside 1..3 is set.
                llApp2CloudStatus.removeAllViews();
                tvApp2CloudResult.setText(getString(R.string.checking));
                tvApp2CloudResult.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
        }
    }

    @Override
    public void setCloud2DeviceLinkResult(int result) {
        // Uses the same code-to-text and color mapping as setApp2CloudLinkResult, applied to the
        // cloud-to-device views.
        switch (result) {
            case 3:
                tvCloud2GatewayResult.setText(getString(R.string.link_fail));
                tvCloud2GatewayResult.setTextColor(getResources().getColor(R.color.warning_red));
                break;
            case 2:
                tvCloud2GatewayResult.setText(getString(R.string.link_instability));
                tvCloud2GatewayResult.setTextColor(getResources().getColor(R.color.public_color_F5A623));
                break;
            case 1:
                tvCloud2GatewayResult.setText(getString(R.string.link_good));
                tvCloud2GatewayResult.setTextColor(getResources().getColor(R.color.public_color_7ED321));
                break;
            default:
                // Clears the cloud-to-device rows so a new run does not append to the previous
                // run's rows.
                llCloud2GatewayStatus.removeAllViews();
                tvCloud2GatewayResult.setText(getString(R.string.checking));
                tvCloud2GatewayResult.setTextColor(getResources().getColor(R.color.hint_text_color2));
                break;
        }
    }

    @Override
    public void setApp2CloudVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden link section takes no layout space.
        llApp2CloudGraph.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llApp2CloudStatus.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvPlatformApp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvPlatformCloud.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * tvPlatformCloud is not touched here. Its visibility follows setApp2CloudVisible only.
     */
    @Override
    public void setCloud2DeviceVisible(boolean isVisible) {
        llCloud2GatewayGraph.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llCloud2GatewayStatus.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvPlatformGateway.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCheckEnable(boolean enable) {
        btnCheck.setEnabled(enable);
    }

    @Override
    public void insertApp2CloudLinkTime(int linkTime, boolean hasLink) {
        // Appends one row per call below any earlier rows, in call order.
        llApp2CloudStatus.addView(createStatusTimeView(linkTime, hasLink));
    }

    @Override
    public void insertCloud2DeviceLinkTime(int linkTime, boolean hasLink) {
        llCloud2GatewayStatus.addView(createStatusTimeView(linkTime, hasLink));
    }

    /**
     * 创建链路状态显示 包括连接成功和连接失败的图标+时间
     *
     * @param linkTime 连接时间
     * @param hasLink  是否已经链接 true 连接成功 false 连接失败
     */
    private TextView createStatusTimeView(int linkTime, boolean hasLink) {
        // linkTime fills the format slot of the success or failure string. For example, linkTime 2
        // with hasLink true formats the success string with 2.
        String text = String.format(getString(hasLink ? R.string.x_time_connect_success : R.string.x_time_connect_fail), linkTime);
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The size is in sp, the default unit of setTextSize(float).
        textView.setTextSize(12);
        textView.setText(text);
        // The relative "end" slot puts the success or fail icon after the text: on the right in
        // left-to-right layouts, on the left in right-to-left ones.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, hasLink ? R.drawable.router_link_success : R.drawable.router_link_fail, 0);
        // This padding is in pixels, not dp, so the gap looks smaller on dense screens.
        textView.setCompoundDrawablePadding(8);
        return textView;
    }
}
