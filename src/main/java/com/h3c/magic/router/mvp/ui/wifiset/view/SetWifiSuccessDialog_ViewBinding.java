/*
 * Links a SetWifiSuccessDialog to its inflated view. It finds each of the six TextViews by id,
 * assigns them to the dialog's package-private fields, and routes clicks on btn_ok to confirm().
 * The unbind method reverses all of this. A binding can be unbound only once; a second call
 * throws.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class SetWifiSuccessDialog_ViewBinding implements Unbinder{
    /**
     * Becomes null after unbind and doubles as the already-cleared flag.
     */
    private SetWifiSuccessDialog target;
    private View btnOkView;

    @UiThread
    public SetWifiSuccessDialog_ViewBinding(SetWifiSuccessDialog target, View source) {

        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing from source or holds a view of another type. Layout changes must therefore keep
        // these ids and types.
        target.wifiNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'wifiNameTitle'", TextView.class);
        target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiName'", TextView.class);
        target.wifiNameTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name_2, "field 'wifiNameTitle2'", TextView.class);
        target.wifiName2 = Utils.findRequiredViewAsType(source, R.id.wifi_name_2, "field 'wifiName2'", TextView.class);
        target.wifiPsdTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_psd, "field 'wifiPsdTitle'", TextView.class);
        target.wifiPsd = Utils.findRequiredViewAsType(source, R.id.wifi_psd, "field 'wifiPsd'", TextView.class);
        // The button is kept in btnOkView so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'confirm'");
        btnOkView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one double
        // tap does not call confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view){
                target.confirm();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind(){
        SetWifiSuccessDialog target = this.target;
        // Clearing target marks the binding as used; repeating unbind fails at this point instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNameTitle = null;
        target.wifiName = null;
        target.wifiNameTitle2 = null;
        target.wifiName2 = null;
        target.wifiPsdTitle = null;
        target.wifiPsd = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the dialog.
        btnOkView.setOnClickListener(null);
        btnOkView = null;

    }
}
