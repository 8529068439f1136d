/*
 * Shows and edits the details of one device attached to a router: name, icon, link type and
 * signal, traffic, internet and wireless permission, timed access and up/down speed limits. The
 * page gets a serialized AtyAttr through its intent, and setupActivityComponent builds the Dagger
 * component that supplies the presenter and dialogs. initData wires the listeners and asks the
 * presenter to load data. The presenter pushes results back through the update* view methods,
 * which also store the MAC, IP, bandwidth caps and confirmed speed limits that later user actions
 * read. Switch, rename, speed and delete actions go back to the presenter, and icon changes arrive
 * as an event-bus message.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.NetRate;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.service.AccessUserUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.AccessUserComponent;
import com.h3c.magic.router.app.di.component.DaggerAccessUserComponent;
import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserBrandEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserIconInfoEvent;
import com.h3c.magic.router.mvp.presenter.AccessUserPresenter;
import com.h3c.magic.router.mvp.presenter.SystemStatusPresenter;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>描述：（路由器接入用户页面）</p>
 */
public class AccessUserActivity extends BaseActivity<AccessUserPresenter> implements
        AccessUserContract.View, View.OnLayoutChangeListener {

    /**
     * Request code for AccessDeviceInfoActivity, which the device-info row in setupListeners opens
     * for a result.
     */
    public static final int REQUEST_CODE_BACK = 2002;

    public static final int RESULT_CODE_BACK = 2001;

    @BindView(R2.id.ll_access_device_name)
    LinearLayout deviceNameLl;
    @BindView(R2.id.tv_access_device_name)
    TextView deviceNameTv;
    @BindView(R2.id.ivr_access_name_help)
    ImageView ivRssiHelp;
    @BindView(R2.id.item_access_device_info)
    SelectItemAccess siDeviceInfo;
    @BindView(R2.id.item_access_allow_internet)
    SelectItemAccess siAllowInternet;
    @BindView(R2.id.item_access_allow_wireless)
    SelectItemAccess siAllowAccess;
    @BindView(R2.id.item_access_internet_time)
    SelectItemAccess siInternetTime;
    @BindView(R2.id.item_access_speed_limit_switch)
    SelectItemAccess siSpeedLimitSwitch;

    @BindView(R2.id.sv_access_user_parent)
    ScrollView svParent;

    @BindView(R2.id.tv_access_user_point)
    TextView tvAccessPoint;
    @BindView(R2.id.tv_access_user_linkType)
    TextView tvLinkType;
    @BindView(R2.id.tv_access_user_GHz)
    TextView tvLinkTypeWifi;
    @BindView(R2.id.tv_access_user_chs_real)
    TextView tvChannelReal;
    @BindView(R2.id.tv_access_user_negotiation)
    TextView tvNegotiationRate;
    @BindView(R2.id.tv_access_user_rssi)
    TextView tvRssi;
    @BindView(R2.id.tv_access_user_onlineTime)
    TextView tvOnlineTime;
    @BindView(R2.id.tv_access_user_traffic)
    TextView tvDeviceTraffic;

    /**
     * Default device icon. It and the type/brand image pair below are shown alternately: the
     * default when no custom icon URL is known or a load throws, and the pair otherwise.
     */
    @BindView(R2.id.iv_access_user_img)
    ImageView ivDeviceImg;
    @Nullable
    @BindView(R2.id.iv_access_user_headImg_type)
    ImageView ivDeviceType;
    @Nullable
    @BindView(R2.id.iv_access_user_headImg_brand)
    ImageView ivDeviceBrand;

    // 上行网速布局
    @BindView(R2.id.ll_upspeed_limit_item)
    LinearLayout llUpSpeedLimit;
    // 下行网速布局
    @BindView(R2.id.ll_downspeed_limit_item)
    LinearLayout llDownSpeedLimit;
    /**
     * Placeholder shown instead of the download field when the limit is outside 1..maxDownSpeed.
     * updateUpDownBandWidth writes the cap into its text, and tapping it opens an empty field.
     */
    @BindView(R2.id.tv_downspeed_limit_null)
    TextView tvDownSpeedNull;
    @BindView(R2.id.et_access_user_downspeed_limit)
    EditText etDownSpeedLimit;
    @BindView(R2.id.tv_downspeed_limit_unit)
    TextView tvDownSpeedUnit;
    @BindView(R2.id.ll_cur_down_speed)
    LinearLayout llNowSpeed;
    @BindView(R2.id.tv_up_speed_value)
    TextView tvUpSpeed;
    @BindView(R2.id.tv_down_speed_value)
    TextView tvDownSpeed;

    /**
     * Upload counterpart of the placeholder above, bounded by maxUpSpeed.
     */
    @BindView(R2.id.tv_upspeed_limit_null)
    TextView tvUpSpeedNull;
    @BindView(R2.id.et_access_user_upspeed_limit)
    EditText etUpSpeedLimit;
    @BindView(R2.id.tv_upspeed_limit_unit)
    TextView tvUpSpeedUnit;
    @BindView(R2.id.tv_down_speed_unit)
    TextView curDownSpeedUnit;
    @BindView(R2.id.tv_up_speed_unit)
    TextView curUpSpeedUnit;

    /**
     * initData shows this button only for offline users when the speed-limit mode is above 3.
     */
    @BindView(R2.id.tv_delete_device)
    TextView tvDelete;

    /**
     * Holds the band, channel, negotiation-rate and RSSI row. updateHeadInfos shows it only for
     * online wireless users.
     */
    @BindView(R2.id.view_access_user_bottom)
    View headBottomView;
    @BindView(R2.id.view_access_user_ssid)
    View accessSSidBlock;
    @BindView(R2.id.view_access_user_channel_real)
    View channelBlock;
    @BindView(R2.id.view_access_user_negotiation)
    View nrBlock;
    @BindView(R2.id.view_access_user_rssi)
    View rssiBlock;
    @Inject
    ImageLoader imageLoader;

    /**
     * The injected dialogs and the image loader come from the Dagger component built in
     * setupActivityComponent, so they are null until that injection runs. setupListeners
     * configures the dialogs' texts and listeners.
     */
    @Inject
    WaitDialog waitDialog;

    @Inject
    EditorDialog editorDialog;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;

    /**
     * Filled by ARouter.inject at the top of setupActivityComponent. The capability check there
     * tolerates a null value.
     */
    @Autowired(name = "/login/service/AccessUserService")
    AccessUserUiCapService accessUserUiCapService;

    /**
     * Page arguments read from the intent extra "atyAttr". refreshUserIcon also updates its
     * accessUserInfo in place.
     */
    private AccessUserContract.AtyAttr atyAttr;
    /**
     * This phone's Wi-Fi MAC, read in initData. isModifyingSelf compares it with userMac so the
     * phone cannot change its own device's access.
     */
    private String selfMac;
    // 最小的网速值（KB）
    private int minSpeedLimit = 1;
    // 最大的下行网速值（KB）
    private int maxDownSpeed = 12500;
    /**
     * The caps start at 12500 and updateUpDownBandWidth replaces them. They bound both the field
     * display in refresh*SpeedLimit and the range check in editorActionListener.
     */
    private int maxUpSpeed = 12500;
    // 当前的下行网速值
    private int downSpeedLimit;
    // 当前的上行网速值
    private int upSpeedLimit;
    /**
     * MAC and IP of the shown device, set by updateBaseNames. Until data loads, the self check,
     * navigation extras and deletion see an empty string rather than null.
     */
    private String userMac = "";
    private String userIp = "";

    /**
     * Packs the gateway serial, repeater status and user info into one Serializable AtyAttr under
     * the key "atyAttr". setupActivityComponent requires that key, and without it the page closes
     * at once.
     */
    public static void actionStart(Activity activity, String sn, int status, AccessUserInfo accessUserInfo) {
        final Intent intent = new Intent(activity, AccessUserActivity.class);
        final AccessUserContract.AtyAttr atyAttr = new AccessUserContract.AtyAttr();
        atyAttr.gwSn = sn;
        atyAttr.repeaterStatus = status;
        atyAttr.accessUserInfo = accessUserInfo;
        intent.putExtra("atyAttr", atyAttr);
        activity.startActivity(intent);
    }

    /**
     * Picks the access-mode icon by priority. Wired (mode 0) wins, then a Wi-Fi 7 flag equal to 1,
     * then a Wi-Fi 6 flag equal to 1, else the generic Wi-Fi icon. Null flags fall through, so a
     * wireless user with both flags null gets the generic icon.
     */
    public static void showUserAccessMode(AccessUserInfo accessUserInfo, ImageView img) {
        if(accessUserInfo.getUserAccessMode() == 0){
            img.setImageResource(R.drawable.selector_wired_enabled);
        }
        else if(accessUserInfo.getIsWifi7Dev() != null && accessUserInfo.getIsWifi7Dev() == 1){
            img.setImageResource(R.drawable.selector_wifi7_enabled);
        }
        else if(accessUserInfo.getIsWifi6Dev() != null && accessUserInfo.getIsWifi6Dev() == 1){
            img.setImageResource(R.drawable.selector_wifi6_enabled);
        }
        else {
            img.setImageResource(R.drawable.selector_wifi_enabled);
        }
    }

    @OnClick(R2.id.back_top)
    void back() {
        killMyself();
    }

    /**
     * Only opens the confirmation dialog. The deletion itself runs in the dialog's onConfirm, set
     * in setupListeners, using userMac.
     */
    @OnClick(R2.id.tv_delete_device)
    void deleteUser() {
        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Compares the brand string exactly, case-sensitive, with each enum name in declaration order
     * and returns the first match. Null, empty or unmatched input returns UNKNOW.
     */
    public AccessUserBrandEnum getDeviceBrandEnum(String userBrand) {
        AccessUserBrandEnum commonBrand = AccessUserBrandEnum.UNKNOW;
        if (TextUtils.isEmpty(userBrand)) {
            return commonBrand;
        }
        for (AccessUserBrandEnum brand : AccessUserBrandEnum.values()) {
            if (userBrand.equals(brand.getName())) {
                return brand;
            }
        }
        return commonBrand;
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }


    /**
     * If setupActivityComponent closed the page for missing arguments, the presenter was never
     * injected. Returning on isFinishing keeps this method from using it and the views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }
        // 在ACT初始化时获取手机mac地址用作对比
        selfMac = WifiUtil.getWifiMacAddress(this);
        // setupListeners first disables the name and timed-access rows. The update callbacks
        // triggered by loadBaseInfo enable them again.
        setupListeners();
        mPresenter.loadBaseInfo();
        // Speed-limit modes above 3 use Mbps units and allow deleting offline devices, and lower
        // modes use KB/s with delete hidden. Example: mode 4 with an offline user shows Mbps and
        // the delete button, while mode 4 with an online user shows Mbps without it.
        if (mPresenter.getSpeedLimitMode() > 3) {
            tvDownSpeedUnit.setText("Mbps");
            tvUpSpeedUnit.setText("Mbps");
        } else {
            tvDownSpeedUnit.setText("KB/s");
            tvUpSpeedUnit.setText("KB/s");
        }
        if (mPresenter.getSpeedLimitMode() > 3 && !atyAttr.accessUserInfo.isOnline()) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // Online and offline states keep separate icon URLs, so type and brand are both taken from
        // the pair matching isOnline.
        String typeUrl = "";
        if (atyAttr.accessUserInfo.isOnline()) {
            typeUrl = atyAttr.accessUserInfo.getTypeUrl();
        } else {
            typeUrl = atyAttr.accessUserInfo.getTypeOfflineUrl();
        }

        String brandUrl = "";
        if (atyAttr.accessUserInfo.isOnline()) {
            brandUrl = atyAttr.accessUserInfo.getBrandUrl();
        } else {
            brandUrl = atyAttr.accessUserInfo.getBrandOfflineUrl();
        }
        // The default icon stays alone only when both URLs are null or empty. If just one is
        // present, both overlay views are still shown, and each relies on its failure listener to
        // hide itself.
        if (("").equals(typeUrl) || typeUrl == null) {
            if (("").equals(brandUrl) || brandUrl == null) {
                return;
            }
        }
        ivDeviceImg.setVisibility(View.GONE);
        ivDeviceType.setVisibility(View.VISIBLE);
        ivDeviceBrand.setVisibility(View.VISIBLE);
        try {
            // Returning false from both callbacks lets Glide go on with its normal handling of the
            // target. The failure path also hides the view, so an image that fails to load leaves
            // no empty slot.
            Glide.with(ivDeviceType.getContext()).load(typeUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ivDeviceType.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(ivDeviceType);
            Glide.with(ivDeviceBrand.getContext()).load(brandUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ivDeviceBrand.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(ivDeviceBrand);
        } catch (Exception e) {
            // If starting either load throws, only the default icon is shown.
            ivDeviceImg.setVisibility(View.VISIBLE);
            ivDeviceType.setVisibility(View.GONE);
            ivDeviceBrand.setVisibility(View.GONE);
        }

    }

    /**
     * Sets a light status bar on the gray page background and returns the layout resource used as
     * the content view.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.router_access_user_act;
    }

    @Override
    public void killMyself() {
        finish();
    }

    // 软键盘收起时，丢弃未提交的网速输入，恢复为当前的限速值
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //判断键盘是否显示
        /*
         * 比较oldBottom和bottom的区别：
         * oldBottom-bottom大于0 可以判定时键盘弹出 小于0 键盘收起
         */
        Timber.tag("access").d("onLayoutChange");
        // Keyboard state is detected from the change in layout height. With heightPixels 2000 the
        // threshold is 500: bottom shrinking from 1800 to 1100 (700) counts as the keyboard
        // opening, and growing back by more than 500 counts as it closing. Zero bottoms are
        // skipped because a view's first layout reports an old bottom of 0.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > getResources().getDisplayMetrics().heightPixels / 4)) {
            // 软键盘弹出，不做处理

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > getResources().getDisplayMetrics().heightPixels / 4)) {
            // 软键盘收起
            refreshUpSpeedLimit(upSpeedLimit);
            // upSpeedLimit and downSpeedLimit change only in updateSpeedLimit, so both fields go
            // back to the values the presenter last reported.
            refreshDownSpeedLimit(downSpeedLimit);

            // Focus is cleared and focusability turned off so neither field can take focus
            // straight back. The delayed post turns focusability on again after 50 ms, so the
            // fields can be tapped again.
            etUpSpeedLimit.clearFocus();
            etDownSpeedLimit.clearFocus();
            etUpSpeedLimit.setFocusable(false);
            etUpSpeedLimit.setFocusableInTouchMode(false);
            etDownSpeedLimit.setFocusableInTouchMode(false);
            etDownSpeedLimit.setFocusable(false);

            // Posting through a view runs the runnable on the main thread after the delay.
            deviceNameTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etUpSpeedLimit.setFocusable(true);
                    etUpSpeedLimit.setFocusableInTouchMode(true);
                    etDownSpeedLimit.setFocusableInTouchMode(true);
                    etDownSpeedLimit.setFocusable(true);
                }
            }, 50L);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posting defers the reload until onRestart has returned. Data edited on screens opened
        // from here, such as device info or timed access, is reloaded when the user comes back.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadBaseInfo();
            }
        });
    }

    /**
     * Logs an analytics event, then opens the help page on the host configured in the SDK.
     */
    @OnClick(R2.id.ivr_access_name_help)
    void openHelp() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_access_user_help");
        WebViewUtil.openWebView(this, "https://" + SDKManager.getHost() + "/smarthomeback/rest/wifi/help");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Receives icon changes on the main thread by event-bus tag. Null brand or type names keep the
     * current values. Both URLs are always overwritten, into the online or the offline pair
     * according to isOnline.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AccessUserIconInfoEvent")
    void refreshUserIcon(AccessUserIconInfoEvent accessUserIconInfoEvent) {
        if (accessUserIconInfoEvent.userSetBrand != null) {
            atyAttr.accessUserInfo.setUserSetBrand(accessUserIconInfoEvent.userSetBrand);
        }
        if (accessUserIconInfoEvent.userSetType != null) {
            atyAttr.accessUserInfo.setUserSetType(accessUserIconInfoEvent.userSetType);
        }
        if (atyAttr.accessUserInfo.isOnline()) {
            atyAttr.accessUserInfo.setBrandUrl(accessUserIconInfoEvent.brandUrl);
        } else {
            atyAttr.accessUserInfo.setBrandOfflineUrl(accessUserIconInfoEvent.brandUrl);
        }
        if (atyAttr.accessUserInfo.isOnline()) {
            atyAttr.accessUserInfo.setTypeUrl(accessUserIconInfoEvent.typeUrl);
        } else {
            atyAttr.accessUserInfo.setTypeOfflineUrl(accessUserIconInfoEvent.typeUrl);
        }
        // When both user-set names equal the literal compared here, only the default image shows.
        // Otherwise the event's URLs load into the overlay views with the same failure handling as
        // initData.
        if ("默认".equals(atyAttr.accessUserInfo.getUserSetBrand()) && "默认".equals(atyAttr.accessUserInfo.getUserSetType())) {
            ivDeviceImg.setVisibility(View.VISIBLE);
            ivDeviceType.setVisibility(View.GONE);
            ivDeviceBrand.setVisibility(View.GONE);
        } else {

            ivDeviceImg.setVisibility(View.GONE);
            ivDeviceType.setVisibility(View.VISIBLE);
            ivDeviceBrand.setVisibility(View.VISIBLE);
            try {
                Glide.with(ivDeviceType.getContext()).load(accessUserIconInfoEvent.typeUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ivDeviceType.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivDeviceType);
                Glide.with(ivDeviceBrand.getContext()).load(accessUserIconInfoEvent.brandUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ivDeviceBrand.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivDeviceBrand);
            } catch (Exception e) {
                ivDeviceImg.setVisibility(View.VISIBLE);
                ivDeviceType.setVisibility(View.GONE);
                ivDeviceBrand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters here. ARouter.inject fills accessUserUiCapService before the capability check
     * reads it, and atyAttr must be read before it is handed to the Dagger builder.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Without the extra, the page finishes and returns before Dagger injection, so the
        // presenter and dialogs stay null. initData's isFinishing check keeps them from being
        // used.
        if (!getIntent().hasExtra("atyAttr")) {
            Timber.e("接入用户详情页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        atyAttr = (AccessUserContract.AtyAttr) getIntent().getSerializableExtra("atyAttr");
        // The capability is looked up twice. A missing service or a missing capability entry lets
        // the page open; only a device without the full function set (supportFullFunction false) closes it.
        if (accessUserUiCapService != null && accessUserUiCapService.getAccessUserUiCapability(atyAttr.gwSn) != null
                && !accessUserUiCapService.getAccessUserUiCapability(atyAttr.gwSn).supportFullFunction) {
            Timber.e("当前设备不支持接入用户详情，sn = " + atyAttr.gwSn);
            // finish does not return here, so the component below is still built and injected.
            // initData then stops on isFinishing.
            finish();
        }
        // The component receives the app component, atyAttr and this view, then injects this
        // activity's @Inject fields.
        AccessUserComponent.Builder builder = DaggerAccessUserComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setAtyAttr(atyAttr);
        builder.setView(this);
        builder.build().inject(this);
    }


    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * true refills the dialog with the shown name before opening it, just as tapping the name row
     * does.
     */
    @Override
    public void showModifyNameDialog(boolean show) {
        if (show) {
            editorDialog.setText(deviceNameTv.getText().toString());
            editorDialog.show(getSupportFragmentManager(), null);
        } else {
            // 主要用于失败关闭对话框
            editorDialog.closeDialog();
        }
    }

    @Override
    public void updateAccessName(String deviceName) {
        deviceNameTv.setText(deviceName);
    }

    /**
     * Stores the MAC and IP for the self check, navigation extras and deletion. It enables the
     * name row that setupListeners disabled, and shows the MAC in place of an empty name.
     */
    @Override
    public void updateBaseNames(String deviceName, String deviceMac, String deviceIp) {
        userMac = deviceMac;
        userIp = deviceIp;
        deviceNameLl.setEnabled(true);
        if (!TextUtils.isEmpty(deviceName)) {
            deviceNameTv.setText(deviceName);
        } else {
            deviceNameTv.setText(deviceMac);
        }
    }

    /**
     * Rebuilds the header from atyAttr.accessUserInfo: icon enabled state, icon, link type, detail
     * row and SSID. Access mode 0 is wired, 1 is 2.4G and 2 is 5G.
     */
    @Override
    public void updateHeadInfos() {
        // 根据用户是否在线及是否允许上网确定ivDeviceImg是否可用
        ivDeviceImg.setEnabled(atyAttr.accessUserInfo.isOnline()
                && AccessUserCtrlEnum.ALLOW.getName().equals(atyAttr.accessUserInfo.getInternetAllowCtrl()));

        // A known brand selects a drawable by name: "router_selector_device_brand_" plus the
        // enum's resId, looked up in this package. An unknown brand falls back to the access-mode
        // icon.
        AccessUserBrandEnum brandEnum = getDeviceBrandEnum(atyAttr.accessUserInfo.getDeviceBrand());
        if (brandEnum != AccessUserBrandEnum.UNKNOW) {
            ivDeviceImg.setImageResource(getActivity().getResources().getIdentifier(
                    "router_selector_device_brand_" + brandEnum.getResId(), "drawable", getActivity().getPackageName()));
        } else {
            showUserAccessMode(atyAttr.accessUserInfo, ivDeviceImg);
        }

        int accessType = atyAttr.accessUserInfo.getUserAccessMode();

        if (accessType == 0) {
            String linktype = getString(R.string.router_device_accessMode) + "：" + getString(R.string.wired);
            tvLinkType.setText(linktype);
            tvLinkType.setVisibility(View.VISIBLE);
        }

        // Online wireless users get the detail row with the band. Offline wireless users get the
        // band in the link-type line instead. Wired users keep only the wired line set above, with
        // the row hidden.
        if (atyAttr.accessUserInfo.isOnline() && accessType != 0) {
            headBottomView.setVisibility(View.VISIBLE);
            // 添加联网模式
            if (accessType == 1) {
                tvLinkTypeWifi.setText("2.4G");
            } else if (accessType == 2) {
                tvLinkTypeWifi.setText("5G");
            }

            // 添加实时信道
            if (atyAttr.accessUserInfo.getUserChannel() != null) {
                tvChannelReal.setText("（" + getString(R.string.wifi_chain) + ":" + atyAttr.accessUserInfo.getUserChannel() + "）");
            } else {
                tvChannelReal.setVisibility(View.GONE);
            }

            // 添加协商速率
            // 如果得不到值的话显示"--"
            if (atyAttr.accessUserInfo.getUserNegotiation() != null) {
                tvNegotiationRate.setText(atyAttr.accessUserInfo.getUserNegotiation() + "");
            } else {
                tvNegotiationRate.setText("--");
            }

            // 添加信噪强度
            // 界面刷新周期长，如果隔一段时间没有刷新到这个字段，不能为空
            if (atyAttr.accessUserInfo.getRssi() != null) {
                // RSSI is shown as a value from -100 to 0. Values at or below -100 show -100, and
                // other negatives show as is. Values 0..100 are shifted down by 100, e.g. 60 shows
                // -40. Above 100, or null, shows 0.
                if (atyAttr.accessUserInfo.getRssi() <= -100) {
                    tvRssi.setText("-100");
                } else if (atyAttr.accessUserInfo.getRssi() < 0) {
                    tvRssi.setText(atyAttr.accessUserInfo.getRssi() + "");
                } else if (atyAttr.accessUserInfo.getRssi() <= 100) {
                    tvRssi.setText(atyAttr.accessUserInfo.getRssi() - 100 + "");
                } else {
                    tvRssi.setText("0");
                }
            } else {
                tvRssi.setText("0");
            }

        } else {
            headBottomView.setVisibility(View.GONE);
            // 根据传入的用户类型towifi
            if (accessType == 1) {
                String linktype = getString(R.string.router_device_accessMode) + "：" + "2.4G";
                tvLinkType.setText(linktype);
                tvLinkType.setVisibility(View.VISIBLE);
            } else if (accessType == 2) {
                String linktype = getString(R.string.router_device_accessMode) + "：" + "5G";
                tvLinkType.setText(linktype);
                tvLinkType.setVisibility(View.VISIBLE);
            }
        }

        // 添加ssid信息
        String ssid = atyAttr.accessUserInfo.getUserAccessPoint();
        // The SSID block appears only for online users with a non-empty access point.
        if (atyAttr.accessUserInfo.isOnline() && !TextUtils.isEmpty(ssid)) {
            accessSSidBlock.setVisibility(View.VISIBLE);
            tvAccessPoint.setText(ssid);
        } else {
            accessSSidBlock.setVisibility(View.GONE);
        }
    }

    /**
     * setCheckedImmediatelyNoEvent changes the switch without firing its change listener. Showing
     * the router's state therefore does not send a set request back to the presenter.
     */
    @Override
    public void updateInternet(boolean visible, boolean status) {
        siAllowInternet.setEnabled(true);
        siAllowInternet.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            siAllowInternet.getSwitchButton().setCheckedImmediatelyNoEvent(status);
        }
    }

    /**
     * The presenter decides visibility. The row was disabled in setupListeners and is enabled
     * here.
     */
    @Override
    public void updateInternetTime(boolean visible) {
        siInternetTime.setEnabled(true);
        siInternetTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Online time shows only while the user is online and the value is present. Traffic shows
     * whenever present, with NetRate's first two parts joined by a space.
     */
    @Override
    public void updateOnlineInfos(Integer onlinetime, Long traffic) {
        if (atyAttr.accessUserInfo.isOnline() && onlinetime != null) {
            tvOnlineTime.setText(getString(R.string.router_device_online_time) + "："
                    + SystemStatusPresenter.formatRunningTime(onlinetime));
            tvOnlineTime.setVisibility(View.VISIBLE);
        }
        if (traffic != null) {
            tvDeviceTraffic.setVisibility(View.VISIBLE);
            String[] trafficStr = NetRate.getInstance().formatSize(traffic);
            String trafficStrF = trafficStr[0] + " " + trafficStr[1];
            tvDeviceTraffic.setText(getString(R.string.router_device_traffic) + "：" + trafficStrF);
        }
    }

    /**
     * Negative rates are clamped to 0 before formatting. formatSpeed's first element goes to the
     * value view and the second to the unit view.
     */
    @Override
    public void updateSpeed(boolean visible, int upspeed, int downspeed) {
        if (visible) {
            llNowSpeed.setVisibility(View.VISIBLE);

            upspeed = upspeed >= 0 ? upspeed : 0;
            downspeed = downspeed >= 0 ? downspeed : 0;
            String[] upspeedStr = NetRate.getInstance().formatSpeed(upspeed);
            String[] downspeedStr = NetRate.getInstance().formatSpeed(downspeed);

            tvUpSpeed.setText(upspeedStr[0]);
            curUpSpeedUnit.setText(upspeedStr[1]);
            tvDownSpeed.setText(downspeedStr[0]);
            curDownSpeedUnit.setText(downspeedStr[1]);
        } else {
            llNowSpeed.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides each limit row and redraws both fields. It then records the values as the
     * confirmed limits that invalid input and keyboard hiding restore to. A value outside
     * minSpeedLimit..cap, such as 0, shows the placeholder instead of the field.
     */
    @Override
    public void updateSpeedLimit(boolean upvisible, boolean downvisible,
                                 int upspeed, int downspeed) {
        llUpSpeedLimit.setVisibility(upvisible ? View.VISIBLE : View.GONE);
        llDownSpeedLimit.setVisibility(downvisible ? View.VISIBLE : View.GONE);
        refreshUpSpeedLimit(upspeed);
        refreshDownSpeedLimit(downspeed);
        upSpeedLimit = upspeed;
        downSpeedLimit = downspeed;
    }

    /**
     * When the switch is hidden, both limit rows always show. When it is visible, the rows follow
     * status, and only status true is pushed to the switch, without firing its listener.
     */
    @Override
    public void updateSpeedLimitSwitch(boolean visible, boolean status) {
        if (visible) {
            siSpeedLimitSwitch.setVisibility(View.VISIBLE);
            if (status) {
                siSpeedLimitSwitch.getSwitchButton().setCheckedImmediatelyNoEvent(true);
                llDownSpeedLimit.setVisibility(View.VISIBLE);
                llUpSpeedLimit.setVisibility(View.VISIBLE);
            } else {
                llDownSpeedLimit.setVisibility(View.GONE);
                llUpSpeedLimit.setVisibility(View.GONE);
            }

        } else {
            siSpeedLimitSwitch.setVisibility(View.GONE);
            llDownSpeedLimit.setVisibility(View.VISIBLE);
            llUpSpeedLimit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the caps used for display and validation and writes them into both placeholder
     * hints. The fields themselves are redrawn only at the next refresh.
     */
    @Override
    public void updateUpDownBandWidth(int upbandwidth, int downbandwidth) {
        maxUpSpeed = upbandwidth;
        maxDownSpeed = downbandwidth;
        tvUpSpeedNull.setText(String.format(getString(R.string.rate_limit_1_to_hint), maxUpSpeed));
        tvDownSpeedNull.setText(String.format(getString(R.string.rate_limit_1_to_hint), maxDownSpeed));
    }

    @Override
    public void updateWireless(boolean visible, boolean status) {
        siAllowAccess.setEnabled(true);
        siAllowAccess.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            siAllowAccess.getSwitchButton().setCheckedImmediatelyNoEvent(status);
        }
    }

    /**
     * Shows the numeric field with its unit only for values in 1..maxUpSpeed. With cap 12500, 500
     * fills the field, while 0 or 13000 show the placeholder.
     */
    private void refreshUpSpeedLimit(int upspeed) {
        if (upspeed >= minSpeedLimit && upspeed <= maxUpSpeed) {
            tvUpSpeedNull.setVisibility(View.GONE);
            tvUpSpeedUnit.setVisibility(View.VISIBLE);
            etUpSpeedLimit.setVisibility(View.VISIBLE);
            etUpSpeedLimit.setText(upspeed + "");
        } else {
            tvUpSpeedNull.setVisibility(View.VISIBLE);
            tvUpSpeedUnit.setVisibility(View.GONE);
            etUpSpeedLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as refreshUpSpeedLimit for the download side, bounded by maxDownSpeed.
     */
    private void refreshDownSpeedLimit(int downspeed) {
        if (downspeed >= minSpeedLimit && downspeed <= maxDownSpeed) {
            tvDownSpeedNull.setVisibility(View.GONE);
            tvDownSpeedUnit.setVisibility(View.VISIBLE);
            etDownSpeedLimit.setVisibility(View.VISIBLE);
            etDownSpeedLimit.setText(downspeed + "");
        } else {
            tvDownSpeedNull.setVisibility(View.VISIBLE);
            tvDownSpeedUnit.setVisibility(View.GONE);
            etDownSpeedLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from initData before data loads. Sets the initial enabled states and every
     * click, switch, editor and dialog listener.
     */
    private void setupListeners() {
        deviceNameLl.setEnabled(false);
        siInternetTime.setEnabled(false);
        siAllowInternet.setEnabled(true);
        siAllowAccess.setEnabled(true);
        // Keyboard open and close detection for the scroll view runs in onLayoutChange.
        svParent.addOnLayoutChangeListener(this);
        deviceNameLl.setOnClickListener(view -> {
            editorDialog.setText(deviceNameTv.getText().toString());
            editorDialog.show(getSupportFragmentManager(), null);
        });

        // Opens the device-info screen for a result. When no custom type or brand is set, the
        // default-selection text is sent in place of an empty value.
        siDeviceInfo.setOnClickListener(view -> {
            //路由器的type  brand未修改默认值
            String type = getString(R.string.select_default);
            String brand = getString(R.string.select_default);
            if (atyAttr.accessUserInfo.getUserSetType() != null && !atyAttr.accessUserInfo.getUserSetType().equals("")) {
                type = atyAttr.accessUserInfo.getUserSetType();
            }
            if (atyAttr.accessUserInfo.getUserSetBrand() != null && !atyAttr.accessUserInfo.getUserSetBrand().equals("")) {
                brand = atyAttr.accessUserInfo.getUserSetBrand();
            }
            ARouter.getInstance().build("/router/AccessDeviceInfoActivity")
                    .withString("gwSn", atyAttr.gwSn)
                    .withString("userMac", userMac)
                    .withString("userIp", userIp)
                    .withString("deviceType", type)
                    .withString("deviceBrand", brand)
                    .withBoolean("isOnline", atyAttr.accessUserInfo.isOnline())
                    .navigation(AccessUserActivity.this, REQUEST_CODE_BACK);
        });

        // When the shown device is this phone, the switch is flipped back without firing this
        // listener again, so no request goes out. Otherwise the new state is sent to the
        // presenter.
        siAllowInternet.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isModifyingSelf()) {
                siAllowInternet.getSwitchButton().toggleImmediatelyNoEvent();
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_access_user_forbidden_internet");
                mPresenter.setInternetAllowed(isChecked);
            }
        });

        // Same self-guard as the internet switch, applied to wireless access.
        siAllowAccess.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isModifyingSelf()) {
                siAllowAccess.getSwitchButton().toggleImmediatelyNoEvent();
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_access_user_forbidden_access");
                mPresenter.setWirelessAllowed(isChecked);
            }
        });

        // The self-guard blocks opening timed access for this phone's own device.
        siInternetTime.setOnClickListener(view -> {
            if (isModifyingSelf()) {
                return;
            }
            MobclickAgent.onEvent(getApplicationContext(), "gateway_access_user_timing_internet");
            ARouter.getInstance().build("/router/TimingInternetActivity")
                    .withString("gwSn", atyAttr.gwSn)
                    .withString("userMac", userMac).navigation(AccessUserActivity.this);
        });

        etUpSpeedLimit.setOnEditorActionListener(editorActionListener);
        // Tapping the unit focuses the field, moves the cursor to the end and opens the keyboard.
        tvUpSpeedUnit.setOnClickListener(v -> {
            etUpSpeedLimit.requestFocus();
            etUpSpeedLimit.setSelection(etUpSpeedLimit.getText().length());
            InputMethodManager m = (InputMethodManager) AccessUserActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            m.showSoftInput(etUpSpeedLimit, 0);
        });
        // Tapping the placeholder swaps in an empty field for a new value. If the keyboard closes
        // without a submit, onLayoutChange restores the previous display.
        tvUpSpeedNull.setOnClickListener(v -> {
            tvUpSpeedNull.setVisibility(View.GONE);
            tvUpSpeedUnit.setVisibility(View.VISIBLE);
            etUpSpeedLimit.setVisibility(View.VISIBLE);
            etUpSpeedLimit.setText("");
            etUpSpeedLimit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etUpSpeedLimit, 0);
        });

        etDownSpeedLimit.setOnEditorActionListener(editorActionListener);
        tvDownSpeedUnit.setOnClickListener(v -> {
            etDownSpeedLimit.requestFocus();
            etDownSpeedLimit.setSelection(etDownSpeedLimit.getText().length());
            InputMethodManager m = (InputMethodManager) AccessUserActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            m.showSoftInput(etDownSpeedLimit, 0);
        });
        tvDownSpeedNull.setOnClickListener(v -> {
            tvDownSpeedNull.setVisibility(View.GONE);
            tvDownSpeedUnit.setVisibility(View.VISIBLE);
            etDownSpeedLimit.setVisibility(View.VISIBLE);
            etDownSpeedLimit.setText("");
            etDownSpeedLimit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etDownSpeedLimit, 0);
        });

        //editorDialog
        editorDialog.setTitle(getString(R.string.modify_name));
        editorDialog.setHint(getString(R.string.enter_new_user_name));
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        // Saving an unchanged name only closes the dialog. A changed name is sent to the presenter
        // for renaming.
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog editorDialog) {
                if (editable.toString().equals(deviceNameTv.getText().toString())) {
                    editorDialog.dismissDialog();
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_access_user_change_name");
                    mPresenter.rename(editable.toString());
                }
            }
        });


        // 选择速度限制开关事件
        siSpeedLimitSwitch.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setSpeedLimitSwitch(isChecked));

        yesOrNoDialog.setTitle(getString(R.string.ensure_delete_offline_device));
        yesOrNoDialog.setDescriptionGravity(Gravity.START);
        yesOrNoDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        yesOrNoDialog.setOkText(getString(R.string.delete));
        yesOrNoDialog.setCancelText(getString(R.string.cancel));
        // Confirming deletion sends the stored userMac to the presenter.
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 yesOrNoDialog2) {
                super.onConfirm(yesOrNoDialog2);
                mPresenter.deleteAccessUser(userMac);
            }
        });

    }

    /**
     * Blocks changes and shows a message when this phone's MAC matches the shown device's MAC,
     * ignoring case. An empty selfMac never blocks.
     */
    private boolean isModifyingSelf() {
        if (!TextUtils.isEmpty(selfMac) && selfMac.equalsIgnoreCase(userMac)) {
            showMessage(getString(R.string.cannot_modify_self));
            return true;
        }
        return false;
    }

    /**
     * Shared by both limit fields and told apart by view id. It fires on Send, Done, or the Enter
     * key's up event, then parses, range-checks and either submits or restores.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_UP == event.getAction())) {
                // Only the field that fired is parsed. The other local stays 0 and is not used.
                int upspeed = 0;
                int downspeed = 0;
                try {
                    if (R.id.et_access_user_upspeed_limit == v.getId()) {
                        upspeed = TextUtils.isEmpty(etUpSpeedLimit.getText().toString().trim()) ? 0 : Integer.parseInt(etUpSpeedLimit.getText().toString().trim());
                    }
                    if (R.id.et_access_user_downspeed_limit == v.getId()) {
                        downspeed = TextUtils.isEmpty(etDownSpeedLimit.getText().toString().trim()) ? 0 : Integer.parseInt(etDownSpeedLimit.getText().toString().trim());
                    }
                } catch (NumberFormatException e) {
                    // 输入值转换失败，恢复原来的值
                    if (mPresenter.getSpeedLimitMode() > 3) {
                        if (R.id.et_access_user_upspeed_limit == v.getId()) {
                            showMessage(String.format(getString(R.string.rate_limit_1_to), maxUpSpeed));
                        } else {
                            showMessage(String.format(getString(R.string.rate_limit_1_to), maxDownSpeed));
                        }
                    } else {
                        showMessage(getString(R.string.rate_limit_1_12500));
                    }
                    // Non-numeric or int-overflowing text, such as 99999999999, lands here. Both
                    // fields are redrawn from the confirmed limits, discarding the bad text.
                    refreshUpSpeedLimit(upSpeedLimit);
                    refreshDownSpeedLimit(downSpeedLimit);
                    return false;
                }

                //对网速进行范围检查
                if (v.getId() == R.id.et_access_user_upspeed_limit) {

                    if (mPresenter.getSpeedLimitMode() > 3) {
                        // minSpeedLimit is 1, so the lower bound minSpeedLimit - 1 is 0 and the
                        // accepted range is 0..maxUpSpeed. Empty input parses to 0 and passes.
                        // With cap 12500, 12501 is rejected.
                        if (upspeed < (minSpeedLimit - 1) || upspeed > maxUpSpeed) {
                            showMessage(String.format(getString(R.string.rate_limit_1_to), maxUpSpeed));
                            refreshUpSpeedLimit(upSpeedLimit);
                            refreshDownSpeedLimit(downSpeedLimit);
                        } else {
                            // Sends the old and new pairs with only the upload value changed. With
                            // confirmed 100/200 and input 300, the call is setSpeedLimit(100, 200,
                            // 300, 200). The stored limits change only when updateSpeedLimit
                            // reports back.
                            mPresenter.setSpeedLimit(upSpeedLimit, downSpeedLimit, upspeed, downSpeedLimit);
                        }
                    } else {
                        if (upspeed < (minSpeedLimit - 1) || upspeed > maxUpSpeed) {
                            showMessage(getString(R.string.rate_limit_1_12500));
                            refreshUpSpeedLimit(upSpeedLimit);
                            refreshDownSpeedLimit(downSpeedLimit);
                        } else {
                            mPresenter.setSpeedLimit(upSpeedLimit, downSpeedLimit, upspeed, downSpeedLimit);
                        }
                    }
                } else if (v.getId() == R.id.et_access_user_downspeed_limit) {
                    if (mPresenter.getSpeedLimitMode() > 3) {
                        if (downspeed < (minSpeedLimit - 1) || downspeed > maxDownSpeed) {
                            showMessage(String.format(getString(R.string.rate_limit_1_to), maxDownSpeed));
                            refreshUpSpeedLimit(upSpeedLimit);
                            refreshDownSpeedLimit(downSpeedLimit);
                        } else {
                            // Mirror of the upload case: only the download value changes in the
                            // new pair.
                            mPresenter.setSpeedLimit(upSpeedLimit, downSpeedLimit, upSpeedLimit, downspeed);
                        }
                    } else {
                        if (downspeed < (minSpeedLimit - 1) || downspeed > maxDownSpeed) {
                            showMessage(getString(R.string.rate_limit_1_12500));
                            refreshUpSpeedLimit(upSpeedLimit);
                            refreshDownSpeedLimit(downSpeedLimit);
                        } else {
                            mPresenter.setSpeedLimit(upSpeedLimit, downSpeedLimit, upSpeedLimit, downspeed);
                        }
                    }

                }
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs.
            return false;
        }
    };

    /**
     * Returns this activity, which updateHeadInfos uses for resources and the package name.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
