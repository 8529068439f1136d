/*
 * Links a SetWifiSuccessEspsDialog to its inflated view. It looks up six TextViews and two
 * RelativeLayouts by id, assigns them to the dialog's fields, and routes btn_ok clicks to
 * confirm(). The unbind method nulls those fields and the click listener so the dialog can be
 * released. A binding supports one unbind; a second call throws.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class SetWifiSuccessEspsDialog_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind and used to detect a repeated unbind.
     */
    private SetWifiSuccessEspsDialog target;
    /**
     * Kept so that unbind can remove the listener it installed.
     */
    private View btnOkView;

    @UiThread
    public SetWifiSuccessEspsDialog_ViewBinding(SetWifiSuccessEspsDialog target, View source){
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if its id is missing or the view has a
        // different type. The two 5G containers must be RelativeLayouts, and the rest must be
        // TextViews.
        target.tvTitle2p4g = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle2p4g'", TextView.class);
        target.tvName2p4g = Utils.findRequiredViewAsType(source, R.id.tv_name_2p4g, "field 'tvName2p4g'", TextView.class);
        target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_psd_2g, "field 'tvPwdTitle'", TextView.class);
        target.tvName5g = Utils.findRequiredViewAsType(source, R.id.tv_name_5g, "field 'tvName5g'", TextView.class);
        target.tvPsd2g = Utils.findRequiredViewAsType(source, R.id.wifi_psd_2g, "field 'tvPsd2g'", TextView.class);
        target.tvPsd5g = Utils.findRequiredViewAsType(source, R.id.wifi_psd_5g, "field 'tvPsd5g'", TextView.class);
        target.rl5gName = Utils.findRequiredViewAsType(source, R.id.rl_5g_name, "field 'rl5gName'", RelativeLayout.class);
        target.rl5gPwd = Utils.findRequiredViewAsType(source, R.id.rl_5g_pwd, "field 'rl5gPwd'", RelativeLayout.class);
        // The button is looked up as a plain View because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'confirm'");
        btnOkView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run confirm
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind(){
        SetWifiSuccessEspsDialog target = this.target;
        // This guard makes a second unbind fail loudly instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are cleared so the dialog no longer holds view references after
        // unbinding.
        target.tvTitle2p4g = null;
        target.tvName2p4g = null;
        target.tvPwdTitle = null;
        target.tvName5g = null;
        target.tvPsd2g = null;
        target.tvPsd5g = null;
        target.rl5gName = null;
        target.rl5gPwd = null;

        // Removing the listener breaks the link from the button to the listener, which captures
        // the dialog.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
