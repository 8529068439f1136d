/*
 * Fills the fields of a MeshRouterAccessItemViewBinder.ViewHolder from an inflated row view and
 * later clears them. The constructor resolves twenty ids inside source and casts each view to its
 * declared type, and unbind sets the same twenty fields back to null. No click listeners are
 * attached, so apart from the holder reference this object keeps no state.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class MeshRouterAccessItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the holder was already
     * released.
     */
    private MeshRouterAccessItemViewBinder.ViewHolder holder;

    @UiThread
    public MeshRouterAccessItemViewBinder$ViewHolder_ViewBinding(MeshRouterAccessItemViewBinder.ViewHolder holder, View source) {
        this.holder = holder;

        // Lookups run in order, and the first missing or mistyped view throws. The fields assigned
        // before it stay set and the rest stay untouched. The quoted field name appears in the
        // error message.
        holder.ivAccessType = Utils.findRequiredViewAsType(source, R.id.access_type
                , "field 'ivAccessType'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.access_title
                , "field 'tvTitle'", TextView.class);
        // llBottom, llGboost and llRate are bound as LinearLayout and flRight as FrameLayout, so
        // the layout must use those classes, or subclasses of them, under these ids.
        holder.llBottom = Utils.findRequiredViewAsType(source, R.id.access_bottom_ll
                , "field 'llBottom'", LinearLayout.class);
        holder.ivInternetForbidden = Utils.findRequiredViewAsType(source, R.id.access_internet_forbidden
                , "field 'ivInternetForbidden'", ImageView.class);
        holder.ivSignal = Utils.findRequiredViewAsType(source, R.id.access_signal
                , "field 'ivSignal'", ImageView.class);
        holder.tvAccessNetType = Utils.findRequiredViewAsType(source, R.id.access_net_type
                , "field 'tvAccessNetType'", TextView.class);
        holder.llGboost = Utils.findRequiredViewAsType(source, R.id.access_gboost_ll
                , "field 'llGboost'", LinearLayout.class);
        holder.ivGboostUU = Utils.findRequiredViewAsType(source, R.id.access_gboost_uu
                , "field 'ivGboostUU'", ImageView.class);
        holder.ivGboostCn = Utils.findRequiredViewAsType(source, R.id.access_gboost_cn
                , "field 'ivGboostCn'", ImageView.class);
        holder.ivGboostOther = Utils.findRequiredViewAsType(source, R.id.access_gboost_other
                , "field 'ivGboostOther'", ImageView.class);
        holder.ivAcceleVideo = Utils.findRequiredViewAsType(source, R.id.access_accele_video
                , "field 'ivAcceleVideo'", ImageView.class);
        holder.flRight = Utils.findRequiredViewAsType(source, R.id.access_right_fl
                , "field 'flRight'", FrameLayout.class);
        holder.tvAccessForbidden = Utils.findRequiredViewAsType(source, R.id.access_forbidden
                , "field 'tvAccessForbidden'", TextView.class);
        holder.llRate = Utils.findRequiredViewAsType(source, R.id.access_rate_ll
                , "field 'llRate'", LinearLayout.class);
        holder.tvRateUp = Utils.findRequiredViewAsType(source, R.id.access_rate_up
                , "field 'tvRateUp'", TextView.class);
        holder.tvRateDown = Utils.findRequiredViewAsType(source, R.id.access_rate_down
                , "field 'tvRateDown'", TextView.class);
        // divider is the only view taken as a plain View, so any widget type under access_divider
        // is accepted.
        holder.divider = Utils.findRequiredView(source, R.id.access_divider
                , "field 'divider'");
        holder.llParent = Utils.findRequiredViewAsType(source, R.id.access_parent
                , "field 'llParent'", LinearLayout.class);
        holder.tvCenterText = Utils.findRequiredViewAsType(source, R.id.access_center_text
                , "field 'tvCenterText'", TextView.class);
        holder.tvAccessDate = Utils.findRequiredViewAsType(source, R.id.access_date
                , "field 'tvAccessDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeshRouterAccessItemViewBinder.ViewHolder holder = this.holder;
        // A second unbind throws rather than passing silently, so each binding can be released
        // only once.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Clearing every field lets the row's views be collected even while the holder object is
        // still referenced.
        holder.ivAccessType = null;
        holder.tvTitle = null;
        holder.llBottom = null;
        holder.ivInternetForbidden = null;
        holder.ivSignal = null;
        holder.tvAccessNetType = null;
        holder.llGboost = null;
        holder.ivGboostUU = null;
        holder.ivGboostCn = null;
        holder.ivGboostOther = null;
        holder.ivAcceleVideo = null;
        holder.flRight = null;
        holder.tvAccessForbidden = null;
        holder.llRate = null;
        holder.tvRateUp = null;
        holder.tvRateDown = null;
        holder.divider = null;
        holder.llParent = null;
        holder.tvCenterText = null;
        holder.tvAccessDate = null;
    }
}
