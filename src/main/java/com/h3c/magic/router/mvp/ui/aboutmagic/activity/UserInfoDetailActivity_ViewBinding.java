/*
 * Binds UserInfoDetailActivity's annotated fields and click handler to views in its layout, and
 * clears them again in unbind. The constructor fills every annotated field from the source
 * hierarchy. Four of those views, the nick, image, third and version rows, also get a debouncing
 * listener that forwards to target.onClick. References to those four views are kept here so that
 * unbind can detach their listeners. unbind may run once: it nulls the target's ten view fields,
 * then removes and forgets the four listeners.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is the condition checked to reject a repeated call.
     */
    private UserInfoDetailActivity target;

    private View viewNick;
    private View viewImage;
    private View viewThird;
    private View viewAbout;

    @UiThread
    public UserInfoDetailActivity_ViewBinding(final UserInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a ScrollView, so
        // a mismatched layout fails at bind time.
        target.svUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info_block, "field 'svUserInfo'", ScrollView.class);
        target.tvPhoneCollect = Utils.findRequiredViewAsType(source, R.id.user_info_phone_collection, "field 'tvPhoneCollect'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone_collection_info, "field 'tvPhone'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.user_info_id_collection_info, "field 'tvId'", TextView.class);
        // A view that is both a field and a click target is found once and then cast with
        // castView, which throws if it is not a TextView. The same instance is stored so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.user_info_nick_collection_info, "field 'tvNick' and method 'onClick'");
        target.tvNick = Utils.castView(view, R.id.user_info_nick_collection_info, "field 'tvNick'", TextView.class);
        viewNick = view;
        // The listener captures the final target parameter, keeping the activity reachable from
        // the view until unbind removes it; quick repeat clicks are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_image_collection_info, "field 'tvImage' and method 'onClick'");
        target.tvImage = Utils.castView(view, R.id.user_info_image_collection_info, "field 'tvImage'", TextView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_third_collection_info, "field 'tvThird' and method 'onClick'");
        target.tvThird = Utils.castView(view, R.id.user_info_third_collection_info, "field 'tvThird'", TextView.class);
        viewThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.svAuthInfo = Utils.findRequiredViewAsType(source, R.id.user_auth_info_block, "field 'svAuthInfo'", ScrollView.class);
        target.svPhoneInfo = Utils.findRequiredViewAsType(source, R.id.user_phone_info_block, "field 'svPhoneInfo'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.user_auth_info_version, "field 'tvAbout' and method 'onClick'");
        target.tvAbout = Utils.castView(view, R.id.user_auth_info_version, "field 'tvAbout'", TextView.class);
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoDetailActivity target = this.target;
        // Rejects a second call, which would otherwise dereference listener views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor filled, so later access through the activity
        // fails with a NullPointerException rather than reaching a detached view.
        target.svUserInfo = null;
        target.tvPhoneCollect = null;
        target.tvPhone = null;
        target.tvId = null;
        target.tvNick = null;
        target.tvImage = null;
        target.tvThird = null;
        target.svAuthInfo = null;
        target.svPhoneInfo = null;
        target.tvAbout = null;

        // Detaching each listener releases the target it captured.
        viewNick.setOnClickListener(null);
        viewNick = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewThird.setOnClickListener(null);
        viewThird = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}
