/*
 * Connects NetSetStaticFragment's field references and its confirm click to a view hierarchy, then
 * releases them on unbind. The constructor looks up the five EditTexts and the confirm TextView by
 * id and assigns them into the fragment. It also attaches a debouncing listener that calls goNext.
 * unbind clears everything it set and may succeed only once.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetStaticFragment_ViewBinding implements Unbinder {
    private NetSetStaticFragment target;
    private View confirmView;
    
    @UiThread
    public NetSetStaticFragment_ViewBinding(final NetSetStaticFragment target, final View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted
        // description names the field in that error.
        target.edStaticIp = Utils.findRequiredViewAsType(source, R.id.ed_static_ip, "field 'edStaticIp'", EditText.class);
        target.edStaticMask = Utils.findRequiredViewAsType(source, R.id.ed_static_mask, "field 'edStaticMask'", EditText.class);
        target.edStaticGateway = Utils.findRequiredViewAsType(source, R.id.ed_static_gateway, "field 'edStaticGateway'", EditText.class);
        target.edStaticDns1 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns1, "field 'edStaticDns1'", EditText.class);
        target.edStaticDns2 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns2, "field 'edStaticDns2'", EditText.class);
        // A single lookup serves both the tvConfirm field and the goNext click. It is kept in
        // confirmView so unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.static_tv_confirm, "field 'tvConfirm' and method 'goNext'");
        target.tvConfirm = Utils.castView(view, R.id.static_tv_confirm, "field 'tvConfirm'", TextView.class);
        this.confirmView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.goNext();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        NetSetStaticFragment target = this.target;
        // target is cleared on the first call, so any later unbind throws instead of clearing
        // fields silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edStaticIp = null;
        target.edStaticMask = null;
        target.edStaticGateway = null;
        target.edStaticDns1 = null;
        target.edStaticDns2 = null;
        target.tvConfirm = null;
        // Removing the listener drops the anonymous listener's reference to the fragment along
        // with the view.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
