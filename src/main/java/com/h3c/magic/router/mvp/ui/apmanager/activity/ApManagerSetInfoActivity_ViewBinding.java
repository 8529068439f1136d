/*
 * Wires the views of the activity's AP settings screen to its fields and click handler using
 * ButterKnife, then undoes that wiring. The constructor looks up each required view under the
 * source root, casts it into the matching activity field and, for clickable views, attaches a
 * debouncing listener that forwards to the activity's single onClick. It keeps a raw reference to
 * each clickable view so unbind can detach the listeners later. The binding has one lifetime:
 * construct it once on the UI thread, call unbind once, and a second unbind throws.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.apmanager.view.SelectItemApManagerInfo;

public class ApManagerSetInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where it becomes null; that null is the only marker
     * that the bindings were already cleared.
     */
    private ApManagerSetInfoActivity target;

    /**
     * Raw references to the 14 views that get click listeners, kept only so unbind can remove
     * those listeners; for header_back, ap_edit_name_btn, si_reboot_ap and reenter_btn this is the
     * only reference kept, because the activity has no field for them.
     */
    private View headerRightView;
    private View apOpenInfoBtnView;
    private View wifi24TitleView;
    private View siWifi24PowerView;
    private View siWifi24ChainView;
    private View wifi50TitleView;
    private View siWifi50PowerView;
    private View siWifi50ChainView;
    private View siFindApView;
    private View siResetApView;
    private View headerBackView;
    private View apEditNameBtnView;
    private View siRebootApView;
    private View reenterBtnView;

    @UiThread
    public ApManagerSetInfoActivity_ViewBinding(final ApManagerSetInfoActivity target, View source) {
        this.target = target;

        // One local reused for every clickable view: it is looked up, cast into the activity
        // field, saved in its own field here, and then given its listener.
        View view;
        // findRequiredViewAsType does the lookup and cast in one call and is used for views that
        // only need a field and no click handling.
        target.headerTitleApName = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleApName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_right, "field 'backMainBtn' and method 'onClick'");
        target.backMainBtn = Utils.castView(view, R.id.header_right, "field 'backMainBtn'", TextView.class);
        headerRightView = view;
        // Every listener calls the same target.onClick with the clicked view, so the activity must
        // tell the buttons apart by view id; the debouncing base class drops quick repeat taps
        // before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The block of plain lookups that follows fills the activity's AP info fields; none of
        // these views gets a listener from this class.
        target.apInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_ap_info, "field 'apInfoLayout'", ScrollView.class);
        target.apIconImg = Utils.findRequiredViewAsType(source, R.id.ap_info_img, "field 'apIconImg'", ImageView.class);
        target.apIconHintImg = Utils.findRequiredViewAsType(source, R.id.ap_info_hint_img, "field 'apIconHintImg'", ImageView.class);
        target.apNameTv = Utils.findRequiredViewAsType(source, R.id.ap_name_tv, "field 'apNameTv'", TextView.class);
        target.apInfoTvIp = Utils.findRequiredViewAsType(source, R.id.ap_info_tv_ip, "field 'apInfoTvIp'", TextView.class);
        target.apInfoTvVersion = Utils.findRequiredViewAsType(source, R.id.ap_info_tv_version, "field 'apInfoTvVersion'", TextView.class);
        target.apInfoTvMac = Utils.findRequiredViewAsType(source, R.id.ap_info_tv_mac, "field 'apInfoTvMac'", TextView.class);
        target.apInfoTvSn = Utils.findRequiredViewAsType(source, R.id.ap_info_tv_sn, "field 'apInfoTvSn'", TextView.class);
        target.apInfoTvPort = Utils.findRequiredViewAsType(source, R.id.ap_info_tv_port, "field 'apInfoTvPort'", TextView.class);
        // apOpenInfoBtn is the only view in the info block that is also clickable.
        view = Utils.findRequiredView(source, R.id.ap_open_info_btn, "field 'apOpenInfoBtn' and method 'onClick'");
        target.apOpenInfoBtn = Utils.castView(view, R.id.ap_open_info_btn, "field 'apOpenInfoBtn'", TextView.class);
        apOpenInfoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // siLedSetToggle gets a field but no listener from this class, unlike the power and chain
        // items below.
        target.siLedSetToggle = Utils.findRequiredViewAsType(source, R.id.si_led_set_toggle, "field 'siLedSetToggle'", SelectItemApManagerInfo.class);
        target.llWifi24 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_24, "field 'llWifi24'", LinearLayout.class);
        // The wifi_24 title row is clickable, while its image, wifi24TitleImg, is bound only as a
        // field.
        view = Utils.findRequiredView(source, R.id.wifi_24_set_title, "field 'wifi24Title' and method 'onClick'");
        target.wifi24Title = Utils.castView(view, R.id.wifi_24_set_title, "field 'wifi24Title'", RelativeLayout.class);
        wifi24TitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.wifi24TitleImg = Utils.findRequiredViewAsType(source, R.id.si_wifi_24_right_img, "field 'wifi24TitleImg'", ImageView.class);
        // siWifi24Toggle is bound without a listener; only the power and chain items of this group
        // forward clicks.
        target.siWifi24Toggle = Utils.findRequiredViewAsType(source, R.id.si_wifi_24_toggle, "field 'siWifi24Toggle'", SelectItemApManagerInfo.class);
        view = Utils.findRequiredView(source, R.id.si_wifi_24_power, "field 'siWifi24Power' and method 'onClick'");
        target.siWifi24Power = Utils.castView(view, R.id.si_wifi_24_power, "field 'siWifi24Power'", SelectItemApManagerInfo.class);
        siWifi24PowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_wifi_24_chain, "field 'siWifi24Chain' and method 'onClick'");
        target.siWifi24Chain = Utils.castView(view, R.id.si_wifi_24_chain, "field 'siWifi24Chain'", SelectItemApManagerInfo.class);
        siWifi24ChainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The wifi_50 group mirrors the wifi_24 group: layout, title image, clickable title, a
        // toggle without a listener, and clickable power and chain items.
        target.llWifi50 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_50, "field 'llWifi50'", LinearLayout.class);
        target.wifi50TitleImg = Utils.findRequiredViewAsType(source, R.id.si_wifi_50_right_img, "field 'wifi50TitleImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wifi_50_set_title, "field 'wifi50Title' and method 'onClick'");
        target.wifi50Title = Utils.castView(view, R.id.wifi_50_set_title, "field 'wifi50Title'", RelativeLayout.class);
        wifi50TitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.siWifi50Toggle = Utils.findRequiredViewAsType(source, R.id.si_wifi_50_toggle, "field 'siWifi50Toggle'", SelectItemApManagerInfo.class);
        view = Utils.findRequiredView(source, R.id.si_wifi_50_power, "field 'siWifi50Power' and method 'onClick'");
        target.siWifi50Power = Utils.castView(view, R.id.si_wifi_50_power, "field 'siWifi50Power'", SelectItemApManagerInfo.class);
        siWifi50PowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_wifi_50_chain, "field 'siWifi50Chain' and method 'onClick'");
        target.siWifi50Chain = Utils.castView(view, R.id.si_wifi_50_chain, "field 'siWifi50Chain'", SelectItemApManagerInfo.class);
        siWifi50ChainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // siFindAp and siResetAp are clickable items that also get typed activity fields.
        view = Utils.findRequiredView(source, R.id.si_find_ap, "field 'siFindAp' and method 'onClick'");
        target.siFindAp = Utils.castView(view, R.id.si_find_ap, "field 'siFindAp'", SelectItemApManagerInfo.class);
        siFindApView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_reset_ap, "field 'siResetAp' and method 'onClick'");
        target.siResetAp = Utils.castView(view, R.id.si_reset_ap, "field 'siResetAp'", SelectItemApManagerInfo.class);
        siResetApView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // connectErrorLayout is the last view that gets an activity field; everything after it is
        // bound for clicks only.
        target.connectErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_connect_error, "field 'connectErrorLayout'", RelativeLayout.class);
        // The description names only the method, because the activity has no field for this view;
        // headerBackView is therefore the sole reference this class holds to it.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ap_edit_name_btn, "method 'onClick'");
        apEditNameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_reboot_ap, "method 'onClick'");
        siRebootApView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reenter_btn, "method 'onClick'");
        reenterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener set in the constructor;
     * subclasses that override this must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApManagerSetInfoActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes the object count as unbound even before the rest of this
        // method has run.
        this.target = null;

        // Nulling the activity fields means the activity no longer holds the views once unbinding
        // is done.
        target.headerTitleApName = null;
        target.backMainBtn = null;
        target.apInfoLayout = null;
        target.apIconImg = null;
        target.apIconHintImg = null;
        target.apNameTv = null;
        target.apInfoTvIp = null;
        target.apInfoTvVersion = null;
        target.apInfoTvMac = null;
        target.apInfoTvSn = null;
        target.apInfoTvPort = null;
        target.apOpenInfoBtn = null;
        target.siLedSetToggle = null;
        target.llWifi24 = null;
        target.wifi24Title = null;
        target.wifi24TitleImg = null;
        target.siWifi24Toggle = null;
        target.siWifi24Power = null;
        target.siWifi24Chain = null;
        target.llWifi50 = null;
        target.wifi50TitleImg = null;
        target.wifi50Title = null;
        target.siWifi50Toggle = null;
        target.siWifi50Power = null;
        target.siWifi50Chain = null;
        target.siFindAp = null;
        target.siResetAp = null;
        target.connectErrorLayout = null;

        // Each anonymous listener captures the activity, so removing it from the view drops the
        // last link from the view tree back to the activity; the saved view field is then cleared
        // too.
        headerRightView.setOnClickListener(null);
        headerRightView = null;
        apOpenInfoBtnView.setOnClickListener(null);
        apOpenInfoBtnView = null;
        wifi24TitleView.setOnClickListener(null);
        wifi24TitleView = null;
        siWifi24PowerView.setOnClickListener(null);
        siWifi24PowerView = null;
        siWifi24ChainView.setOnClickListener(null);
        siWifi24ChainView = null;
        wifi50TitleView.setOnClickListener(null);
        wifi50TitleView = null;
        siWifi50PowerView.setOnClickListener(null);
        siWifi50PowerView = null;
        siWifi50ChainView.setOnClickListener(null);
        siWifi50ChainView = null;
        siFindApView.setOnClickListener(null);
        siFindApView = null;
        siResetApView.setOnClickListener(null);
        siResetApView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        apEditNameBtnView.setOnClickListener(null);
        apEditNameBtnView = null;
        siRebootApView.setOnClickListener(null);
        siRebootApView = null;
        reenterBtnView.setOnClickListener(null);
        reenterBtnView = null;
    }
}
