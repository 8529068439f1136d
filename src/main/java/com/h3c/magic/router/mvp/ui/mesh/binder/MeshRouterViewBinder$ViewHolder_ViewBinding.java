/*
 * Resolves the eight view fields of MeshRouterViewBinder.ViewHolder from its inflated row and
 * clears them on unbind. That holder's constructor calls ButterKnife.bind, which is how this class
 * is reached.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class MeshRouterViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private MeshRouterViewBinder.ViewHolder holder;

    @UiThread
    public MeshRouterViewBinder$ViewHolder_ViewBinding(MeshRouterViewBinder.ViewHolder holder
            , View source) {
        this.holder = holder;

        // Every lookup is required. A missing id or a wrong widget class throws, names the field
        // in the message, and stops the remaining assignments.
        holder.llMeshRouter = Utils.findRequiredViewAsType(source, R.id.ll_mesh_router
                , "field 'llMeshRouter'", LinearLayout.class);
        holder.llAddRouter = Utils.findRequiredViewAsType(source, R.id.ll_add_router
                , "field 'llAddRouter'", LinearLayout.class);
        holder.versionNew = Utils.findRequiredViewAsType(source, R.id.child_route_new
                , "field 'versionNew'", ImageView.class);
        holder.childRouteImg = Utils.findRequiredViewAsType(source, R.id.iv_child_route_img
                , "field 'childRouteImg'", ImageView.class);
        // rlRoute, rlUpgrading and rlConfigure are taken as plain View because the binder only
        // sets their visibility or click listener.
        holder.rlRoute = Utils.findRequiredView(source, R.id.rl_route, "field 'rlRoute'");
        holder.rlUpgrading = Utils.findRequiredView(source, R.id.rl_upgrading
                , "field 'rlUpgrading'");
        holder.rlConfigure = Utils.findRequiredView(source, R.id.rl_configure
                , "field 'rlConfigure'");
        holder.childRouteName = Utils.findRequiredViewAsType(source, R.id.tv_child_route_name
                , "field 'childRouteName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeshRouterViewBinder.ViewHolder holder = this.holder;
        // Guards against a second unbind; the holder reference is dropped before the fields are
        // cleared.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.llMeshRouter = null;
        holder.llAddRouter = null;
        holder.versionNew = null;
        holder.childRouteImg = null;
        holder.rlRoute = null;
        holder.rlUpgrading = null;
        holder.rlConfigure = null;
        holder.childRouteName = null;
    }
}
