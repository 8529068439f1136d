/*
 * Renders one row of the mesh router list in one of two forms. A Bean with isAddRouter shows only
 * the add-router block. Otherwise the router block shows the router's name, an icon built from its
 * product number and series id, and overlays driven by its update and child-route status. Taps on
 * rlRoute go, with the row's Bean, to whichever MeshRouterClickListener is set at the moment of
 * the tap.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class MeshRouterViewBinder extends ItemViewBinder<MeshRouterViewBinder.Bean, MeshRouterViewBinder.ViewHolder> {
    /**
     * May be null, in which case taps are ignored.
     */
    private MeshRouterClickListener clickListener;

    public void setClickListener(MeshRouterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.router_mesh_router_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Bean bean) {
        // A fresh listener is attached on every bind because holders are recycled across rows, and
        // each listener must capture its own bean.
        viewHolder.rlRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRouterClick(bean);
                }
            }
        });

        // The add-router form hides every status overlay and returns early, so the name and icon
        // are not touched.
        if (bean.isAddRouter) {
            viewHolder.llMeshRouter.setVisibility(View.GONE);
            viewHolder.llAddRouter.setVisibility(View.VISIBLE);
            viewHolder.versionNew.setVisibility(View.GONE);
            viewHolder.rlUpgrading.setVisibility(View.GONE);
            viewHolder.rlConfigure.setVisibility(View.GONE);
            return;
        }

        viewHolder.llMeshRouter.setVisibility(View.VISIBLE);
        viewHolder.llAddRouter.setVisibility(View.GONE);
        RouterSmartMeshEntity.SmartMeshRouter meshChildRouter = bean.smartMeshRouter;
        // With no router data, the bind stops right after switching to the router form.
        if (meshChildRouter == null) return;

        viewHolder.childRouteName.setText(meshChildRouter.getRouteName());

        //固件升级
        if (meshChildRouter.getUpdateStatus() == 1) {
            // Update status 1 shows only the new-version marker, status 2 shows only the upgrading
            // overlay, and any other value hides both.
            viewHolder.versionNew.setVisibility(View.VISIBLE);
            viewHolder.rlUpgrading.setVisibility(View.GONE);
        } else if (meshChildRouter.getUpdateStatus() == 2) {
            viewHolder.versionNew.setVisibility(View.GONE);
            viewHolder.rlUpgrading.setVisibility(View.VISIBLE);
        } else {
            viewHolder.versionNew.setVisibility(View.GONE);
            viewHolder.rlUpgrading.setVisibility(View.GONE);
        }

        //配置中
        if (!bean.isCurrentRouter && meshChildRouter.getChildRouteStatus() == 1) {
            // Configuring wins over upgrading. For a non-current router with child status 1 and
            // update status 2, the configure overlay shows and the upgrading overlay set just
            // above is hidden again. The current router never shows the configure overlay.
            viewHolder.rlConfigure.setVisibility(View.VISIBLE);
            viewHolder.rlUpgrading.setVisibility(View.GONE);
        } else {
            viewHolder.rlConfigure.setVisibility(View.GONE);
        }

        loadRouterIcon(meshChildRouter, viewHolder.childRouteImg);
    }

    private void loadRouterIcon(RouterSmartMeshEntity.SmartMeshRouter child, ImageView imageView) {
        if (child == null) return;
        String url = null;
        // A device image URL is built only when both the product number and the series id are
        // non-empty; otherwise url stays null and is passed along with the default drawable.
        if (!TextUtils.isEmpty(child.getProductNum()) && !TextUtils.isEmpty(child.getProductSeriesId())) {
            url = Utils.getDeviceImageUrl(imageView.getContext(), child.getProductNum(), child.getProductSeriesId(), false);
        }
        AppUtil.loadImageWithFallback(imageView, R.drawable.public_icon_device_default, url, null);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ll_mesh_router)
        LinearLayout llMeshRouter;
        @BindView(R2.id.ll_add_router)
        LinearLayout llAddRouter;
        @BindView(R2.id.child_route_new)
        ImageView versionNew;
        @BindView(R2.id.iv_child_route_img)
        ImageView childRouteImg;
        @BindView(R2.id.rl_route)
        View rlRoute;
        @BindView(R2.id.rl_upgrading)
        View rlUpgrading;
        @BindView(R2.id.rl_configure)
        View rlConfigure;
        @BindView(R2.id.tv_child_route_name)
        TextView childRouteName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Bean {
        /**
         * When true, the other two fields are never read.
         */
        public boolean isAddRouter;
        public boolean isCurrentRouter;
        public RouterSmartMeshEntity.SmartMeshRouter smartMeshRouter;
    }
}
