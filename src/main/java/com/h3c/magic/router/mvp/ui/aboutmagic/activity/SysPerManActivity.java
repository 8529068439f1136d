/*
 * Lists four runtime permissions (location, camera, storage and phone calls) with whether each is
 * granted right now. loadPermissions rebuilds the list on setup and on every restart, so a state
 * changed elsewhere, such as in system settings, shows when the user comes back. Each row's type
 * picks its rounded background and outer spacing, and tapping any row posts an AppManager message
 * instead of acting locally.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class SysPerManActivity extends BaseActivity {
    @BindView(R2.id.router_rv_per_content)
    RecyclerView mRvContent;
    @BindView(R2.id.router_iv_open_back)
    ImageView backIv;
    /**
     * This list object is handed to the adapter once in initData, so it is refilled in place
     * rather than replaced.
     */
    private List<PermissionBean> permissions;
    private PerManageAdapter adapter;


    @Override
    public int initView(@Nullable Bundle bundle) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, -920843);
        return R.layout.router_layout_sys_permission_manager_aty;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        permissions = new ArrayList<>();
        adapter = new PerManageAdapter(permissions);
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // First fill; onRestart repeats it.
        loadPermissions();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the grant states again, since the user may have changed them while away from this
        // screen.
        loadPermissions();
    }

    /**
     * Clears and rebuilds all four rows, then refreshes the whole list. The type values follow
     * display position, 0 for the first row, 1 for the middle rows and 2 for the last, which gives
     * the group its top and bottom rounding.
     */
    private void loadPermissions() {
        permissions.clear();
        PermissionBean bean = new PermissionBean();
        bean.title = getString(R.string.router_access_geographical_location);
        bean.description = getString(R.string.router_access_geographical_location_desc);
        bean.granted = PermissionUtil.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        bean.type = 0;
        permissions.add(bean);

        PermissionBean bean1 = new PermissionBean();
        bean1.title = getString(R.string.router_access_camera_permissions);
        bean1.description = getString(R.string.router_access_camera_permissions_desc);
        bean1.granted = PermissionUtil.isGranted(this, Manifest.permission.CAMERA);
        bean1.type = 1;
        permissions.add(bean1);

        PermissionBean bean2 = new PermissionBean();
        bean2.title = getString(R.string.router_access_phone_storage);
        bean2.description = getString(R.string.router_access_phone_storage_desc);
        bean2.granted = PermissionUtil.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bean2.type = 1;
        permissions.add(bean2);

        PermissionBean bean3 = new PermissionBean();
        bean3.title = getString(R.string.router_access_call_permissions);
        bean3.description = getString(R.string.router_access_call_permissions_dec);
        bean3.granted = PermissionUtil.isGranted(this, Manifest.permission.CALL_PHONE);
        bean3.type = 2;
        permissions.add(bean3);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    /**
     * Expects an activity context, since no new-task flag is set on the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SysPerManActivity.class);
        context.startActivity(intent);
    }

    /**
     * Binds one PermissionBean per row from the shared list, using the single row layout passed to
     * the constructor.
     */
    public class PerManageAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

        public PerManageAdapter(@Nullable List<PermissionBean> data) {
            super(R.layout.router_sys_per_man_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PermissionBean item) {
            LinearLayout ll = helper.getView(R.id.route_ll);
            TextView tv_tile = helper.getView(R.id.tv_per_title);
            TextView tv_des = helper.getView(R.id.tv_per_hint);
            TextView tv_sta = helper.getView(R.id.tv_per_sta);
            View top_margin = helper.getView(R.id.top_margin);
            View bottom_margin = helper.getView(R.id.bottom_margin);
            // type must be 0 to 3; any other value skips this switch and leaves whatever
            // background and spacing the recycled row already had.
            switch (item.type) {
                case 0:
                    ll.setBackgroundResource(com.h3c.magic.login.R.drawable.ripple_background_top);
                    top_margin.setVisibility(View.VISIBLE);
                    bottom_margin.setVisibility(View.GONE);
                    break;
                case 1:
                    ll.setBackgroundResource(com.h3c.magic.login.R.drawable.ripple_background);
                    top_margin.setVisibility(View.GONE);
                    bottom_margin.setVisibility(View.GONE);
                    break;
                case 2:
                    ll.setBackgroundResource(com.h3c.magic.login.R.drawable.ripple_background_bottom);
                    top_margin.setVisibility(View.GONE);
                    bottom_margin.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ll.setBackgroundResource(com.h3c.magic.login.R.drawable.ripple_background_radius);
                    top_margin.setVisibility(View.VISIBLE);
                    bottom_margin.setVisibility(View.VISIBLE);
                    break;
            }

            tv_tile.setText(item.title);
            tv_des.setText(item.description);
            // The status text is read from granted at bind time, so it only changes after
            // loadPermissions runs and notifies.
            tv_sta.setText(item.granted ? getString(R.string.router_access_allowed):getString(R.string.router_access_no_allow));

            // Each bind sets a fresh listener, replacing the one from the row's previous item.
            // Every row posts the same message whose only content is its what value, so which row
            // was tapped is not passed on.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通过AppManager分发消息
                    Message message = new Message();
                    message.what = 5004;
                    AppManager.post(message);
                }
            });
        }
    }

    /**
     * Plain holder for one row; as a non-static inner class, each instance holds a reference to
     * the activity.
     */
    public class PermissionBean {
        public String title;
        public String description;
        public boolean granted;
        public int type; //类型，0，置顶  1，普通 2置底 3独有（上下间距）
    }
}
