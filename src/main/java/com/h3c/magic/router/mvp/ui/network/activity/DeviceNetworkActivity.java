/*
 * Shows the network tools page for the device whose serial arrives in the "gwSn" extra: a port
 * status grid, a LAN settings entry and an internet setup entry. The port grid and LAN entry
 * appear only when the device's ToolsUiCapability allows them. setupActivityComponent injects the
 * ARouter services, reads gwSn and repeaterStatus from the intent, fetches the capability and runs
 * Dagger injection. Without gwSn it finishes early. initData returns when the activity is
 * finishing, and otherwise builds the port list and adapter before loadPortInfo fills them.
 */
package com.h3c.magic.router.mvp.ui.network.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceNetworkComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.model.entity.RouterPortInfo;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@Route(path = "/router/DeviceNetworkActivity")
public class DeviceNetworkActivity extends BaseRouterActivity {
    /**
     * Filled by the ARouter injector from this path, not by Dagger.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Inject
    SystemStatusBL systemStatusBL;
    @Inject
    RouterPortBL routerPortBL;
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Device serial from the intent. It is used for the capability lookup and the port request,
     * and is forwarded to the LAN and internet setup screens.
     */
    private String gwSn;
    private ToolsUiCapability toolsUiCapability;

    /**
     * Read from the current device info in initData; it is passed to the port request.
     */
    private int gwCommVersion;
    /**
     * Read with Bundle.getInt, so an absent extra gives 0. A value of 2 blocks the LAN settings
     * entry.
     */
    private int repeaterStatus;

    @BindView(R2.id.rl_port)
    View rlPort;
    @BindView(R2.id.rv_port)
    RecyclerView rvPort;
    @BindView(R2.id.ll_lan_set)
    View lanSet;
    /**
     * The same list object the adapter holds; it is refreshed in place and stays null when port
     * info is not supported.
     */
    private List<RouterPortInfo.PortInfo> portList;
    private PortAdapter portAdapter;

    /**
     * Turns each PortInfo into one grid cell with an icon, a status text and a name carrying a
     * small link dot.
     */
    private static class PortAdapter extends BaseQuickAdapter<RouterPortInfo.PortInfo, BaseViewHolder> {
        public PortAdapter(@Nullable final List<RouterPortInfo.PortInfo> data) {
            super(R.layout.router_device_port_info_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final RouterPortInfo.PortInfo item) {
            // Only a link flag of 1 counts as linked. For example, 1 shows the link icon and open
            // dot, while 0 or any other value shows the unlink icon and closed dot.
            helper.setImageResource(R.id.port_icon, item.getPortIsLink() == 1 ? R.drawable.public_icon_port_link :
                    R.drawable.public_icon_port_unlink);
            helper.setText(R.id.port_status, item.getPortStatus());
            TextView portName = helper.getView(R.id.port_name);
            portName.setText(item.getPortName());
            // A relative start drawable keeps the dot before the name in both left-to-right and
            // right-to-left layouts.
            portName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getPortIsLink() == 1 ? R.drawable.public_point_port_open : R.drawable.public_point_port_close, 0, 0, 0);
        }
    }

    /**
     * Wraps the callback-style getPortInfo in an Observable; SimpleCommCallback receives the
     * emitter to report the result or error. Errors go to errorHandler through
     * ErrorHandleSubscriber. Callers must create portList and portAdapter first, because onNext
     * uses both.
     */
    private void loadPortInfo() {
        Observable.create(new ObservableOnSubscribe<RouterPortInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterPortInfo> emitter) throws Exception {
                // 获取端口信息
                routerPortBL.getPortInfo(gwCommVersion, gwSn, new SimpleCommCallback(emitter));
            }
        }).compose(RxUtil.applySchedulersWithLoading(this, false)).subscribe(new ErrorHandleSubscriber<RouterPortInfo>(errorHandler) {
            @Override
            public void onNext(RouterPortInfo routerPortInfo) {
                // The list is cleared and refilled in place because the adapter holds this same
                // object; assigning a new list would leave the grid showing old ports.
                portList.clear();
                portList.addAll(routerPortInfo.getPorts());
                portAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }

        // Must be set before loadPortInfo, which sends gwCommVersion with the port request.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();

        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.router_tools_network));
        // The back control in the header closes this screen through killMyself.
        findViewById(R.id.header_back).setOnClickListener(view -> killMyself());

        // GONE rather than INVISIBLE, so unsupported sections take no space in the layout.
        rlPort.setVisibility(toolsUiCapability.supportDevicePortInfo ? View.VISIBLE : View.GONE);
        lanSet.setVisibility(toolsUiCapability.supportLanSet ? View.VISIBLE : View.GONE);

        if (toolsUiCapability.supportDevicePortInfo) {
            // Ports are laid out three per row.
            rvPort.setLayoutManager(new GridLayoutManager(this, 3));
            portList = new ArrayList<>();
            portAdapter = new PortAdapter(portList);
            rvPort.setAdapter(portAdapter);

            loadPortInfo();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_device_network_act;
    }

    @OnClick({R2.id.ll_lan_set, R2.id.ll_net_set})
    void onClick(View view) {
        if (view.getId() == R.id.ll_lan_set) {
            // The analytics event is sent before the repeater check, so a blocked tap is still
            // recorded.
            HashMap<String, String> event = new HashMap<>();
            event.put("function", "LAN设置");
            MobclickAgent.onEvent(getApplicationContext(), "gateway_all_function_entry", event);
            // LAN settings are not available while the device runs as a repeater
            if (repeaterStatus == 2) {
                showMessage(getString(R.string.current_repeater_not_support));
                return;
            }
            // The LAN screen receives the same gwSn extra this activity was started with.
            ARouter.getInstance().build("/router/LANSetActivity")
                    .withString("gwSn", gwSn)
                    .navigation(this);
        } else if (view.getId() == R.id.ll_net_set) {
            HashMap<String, String> event = new HashMap<>();
            event.put("function", "上网设置");
            // This entry logs under a different event id than the LAN entry.
            MobclickAgent.onEvent(getApplicationContext(), "gateway_funtion_home_entry", event);
            //判断当前是本地连接还是公网连接
            if (LocalRemoteMgr.hasLocalParam(gwSn)) { //本地
                ARouter.getInstance().build("/router/NetSetActivity")
                        .withString("gwSn", gwSn)
                        .navigation(this);
            } else {
                // For a remote connection, a warning toast is shown instead of opening the setup
                // screen.
                ArmsUtils.makeText(this, getResources().getString(R.string.router_remote_netset_warn));
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Runs first so that toolsUiCapService is set before the capability lookup below.
        ARouter.getInstance().inject(this);
        // A missing serial finishes the activity and skips Dagger injection, leaving the injected
        // fields null; initData's isFinishing check keeps them unused.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("设备维护页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        // getExtras is non-null here because hasExtra returned true above.
        gwSn = getIntent().getExtras().getString("gwSn");
        repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");
        toolsUiCapability = toolsUiCapService.getToolsUiCapability(gwSn);

        DaggerDeviceNetworkComponent.Builder builder = DaggerDeviceNetworkComponent.builder();
        // Fills systemStatusBL, routerPortBL and errorHandler through
        // DeviceNetworkActivity_MembersInjector.
        builder.appComponent(appComponent).build().inject(this);
    }
}
