/*
 * Hosts a two-page pager for adding devices, with a local scan page and a manual-add page.
 * Scanning is gated on coarse location permission and, from Android O, on the system location
 * switch. initData builds the pages and dialogs and then runs checkPermissionBeforScan, which
 * leads to chencLocationSwitchState and tells the scan page through requestScan whether to use
 * location. locationCheckState records how far that chain got, and onRestart reruns it only from
 * states 0 or 1. Tagged bus events start either a location-gated navigation on the manual page or
 * a camera-gated QR scan, whose result comes back through onActivityResult to checkDeviceOnline.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.commonsdk.core.event.CheckLocationPermissionEvent;
import com.h3c.magic.commonsdk.core.event.SmartDevAddByScanEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.ui.fragment.AddDeviceManuallyFragment;
import com.h3c.magic.login.mvp.ui.fragment.LocalDeviceScanFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/login/RouterOrSmartAddActivity")
public class RouterOrSmartAddActivity extends BaseActivity {
    /**
     * Filled in initData and indexed by pager position, so its order must match the fragments
     * list: index 0 pairs with the local scan page and index 1 with the manual-add page.
     */
    private String[] tabTitles;
    @BindView(R2.id.il_scanadd_tab)
    IndicatorLayout tabLayout;
    @BindView(R2.id.vp_scanadd_tab)
    ViewPager homeViewPager;
    @BindView(R2.id.ll_header_right)
    LinearLayout llHeaderRight;
    /**
     * Shown by requestScanWithLocation when location services are off; confirming opens the system
     * location settings and cancelling does nothing more.
     */
    private YesOrNoDialog2 locationOpenDialog;
    /**
     * Shown during the pre-scan check when location is off; cancelling it ends the check in state
     * 3 and asks for a scan without location.
     */
    private YesOrNoDialog2 locationRetryDialog;
    PermissionImplUtil permissionUtil;
    /**
     * Progress of the pre-scan location check: 0 not yet checked, 1 permission granted, 2
     * permission denied, 3 retry dialog cancelled, 4 scan requested with location. onRestart
     * treats 2, 3 and 4 as final.
     */
    int locationCheckState = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_device_scan_add_activity;
    }

    /**
     * Backing list for the pager adapter; getPageTitle indexes the two-entry tabTitles array, so a
     * third page added here without a title would throw.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private LocalDeviceScanFragment localDeviceScanFragment;
    private AddDeviceManuallyFragment addDeviceManuallyFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        overridePendingTransition(R.anim.public_translate_right_to_center,
                R.anim.public_translate_center_to_left);
        ARouter.getInstance().inject(this);
        // Registration lets the two @Subscriber methods below receive their tagged events on the
        // main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        llHeaderRight.setVisibility(View.GONE);
        tabTitles = new String[]{getString(R.string.router) ,getString(R.string.smart_home)};
        // After a process restart the fragment manager can already hold restored page fragments;
        // reusing them keeps localDeviceScanFragment and addDeviceManuallyFragment pointing at the
        // instances the pager actually shows.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocalDeviceScanFragment) {
                localDeviceScanFragment = (LocalDeviceScanFragment) fragment;
            } else if (fragment instanceof AddDeviceManuallyFragment) {
                addDeviceManuallyFragment = (AddDeviceManuallyFragment) fragment;
            }
        }
        if (localDeviceScanFragment == null) {
            localDeviceScanFragment = LocalDeviceScanFragment.newInstance();
        }
        if (addDeviceManuallyFragment == null) {
            addDeviceManuallyFragment = AddDeviceManuallyFragment.newInstance();
        }
        fragments.add(localDeviceScanFragment);
        fragments.add(addDeviceManuallyFragment);
        homeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        homeViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The header-right actions, scan and key add, belong to the manual-add page, so
                // they are visible only at position 1.
                llHeaderRight.setVisibility(position == 1?View.VISIBLE:View.GONE);
            }
        });

        tabLayout.setupWithViewPager(homeViewPager);

        // permissionUtil and both dialogs must exist before checkPermissionBeforScan runs at the
        // end of initData, because that chain calls them directly.
        permissionUtil = new PermissionImplUtil(this);
        locationOpenDialog = new YesOrNoDialog2();
        locationOpenDialog.setTitle(getResources().getString(com.h3c.magic.commonres.R.string.warm_prompt));
        locationOpenDialog.setOkText(getResources().getString(com.h3c.magic.commonres.R.string.setting));
        locationOpenDialog.setDescription(getResources().getString(com.h3c.magic.commonres.R.string.location_open_alert));
        locationOpenDialog.setDescriptionGravity(Gravity.LEFT);
        locationOpenDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){

            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);

            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RouterOrSmartAddActivity.this.startActivity(intent);
            }
        });
        locationRetryDialog = new YesOrNoDialog2();
        locationRetryDialog.setTitle(getResources().getString(com.h3c.magic.commonres.R.string.warm_prompt));
        locationRetryDialog.setOkText(getResources().getString(com.h3c.magic.commonres.R.string.setting));
        locationRetryDialog.setDescription(getResources().getString(com.h3c.magic.commonres.R.string.location_open_alert2));
        locationRetryDialog.setDescriptionGravity(Gravity.LEFT);
        locationRetryDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){

            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);
                // Cancelling gives up on location: state 3 stops onRestart from checking again,
                // and the scan page is told to proceed with false.
                locationCheckState = 3;
                if(localDeviceScanFragment != null) {
                    localDeviceScanFragment.requestScan(false);
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RouterOrSmartAddActivity.this.startActivity(intent);
            }
        });
        // Starts the location check chain as the last step, once everything it relies on has been
        // built.
        checkPermissionBeforScan();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        (new Handler()).post(() -> {
            if(locationCheckState != 0 && locationCheckState != 1)
            {
                return;
            }

            this.checkPermissionBeforScan();


        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null assignment makes the guards in requestScanWithLocation and startQrCodeScan
        // return early if either is reached after destruction.
        if(permissionUtil != null)
        {
            permissionUtil.release();
            permissionUtil = null;
        }

    }

    @OnClick(R2.id.login_rl_scanadd_back)
    void back()
    {
        finish();
    }

    @OnClick(R2.id.header_right_add_scan)
    void clickScan(View view)
    {
        addDeviceManuallyFragment.checkCentralRouter();
    }

    @OnClick(R2.id.header_right_add_key)
    void clickKey()
    {
        if (addDeviceManuallyFragment != null) {
            addDeviceManuallyFragment.startConfigWithType(0);
        }
    }

    public void checkPermissionBeforScan()
    {
        // Requests coarse location with a settings fallback. A grant moves to state 1 and checks
        // the location switch; a failure moves to state 2 and tells the scan page to scan without
        // location.
        permissionUtil.requestPermissionWithSettings(new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                locationCheckState = 1;
                chencLocationSwitchState();
            }
        },  new PermissionImplUtil.PermissionFail() {
            @Override
            public void fail() {
                locationCheckState = 2;
                if(localDeviceScanFragment != null) {
                    localDeviceScanFragment.requestScan(false);
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void chencLocationSwitchState()
    {
        // The location switch matters here only from Android O onward; older versions go straight
        // to state 4. On O or later with location off, the retry dialog appears and the state
        // stays 1, so onRestart checks again when the user returns.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if(!DeviceUtils.isLocationEnabled(this))
            {
                locationRetryDialog.show(getSupportFragmentManager(), null);
            }
            else
            {
                locationCheckState = 4;
                if(localDeviceScanFragment != null) {
                    localDeviceScanFragment.requestScan(true);
                }
            }
        }
        else{
            locationCheckState = 4;
            if(localDeviceScanFragment != null){
                localDeviceScanFragment.requestScan(true);
            }
        }
    }

    private void requestScanWithLocation(int requestCode)
    {
        if(permissionUtil == null)
        {
            return;
        }

        // The comparison is strictly greater than O, so on O itself and below, navigation runs
        // with no switch or permission check.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O && !DeviceUtils.isLocationEnabled(this))
        {
            locationOpenDialog.show(getSupportFragmentManager(), null);
            return;
        }

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // The request code from the event is passed unchanged to navigateToDoorlockWifiSet
            // once permission is granted; no failure callback is given, so a denial ends the flow
            // here.
            permissionUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
                @Override
                public void onGranted() {
                    addDeviceManuallyFragment.navigateToDoorlockWifiSet(requestCode);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else{
            addDeviceManuallyFragment.navigateToDoorlockWifiSet(requestCode);
        }
    }

    private void startQrCodeScan(){
        if(permissionUtil == null)
        {
            return;
        }

        if(addDeviceManuallyFragment != null)
        {
            // Refreshes the manual page's device list before the camera permission is requested.
            addDeviceManuallyFragment.refreshDevices();
        }

        permissionUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                // Configures SmartDevCodeScanActivity as the capture screen for QR codes only,
                // using camera id 0, a locked orientation and no beep, and passes an extra
                // SCAN_TYPE of 2.
                IntentIntegrator intentIntegrator = new IntentIntegrator(RouterOrSmartAddActivity.this);
                intentIntegrator.setCaptureActivity(SmartDevCodeScanActivity.class);
                intentIntegrator.setDesiredBarcodeFormats(new String[]{IntentIntegrator.QR_CODE});// 只扫描二维码
                intentIntegrator.setPrompt("请对准二维码");
                intentIntegrator.setCameraId(0);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.setBeepEnabled(false);
                intentIntegrator.addExtra("SCAN_TYPE", 2);
                intentIntegrator.initiateScan();    // 开始扫描
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // qrCode starts empty, so a result without contents fails the isEmpty check below and
        // nothing is forwarded.
        String qrCode = "";

        // Request 17 with result 2 restarts the QR scan instead of reading a code from the result.
        if(requestCode == 17 && resultCode == 0x02)
        {
            startQrCodeScan();
            return;
        }

        // -1 is Activity.RESULT_OK, so the scanner library parses the returned intent; result 2
        // instead carries the code in the "result" extra.
        if(resultCode == -1) {

            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (scanResult != null && scanResult.getContents() != null) {
                qrCode = scanResult.getContents();
            }
        }else if(resultCode == 0x02){
            if (intent != null) {
                qrCode = intent.getStringExtra("result");
            }
        }

        // For example, a cancelled scan returns result 0, so qrCode stays empty and
        // checkDeviceOnline is not called.
        if(!TextUtils.isEmpty(qrCode) && this.addDeviceManuallyFragment != null) {

            addDeviceManuallyFragment.checkDeviceOnline(qrCode);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "CheckLocationPermissionEvent")
    protected void roomManaged(CheckLocationPermissionEvent event) {
          // A requestCode of 0 is ignored; any other value starts the location-gated navigation
          // with that code.
          if(event.requestCode != 0)
          {
              requestScanWithLocation(event.requestCode);
          }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDevAddByScanEvent")
    protected void smartDevAddByScanEvent(SmartDevAddByScanEvent event){
       // Every SmartDevAddByScanEvent starts the camera-gated QR scan; the event's contents are
       // not read.
       startQrCodeScan();
    }
}
