/*
 * Guides the phone onto the router's Wi-Fi network named by the required ssid extra, then waits
 * for the device to show up on the local network. Each FragmentEnum value has its own fragment,
 * and switchState records the state and swaps the matching fragment into the content container.
 * Two RxJava interval loops poll the presenter, each held in its own Disposable and ended by the
 * activity's STOP event. checkWifiState calls connectWifiByKey every 3 seconds and falls back to
 * the manual screen at the tenth tick. searchLocalDevices calls checkDeviceAndNavigate every 5
 * seconds and finishes the activity after about a minute, and onRestart restarts whichever loop
 * matches the current state.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerFastDiscoveryComponent;
import com.h3c.magic.router.app.di.component.FastDiscoveryComponent;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.AutoConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.ManualConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.SearchDevFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/router/FastDiscoveryActivity")
public class FastDiscoveryActivity extends BaseActivity<FastDiscoveryPresenter>
        implements FastDiscoveryContract.View {
    /**
     * fastDiscoveryComponent.inject fills these; the MembersInjector assigns them directly, so
     * they must stay visible to the package.
     */
    @Inject
    WaitDialog waitDialog;
    @Inject
    YesOrNoDialog2 updateDialog;
    @Inject
    YesOrNoDialog2 exitDialog;

    @BindView(R2.id.router_tv_fastdis_title)
    TextView mTvTitle;

    /**
     * Built in setupActivityComponent and exposed through getFastDiscoveryComponent.
     */
    FastDiscoveryComponent fastDiscoveryComponent;
    /**
     * ssid comes from the required intent extra; realUrl is optional, may be null and is passed to
     * the auto-connect fragment as its device image URL.
     */
    String ssid;
    String realUrl;
    /**
     * Created in initData; until then permissionRequest does nothing.
     */
    PermissionImplUtil permissionUtil;
    PermissionImplUtil.PermissionSucess permissionSuccess;
    PermissionImplUtil.PermissionFail permissionFail;

    private AutoConnectFragment autoConnectFragment;
    private ManualConnectFragment manualConnectFragment;
    private SearchDevFragment searchDevFragment;
    /**
     * Each field holds the Disposable of the loop that is running now, and is replaced when a new
     * loop subscribes.
     */
    private Disposable checkDisposable;
    private Disposable searchDisposable;

    /**
     * onRestart reads this to choose which loop to restart.
     */
    private FragmentEnum state = FragmentEnum.AUTOCONNECT;

    /**
     * Only the grant callback sets this to true; until then, onRestart in AUTOCONNECT asks for the
     * permission again.
     */
    private boolean permissionGranted = false;

    /**
     * Sends one item to the io scheduler so that WifiUtil.connectWifi runs off the main thread.
     * The subscription is not kept, so stopCheck cannot cancel it.
     */
    private void connectWifi() {
        Observable.just(0).observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WifiUtil.connectWifi(getActivity(), ssid);
                    }
                });
    }

    public void checkWifiState(boolean isManual) {
        // Stops any earlier check loop first, so only one runs; the interval emits 0 at once and
        // then every 3 seconds.
        stopCheck();

        Observable<Long> observable = Observable.interval(0, 3, TimeUnit.SECONDS);
        if (!isManual) {
            // Auto mode gets ticks 0 to 10, which is 30 seconds, and then completes; manual mode
            // runs until it is disposed or the activity stops.
            observable = observable.take(11);
        }

        observable.compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopCheck can cancel the loop; it is also handed to the
                        // presenter on every tick.
                        checkDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // At tick 10 the auto loop shows the manual screen instead of checking,
                        // and it then completes because of take(11). A manual loop keeps checking
                        // at ticks 10, 11, 12 and so on.
                        if (aLong >= 10) {
                            if (state != FragmentEnum.MANUALCONNECT) {
                                switchState(FragmentEnum.MANUALCONNECT);
                            } else {
                                mPresenter.connectWifiByKey(checkDisposable, ssid);
                            }
                        } else {
                            mPresenter.connectWifiByKey(checkDisposable, ssid);
                        }
                        // Once, at tick 5 (15 seconds), the auto loop also tries to join the
                        // network directly.
                        if (!isManual && aLong == 5) {
                            connectWifi();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R2.id.router_rl_fastdis_back)
    void clickBack() {
        onBackPressed();
    }

    public FastDiscoveryComponent getFastDiscoveryComponent() {
        return fastDiscoveryComponent;
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bails out when the activity is already finishing, for example when the ssid extra was
        // missing and nothing was injected.
        if (isFinishing()) {
            return;
        }
        permissionUtil = new PermissionImplUtil(this, false);
        // On grant, marks the auto-connect fragment as connecting, asks the presenter to connect
        // to ssid and records the grant.
        permissionSuccess = new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                if (autoConnectFragment != null) {
                    autoConnectFragment.updateConnectState(true);
                }
                mPresenter.connectWifi(ssid);
                permissionGranted = true;
            }
        };
        // If the permission is refused, the flow drops to the manual connection screen.
        permissionFail = new PermissionImplUtil.PermissionFail() {
            @Override
            public void fail() {
                switchState(FragmentEnum.MANUALCONNECT);
            }
        };
        // This only shows the first fragment; the permission is asked for through
        // permissionRequest.
        switchState(FragmentEnum.AUTOCONNECT);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns before the injected exitDialog is touched when the activity is finishing.
        if (isFinishing()) return 0;
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, 0xFFF1F2F5);
        exitDialog.setTitle(getString(R.string.warm_prompt));
        exitDialog.setDescription("路由器设置完成才可上网，是否退出？");
        exitDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                killMyself();
            }
        });
        return R.layout.router_layout_fastdis_activity;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never pops a fragment; both the system back and the back arrow only show the exit
        // prompt.
        exitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onRestart() {
        // Both loops end at STOP, so coming back to the foreground restarts the loop for the
        // current state. Handler.post defers the start until after onRestart returns.
        super.onRestart();
        switch (state) {
            case AUTOCONNECT:
                if (!permissionGranted) {
                    permissionRequest();
                } else {
                    new Handler().post(() -> checkWifiState(false));
                }
                break;
            case MANUALCONNECT:
                new Handler().post(() -> checkWifiState(true));
                break;
            case SEARCHDEVICE:
                new Handler().post(() -> searchLocalDevices());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void permissionRequest() {
        // Asks for coarse location with the callbacks built in initData.
        if (permissionUtil != null)
            permissionUtil.requestPermissionWithSettings(permissionSuccess, permissionFail
                    , Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //每5秒检测一次局域网内设备
    public void searchLocalDevices() {
        // Stops the previous search first. Ticks 0 to 12 arrive at 0, 5, … 60 seconds.
        stopSearch();

        Observable.interval(0, 5, TimeUnit.SECONDS).take(13)
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // At tick 12 (60 s) the activity finishes only if it is still in
                        // SEARCHDEVICE; otherwise the presenter is polled again with the loop's
                        // own Disposable.
                        if (aLong >= 12 && state == FragmentEnum.SEARCHDEVICE) {
                            killMyself();
                        } else {
                            mPresenter.checkDeviceAndNavigate(searchDisposable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // "ssid" is required.
        if (!getIntent().hasExtra("ssid")) {
            //非法操作
            finish();
            return;
        }
        ssid = getIntent().getExtras().getString("ssid");
        realUrl = getIntent().getExtras().getString("realUrl");
        // Builds the Dagger component from the app component and this view, then injects the
        // @Inject dialogs.
        fastDiscoveryComponent = DaggerFastDiscoveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build();
        fastDiscoveryComponent.inject(this);
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showUpdateDialog() {
        updateDialog.setTitle(getString(R.string.new_version_tips));
        updateDialog.setDescription(getString(R.string.app_version_too_low_tips));
        updateDialog.setOkText(getString(R.string.known));
        // The update prompt has only an OK button and ignores outside touches; any dismissal
        // finishes the activity.
        updateDialog.setCancelVisible(false);
        updateDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onDismiss(boolean isManual, YesOrNoDialog2 dialog2) {
                killMyself();
            }
        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show(getSupportFragmentManager(), null);
    }

    public void stopCheck() {
        // stopCheck clears its field, while stopSearch leaves its field set; onSubscribe
        // overwrites both fields anyway.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
            checkDisposable = null;
        }
    }

    public void stopSearch() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * Records the state before swapping, and creates each fragment once and reuses it. The auto
     * fragment gets its image URL after the swap is queued, and the manual fragment gets ssid
     * before it.
     */
    public void switchState(FragmentEnum fragmentEnum) {
        state = fragmentEnum;
        switch (state) {
            case AUTOCONNECT:
                if (autoConnectFragment == null) {
                    autoConnectFragment = new AutoConnectFragment();
                }
                switchFragment(autoConnectFragment, false);
                autoConnectFragment.setDeviceImageUrl(realUrl);
                break;
            case MANUALCONNECT:
                if (manualConnectFragment == null) {
                    manualConnectFragment = new ManualConnectFragment();
                }
                manualConnectFragment.setSsid(ssid);
                switchFragment(manualConnectFragment, false);
                break;
            case SEARCHDEVICE:
                if (searchDevFragment == null) {
                    searchDevFragment = new SearchDevFragment();
                }
                switchFragment(searchDevFragment, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void wifiConnectSuccess() {
        // Ignores repeated success callbacks, so the search loop is not restarted once the flow is
        // in SEARCHDEVICE.
        if (state != FragmentEnum.SEARCHDEVICE) {
            switchState(FragmentEnum.SEARCHDEVICE);
            searchLocalDevices();
        }
    }

    @Override
    public void wifiStartConnect() {
        // Starts the bounded 30-second auto check loop.
        checkWifiState(false);
    }

    private void switchFragment(Fragment targetFragment, boolean addToBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.public_translate_right_to_center,
                R.anim.public_translate_center_to_left,
                R.anim.public_translate_left_to_center,
                R.anim.public_translate_center_to_right);
        // The fragment's class name is its tag. Every caller passes addToBack as false, so the
        // back stack stays empty.
        ft.replace(R.id.router_fl_fastdis_content, targetFragment,
                targetFragment.getClass().getName());
        if (addToBack) {
            ft.addToBackStack(targetFragment.getClass().getName());
        }
        // commitAllowingStateLoss lets a swap happen after the state has been saved, but that swap
        // can be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public enum FragmentEnum {
        AUTOCONNECT,
        MANUALCONNECT,
        SEARCHDEVICE,
    }
}
