/*
 * Links ShareInviteIRecordsActivity to its inflated layout. The constructor fills the title text
 * and share-records list fields from the given root view and sends header back-button clicks to
 * back(). unbind clears those fields and the click listener, and it may run only once per binding.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class ShareInviteIRecordsActivity_ViewBinding implements Unbinder {
    private ShareInviteIRecordsActivity target;

    private View viewHeaderBack;

    @UiThread
    public ShareInviteIRecordsActivity_ViewBinding(final ShareInviteIRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvHeaderTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share_records, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        viewHeaderBack = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap calls back()
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInviteIRecordsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps the activity reachable.
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
