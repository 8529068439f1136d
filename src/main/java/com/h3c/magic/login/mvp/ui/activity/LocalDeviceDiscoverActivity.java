/*
 * Scans for local gateway devices, lists the ones reported, and starts the next step when one is
 * chosen. Each onResume clears the list, picks the long wait dialog and asks the presenter to
 * discover devices. showDevices and discoverFail then switch the screen to its select or error
 * state. loginDevice sends a chosen device to another app, to the guide route or to a bind-status
 * check. getSyncSuccess and getSyncFail then show the device dialog, and deviceLogin passes a
 * password with the selected device to bindDevice. Bind results leave as tagged EventBus events.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.di.component.DaggerLocalDeviceDiscoverComponent;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.presenter.LocalDeviceDiscoverPresenter;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/login/LocalDeviceDiscoverActivity")
public class LocalDeviceDiscoverActivity extends BaseActivity<LocalDeviceDiscoverPresenter> implements LocalDeviceDiscoverContract.View {

    @BindView(R.id.login_rl_devdis_err)
    RelativeLayout mRlErr;
    @BindView(R.id.login_tv_devdis_title)
    TextView mTvTitle;
    @BindView(R.id.login_tv_devdis_selectdesc)
    TextView mTvSelectdesc;
    @BindView(R.id.login_srl_devdis_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.login_lv_devdis_devs)
    ListView mLvDevs;
    public DeviceListAdapter deviceListAdapter;
    /**
     * Filled by ARouter's inject in initData, not by the Dagger component.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * True only when the launch intent has extras and "isUserLogin" is true. It picks the title
     * and is passed to discoverDevices and to the guide route.
     */
    private boolean userLogin;
    /**
     * Set only on loginDevice's bind-status branch. getSyncSuccess, getSyncFail and deviceLogin
     * read it afterwards.
     */
    private DeviceInfoEntity selectedDevice;
    //设备弹窗
    public LoginDeviceDialog loginDeviceDialog;
    YesOrNoDialog yesOrNoDialog;
    WaitLongDialog waitLongDialog;
    WaitDialog waitDialog;
    /**
     * Null until changeDialog first runs; showLoading and hideLoading act on whichever dialog it
     * points to.
     */
    WaitDialog currentDialog;

    @OnClick({R.id.login_rl_devdis_back})
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button is routed here, so other ids do nothing.
        if (id == R.id.login_rl_devdis_back) {
            finish();
        }
    }

    @Override
    public void bindSuccess() {
        // Subscribers are matched by the tag strings, so these must stay in step with the
        // receiving side.
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
    }

    @Override
    public void bindFail(String message) {
        // On failure only SwitchToHomeEvent is posted, carrying the message.
        EventBus.getDefault().post(new SwitchToHomeEvent(message), "SwitchToHomeEvent");
    }

    @Override
    public void getSyncSuccess(int syncStatus) {
        // The sync status is used directly as the dialog mode; the failure path below uses mode 0
        // instead.
        loginDeviceDialog.setMode(syncStatus);
        if (selectedDevice != null) {
            loginDeviceDialog.setTitle(selectedDevice.getGwName());
        }
        loginDeviceDialog.showDialog();
    }

    @Override
    public void getSyncFail() {
        loginDeviceDialog.setMode(0);
        if (selectedDevice != null) {
            loginDeviceDialog.setTitle(selectedDevice.getGwName());
        }
        loginDeviceDialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the guide or another app, so the list is
        // rebuilt each time.
        showScanning();
        mPresenter.discoverDevices(userLogin);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_devdiscover_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before any use of mUserInfoService, which deviceLogin reads.
        ARouter.getInstance().inject(this);
        // Each step of the chain is null-checked, so a launch without extras leaves userLogin
        // false.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isUserLogin")) {
            userLogin = true;
        }
        updateTitle();

        // Set once here; changeDialog later only chooses this dialog and does not reset its text.
        waitLongDialog.setContent(getResources().getString(R.string.login_devdiscover_ing));

        mLvDevs.setAdapter(deviceListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is turned off just below, so this listener runs only if refresh is
                // enabled again.
                refreshLayout.finishLoadMore(5000);
                showScanning();
                mPresenter.discoverDevices(userLogin);
            }
        });
        // Pull-to-refresh, load-more and overscroll are all off, so rescans come only from
        // onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void updateTitle() {
        if (userLogin) {
            mTvTitle.setText(ArmsUtils.getString(this, R.string.login_devdiscover_title));
        } else {
            mTvTitle.setText(ArmsUtils.getString(this, R.string.login_devdiscover_factory_title));
        }
    }

    private void showScanning() {
        updateTitle();
        mTvSelectdesc.setVisibility(View.GONE);
        mRlErr.setVisibility(View.GONE);
        // Clears the list before the scan, so old results never show while scanning.
        deviceListAdapter.getItems().clear();
        deviceListAdapter.notifyDataSetChanged();
        // Only selects the long dialog; it appears when showLoading is called.
        changeDialog(1);
    }

    private void showSelectState() {
        mTvTitle.setText(ArmsUtils.getString(this, R.string.login_devdiscover_select));
        mTvSelectdesc.setVisibility(View.VISIBLE);
        mRlErr.setVisibility(View.GONE);
        // Closes any open header or footer of the refresh layout after results arrive.
        refreshLayout.closeHeaderOrFooter();
    }

    private void showErrorState() {
        updateTitle();
        mTvSelectdesc.setVisibility(View.GONE);
        // The list is not cleared here; showScanning has already emptied it before the scan.
        mRlErr.setVisibility(View.VISIBLE);
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets the entry animation before the component is built and injected.
        overridePendingTransition(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left);
        DaggerLocalDeviceDiscoverComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Guarded because showLoading can arrive before changeDialog has chosen a dialog.
        if (currentDialog != null) {
            currentDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (currentDialog != null) {
            currentDialog.dismissDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showDevices(List<DeviceInfoEntity> factoryDeviceInfoEntityList, List<DeviceInfoEntity> onlineDeviceInfoEntityList, List<DeviceFastDiscoveryEntity> fastDiscoveryEntities) {
        showSelectState();
        // The select state is set first and replaced by the error state when the factory list is
        // null or empty.
        if (factoryDeviceInfoEntityList == null || factoryDeviceInfoEntityList.isEmpty()) {
            showErrorState();
        } else {
            // Only the first list fills the adapter.
            deviceListAdapter.getItems().clear();
            //按 gwFactoryCfg 升序排列
            Collections.sort(factoryDeviceInfoEntityList, new Comparator<DeviceInfoEntity>() {
                @Override
                public int compare(DeviceInfoEntity a, DeviceInfoEntity b) {
                    // The result is negative when a's value is smaller, so values 2, 0, 1 sort to
                    // 0, 1, 2; the sort reorders the caller's list in place.
                    return a.getGwFactoryCfg() - b.getGwFactoryCfg();
                }
            });
            List<DeviceListAdapter.DeviceListAdapterBean> adapterBeans = new ArrayList<>();
            for (DeviceInfoEntity info : factoryDeviceInfoEntityList) {
                DeviceListAdapter.DeviceListAdapterBean inBean = new DeviceListAdapter.DeviceListAdapterBean();
                // Every row is created with type 0.
                inBean.type = 0;
                inBean.deviceInfo = info;
                adapterBeans.add(inBean);
            }
            deviceListAdapter.getItems().addAll(adapterBeans);
            deviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void discoverFail() {
        showErrorState();
    }

    @Override
    public void changeDialog(int screenTouchType) {
        // 1 picks the long dialog; any other value, such as the 2 used by deviceLogin, picks the
        // short one.
        if (screenTouchType == 1) {
            currentDialog = waitLongDialog;
        } else {
            currentDialog = waitDialog;
        }
    }

    @Override
    public void loginDevice(DeviceInfoEntity deviceInfoEntity) {
        // First case: the device has a serial and AppUtil counts it as a memory device. The prompt
        // text depends on whether that app is installed, and confirming opens it.
        if (deviceInfoEntity != null && !TextUtils.isEmpty(deviceInfoEntity.getGwSn()) && AppUtil.isMemoryDevice(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            yesOrNoDialog.setTitle(getString(AppUtil.isMemoryAppInstalled(this) ? R.string.open_h3c_memory_app_tips : R.string.download_h3c_memory_app_tips))
                    .setOkText(getString(R.string.fine)).setCancelText(getString(R.string.no_thanks)).setListener(new YesOrNoDialog.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog dialog) {
                    super.onConfirm(dialog);
                    AppUtil.openMemoryApp(LocalDeviceDiscoverActivity.this);
                }
            }).show(getSupportFragmentManager(), null);
        } else if (deviceInfoEntity != null && deviceInfoEntity.getGwFactoryCfg() != 2 && !TextUtils.isEmpty(deviceInfoEntity.getGwSn())) {
            // Reached for a device with a serial that is not a memory device and whose
            // gwFactoryCfg is not 2. The guide gets the serial and the login flag.
            ARouter.getInstance().build("/router/GuideActivity").withString("gwSn", deviceInfoEntity.getGwSn())
                    .withBoolean("isUserLogin", userLogin).navigation(this);
        } else if (deviceInfoEntity != null && !TextUtils.isEmpty(deviceInfoEntity.getGwSn())) {
            // Reached when gwFactoryCfg is 2. The device is remembered so the sync dialogs and
            // deviceLogin can use it. A null device or an empty serial matches no branch and does
            // nothing.
            selectedDevice = deviceInfoEntity;
            mPresenter.checkBindStatus(deviceInfoEntity);
        }
    }

    @Override
    public void openDeviceWeb(DeviceInfoEntity entity) {

    }

    @Override
    public void openFastDiscovery(String ssid) {
        // Passes the network name on to the fast-discovery route.
        ARouter.getInstance().build("/router/FastDiscoveryActivity").withString("ssid", ssid).navigation(this);
    }

    @Override
    public void deviceLogin(String gwPwd) {
        if (selectedDevice != null) {
            // Switches to the short wait dialog for the bind request.
            changeDialog(2);
            // The login flag comes from the ARouter-injected service, so initData's inject must
            // already have run.
            mPresenter.bindDevice(selectedDevice.getGwSn(), gwPwd, selectedDevice.getGwLanIp(),
                    mUserInfoService.getUserInfo().isLoginSucess());
        } else {
            loginFail();
        }
    }

    @Override
    public void loginFail() {

    }
}
