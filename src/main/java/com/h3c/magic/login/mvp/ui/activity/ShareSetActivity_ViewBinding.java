/*
 * Links ShareSetActivity to its inflated layout. The constructor fills the tab indicator, pager
 * and message-image fields from the given root view and sends header clicks to inviter() and
 * back(). unbind clears those fields and both listeners, and it may run only once per binding.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareSetActivity_ViewBinding implements Unbinder {
    private ShareSetActivity target;

    private View viewHeaderSave;
    private View viewHeaderBack;

    @UiThread
    public ShareSetActivity_ViewBinding(final ShareSetActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.access_tab_mi, "field 'tabLayout'", MagicIndicator.class);
        target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_adminset_tab, "field 'homeViewPager'", ViewPager.class);
        // This view is both a field and a click target, so it is looked up once, then cast to
        // ImageView for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivMessage' and method 'inviter'");
        target.ivMessage = Utils.castView(view, R.id.header_save_iv, "field 'ivMessage'", ImageView.class);
        viewHeaderSave = view;
        // Debouncing drops rapid repeated taps, so a quick double tap opens the invite screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviter();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        viewHeaderBack = view;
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
        ShareSetActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.homeViewPager = null;
        target.ivMessage = null;

        // Clearing both listeners releases the anonymous classes that hold the activity, so the
        // header views no longer keep it reachable.
        viewHeaderSave.setOnClickListener(null);
        viewHeaderSave = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
