/*
 * Shows the maintenance menu for one gateway, named by the gwSn intent extra, and opens the system
 * status, log and mothproof pages or expands an inline grid of port states. setupActivityComponent
 * runs ARouter field injection, reads the extras and the gateway's UI capability, then runs Dagger
 * injection. initData uses those results to show only the supported items and, when ports are
 * supported, builds the grid and starts loadPortInfo. Port data arrives asynchronously and
 * replaces the contents of the list shared with PortAdapter, while the system item's badge count
 * comes from sticky EventBus events.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceMaintainComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.model.entity.RouterPortInfo;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * @方法描述 设备维护主页
 */
@Route(path = "/router/DeviceMaintainActivity")
public class DeviceMaintainActivity extends BaseRouterActivity {

    @BindView(R2.id.nsv_root)
    NestedScrollView nsvRoot;
    @BindView(R2.id.si_sys)
    SelectItemSystem siSys;
    @BindView(R2.id.si_port)
    SelectItemSystem siPort;
    @BindView(R2.id.si_log)
    SelectItemSystem siLog;
    @BindView(R2.id.si_mothproof)
    SelectItemSystem siMothproof;
    @BindView(R2.id.rv_port)
    RecyclerView rvPort;

    private String gwSn;//网关sn
    private int gwCommVersion; //网关通信版本号
    private boolean showPortInfo; //是否需要直接展开端口
    private PortAdapter portAdapter;
    /**
     * This is the same list instance that PortAdapter displays. It stays null unless port info is
     * supported, and only then are loadPortInfo and its callback reached.
     */
    private List<RouterPortInfo.PortInfo> portInfos;
    /**
     * Holds the last badge count received for this gateway, which initData applies to the system
     * item's badge.
     */
    private int badgeCount;

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    RouterPortBL portBL;
    private ToolsUiCapability toolsUiCapability;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills toolsUiCapService and deviceInfoService. It must run before the capability lookup
        // below, which calls toolsUiCapService.
        ARouter.getInstance().inject(this);
        // Without gwSn the page logs, finishes and returns before Dagger injection, so
        // errorHandler and portBL stay unset and initData's isFinishing check keeps it from doing
        // anything.
        if(!getIntent().hasExtra("gwSn")){
            Timber.e("设备维护页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // Defaults to false, so the port grid starts collapsed unless the caller asks otherwise.
        showPortInfo = getIntent().getExtras().getBoolean("showPortInfo",false);
        toolsUiCapability = toolsUiCapService.getToolsUiCapability(gwSn);
        DaggerDeviceMaintainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_device_maintain_act;
    }

    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }
        // Registered as sticky so that a badge event posted before this page opened is still
        // delivered to newDeviceEvent.
        EventBus.getDefault().registerSticky(this);
        // The communication version comes from the current device info rather than the intent, and
        // it is sent with gwSn in the port query.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(getString(com.h3c.magic.router.R.string.device_maintain));
        findViewById(R.id.header_back)
                .setOnClickListener(v -> killMyself());
        nsvRoot.setNestedScrollingEnabled(false);

        siSys.getTitleParentBadge().setBadgeNumber(badgeCount);
        siSys.setHint(getString(R.string.router_sys_status_desc));
        siPort.setHint(getString(R.string.router_port_status_desc));
        siLog.setHint(getString(R.string.router_log_msg_desc));
        siSys.setVisibility(toolsUiCapability.supportStatus?View.VISIBLE:View.GONE);
        siPort.setVisibility(toolsUiCapability.supportDevicePortInfo?View.VISIBLE:View.GONE);
        siLog.setVisibility(toolsUiCapability.supportDeviceLog?View.VISIBLE:View.GONE);
        siMothproof.setVisibility(toolsUiCapability.supportMothProof?View.VISIBLE:View.GONE);
        // The grid, its list and its adapter exist only when port info is supported. With three
        // columns, five ports lay out as a row of three and a row of two.
        if (toolsUiCapability.supportDevicePortInfo) {
            rvPort.setLayoutManager(new GridLayoutManager(this, 3));
            portInfos = new ArrayList<>();
            portAdapter = new PortAdapter(portInfos);
            rvPort.setAdapter(portAdapter);
            loadPortInfo();
            // Opens the grid in the same state that a tap on the port item produces, so the next
            // tap collapses it.
            if(showPortInfo) {
                expandPortList();
            }
        }
    }

    /**
     * All four menu items share this handler, which branches on the clicked view's id. System, log
     * and mothproof open other routes with gwSn, while the port item toggles the grid in place.
     */
    @OnClick({R2.id.si_sys, R2.id.si_port, R2.id.si_log,R2.id.si_mothproof})
    void onClick(View v) {
        if (v.getId() == R.id.si_sys) {
            ARouter.getInstance().build("/router/SystemStatusActivity").withString("gwSn", gwSn).navigation(DeviceMaintainActivity.this);
        } else if (v.getId() == R.id.si_port) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_maintenance_port_state");
            //这里判断是动画展开、收缩的表现形式
            if (siPort.getIvRightImage().getRotation() == 0) {
                // A rotation of 0 is read as collapsed, so this branch turns the arrow to 90 and
                // shows the grid. Any other angle falls to the else branch, which collapses the
                // grid.
                siPort.getIvRightImage().setRotation(90);
                rvPort.setVisibility(View.VISIBLE);
            } else {
                siPort.getIvRightImage().setRotation(0);
                rvPort.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.si_log) {
            MobclickAgent.onEvent(getApplicationContext(), "gateway_maintenance_running_record");
            ARouter.getInstance().build("/router/DeviceLogActivity").withString("gwSn", gwSn).navigation(DeviceMaintainActivity.this);
        }else if (v.getId() == R.id.si_mothproof) {
            ARouter.getInstance().build("/router/DeviceMothproofActivity").withString("gwSn", gwSn).navigation(DeviceMaintainActivity.this);
        }
    }

    private void expandPortList() {
        siPort.getIvRightImage().setRotation(90);
        rvPort.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "tag_device_update", mode = ThreadMode.MAIN)
    void newDeviceEvent(BadgeEvent badgeEvent) {
        // Only events whose text equals this gateway's serial are applied. The count is saved even
        // when siSys is null, so it is not lost.
        if (gwSn.equals(badgeEvent.text)) {
            badgeCount = badgeEvent.count;
            if (null != siSys) {
                siSys.getTitleParentBadge().setBadgeNumber(badgeEvent.count);
            }
        }
    }

    private void loadPortInfo() {
        // Wraps the callback-based port query in an Observable, and SimpleCommCallback passes
        // results to the emitter. ErrorHandleSubscriber sends failures to the injected
        // errorHandler, so no error branch is written here.
        Observable.create((ObservableOnSubscribe<RouterPortInfo>) e ->
                portBL.getPortInfo(gwCommVersion, gwSn, new SimpleCommCallback<>(e)))//e转换回调函数
                .compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<RouterPortInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterPortInfo routerPortInfo) {
                        // The list is cleared and refilled in place because PortAdapter holds this
                        // same list. notifyDataSetChanged then redraws the whole grid.
                        portInfos.clear();
                        portInfos.addAll(routerPortInfo.getPorts());
                        portAdapter.notifyDataSetChanged();
                    }
                });
    }

    private static class PortAdapter extends BaseQuickAdapter<RouterPortInfo.PortInfo, BaseViewHolder> {

        public PortAdapter(@Nullable List<RouterPortInfo.PortInfo> data) {
            super(R.layout.router_device_port_info_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouterPortInfo.PortInfo item) {
            // Port type 1 gets the LAN icon and any other value gets the WAN icon. In the same
            // way, link state 1 puts the open dot before the name and anything else puts the
            // closed dot.
            helper.setImageResource(R.id.port_icon, item.getPortType() == 1 ?
                    R.drawable.public_port_lan : R.drawable.public_port_wan);
            helper.setText(R.id.port_status, item.getPortStatus());
            TextView portName = helper.getView(R.id.port_name);
            portName.setText(item.getPortName());
            portName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getPortIsLink() == 1 ?
                    R.drawable.public_point_port_open : R.drawable.public_point_port_close, 0, 0, 0);
        }
    }
}
