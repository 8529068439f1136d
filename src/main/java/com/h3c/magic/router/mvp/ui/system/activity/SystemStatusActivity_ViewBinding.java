/*
 * Connects a SystemStatusActivity to its inflated layout. The constructor finds each required view
 * in source by id, casts it and stores it in the activity's field, then attaches debounced click
 * listeners that call the activity's click methods. Views that carry a listener are also kept in
 * fields of this class so unbind can detach them. unbind nulls every activity field and listener
 * exactly once, and a second call throws.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;

public class SystemStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SystemStatusActivity target;

    private View viewErrorUpload;

    private View viewReboot;

    private View viewVersion;

    private View viewBack;

    private View viewDevice;

    private View viewReset;

    @UiThread
    public SystemStatusActivity_ViewBinding(final SystemStatusActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted description only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_router_name, "field 'tvDeviceName'", TextView.class);
        target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_router_img, "field 'ivDeviceImg'", ImageView.class);
        target.tvRunningTime = Utils.findRequiredViewAsType(source, R.id.tv_router_running_time, "field 'tvRunningTime'", TextView.class);
        target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_router_sn, "field 'tvDeviceSn'", TextView.class);
        target.llWan1 = Utils.findRequiredViewAsType(source, R.id.ll_wan1, "field 'llWan1'", LinearLayout.class);
        target.siWan1Ip = Utils.findRequiredViewAsType(source, R.id.si_wan1_ip, "field 'siWan1Ip'", SelectItemSystem.class);
        target.siWan1Mask = Utils.findRequiredViewAsType(source, R.id.si_wan1_mask, "field 'siWan1Mask'", SelectItemSystem.class);
        target.siWan1Gateway = Utils.findRequiredViewAsType(source, R.id.si_wan1_gateway, "field 'siWan1Gateway'", SelectItemSystem.class);
        target.siWan1Dns1 = Utils.findRequiredViewAsType(source, R.id.si_wan1_dns1, "field 'siWan1Dns1'", SelectItemSystem.class);
        target.siWan1Dns2 = Utils.findRequiredViewAsType(source, R.id.si_wan1_dns2, "field 'siWan1Dns2'", SelectItemSystem.class);
        target.llWan2 = Utils.findRequiredViewAsType(source, R.id.ll_wan2, "field 'llWan2'", LinearLayout.class);
        target.siWan2Ip = Utils.findRequiredViewAsType(source, R.id.si_wan2_ip, "field 'siWan2Ip'", SelectItemSystem.class);
        target.siWan2Mask = Utils.findRequiredViewAsType(source, R.id.si_wan2_mask, "field 'siWan2Mask'", SelectItemSystem.class);
        target.siWan2Gateway = Utils.findRequiredViewAsType(source, R.id.si_wan2_gateway, "field 'siWan2Gateway'", SelectItemSystem.class);
        target.siWan2Dns1 = Utils.findRequiredViewAsType(source, R.id.si_wan2_dns1, "field 'siWan2Dns1'", SelectItemSystem.class);
        target.siWan2Dns2 = Utils.findRequiredViewAsType(source, R.id.si_wan2_dns2, "field 'siWan2Dns2'", SelectItemSystem.class);
        target.siLanIp = Utils.findRequiredViewAsType(source, R.id.si_lan_ip, "field 'siLanIp'", SelectItemSystem.class);
        target.siLanMac = Utils.findRequiredViewAsType(source, R.id.si_lan_mac, "field 'siLanMac'", SelectItemSystem.class);
        // The error-upload row is both a field and a click target, so it is found once as a plain
        // View, then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.si_error_upload, "field 'siErrorUp' and method 'clickErrorUpload'");
        target.siErrorUp = Utils.castView(view, R.id.si_error_upload, "field 'siErrorUp'", SelectItemSystem.class);
        viewErrorUpload = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the
        // dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other targets, clickErrorUpload takes the clicked View, so v is
                // passed through.
                target.clickErrorUpload(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_reboot, "field 'siReboot' and method 'clickReboot'");
        target.siReboot = Utils.castView(view, R.id.si_reboot, "field 'siReboot'", SelectItemSystem.class);
        viewReboot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickReboot();
            }
        });
        view = Utils.findRequiredView(source, R.id.si_version, "field 'siVersion' and method 'clickDeviceVersion'");
        target.siVersion = Utils.castView(view, R.id.si_version, "field 'siVersion'", SelectItemSystem.class);
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDeviceVersion();
            }
        });
        // Stored as a plain View because the activity only toggles its visibility.
        target.meshRouterNoneed = Utils.findRequiredView(source, R.id.ll_mesh_router_noneed, "field 'meshRouterNoneed'");
        // header_back, rl_device and si_reset have no activity field; they are found only to
        // attach listeners and are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_device, "method 'clickDeviceItem'");
        viewDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDeviceItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.si_reset, "method 'clickReset'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickReset();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing it so the fields below can still be nulled
        // after this.target is reset.
        SystemStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these views must check for null, as
        // newDeviceEvent does with siVersion.
        target.tvTitle = null;
        target.tvDeviceName = null;
        target.ivDeviceImg = null;
        target.tvRunningTime = null;
        target.tvDeviceSn = null;
        target.llWan1 = null;
        target.siWan1Ip = null;
        target.siWan1Mask = null;
        target.siWan1Gateway = null;
        target.siWan1Dns1 = null;
        target.siWan1Dns2 = null;
        target.llWan2 = null;
        target.siWan2Ip = null;
        target.siWan2Mask = null;
        target.siWan2Gateway = null;
        target.siWan2Dns1 = null;
        target.siWan2Dns2 = null;
        target.siLanIp = null;
        target.siLanMac = null;
        target.siErrorUp = null;
        target.siReboot = null;
        target.siVersion = null;
        target.meshRouterNoneed = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // classes, and then the view references themselves are released.
        viewErrorUpload.setOnClickListener(null);
        viewErrorUpload = null;
        viewReboot.setOnClickListener(null);
        viewReboot = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDevice.setOnClickListener(null);
        viewDevice = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
    }
}
