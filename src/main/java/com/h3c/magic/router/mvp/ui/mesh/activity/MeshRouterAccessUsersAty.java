/*
 * Lists the client devices connected to one mesh router. setupActivityComponent first lets ARouter
 * supply the serialized meshRouter and the capability services, then checks that meshRouter, gwSn
 * and isMainRouter are all present before Dagger injects the adapter, diff callback and presenter.
 * initData sets up the list and asks the presenter to load users by the router's MAC, along with
 * user brands. Results come back through onUpdateUserList, which tags each row's position and
 * applies a DiffUtil diff. onRestart reloads the same data, and sticky EventBus events rename the
 * router or close the page after a child router reboot.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.core.event.ChildRouterRebootEvent;
import com.h3c.magic.commonsdk.core.event.MeshRouterNameUpdateEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerMeshChildAccessUsersComponent;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.presenter.MeshRouterAccessUsersPresenter;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.MeshAccessListDiffCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/router/MeshRouterAccessUsersAty")
public class MeshRouterAccessUsersAty extends BaseActivity<MeshRouterAccessUsersPresenter> implements MeshRouterAccessUsersContract.View {
    /**
     * Router whose users are shown. It is deserialized from the meshRouter extra, and rename
     * events update its name in place.
     */
    @Autowired
    RouterSmartMeshEntity.SmartMeshRouter meshRouter;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.iv_route_img)
    ImageView ivDeviceImg;
    @BindView(R2.id.tv_router_name)
    TextView tvDeviceName;
    @BindView(R2.id.tv_access_num)
    TextView tvAccessNum;
    @BindView(R2.id.access_user_recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.access_user_empty)
    View emptyView;

    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    DeviceAccessViewBinder deviceBinder;
    @Inject
    MultiTypeAdapter adapter;
    @Inject
    MeshAccessListDiffCallback diffCallback;
    @Inject
    WaitDialog waitDialog;

    /**
     * True for the main router. It decides whether tapping the router card opens the system status
     * page or the child router page.
     */
    private boolean mainRouter;
    private String gwSn;

    @Autowired(name = "/login/service/SmartMeshService")
    MeshUiCapService meshUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Tools capability of this gateway, cached once in setupActivityComponent. It is null when the
     * service or the capability is missing, which turns brand setting off.
     */
    private ToolsUiCapability toolsCapability;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.router_mesh_access_users_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent finishes the page on missing inputs before Dagger injection runs.
        // Returning here avoids touching an adapter and presenter that were never injected.
        if(isFinishing()) {
            return;
        }

        // Sticky events are registered only past this check, so a page that returned early never
        // gets rename or reboot events.
        if(meshRouter == null) {
            return;
        }

        //注册粘性事件
        EventBus.getDefault().registerSticky(this);

        tvTitle.setText(getString(R.string.access_dev));
        refreshDeviceName();

        // The binder must be registered for DeviceItemBean before items arrive. The empty Items
        // list gives onUpdateUserList an Items instance to cast and diff against on its first
        // call.
        adapter.register(DeviceItemBean.class, deviceBinder);
        Items items = new Items();
        adapter.setItems(items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and every item animation duration is zero, so diff updates
        // redraw rows at once without fading or sliding.
        recyclerView.getItemAnimator().setRemoveDuration(00);
        recyclerView.getItemAnimator().setMoveDuration(00);
        recyclerView.getItemAnimator().setChangeDuration(00);
        recyclerView.getItemAnimator().setAddDuration(00);

        // Users are requested by the router's MAC address. Brands are fetched separately, and the
        // icon comes from the router's product fields.
        mPresenter.refresh(meshRouter.getRouteMac());
        //获取用户信息品牌
        mPresenter.refreshUserBrands();
        updateDeviceIcon();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //接收命令路由需要初始化
        ARouter.getInstance().inject(this);

        // Each missing input finishes the page before Dagger injection. All three checks log the
        // same message, so the log does not show which input failed.
        if (null == meshRouter) {
            Timber.e("路由接入用户页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("路由接入用户页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        if (!getIntent().hasExtra("isMainRouter")) {
            Timber.e("路由接入用户页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        // getExtras is non-null because hasExtra passed. getBoolean returns false if the extra is
        // not a boolean.
        gwSn = getIntent().getExtras().getString("gwSn");
        mainRouter = getIntent().getExtras().getBoolean("isMainRouter");

        // The capability is cached here for isSupportBrandSet. It is looked up twice, once for the
        // null check and once for the value.
        if (toolsUiCapService != null && toolsUiCapService.getToolsUiCapability(gwSn)!= null){
            toolsCapability = toolsUiCapService.getToolsUiCapability(gwSn);
        }

        DaggerMeshChildAccessUsersComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public String getGwSn(){
        return gwSn;
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this,message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posting to a Handler on the current thread runs the reload after onRestart returns.
        // mPresenter is non-null only when setupActivityComponent passed its checks, so meshRouter
        // is also non-null there.
        Handler handler = new Handler();
        handler.post(() -> {
            if(mPresenter != null) {
                mPresenter.refresh(meshRouter.getRouteMac());
                mPresenter.refreshUserBrands();
            }
        });
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    /**
     * 子路由设置的选项
     */
    @OnClick(R2.id.rl_device)
    void childSet() {
        // The main router opens the system status page in smart-mesh mode. Any other router opens
        // the child router page, with this router object passed as childRouter.
        if (null == meshRouter) {
            return;
        }

        if(mainRouter) {
            ARouter.getInstance()
                    .build("/router/SystemStatusActivity")
                    .withString("gwSn",gwSn)
                    .withBoolean("isSmartMesh",true)
                    .navigation(getActivity());
        } else {
            ARouter.getInstance()
                    .build("/router/MeshChildActivity")
                    .withString("gwSn",gwSn)
                    .withObject("childRouter", meshRouter)
                    .navigation(getActivity());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ChildRouterRebootEvent")
    void childRouterRebootEvent(ChildRouterRebootEvent event) {
        // Any child router reboot event closes the page, whichever router rebooted.
        finish();
    }

    /**
     * 监听路由名变化
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MeshRouterNameUpdateEvent")
    void meshRouterNameUpdateEvent(MeshRouterNameUpdateEvent event) {
        // An empty new name keeps the old one, but the label is refreshed either way.
        if (null != meshRouter && !TextUtils.isEmpty(event.name)) {
            meshRouter.setRouteName(event.name);
        }
        refreshDeviceName();
    }

    //刷新设备名
    private void refreshDeviceName(){
        // An empty router name leaves the label's earlier text untouched.
        if (null != tvDeviceName && null != meshRouter && !TextUtils.isEmpty(meshRouter.getRouteName())) {
            tvDeviceName.setText(meshRouter.getRouteName());
        }
    }

    @Override
    public void onUpdateUserList(@Nullable List<DeviceItemBean> userList) {
        // Drops results that arrive after the page has started finishing.
        if (isFinishing()) {
            return;
        }
        Items oldItems = (Items) adapter.getItems();
        Items newItems = new Items();
        // The label is the count text, then the number, then the unit text, so three users show
        // the count text, then 3, then the unit. A null list counts as 0.
        int userListSize = (null == userList ? 0 : userList.size());
        tvAccessNum.setText(getString(R.string.online_device_num) + userListSize + getString(R.string.online_device_num_unit));
        // On a null or empty list the rows are hidden but the adapter's items are left as they
        // were, so the next non-empty list is diffed against the last one shown.
        if (null == userList || userList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // positionType marks where each row sits. A single row gets 3; otherwise the first
            // gets 0, the last gets 2 and those between get 1, so four users give 0, 1, 1, 2. The
            // values are written onto the beans passed in.
            if (userList.size() == 1){
                userList.get(0).positionType = 3;
            }else{
                for (int i =0; i <userList.size(); i++){
                    if (i == 0){
                        userList.get(i).positionType = 0;
                    }else if (i == userList.size() -1){
                        userList.get(i).positionType = 2;
                    }else {
                        userList.get(i).positionType = 1;
                    }
                }
            }
            newItems.addAll(userList);
            // The diff is computed from old to new before setItems, then dispatched so that only
            // changed rows are rebound.
            diffCallback.setItems(oldItems, newItems);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            adapter.setItems(newItems);
            diffResult.dispatchUpdatesTo(adapter);
        }
    }

    /**
     * 更新设备图标
     */
    public void updateDeviceIcon() {
        if (null == meshRouter) {
            return;
        }
        // The default icon is used whenever the product number or series id is empty, because
        // iconUrl then stays null.
        int defaultIconRes = R.drawable.public_icon_device_default;
        String iconUrl = null;

        if (!TextUtils.isEmpty(meshRouter.getProductNum()) && !TextUtils.isEmpty(meshRouter.getProductSeriesId())) {
            iconUrl = Utils.getDeviceImageUrl(ivDeviceImg.getContext(), meshRouter.getProductNum(), meshRouter.getProductSeriesId(),false);
        }

        AppUtil.loadImageWithFallback(ivDeviceImg,defaultIconRes,iconUrl,null);
    }

    @Override
    public boolean isSupportBrandSet() {
        // False when no capability was cached.
        return toolsCapability != null && toolsCapability.supportBrandTypeSet;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
