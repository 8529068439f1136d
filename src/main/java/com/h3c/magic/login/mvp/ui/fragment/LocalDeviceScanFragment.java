/*
 * Shows a scan screen for nearby devices and passes the user's choices to
 * LocalDeviceScanPresenter. A scan starts only after requestScan sets a pending flag and the
 * fragment is both resumed and visible. startPendingScan then switches the layout to the searching
 * state and asks the presenter for the device list. The presenter answers through showDevices or
 * discoverFail, which clear isScanning and replace the radar with either a results list or an
 * error panel. loginDevice, called through the view contract, chooses one outcome: an upgrade
 * notice, a prompt for another app, the guide screen, or a bind through the presenter whose result
 * is posted on EventBus.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.smartdev.RadarScanView;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerLocalDeviceScanComponent;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.presenter.LocalDeviceScanPresenter;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class LocalDeviceScanFragment extends BaseFragment<LocalDeviceScanPresenter> implements LocalDeviceDiscoverContract.View {


    /**
     * ARouter.getInstance().inject(this) in setupFragmentComponent fills this field. It is read
     * only in deviceLogin, to pass the user's login-success flag to the bind.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @BindView(R2.id.login_rl_devdis_err)
    RelativeLayout mRlErr;
    @BindView(R2.id.login_rl_devdis_searching)
    RelativeLayout mRlSearching;
    @BindView(R2.id.login_radar_scan)
    RadarScanView mRadarScan;
    @BindView(R2.id.login_btn_research)
    TextView mBtnResearch;
    @BindView(R2.id.login_tv_devdis_selectdesc)
    TextView mTvSelectdesc;
    @BindView(R2.id.login_lv_devdis_devs)
    ListView mLvDevs;
    @Inject
    public DeviceListAdapter deviceListAdapter;
    /**
     * versionTooLowDialog and memoryAppDialog have the same type, so the component must set each
     * one through its own injector method.
     */
    @Inject
    YesOrNoDialog2 versionTooLowDialog;
    @Inject
    public LoginDeviceDialog loginDeviceDialog;
    @Inject
    WaitDialog waitDialog;
    @Inject
    YesOrNoDialog2 memoryAppDialog;

    // 当前正在操作的设备
    private DeviceInfoEntity currentDevice;

    /**
     * Passed to the presenter and to the guide screen, and nothing in this class ever changes it
     * from true.
     */
    private boolean isUserLogin = true;
    /**
     * True from the moment a scan starts until showDevices or discoverFail reports back. onResume,
     * setUserVisibleHint and requestScan check it, so they never start a second scan while one is
     * running.
     */
    private boolean isScanning = false;
    /**
     * 扫描请求是否待处理
     */
    private boolean isScanRequested = false;
    /**
     * 加载设备列表时传给presenter的参数
     */
    private boolean isRefresh = false;

    public static LocalDeviceScanFragment newInstance() {
        LocalDeviceScanFragment fragment = new LocalDeviceScanFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects the adapter and dialogs. The ARouter call then fills
        // mUserInfoService through the Autowired helper.
        DaggerLocalDeviceScanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.login_local_scan_device_frag, container, false);
        // Assigns the @BindView fields and the rescan click handler. Those fields stay null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 显示扫描中的状态
     */
    private void startScan() {
        // Shows the running radar and hides the rescan button, the hint text and the error panel.
        // It then empties the list and notifies it, so old results are not shown during the new
        // scan.
        mRlSearching.setVisibility(View.VISIBLE);
        mRadarScan.startScan();
        mBtnResearch.setVisibility(View.GONE);
        mTvSelectdesc.setVisibility(View.GONE);
        mRlErr.setVisibility(View.GONE);

        deviceListAdapter.getItems().clear();
        deviceListAdapter.notifyDataSetChanged();
        changeDialog(1);
    }

    @Override
    public void showDevices(List<DeviceInfoEntity> publicList,
                            List<DeviceInfoEntity> localList,
                            List<DeviceFastDiscoveryEntity> fastDiscoveryEntities) {
        // Builds rows in a fixed order: fast-discovery rows (type 2), then public devices (type 0)
        // sorted by gwFactoryCfg, then local devices (type 1). A null list and an empty list are
        // both skipped. For example, one fast-discovery entry, an empty public list and two local
        // devices give three rows with types 2, 1, 1.
        isScanning = false;
        showScanResult();
        deviceListAdapter.getItems().clear();

        boolean hasData = false;
        if (fastDiscoveryEntities != null && !fastDiscoveryEntities.isEmpty()) {
            List<DeviceListAdapter.DeviceListAdapterBean> items = new ArrayList<>();
            for (DeviceFastDiscoveryEntity fastDiscoveryEntity : fastDiscoveryEntities) {
                DeviceListAdapter.DeviceListAdapterBean tmp = new DeviceListAdapter.DeviceListAdapterBean();
                tmp.type = 2;
                tmp.fastDiscoveryInfo = fastDiscoveryEntity;
                items.add(tmp);
            }
            deviceListAdapter.getItems().addAll(items);
            hasData = true;
        }
        if (publicList != null && !publicList.isEmpty()) {
            // 按gwFactoryCfg升序排序
            Collections.sort(publicList, new Comparator<DeviceInfoEntity>() {
                @Override
                public int compare(DeviceInfoEntity deviceInfoEntity, DeviceInfoEntity deviceInfoEntity1) {
                    return deviceInfoEntity.getGwFactoryCfg() - deviceInfoEntity1.getGwFactoryCfg();
                }
            });

            List<DeviceListAdapter.DeviceListAdapterBean> items = new ArrayList<>();
            for (DeviceInfoEntity entity : publicList) {
                DeviceListAdapter.DeviceListAdapterBean tmp = new DeviceListAdapter.DeviceListAdapterBean();
                tmp.type = 0;
                tmp.deviceInfo = entity;
                items.add(tmp);
            }
            deviceListAdapter.getItems().addAll(items);
            hasData = true;
        }
        if (localList != null && !localList.isEmpty()) {
            List<DeviceListAdapter.DeviceListAdapterBean> items = new ArrayList<>();
            for (DeviceInfoEntity entity : localList) {
                DeviceListAdapter.DeviceListAdapterBean tmp = new DeviceListAdapter.DeviceListAdapterBean();
                tmp.type = 1;
                tmp.deviceInfo = entity;
                items.add(tmp);
            }
            deviceListAdapter.getItems().addAll(items);
            hasData = true;
        }

        // The adapter is notified only when at least one row was added. When all three lists are
        // null or empty, the error panel replaces the results layout that showScanResult just set.
        if (hasData) {
            deviceListAdapter.notifyDataSetChanged();
        } else {
            showScanFailed();
        }
    }

    @Override
    public void loginDevice(DeviceInfoEntity item) {
        // Only the first matching case acts. A device that needs a newer app gets the notice. A
        // device with a serial that AppUtil.isMemoryDevice matches gets the app prompt. A device
        // with a serial and gwFactoryCfg other than 2 opens GuideActivity. A device with a serial
        // and gwFactoryCfg 2 is stored and bound through the presenter. With an empty gwSn and no
        // upgrade needed, nothing happens.
        if (isAppUpgradeNeeded(item.getGwSupportAndroidVer())) {
            this.versionTooLowDialog.setTitle(getString(R.string.new_version_tips));
            this.versionTooLowDialog.setDescription(getString(R.string.app_version_too_low_tips));
            this.versionTooLowDialog.setOkText(getString(R.string.known));
            // Cancel is hidden, so OK is the only button in the version notice.
            this.versionTooLowDialog.setCancelVisible(false);
            this.versionTooLowDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                }
            });
            this.versionTooLowDialog.setDescriptionGravity(Gravity.CENTER);
            this.versionTooLowDialog.showDialog(getChildFragmentManager(), null);
        } else if (item != null && !TextUtils.isEmpty(item.getGwSn())
                && AppUtil.isMemoryDevice(item.getGwPdtNumber(), item.getGwPdtSeriesId())) {
            // 特定产品提示打开或下载Memory应用
            this.memoryAppDialog.setTitle(getString(AppUtil.isMemoryAppInstalled(getActivity()) ? R.string.open_h3c_memory_app_tips
                    : R.string.download_h3c_memory_app_tips));
            // The title above depends on whether AppUtil reports the app as installed: the open
            // tip if it is, the download tip if not. Confirming calls AppUtil.openMemoryApp in
            // both cases.
            this.memoryAppDialog.setOkText(getString(R.string.fine));
            this.memoryAppDialog.setCancelText(getString(R.string.no_thanks));
            this.memoryAppDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    AppUtil.openMemoryApp(getActivity());
                }
            });
            memoryAppDialog.showDialog(getActivity().getSupportFragmentManager(), null);
        } else if (item != null && item.getGwFactoryCfg() != 2 && !TextUtils.isEmpty(item.getGwSn())) {
            // Sends the serial and isUserLogin as extras named gwSn and isUserLogin for
            // GuideActivity to read.
            ARouter.getInstance()
                    .build("/router/GuideActivity")
                    .withString("gwSn", item.getGwSn())
                    .withBoolean("isUserLogin", isUserLogin)
                    .navigation(getActivity());
        } else if (item != null && !TextUtils.isEmpty(item.getGwSn())) {
            // Stored so that deviceLogin and the getSync callbacks can reach the same device after
            // the presenter replies.
            this.currentDevice = item;
            mPresenter.bindScannedDevice(item);
        }
    }

    @Override
    public void bindSuccess() {
        // Both events are posted with string tags, so a subscriber must register under the same
        // tag to receive one.
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
    }

    @Override
    public void openDeviceWeb(DeviceInfoEntity item) {
        String ip = "http://" + item.getGwLanIp();
        WebViewUtil.openWebView(getContext(), ip);
    }

    /**
     * 处理错误情况的显示
     */
    private void showScanFailed() {
        // Stops the radar and shows the error panel with the rescan button. The hint text stays
        // hidden because there is nothing to choose.
        mRlSearching.setVisibility(View.GONE);
        mRadarScan.stopScan();
        mBtnResearch.setVisibility(View.VISIBLE);
        mTvSelectdesc.setVisibility(View.GONE);
        mRlErr.setVisibility(View.VISIBLE);
    }

    /**
     * 显示扫描后,有结果的情况
     */
    private void showScanResult() {
        // The same as the failure layout, except that the hint text shows and the error panel is
        // hidden.
        mRlSearching.setVisibility(View.GONE);
        mRadarScan.stopScan();
        mBtnResearch.setVisibility(View.VISIBLE);
        mTvSelectdesc.setVisibility(View.VISIBLE);
        mRlErr.setVisibility(View.GONE);

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        mLvDevs.setAdapter(deviceListAdapter);
    }

    @Override
    public void showLoading() {
        // Does nothing if no wait dialog was injected. hideLoading follows the same rule.
        if (waitDialog != null) {
            waitDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (waitDialog != null) {
            waitDialog.dismissDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R2.id.login_btn_research)
    void btnRearchGw() {
        // Logs an analytics event and then scans right away. It does not check isScanRequested or
        // isScanning, and it reuses the last isRefresh.
        MobclickAgent.onEvent(getContext(), "add_device_rescan");
        isScanning = true;
        startScan();
        mPresenter.loadDeviceList(isUserLogin, isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint, this covers both orders: resuming while already
        // visible, and becoming visible while already resumed. Either path calls startPendingScan
        // only when no scan is running.
        if (getUserVisibleHint() && !isScanning) {
            startPendingScan();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isScanning) {
            startPendingScan();
        }
    }

    /**
     * 开始扫描
     */
    void startPendingScan() {
        // Does nothing until requestScan has been called at least once.
        if (isScanRequested) {
            isScanning = true;
            startScan();
            mPresenter.loadDeviceList(isUserLogin, isRefresh);
        }
    }

    /**
     * Records the request and the refresh flag, then scans at once if the fragment is resumed,
     * visible and idle. Otherwise the scan waits. For example, requestScan(true) while the
     * fragment is hidden only sets the flags, and the scan with refresh true starts when the
     * fragment becomes visible.
     */
    public void requestScan(boolean refresh) {
        this.isScanRequested = true;
        this.isRefresh = refresh;
        if (isResumed() && getUserVisibleHint() && !isScanning) {
            startPendingScan();
        }
    }

    @Override
    public void bindFail(String deviceSn) {
        // Unlike bindSuccess, this posts only the switch-home event, and that event carries the
        // serial that failed to bind.
        EventBus.getDefault().post(new SwitchToHomeEvent(deviceSn), "SwitchToHomeEvent");
    }

    // 设备要求的App版本高于当前版本时返回true
    private boolean isAppUpgradeNeeded(String gwSupportAndroidVer) {
        // A stored true under key_is_click_app_upgrade skips the check entirely, so the upgrade
        // notice never shows.
        boolean isClickAppUpgrade = DataHelper.getBooleanSF(getActivity(), "key_is_click_app_upgrade");
        if (isClickAppUpgrade) {
            return false;
        }
        if (!TextUtils.isEmpty(gwSupportAndroidVer)) {
            // Removes every V, so V2.3.0 becomes 2.3.0 and can be compared with the app's
            // versionName.
            gwSupportAndroidVer = gwSupportAndroidVer.replace("V", "");
        }
        if (TextUtils.isEmpty(gwSupportAndroidVer)) {
            return false;
        }
        try {
            String svdVer = gwSupportAndroidVer;
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String appVer = info.versionName;// 当前版本名
            // Only a result of exactly 1 means the device needs a newer app. Any other result, or
            // a failed package lookup, returns false.
            if (StringUtil.compareVersion(svdVer, appVer) == 1) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void discoverFail() {
        // Clears isScanning, so a later resume, visibility change or requestScan call can start a
        // new scan.
        isScanning = false;
        showScanFailed();
    }

    @Override
    public void openFastDiscovery(String content) {
        // Passes content as the ssid extra. Unlike the guide route, it gives navigation no
        // context.
        ARouter.getInstance()
                .build("/router/FastDiscoveryActivity")
                .withString("ssid", content)
                .navigation();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void deviceLogin(String password) {
        // Needs currentDevice, which only the bind case of loginDevice sets. Without it, the call
        // falls through to loginFail, which does nothing. The bind sends the serial, the password,
        // the LAN IP and the login flag from mUserInfoService.
        if (currentDevice != null) {
            changeDialog(2);
            mPresenter.bindDevice(currentDevice.getGwSn(), password, currentDevice.getGwLanIp(), mUserInfoService.getUserInfo().isLoginSucess());
        } else {
            loginFail();
        }
    }

    @Override
    public void getSyncFail() {
        // On failure the mode is 0, while getSyncSuccess uses its number as the mode. Both set the
        // title from currentDevice when it is known, then show the same dialog.
        this.loginDeviceDialog.setMode(0);
        if (currentDevice != null) {
            this.loginDeviceDialog.setTitle(currentDevice.getGwName());
        }
        loginDeviceDialog.showDialog();
    }

    @Override
    public void getSyncSuccess(int number) {
        this.loginDeviceDialog.setMode(number);
        if (currentDevice != null) {
            this.loginDeviceDialog.setTitle(currentDevice.getGwName());
        }
        loginDeviceDialog.showDialog();
    }

    @Override
    public void changeDialog(int index) {
    }
}
