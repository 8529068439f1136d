/*
 * Runs the app's main screen: a two-tab bottom bar switches between a home fragment and a "my"
 * fragment, and an add button carries a badge. setupActivityComponent injects the routed services
 * and app-wide helpers first; initData then restores or creates the fragments, selects a tab,
 * prepares the bar animations and starts a batch of background requests and services. Most
 * requests wrap an SDK callback in an Observable and either write results to DataHelper storage or
 * post them on the EventBus, while bus handlers here switch tabs, slide the bar, set the badge and
 * show dialogs. The flags restoredFromState, switchToHomeRequested and pendingDeviceRefresh are
 * set in callbacks and handlers and consumed in onPostResume or on a later home-tab tap.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.DeviceAuthCodeEntity;
import com.h3c.app.sdk.entity.InviteRecordInfo;
import com.h3c.app.sdk.entity.NewsEntity;
import com.h3c.app.sdk.entity.PrivacyPolicyEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.app.NetChangeListenService;
import com.h3c.magic.app.di.component.DaggerMainActivity2Component;
import com.h3c.magic.app.mvp.ui.dialog.AgreementUpdateDialog;
import com.h3c.magic.app.mvp.ui.dialog.WakeDialog;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment;
import com.h3c.magic.commonres.dialog.AdvertisingDialog;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.InviteDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.entity.PrivacyAccessEntity;
import com.h3c.magic.commonres.service.AdvertisingService;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.AdvertisingEvent;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.GetUserInfoSucessEvent;
import com.h3c.magic.commonsdk.core.event.HasNewDeviceEvent;
import com.h3c.magic.commonsdk.core.event.JumpToMyFragmentEvent;
import com.h3c.magic.commonsdk.core.event.MainActivityResumeEvent;
import com.h3c.magic.commonsdk.core.event.NewsEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.core.event.UpdateMoveStatusEvent;
import com.h3c.magic.commonsdk.net.LocalWebsocketMonitor;
import com.h3c.magic.commonsdk.net.WebsocketMonitor;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceManagePwdEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * The route path here is the one getBindedDevice navigates to when this screen is not on top, so
 * the two must stay in step.
 */
@Route(path = "/app/Main2Activity")
public class MainActivity2 extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    /**
     * The bar that updateMoveStatus slides away and back; the out animation leaves it GONE when it
     * ends and the in animation makes it VISIBLE as soon as it starts.
     */
    @BindView(R.id.bottom_layout)
    FrameLayout bottomFrameLayout;
    @BindView(R.id.bottom_menu)
    ViewGroup bottomLl;
    @BindView(R.id.bottom_home_ll)
    LinearLayout bottomHomeLl;
    @BindView(R.id.bottom_home_img)
    ImageView bottomHomeImg;
    @BindView(R.id.bottom_home_tv)
    TextView bottomHomeTv;
    @BindView(R.id.bottom_my_ll)
    LinearLayout bottomMyLl;
    @BindView(R.id.bottom_my_img)
    ImageView bottomMyImg;
    @BindView(R.id.bottom_my_tv)
    TextView bottomMyTv;
    /**
     * The add button: a tap opens the add-device route, and initData attaches badgeView to it so
     * hasNewDevice can mark it.
     */
    @BindView(R.id.bottom_add)
    ImageView bottomAddImg;

    /**
     * Set by the ARouter injector in setupActivityComponent; almost every request below reads the
     * login token through getUserInfo() when it runs, so injection must happen before any of them
     * start.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;

    private long lastBackPressTime; // 记录上次按下返回键时间

    /**
     * Taken from the app component; both ErrorHandleSubscriber uses below override onError, so
     * this handler is only ever handed the RET_10002 failures that onResume forwards.
     */
    private RxErrorHandler rxErrorHandler;

    /**
     * Created in initData, then released and cleared in onDestroy.
     */
    PermissionImplUtil permissionUtil;

    /**
     * Attached to the add button; hasNewDevice sets it to -1, which QBadgeView draws as a dot with
     * no number, or to 0, which hides it.
     */
    private QBadgeView badgeView;

    /**
     * Supplies the activity stack: onPostResume closes other activities through it, and the bus
     * handlers and the device sync ask it for the top or current activity.
     */
    private AppManager appManager;

    /**
     * Set in onRestoreInstanceState, which Android calls before onPostResume; onPostResume reads
     * and clears it, so only the first resume after a restore skips killAll.
     */
    private boolean restoredFromState;

    @Autowired(name = "/router/service/UpgradeService")
    UpgradeService upgradeService;
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Built once by getNetChangeIntent; the same instance starts the service and stops it again in
     * onDestroy.
     */
    private Intent netChangeServiceIntent;

    @Override
    @SuppressLint("CheckResult")
    protected void onResume() {
        super.onResume();
        // Each resume asks the server for the account on an io thread and handles the answer on
        // the main thread, where the name and uid are written into the stored login.
        Observable.create(new ObservableOnSubscribe<AccountEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AccountEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getAccountInfo(mUserInfoService.getUserInfo().getToken(),
                        1, new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                // A success whose payload is missing or of another type completes
                                // without onNext, so nothing is stored and no event is posted.
                                if (callResultEntity != null && callResultEntity instanceof AccountEntity) {
                                    emitter.onNext((AccountEntity) callResultEntity);
                                }
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                // tryOnError drops the error instead of sending it to RxJava's
                                // global handler when the subscriber has already been disposed.
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AccountEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull AccountEntity accountEntity) {
                        //登录信息写入到数据库
                        if (accountEntity != null) {
                            // The login cached in memory is preferred; the persisted "last_user"
                            // record is read only when the memory cache is empty.
                            UserLoginEntity entity;
                            if (LoginCacheMem.getInstance().getUserLogin() != null) {
                                entity = LoginCacheMem.getInstance().getUserLogin();
                            } else {
                                entity = (UserLoginEntity) DataHelper.getDeviceData(getApplicationContext(), "last_user");
                            }
                            entity.setUserNickName(accountEntity.getName());
                            entity.setUid(accountEntity.getUid());
                            // Writing the same entity to both the memory cache and "last_user"
                            // keeps later reads consistent whichever source they take.
                            LoginCacheMem.getInstance().setUserLogin(entity);
                            DataHelper.saveDeviceData(getApplicationContext(), "last_user", entity);

                            // Posted under the tag "GetUserInfoSucessEvent", so only subscribers
                            // bound to that tag receive it.
                            EventBus.getDefault().post(new GetUserInfoSucessEvent(accountEntity), "GetUserInfoSucessEvent");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only RET_10002 failures reach the base handler and thus rxErrorHandler;
                        // every other failure, and any throwable that is not a
                        // GlobalErrorThrowable, is dropped here.
                        if (t != null && t instanceof GlobalErrorThrowable
                                && RetCodeEnum.RET_10002.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                            super.onError(t);
                        }
                    }
                });
        // Posted right after subscribing, so listeners get it before the account request above has
        // finished.
        EventBus.getDefault().post(new MainActivityResumeEvent(), "MainActivityResumeEvent");
    }

    /**
     * Hides every added fragment, clears both tab highlights, marks tab i, then shows or first
     * adds the fragment for i in one transaction. Adding under the class name as tag is what lets
     * initData find the same fragments after recreation. An index other than 0 or 1 leaves both
     * fragments hidden and no tab highlighted. Both fragment fields are dereferenced, so initData
     * must have run first.
     */
    private void selectTab(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myFragment.isAdded()) {
            transaction.hide(myFragment);
        }
        if (homePageFragment.isAdded()) {
            transaction.hide(homePageFragment);
        }
        resetTabSelection();
        setTabSelected(i, true);
        switch (i) {
            case 0:
                if (homePageFragment.isAdded()) {
                    transaction.show(homePageFragment);
                } else {
                    transaction.add(R.id.container, homePageFragment, HomePageFragment.class.getName());
                }
                StatusBarUtil.setStatusBarLightMode(MainActivity2.this);
                break;
            case 1:
                if (myFragment.isAdded()) {
                    transaction.show(myFragment);
                } else {
                    transaction.add(R.id.container, myFragment, MyFragment.class.getName());
                }
                StatusBarUtil.setStatusBarLightMode(MainActivity2.this);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The service check runs on every resume; when the service is not running it is started
        // after one second, and binding to STOP drops the start if the activity stops before the
        // delay ends. Errors from this chain are ignored.
        if (!AppUtil.isServiceRunning(this, "com.h3c.magic.app.app.NetChangeListenService")) {
            Observable.just(1).delay(1, TimeUnit.SECONDS).compose(RxLifecycleUtils.bindUntilEvent(MainActivity2.this, ActivityEvent.STOP))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    startService(getNetChangeIntent());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }

        // After a normal start this branch runs on each resume, so other activities in the stack
        // are finished whenever this one comes back to the front.
        if (!restoredFromState) {
            // The other activities are closed only when this activity was not restored from
            // saved state.
            appManager.killAll(MainActivity2.class);
        } else {
            // 从保存状态恢复后刷新设备列表
            if (homePageFragment != null) {
                // The home fragment is told to skip its next refresh of its own; the device list
                // is instead refreshed by the GetBindedDeviceEvent posted here or, when another
                // tab is showing, on the next home-tab tap.
                homePageFragment.setSkipNextRefresh(true);
                if (currentTabIndex != 0) {
                    // select posts the deferred event and clears this flag when the user next taps
                    // the home tab.
                    pendingDeviceRefresh = true;
                } else {
                    GetBindedDeviceEvent deviceEvent = new GetBindedDeviceEvent();
                    deviceEvent.binded = true;
                    EventBus.getDefault().post(deviceEvent, "GetBindedDeviceEvent");
                }
            }
            // Cleared so that later resumes take the killAll branch again.
            restoredFromState = false;
        }

        // Set by a SwitchToHomeEvent; the tab is switched here rather than in the handler, so the
        // switch waits for this activity's next resume. Unlike a home-tab tap, this path neither
        // posts nor clears pendingDeviceRefresh.
        if (switchToHomeRequested) {
            switchToHomeRequested = false;
            if (currentTabIndex != 0) {
                currentTabIndex = 0;
                selectTab(currentTabIndex);
            }
        }
    }

    /**
     * Restores the tab index (getInt gives 0 when the key is missing), starts the default login
     * load with a callback that does nothing, and marks the restore for onPostResume.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currentIndex");
        }
        mUserInfoService.loadDefaultLogin(this, new UserInfoService.Callback() {
            @Override
            public void onDefaultLogin(UserInfo.DefaultLoginEnum loginEnum) {

            }
        });
        restoredFromState = true;
    }

    /**
     * checkAppUpdate calls show and dismiss on this without a null check, so it must be set before
     * a check with showProgress runs.
     */
    WaitDialog waitDialog;

    /**
     * checkAppUpdate and startAppUpdateDownload call methods on these two without null checks, so
     * both must be set before an update is offered.
     */
    AppUpdateDialog appUpdateDialog;
    YesOrNoDialog2 appUpdateConfirmDialog;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "currentIndex", the key that initData and onRestoreInstanceState read back.
        outState.putInt("currentIndex", currentTabIndex);
    }

    /**
     * The enter transition is set first; ARouter then fills the four routed service fields, Dagger
     * injects this activity, and the app-wide AppManager and RxErrorHandler are kept for later
     * use. Everything initData starts depends on these fields.
     */
    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        overridePendingTransition(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left);
        // Runs the ARouter injector whose inject assigns deviceInfoService, mUserInfoService,
        // upgradeService and messageService.
        ARouter.getInstance().inject(this);
        DaggerMainActivity2Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        this.appManager = appComponent.appManager();
        this.rxErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The same status bar mode is applied again on every tab switch in selectTab.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_main2;
    }

    /**
     * Created or recovered once in initData and never replaced afterwards; selectTab dereferences
     * both, so no tab switch may happen before initData.
     */
    private HomePageFragment homePageFragment;
    private MyFragment myFragment;
    /**
     * 0 is the home tab and 1 the "my" tab; saved in onSaveInstanceState and read back on
     * recreation.
     */
    private int currentTabIndex = 0;
    /**
     * Set when a restore happened while another tab was showing; the next home-tab tap posts the
     * deferred refresh and clears it.
     */
    private boolean pendingDeviceRefresh = false;
    /**
     * Set by a SwitchToHomeEvent with switchToHome true and consumed in onPostResume.
     */
    private boolean switchToHomeRequested = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After recreation the fragment manager already holds the old fragments, so they are found
        // by their class-name tags and reused; new instances would fail isAdded in selectTab and
        // be added as a second copy in the same container. Only a fragment that cannot be found is
        // created afresh.
        if (savedInstanceState != null) {
            // Falls back to tab 0 when the bundle has no "currentIndex".
            currentTabIndex = savedInstanceState.getInt("currentIndex", 0);
            homePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName());
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
            if (homePageFragment == null) {
                homePageFragment = HomePageFragment.newInstance();
            }
            if (myFragment == null) {
                myFragment = MyFragment.newInstance();
            }
        } else {
            homePageFragment = HomePageFragment.newInstance();
            myFragment = MyFragment.newInstance();
            currentTabIndex = 0;
        }
        // The badge and animations below do not exist yet, and selectTab does not use them.
        selectTab(currentTabIndex);
        // The badge is bound to the add button and drawn without a shadow, with 9 as its text
        // size.
        badgeView = new QBadgeView(this);
        badgeView.bindTarget(bottomAddImg);
        badgeView.setShowShadow(false);
        badgeView.setBadgeTextSize(9.0f, true);

        // The out animation hides the bar only when it ends, so the bar stays visible while it
        // slides out; the in animation shows it at the start, so it is visible while it slides in.
        bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_out);
        bottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_in);
        bottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomFrameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Kept so that onDestroy can release it.
        permissionUtil = new PermissionImplUtil(MainActivity2.this, false);
        PermissionImplUtil.PermissionSucess init = new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
            }
        };

        PermissionImplUtil.PermissionFail fail = new PermissionImplUtil.PermissionFail() {
            @Override
            public void fail() {
            }
        };
        // Called last, once the fragments, badge and animations exist, because the bus handlers it
        // registers use them.
        initStartupTasks();
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press after launch is always more than 2000
        // ms later and shows the hint.
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms take the ArmsUtils.exitApp branch; a slower press only shows the
        // hint and restarts the window. For example, presses at 10000 and 11500 ms take that
        // branch, while presses at 10000 and 12500 ms show the hint again.
        if ((currentTime - lastBackPressTime) > 2000) {
            ArmsUtils.makeText(this, ArmsUtils.getString(getApplicationContext(), R.string.public_app_exist));
            lastBackPressTime = currentTime;
        } else {
            // The exit path leaves lastBackPressTime unchanged.
            ArmsUtils.exitApp();
        }
    }

    @OnClick(R.id.bottom_add)
    public void clickAdd(View view) {
        // Opens the add-device screen by its route path, with no extras.
        ARouter.getInstance().build("/login/RouterOrSmartAddActivity").navigation();
    }

    // 广告弹窗
    @Subscriber(mode = ThreadMode.MAIN)
    protected void getAdvertisingEntity(AdvertisingEvent advertisingEvent) {
        // Nothing happens unless the event carries an advertising entity with data and a non-empty
        // picture URL. The image is fetched with no disk cache for a 314 by 372 dp target
        // converted to pixels, and the dialog is built only once the drawable is ready, so a
        // failed load shows no dialog at all.
        if (advertisingEvent.advertising != null && advertisingEvent.advertising.data != null && !TextUtils.isEmpty(advertisingEvent.advertising.data.pictureUrl)) {
            // 不使用磁盘缓存
            Glide.with(this).load(advertisingEvent.advertising.data.pictureUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new SimpleTarget<Drawable>((int) Utils.dp2px(MainActivity2.this, 314.0f), (int) Utils.dp2px(MainActivity2.this, 372.0f)) {
                @Override
                public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //图片加载成功回调
                    //弹框展示
                    AdvertisingDialog dialog = new AdvertisingDialog();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setEntity(advertisingEvent.advertising);
                    dialog.setDrawable(resource);
                    // Shown with a null tag; touching outside the dialog does not close it.
                    dialog.show(getSupportFragmentManager(), null);
                }
            });
        }
    }

    /**
     * Lazily creates one Intent for NetChangeListenService and returns it on every call; if
     * creation throws, the exception is swallowed and the field is returned as it stands.
     */
    private Intent getNetChangeIntent() {
        try {
            if (netChangeServiceIntent == null) {
                netChangeServiceIntent = new Intent(MainActivity2.this, NetChangeListenService.class);
            }
        } catch (Exception e) {

        }
        return netChangeServiceIntent;
    }

    @Override
    protected void onDestroy() {
        // The animations are cancelled and cleared; updateMoveStatus checks them for null and
        // falls back to setting visibility directly, so a bus event arriving after this does not
        // touch them.
        if (bottomInAnimation != null) {
            bottomInAnimation.cancel();
            bottomInAnimation = null;
        }
        if (bottomOutAnimation != null) {
            bottomOutAnimation.cancel();
            bottomOutAnimation = null;
        }
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
        }
        // The same cached Intent that started the service stops it, before the base class tears
        // down.
        stopService(getNetChangeIntent());
        super.onDestroy();
    }

    /**
     * Registering a click handler, even an empty one, makes the menu view clickable, so taps on
     * its empty area are consumed instead of reaching the content beneath.
     */
    @OnClick(R.id.bottom_menu)
    void clickMenu() {
    }


    /**
     * One dialog instance for the activity's lifetime; each wake request reuses it with a new
     * device id.
     */
    WakeDialog wakeDialog = new WakeDialog();

    @Subscriber(mode = ThreadMode.MAIN, tag = "SwitchToHomeEvent")
    protected void getBindedDevice(SwitchToHomeEvent switchToHomeEvent) {
        // Unless a wake dialog is wanted, the event first brings this screen forward. A true
        // switchToHome is remembered for onPostResume, and skipHandle stops there. Otherwise the
        // event either shows the wake dialog or, for a non-empty target, records that device as
        // failed to bind and asks for a device-list refresh. For example, an event with
        // showWakeDialog false, switchToHome true, skipHandle false and target "X", sent while
        // another screen is on top, navigates here, flags the switch, records X and posts
        // GetBindedDeviceEvent; the tab changes at the next onPostResume.
        if (!(switchToHomeEvent.showWakeDialog)) {
            // Navigates to this activity's route unless this activity equals what appManager.getTopActivity
            // returns.
            if (!equals(appManager.getTopActivity())) {
                Utils.navigation(MainActivity2.this, "/app/Main2Activity");
            }
        }
        if (switchToHomeEvent.switchToHome) {
            // Only a true value is copied, so a later event with false does not cancel a switch
            // still waiting for onPostResume.
            switchToHomeRequested = switchToHomeEvent.switchToHome;
        }
        if (switchToHomeEvent.skipHandle) {
            return;
        }
        if (switchToHomeEvent.showWakeDialog) {
            // The dialog is shown on what appManager.getCurrentActivity returns, and only when appManager.getTopActivity returns
            // a BaseActivity. The device id is the home fragment's current device serial.
            if (appManager.getTopActivity() instanceof BaseActivity && wakeDialog != null) {
                if (homePageFragment != null) {
                    // When the home fragment is missing, the dialog keeps whatever device id it
                    // was given last.
                    wakeDialog.withDeviceId(homePageFragment.getCurrentDeviceSn());
                }
                wakeDialog.showDialog((BaseActivity) appManager.getCurrentActivity(), "");
            }
        } else {
            if (!TextUtils.isEmpty(switchToHomeEvent.target)) {
                deviceInfoService.addBindFailedDevice(switchToHomeEvent.target);
                // A default GetBindedDeviceEvent, unlike the restore and home-tab paths, which set
                // binded to true.
                EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "HasNewDeviceEvent")
    protected void hasNewDevice(HasNewDeviceEvent hasNewDeviceEvent) {
        // Only a count of exactly 1 is handled; any other count leaves the badge as it was. A
        // device counts as new if any non-empty id is absent from the locally bound list, which
        // relies on BindedDeviceInfo equality for an instance built from just the id. For example,
        // ids ["A", "B"] with only A bound find B missing and show the dot; a null or empty id
        // list leaves hasNew false and hides the badge.
        if (hasNewDeviceEvent.newDeviceCount == 1) {
            boolean hasNew = false;// 是否是新设备，没有暂时就是0
            if (hasNewDeviceEvent.deviceIds != null && !hasNewDeviceEvent.deviceIds.isEmpty()) {
                // Queried only when there are ids to check.
                List<BindedDeviceInfo> bindedDeviceList = deviceInfoService.queryBindedDevices(this);
                for (String deviceId : hasNewDeviceEvent.deviceIds) {
                    if (!TextUtils.isEmpty(deviceId)) {
                        if (bindedDeviceList.isEmpty() || !bindedDeviceList.contains(new BindedDeviceInfo(deviceId))) {
                            hasNew = true;
                            break;
                        }
                    }
                }
            }
            if (hasNew) {
                badgeView.setBadgeNumber(-1);
            } else {
                badgeView.setBadgeNumber(0);
            }
        }
    }

    /**
     * 切换到"我的"页面
     *
     * @param event 切换事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "JumpToMyFragmentEvent")
    void jumpToMyFragment(JumpToMyFragmentEvent event) {
        // A request for the tab already showing does nothing, so no transaction or status-bar
        // change is made.
        if (currentTabIndex == 1) {
            return;
        }
        currentTabIndex = 1;
        selectTab(currentTabIndex);
    }

    private void resetTabSelection() {
        // Both highlights are cleared before selectTab marks one, so at most one tab appears
        // selected.
        setTabSelected(0, false);
        setTabSelected(1, false);
    }

    /**
     * Container, icon and label are set together so every part of the tab shows the same state;
     * any other index is ignored.
     */
    private void setTabSelected(int index, boolean selected) {
        switch (index) {
            case 0:
                bottomHomeLl.setSelected(selected);
                bottomHomeImg.setSelected(selected);
                bottomHomeTv.setSelected(selected);
                break;
            case 1:
                bottomMyLl.setSelected(selected);
                bottomMyImg.setSelected(selected);
                bottomMyTv.setSelected(selected);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bottom_home_ll, R.id.bottom_my_ll})
    void select(View view) {
        // Tapping the tab already showing returns at once. A home tap also delivers, once, a
        // refresh deferred by a restore, by posting GetBindedDeviceEvent with binded set and
        // clearing the flag; the "my" tab has no such step.
        switch (view.getId()) {
            case R.id.bottom_home_ll:
                if (currentTabIndex == 0) {
                    return;
                }
                currentTabIndex = 0;
                selectTab(currentTabIndex);
                if (pendingDeviceRefresh) {
                    GetBindedDeviceEvent deviceEvent = new GetBindedDeviceEvent();
                    deviceEvent.binded = true;
                    EventBus.getDefault().post(deviceEvent, "GetBindedDeviceEvent");
                    pendingDeviceRefresh = false;
                }
                break;
            case R.id.bottom_my_ll:
                if (currentTabIndex == 1) {
                    return;
                }
                currentTabIndex = 1;
                selectTab(currentTabIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the tag "GetMoveStatusEvent", so senders must post UpdateMoveStatusEvent under that
     * tag rather than its class name.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetMoveStatusEvent")
    void updateMoveStatus(UpdateMoveStatusEvent updateMoveStatusEvent) {
        // moving hides the bar and its absence shows it; bottomHidden makes each slide play only
        // once per change. For example, moving true, true, false slides out, then just sets GONE
        // again, then slides back in. When the matching animation is null, as after onDestroy, the
        // bar is shown or hidden at once without touching bottomHidden.
        if (updateMoveStatusEvent.moving) {
            if (bottomOutAnimation != null && !bottomHidden) {
                bottomFrameLayout.startAnimation(bottomOutAnimation);
                bottomHidden = true;
            } else {
                bottomFrameLayout.setVisibility(View.GONE);
            }
        } else {
            if (bottomHidden && bottomInAnimation != null) {
                bottomFrameLayout.startAnimation(bottomInAnimation);
                bottomHidden = false;
            } else {
                bottomFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private Animation bottomInAnimation = null;
    private Animation bottomOutAnimation = null;
    /**
     * Records only hides done by animation; the direct GONE fallback leaves it false, so the next
     * show also happens directly.
     */
    private boolean bottomHidden = false;

    @SuppressLint("CheckResult")
    public void checkAppUpdate(boolean showProgress, boolean checkOnly) {
        // Once key_is_click_app_upgrade is stored as true, the badge event -1 is posted without
        // asking the server. The sticky copy is kept for subscribers that register later and the
        // plain post reaches those already registered; every result below posts both the same way.
        if (DataHelper.getBooleanSF(MainActivity2.this, "key_is_click_app_upgrade")) {
            // 已点击过升级时不再检查
            EventBus.getDefault().postSticky(new BadgeEvent(-1), "tag_app_update");
            EventBus.getDefault().post(new BadgeEvent(-1), "tag_app_update");
            return;
        }
        // With showProgress the wait dialog spans the whole request, and doFinally closes it on
        // success, error or disposal.
        if (showProgress) {
            waitDialog.show(getSupportFragmentManager(), null);
        }
        Observable.create(new ObservableOnSubscribe<UpdateInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UpdateInfo> emitter) throws Exception {
                // The user system id and two zeros go to the upgrade service; the isDisposed
                // checks drop callbacks that arrive after the subscription has ended.
                upgradeService.checkUpgrade(mUserInfoService.getUserInfo().getUserSystemId(), 0, 0, new UpgradeService.Callback() {

                    @Override
                    public void onSuccess(UpdateInfo data) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                        }
                    }

                });
            }
        }).compose(RxUtil.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showProgress) {
                            waitDialog.dismiss();
                        }
                    }
                }).subscribe(new Consumer<UpdateInfo>() {
            @Override
            public void accept(final UpdateInfo updateInfo) throws Exception {
                // A new version sets the badge to -1 and fills the confirm dialog with the release
                // note, left-aligned; only its confirm button starts the download. Otherwise the
                // badge is set to 0 and, with checkOnly, a toast says the app is current.
                // initStartupTasks calls this with both flags false, so that run shows neither the
                // wait dialog nor the toast.
                if (updateInfo.hasNewVersion(MainActivity2.this)) {
                    EventBus.getDefault().postSticky(new BadgeEvent(-1), "tag_app_update");
                    EventBus.getDefault().post(new BadgeEvent(-1), "tag_app_update");
                    SpannableString versionContent = new SpannableString(updateInfo.getReleaseNote());
                    appUpdateConfirmDialog.setTitle(getString(R.string.find_new_version));
                    appUpdateConfirmDialog.setStyledDescription(versionContent);
                    appUpdateConfirmDialog.setDescriptionGravity(Gravity.LEFT);
                    appUpdateConfirmDialog.setOkText(getString(R.string.update));
                    appUpdateConfirmDialog.setCancelText(getString(R.string.cancel));
                    appUpdateConfirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            startAppUpdateDownload(updateInfo);
                        }
                    });
                    appUpdateConfirmDialog.setCanceledOnTouchOutside(false);
                    appUpdateConfirmDialog.show(getSupportFragmentManager(), null);
                } else {
                    EventBus.getDefault().postSticky(new BadgeEvent(0), "tag_app_update");
                    EventBus.getDefault().post(new BadgeEvent(0), "tag_app_update");
                    if (checkOnly) {
                        ArmsUtils.makeText(MainActivity2.this, getString(R.string.is_newest_version));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed, so a failed check leaves the badge as it was.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Starts UpdateService with the download URL and version as extras, then shows a progress
     * dialog that cannot be cancelled and a toast; appUpdateDialog must already be set.
     */
    private void startAppUpdateDownload(UpdateInfo updateInfo) {
        Intent intent = new Intent(MainActivity2.this, UpdateService.class);
        intent.putExtra("URL", updateInfo.getDownloadUrl());
        intent.putExtra("version", updateInfo.getApkVersion());
        startService(intent);
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.show(getSupportFragmentManager(), null);
        ArmsUtils.makeText(MainActivity2.this, getString(R.string.downloading_new_app));
    }

    /**
     * Reconciles the device password records stored under "logined_device_list_new" with the
     * server's list for the current user, keeping for each device the copy with the larger time.
     * The uid is read once on the calling thread; the request goes out from an io thread and the
     * merge happens in its success callback. A null response or list, or a failure, changes
     * nothing. Records stored for other uids stay in place and are never uploaded.
     */
    private void syncLoginDeviceList() {
        // 同步本地与服务端的设备管理密码
        final String currentUid = mUserInfoService.getUserInfo().getUid();

        Observable.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull final Integer integer) throws Exception {
                //查询设备密码证书
                ServiceFactory.getUserService().testItem(mUserInfoService.getUserInfo().getToken(),
                        new ISDKCallBack<CommonListEntity<DeviceAuthCodeEntity>>() {
                            @Override
                            public void onSuccess(CommonListEntity<DeviceAuthCodeEntity> deviceAuthCodeEntityCommonListEntity) {
                                if (deviceAuthCodeEntityCommonListEntity != null && deviceAuthCodeEntityCommonListEntity.getList() != null) {
                                    List<DeviceManagePwdEntity> devicePwdServerList = new ArrayList<DeviceManagePwdEntity>();
                                    Map<String, DeviceManagePwdEntity> devicePwdServerMap = new HashMap<>();
                                    for (DeviceAuthCodeEntity entity : deviceAuthCodeEntityCommonListEntity.getList()) {
                                        // Each server record is stamped with the current uid so it
                                        // matches this user's local records and is stored under
                                        // that user. The map keeps one record per serial, the last
                                        // one if the server repeats a serial, while the list keeps
                                        // them all.
                                        entity.phoneCode = currentUid;
                                        DeviceManagePwdEntity devicePwdServer = new DeviceManagePwdEntity(entity);
                                        devicePwdServerList.add(devicePwdServer);
                                        devicePwdServerMap.put(devicePwdServer.getDevSn(), devicePwdServer);
                                    }
                                    List<DeviceManagePwdEntity> needUpdateServerList = new ArrayList<>();
                                    List<DeviceManagePwdEntity> needUpdateDeviceDbList = new ArrayList<>();
                                    List<DeviceManagePwdEntity> loginedDeviceListTemp2 = new ArrayList<>();

                                    List<DeviceManagePwdEntity> loginedDeviceList = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(MainActivity2.this, "logined_device_list_new");
                                    if (loginedDeviceList == null) {
                                        loginedDeviceList = new ArrayList<DeviceManagePwdEntity>();
                                    } else {
                                        for (DeviceManagePwdEntity temp : loginedDeviceList) {
                                            // Only local records of the current uid take part. For
                                            // each, a server record with the same serial and a
                                            // smaller time means the local one is uploaded, a
                                            // larger time means the server one is stored locally,
                                            // and equal times mean neither; a serial the server
                                            // lacks is uploaded. For example, local A at 5, B at 3
                                            // and C at 2 against server A at 4 and B at 7 uploads
                                            // A and C and queues server B for local storage.
                                            if (!TextUtils.isEmpty(temp.getPhoneCode()) && temp.getPhoneCode().equals(currentUid)) {
                                                loginedDeviceListTemp2.add(temp);
                                                if (devicePwdServerMap.containsKey(temp.getDevSn())) {
                                                    DeviceManagePwdEntity entityServer = devicePwdServerMap.get(temp.getDevSn());
                                                    // 判断时间进行更新
                                                    if (temp.getTime() > entityServer.getTime()) {
                                                        // 本地密码证书比服务端新,要更新到服务端
                                                        needUpdateServerList.add(temp);
                                                    } else {
                                                        if (entityServer.getTime() > temp.getTime()) {
                                                            // 本地密码证书比服务端旧,要更新到本地
                                                            needUpdateDeviceDbList.add(entityServer);
                                                        }
                                                    }
                                                } else {
                                                    needUpdateServerList.add(temp);
                                                }
                                            }
                                        }
                                    }
                                    // 修正一下本地需要更新的列表
                                    devicePwdServerList.removeAll(loginedDeviceListTemp2);
                                    // Server records not removed as equal to one of this user's
                                    // local records, by DeviceManagePwdEntity equality, are
                                    // treated as new to this device and queued for local storage
                                    // too.
                                    needUpdateDeviceDbList.addAll(devicePwdServerList);
                                    // Removing before adding replaces the matching local entries
                                    // rather than keeping an old and a new copy side by side;
                                    // equality again decides which entries match.
                                    loginedDeviceList.removeAll(needUpdateDeviceDbList);
                                    loginedDeviceList.addAll(needUpdateDeviceDbList);
                                    DataHelper.saveDeviceData(MainActivity2.this, "logined_device_list_new", loginedDeviceList);
                                    // Runs after the merged list has been saved.
                                    mUserInfoService.loginUser(appManager.getTopActivity(), currentUid);
                                    // 更新数据到服务端
                                    for (DeviceManagePwdEntity entity : needUpdateServerList) {
                                        // Each upload carries the serial, both stored password
                                        // fields and the record's time, using the token current
                                        // when the loop runs.
                                        deviceInfoService.uploadDeviceAuthCode(mUserInfoService.getUserInfo().getToken(),
                                                entity.getDevSn(), entity.getDevAESPwd(), entity.getDevMd5Pwd(), entity.getTime());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {

                            }
                        });
            }
        });
    }
    
    /**
     * Holds the invite dialog on screen; it is set to a new dialog for each record and cleared
     * when the user accepts or ignores.
     */
    InviteDeviceDialog inviteDeviceDialog;

    @SuppressLint("CheckResult")
    private void getInviteIRecords() {
        // Invite records are fetched with the token and 0; a failure completes empty, so nothing
        // is shown. A non-empty list is filtered against the stored set of refused gateway
        // serials, and the remaining records are offered one at a time from index 0. If every
        // record was refused, showInviteDevice receives an empty list and shows nothing.
        Observable.create(new ObservableOnSubscribe<CommonListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CommonListEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getInviteRecords(mUserInfoService.getUserInfo().getToken(),
                        0, new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                if (callResultEntity != null && callResultEntity instanceof CommonListEntity) {
                                    emitter.onNext((CommonListEntity) callResultEntity);
                                }
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                emitter.onComplete();
                            }
                        });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<CommonListEntity>() {
                    @Override
                    public void accept(CommonListEntity commonListEntity) throws Exception {
                        if (commonListEntity != null && commonListEntity.getList() != null
                                && commonListEntity.getList().size() > 0) {
                            List<InviteRecordInfo> inviteRecordInfos = new ArrayList<>();
                            Set<String> refuseDeviceSns = (Set<String>) DataHelper.getDeviceData(MainActivity2.this, "KEY_REFUSE_INVITE");
                            if (refuseDeviceSns == null) {
                                inviteRecordInfos.addAll(commonListEntity.getList());
                            } else {
                                for (Object object : commonListEntity.getList()) {
                                    InviteRecordInfo inviteRecordInfo = (InviteRecordInfo) object;
                                    if (!refuseDeviceSns.contains(inviteRecordInfo.getGwSn())) {
                                        inviteRecordInfos.add(inviteRecordInfo);
                                    }
                                }
                            }
                            showInviteDevice(inviteRecordInfos, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Shows the dialog for the record at index and advances by the user's answer: ignoring shows
     * the next record at once and stores the refusal, while accepting moves on after the accept
     * request ends. An index at or past the end stops the chain. For example, with three records,
     * accept, ignore, accept shows records 0, 1 and 2 and then stops at 3. onClosed does nothing,
     * so a close reported there does not advance the chain.
     */
    public void showInviteDevice(final List<InviteRecordInfo> inviteRecordInfos, final int index) {
        if (inviteRecordInfos != null && inviteRecordInfos.size() > index) {
            final InviteRecordInfo inviteRecordInfo = inviteRecordInfos.get(index);
            // The hint names the inviter and phone, or only the phone when the name is empty, and
            // stays empty when both are empty.
            String hint = "";
            if (!TextUtils.isEmpty(inviteRecordInfo.getInviterName())) {
                hint = String.format(getResources().getString(R.string.device_shared_inviter_from), inviteRecordInfo.getInviterName()
                                + " " + inviteRecordInfo.getInviterPhone());
            } else if (!TextUtils.isEmpty(inviteRecordInfo.getInviterPhone())) {
                hint = String.format(getResources().getString(R.string.device_shared_inviter_from), inviteRecordInfo.getInviterPhone());
            }

            inviteDeviceDialog = new InviteDeviceDialog();
            String imgUrl = Utils.getDeviceImageUrl(getApplicationContext(),
                    inviteRecordInfo.getGwPdtNumber(), inviteRecordInfo.getGwPdtSeriesNumber(),
                    false);
            inviteDeviceDialog.setExtra(getString(R.string.device_share));
            inviteDeviceDialog.setDescriptionHint(hint);
            inviteDeviceDialog.setIconUrl(imgUrl);
            inviteDeviceDialog.setItemName(inviteRecordInfo.getGwName());
            inviteDeviceDialog.setOkText(getString(R.string.device_share_inviter_dialog_access));
            inviteDeviceDialog.setCancelText(getString(R.string.ignore));
            inviteDeviceDialog.setDialogListener(new InviteDeviceDialog.SimpleDialogListener() {
                        @Override
                        public void onConfirm(InviteDeviceDialog dialog) {
                            super.onConfirm(dialog);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("entry", "弹窗");
                            MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_invitation", map);
                            // The field is cleared before acceptInvite, so the finished dialog is
                            // no longer held.
                            inviteDeviceDialog = null;
                            acceptInvite(inviteRecordInfos, index, inviteRecordInfo.getId());
                        }

                        @Override
                        public void onCancel(InviteDeviceDialog dialog) {
                            super.onCancel(dialog);
                            inviteDeviceDialog = null;
                            // The next record is shown before the refusal is stored; both happen
                            // within this call.
                            showInviteDevice(inviteRecordInfos, (index + 1));
                            // 拒绝接受设备
                            refuseInvite(inviteRecordInfo.getGwSn());
                        }

                        @Override
                        public void onClosed(boolean checked, InviteDeviceDialog dialog) {
                        }
                    });
            inviteDeviceDialog.setCanceledOnTouchOutside(false);
            inviteDeviceDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Read-modify-write of the stored refusal set: a missing set starts empty, and a serial
     * already present is not added twice. getInviteIRecords filters out records with a stored
     * serial on later runs.
     */
    public void refuseInvite(String sn) {
        Set<String> refuseDeviceSns = (Set<String>) DataHelper.getDeviceData(this, "KEY_REFUSE_INVITE");
        if (refuseDeviceSns == null) {
            refuseDeviceSns = new HashSet<>();
        }
        refuseDeviceSns.add(sn);
        DataHelper.saveDeviceData(this, "KEY_REFUSE_INVITE", refuseDeviceSns);
    }

    @SuppressLint("CheckResult")
    private void acceptInvite(final List<InviteRecordInfo> inviteRecordInfos, final int index, final Integer inviteId) {
        // doFinally runs whether the request succeeded or failed, so the next record is offered in
        // both cases.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                ServiceFactory.getUserService().acceptInviteDevice(mUserInfoService.getUserInfo().getToken(),
                        inviteId.intValue(), new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                // Accepted: the device list is refreshed. A failure completes
                                // without refreshing it.
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                emitter.onComplete();
                            }
                        });
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                showInviteDevice(inviteRecordInfos, (index + 1));
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadPrivacyPolicy() {
        Observable.create(new ObservableOnSubscribe<PrivacyPolicyEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<PrivacyPolicyEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getPrivacyPolicyTime(new ISDKCallBack() {

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        if (callResultEntity != null && callResultEntity instanceof PrivacyPolicyEntity) {
                            emitter.onNext((PrivacyPolicyEntity) callResultEntity);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        // A failure completes without a value, so the subscriber, which has no
                        // error consumer, receives nothing.
                        emitter.onComplete();
                    }
                });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<PrivacyPolicyEntity>() {
                    @Override
                    public void accept(final PrivacyPolicyEntity entity) throws Exception {
                        // Only a positive server time is used. If none is stored yet, the server
                        // time is stored without showing anything. A later, larger server time
                        // shows the agreement dialog, and the time is stored only on confirm, so
                        // the dialog returns on each run until confirmed. For example, stored 100
                        // and server 150 shows it; after confirm 150 is stored, and a server time
                        // of 150 no longer shows it.
                        if (entity != null && entity.data != null && entity.data.valuee > 0) {
                            long time = DataHelper.getLongSF(MainActivity2.this, "key_privacy_policy_time");
                            if ((time) <= 0) {
                                DataHelper.setLongSF(MainActivity2.this, "key_privacy_policy_time", entity.data.valuee);
                            } else {
                                if (entity.data.valuee > time) {
                                    // Created on first need and reused afterwards.
                                    if (agreementUpdateDialog == null) {
                                        agreementUpdateDialog = new AgreementUpdateDialog(MainActivity2.this);
                                        agreementUpdateDialog.setOnkeyClickListener(new AgreementUpdateDialog.OnkeyClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                DataHelper.setLongSF(MainActivity2.this, "key_privacy_policy_time", entity.data.valuee);
                                            }
                                        });
                                    }
                                    agreementUpdateDialog.showDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Created lazily by loadPrivacyPolicy.
     */
    private AgreementUpdateDialog agreementUpdateDialog;

    private void checkUserAgreement() {
        // The stored record holds start and end read times and the tokens it has already been sent
        // with. Without a record nothing happens, and a token already in the list returns at once.
        // Otherwise the times are sent, and on success the current token is appended and the
        // record saved, so the next run with the same token skips. For example, a list of [t1]
        // with current token t2 sends once and becomes [t1, t2].
        final PrivacyAccessEntity privacyAccessEntity = (PrivacyAccessEntity) DataHelper.getDeviceData(MainActivity2.this, "KEY_USER_AGREEMENT_READ_TIME");
        if (privacyAccessEntity != null) {
            String token = mUserInfoService.getUserInfo().getToken();
            // 已经提交过的跳过提交
            if (privacyAccessEntity.getTokenList() != null
                    && privacyAccessEntity.getTokenList().size() > 0) {
                for (String t : privacyAccessEntity.getTokenList()) {
                    if (token.equals(t)) {
                        return;
                    }
                }
            }
            Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                @Override
                public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    ServiceFactory.getUserService().agreePrivacy(mUserInfoService.getUserInfo().getToken(),
                            privacyAccessEntity.getStartReadTime(), privacyAccessEntity.getEndReadTime(), new ISDKCallBack() {
                                @Override
                                public void onSuccess(CallResultEntity callResultEntity) {
                                    emitter.onNext(new NullResponseEntity());
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                                }
                            });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(rxErrorHandler) {
                        @Override
                        public void onNext(NullResponseEntity nullResponseEntity) {
                            List<String> tokenList = privacyAccessEntity.getTokenList();
                            if (tokenList == null) {
                                tokenList = new ArrayList<>();
                            }
                            tokenList.add(mUserInfoService.getUserInfo().getToken());
                            privacyAccessEntity.setTokenList(tokenList);
                            DataHelper.saveDeviceData(MainActivity2.this, "KEY_USER_AGREEMENT_READ_TIME", privacyAccessEntity);
                        }

                        // Failures are dropped here, so the record stays unchanged and the next
                        // run tries again.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }
    }

    private void loadNews() {
        Observable.create(new ObservableOnSubscribe<NewsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsEntity> emitter) throws Exception {
                // A failure completes without a value, so the map step below never runs.
                ServiceFactory.getUserService().getNews(mUserInfoService.getUserInfo().getToken(), 3,
                        new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                if (callResultEntity != null && callResultEntity instanceof NewsEntity) {
                                    emitter.onNext((NewsEntity) callResultEntity);
                                }
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                emitter.onComplete();
                            }
                        });
            }
        }).map(new Function<NewsEntity, Boolean>() {
            @Override
            public Boolean apply(NewsEntity newsEntity) throws Exception {
                boolean updateSuccess = false;
                // Only a retCode of 0 counts. The copy stored under "KEY_NEWS" is replaced, the
                // old sticky NewsEvent is removed first so a later subscriber gets only the
                // newest, and the event is posted both sticky and plainly.
                if (newsEntity != null && newsEntity.retCode == 0) {
                    updateSuccess = true;
                    DataHelper.saveDeviceData(MainActivity2.this, "KEY_NEWS", newsEntity);
                    // 消息部分
                    EventBus.getDefault().removeStickyEvent(NewsEvent.class, "GetNewsSucessEvent");
                    EventBus.getDefault().postSticky(new NewsEvent(newsEntity), "GetNewsSucessEvent");
                    EventBus.getDefault().post(new NewsEvent(newsEntity), "GetNewsSucessEvent");
                }
                return updateSuccess;
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean updateSuccess) throws Exception {
                        // The result is not acted on here; all the work happens in the map step.
                        if (updateSuccess) {

                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        // Does the same account refresh as onResume, but a failure completes empty and the
        // subscriber has no error path, so failures never reach rxErrorHandler.
        Observable.create(new ObservableOnSubscribe<AccountEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AccountEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getAccountInfo(mUserInfoService.getUserInfo().getToken(),
                        1, new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity) {
                                if (callResultEntity != null && callResultEntity instanceof AccountEntity) {
                                    emitter.onNext((AccountEntity) callResultEntity);
                                }
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                emitter.onComplete();
                            }
                        });
            }
        }).compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<AccountEntity>() {
                    @Override
                    public void accept(AccountEntity accountEntity) throws Exception {
                        //登录信息写入到数据库
                        if (accountEntity != null) {
                            UserLoginEntity entity;
                            if (LoginCacheMem.getInstance().getUserLogin() != null) {
                                entity = LoginCacheMem.getInstance().getUserLogin();
                            } else {
                                entity = (UserLoginEntity) DataHelper.getDeviceData(getApplicationContext(), "last_user");
                            }
                            entity.setUserNickName(accountEntity.getName());
                            entity.setUid(accountEntity.getUid());
                            LoginCacheMem.getInstance().setUserLogin(entity);
                            DataHelper.saveDeviceData(getApplicationContext(), "last_user", entity);

                            EventBus.getDefault().post(new GetUserInfoSucessEvent(accountEntity), "GetUserInfoSucessEvent");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initStartupTasks() {
        // The requests below start back to back and run independently, so their results may arrive
        // in any order.
        checkUserAgreement();

        loadUserInfo();

        loadNews();
        checkAppUpdate(false, false);
        // 邀请记录
        getInviteIRecords();

        loadPrivacyPolicy();

        syncLoginDeviceList();

        // Starts the network-change service after one second without the running check that
        // onPostResume makes; starting a running service again only delivers another start command
        // to it. Binding to STOP cancels the start if the activity stops first.
        Observable.just(1).delay(1, TimeUnit.SECONDS).compose(RxLifecycleUtils.bindUntilEvent(MainActivity2.this, ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                startService(getNetChangeIntent());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        WebsocketMonitor.startMonitor();
        LocalWebsocketMonitor.startMonitor();

        deviceInfoService.startMessageWorkers();
        // Bus handlers in this class receive events only from here on; registerSticky also hands
        // them sticky events of their types posted earlier.
        EventBus.getDefault().registerSticky(this);
        // The push callback reports the device token with the login token current when it fires;
        // registration failures are ignored.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 上报推送设备标识
                messageService.markMessageRead(mUserInfoService.getUserInfo().getToken(), deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // AdvertisingService starts one second later with the login token read at that moment as
        // an extra; if the activity stops first, it is not started.
        Observable.just(1).delay(1, TimeUnit.SECONDS).compose(RxLifecycleUtils.bindUntilEvent(MainActivity2.this, ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Intent intent = new Intent(MainActivity2.this, AdvertisingService.class);
                intent.putExtra("token", mUserInfoService.getUserInfo().getToken());
                startService(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
