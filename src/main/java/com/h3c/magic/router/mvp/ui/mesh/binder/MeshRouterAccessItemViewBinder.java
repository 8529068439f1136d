/*
 * Declares the view holder for one connected-user row in the mesh router's list, with ButterKnife
 * binding each field to a view by its R2 id. The row holds an access-type icon, a title or
 * centered text, icons for blocked internet, video and game boost, signal and net type, up and
 * down rates, and a date.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.h3c.magic.router.R2;

/**
 * A mesh router's user item; the binder keeps its view holder.
 */
public class MeshRouterAccessItemViewBinder {

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * R2 is used rather than R because annotation values must be compile-time constants, which
         * R ids in a library module are not.
         */
        @BindView(R2.id.access_type)
        ImageView ivAccessType;

        @BindView(R2.id.access_title)
        TextView tvTitle;

        @BindView(R2.id.access_center_text)
        TextView tvCenterText;

        @BindView(R2.id.access_bottom_ll)
        LinearLayout llBottom;

        @BindView(R2.id.access_internet_forbidden)
        ImageView ivInternetForbidden;

        @BindView(R2.id.access_accele_video)
        ImageView ivAcceleVideo;

        /**
         * The game boost indicators are three separate icons, one for each kind: UU, CN and other.
         */
        @BindView(R2.id.access_gboost_uu)
        ImageView ivGboostUU;

        @BindView(R2.id.access_gboost_cn)
        ImageView ivGboostCn;

        @BindView(R2.id.access_gboost_other)
        ImageView ivGboostOther;

        @BindView(R2.id.access_signal)
        ImageView ivSignal;

        @BindView(R2.id.access_net_type)
        TextView tvAccessNetType;

        @BindView(R2.id.access_forbidden)
        TextView tvAccessForbidden;

        @BindView(R2.id.access_gboost_ll)
        LinearLayout llGboost;

        @BindView(R2.id.access_rate_up)
        TextView tvRateUp;

        @BindView(R2.id.access_rate_down)
        TextView tvRateDown;

        @BindView(R2.id.access_right_fl)
        FrameLayout flRight;

        @BindView(R2.id.access_rate_ll)
        LinearLayout llRate;

        @BindView(R2.id.access_parent)
        LinearLayout llParent;

        @BindView(R2.id.access_divider)
        View divider;

        @BindView(R2.id.access_date)
        TextView tvAccessDate;

        protected ViewHolder() {
            super(null);
        }
    }
}
