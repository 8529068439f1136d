/*
 * Shows the user's profile page: an account header, device counts, badges and a grid of feature
 * tiles. Taps lead to other screens through ARouter routes, activity starters or dialogs. The
 * fragment registers with EventBus in its constructor, and its @Subscriber methods update the tile
 * list, badges, header and password prompt when device, password, user-info or badge events
 * arrive. initView injects the ARouter services and builds the dialogs that later click handlers
 * and callbacks rely on; initData then binds the badges, fills the header and counts, and builds
 * the grid. Calls into the SDK are wrapped in RxJava observables that subscribe on the io
 * scheduler and are observed on the main thread.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.di.component.DaggerMyComponent;
import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.app.mvp.presenter.MyPresenter;
import com.h3c.magic.app.mvp.ui.activity.ShareAppActivity;
import com.h3c.magic.app.mvp.ui.activity.UserEditActivity;
import com.h3c.magic.app.mvp.ui.adapter.MyFuncAdapter;
import com.h3c.magic.app.mvp.ui.dialog.AfterSaleDeviceChoiceDialog;
import com.h3c.magic.app.mvp.ui.faultyDevice.FaultyDeviceActivity;
import com.h3c.magic.app.mvp.ui.faultyDevice.WarrantyCardActivity;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.CenterDeviceChangeEvent;
import com.h3c.magic.commonsdk.core.event.CenterDevicePwdChangeEvent;
import com.h3c.magic.commonsdk.core.event.GetUserInfoSucessEvent;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.flutter.service.FlutterService;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    /**
     * Size in dp that initView converts to pixels with Utils.dp2px.
     */
    private static final float CLICK_RETURN_AREA_DAMP = 40.0f;

    @BindView(R.id.my_user_head_layout)
    LinearLayout llHead;
    @BindView(R.id.my_user_head_title)
    TextView llHeadTitle;

    @BindView(R.id.my_user_icon)
    CircleImageView userIconIv;
    @BindView(R.id.my_user_name)
    TextView userNameTv;
    @BindView(R.id.my_user_phone)
    TextView userAccountTv;
    @BindView(R.id.my_edit)
    ImageView userEditIv;

    @BindView(R.id.more_func_rv)
    RecyclerView moreFuncRv;
    private MyFuncAdapter funcAdapter;
    /**
     * initFuncList clears and refills this one list instance rather than replacing it. The adapter
     * is built with this list and is later only notified of changes.
     */
    private List<MyFuncAdapter.Bean> funcList = new ArrayList<>();

    @BindView((R.id.my_access_device_num_tv))
    TextView tvAccessDeviceNum;
    /**
     * Last count from a tag_invite_unread event, passed on to accessDeviceBadge.
     */
    private int inviteUnreadCount;

    @BindView(R.id.my_binded_device_num_tv)
    TextView tvBindedDeviceNum;
    @BindView(R.id.my_shared_device_num_tv)
    TextView tvSharedDeviceNum;

    @BindView(R.id.my_user_nestview)
    NestedScrollView nestedScrollView;
    /**
     * Last count from a tag_app_update event. It is kept so that a later rebuild of the tile list
     * can restore the about tile's badge.
     */
    private int appUpdateBadgeCount;
    WaitDialog waitDialog;
    /**
     * ARouter injection assigns this from the path in the annotation. The generated injector
     * writes the field directly, so it must not be private.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    private YesOrNoDialog2 clearCacheDialog;
    PermissionImplUtil permissionUtil;
    /**
     * permissionUtil runs this once CALL_PHONE is granted. onDestroy releases and nulls both
     * fields.
     */
    PermissionImplUtil.PermissionSucess permissionSuccess;
    private YesOrNoDialog2 callPhoneDialog;
    @BindView(R.id.access_device_title_tv)
    TextView accessDeviceTv;
    @BindView(R.id.faulty_device_replace_title_tv)
    TextView faultyDeviceReplaceTitleTv;
    /**
     * Assigned at the end of initView from a local variable of the same name. selectDevice shows
     * it.
     */
    private YesOrNoDialog2 authorizeDialog;
    AppManager appManager;
    private ImageLoader imageLoader;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/smartdev/service/FlutterService")
    FlutterService flutterService;
    /**
     * Both badges are created in initData. The setters null-check them because the EventBus
     * registration in the constructor lets badge events arrive before initData has run.
     */
    private QBadgeView accessDeviceBadge;
    private QBadgeView faultyDeviceBadge;

    /**
     * Serial of the device picked for online service. An empty value means none was picked, and
     * loadOnlineService then leaves gwSn out of the URL.
     */
    private String selectedGwSn = "";
    /**
     * Account from the last GetUserInfoSucessEvent. It stays null until such an event arrives, and
     * refreshUserInfo then falls back to the locally stored UserInfo.
     */
    private AccountEntity accountEntity;
    /**
     * Re-read from deviceInfoService before each use. The password-check callbacks read its serial
     * only when they run.
     */
    private DeviceInfo currentDevice;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Because registration happens here, subscriber methods can fire before the view and adapter
     * exist, which is why several of them guard on null fields.
     */
    public MyFragment() {
        EventBus.getDefault().register(this);
    }

    /**
     * Rebuilds the tiles in display order: scene, background, suggestion, clear cache, share,
     * about. The scene tile is added only when a device is selected, so the list holds five or six
     * entries. Each funcId is the value funcClickListener switches on, so a new tile needs a
     * matching case there.
     */
    private void initFuncList() {
        funcList.clear();

        //我连接的设备才有场景可以设置
        DeviceInfo device = deviceInfoService.getSelectedDevice();
        if (device != null) {
            MyFuncAdapter.Bean scene = new MyFuncAdapter.Bean();
            scene.funcId = 1;
            scene.iconRes = R.drawable.icon_scene;
            scene.title = getString(R.string.smart_scene);
            funcList.add(scene);
        }

        MyFuncAdapter.Bean back = new MyFuncAdapter.Bean();
        back.funcId = 8;
        back.iconRes = R.drawable.icon_background;
        back.title = getString(R.string.my_background);
        funcList.add(back);

        MyFuncAdapter.Bean report = new MyFuncAdapter.Bean();
        report.funcId = 3;
        report.iconRes = R.drawable.icon_suggest;
        report.title = getString(R.string.suggest_report);
        funcList.add(report);

        MyFuncAdapter.Bean clear = new MyFuncAdapter.Bean();
        clear.funcId = 4;
        clear.iconRes = R.drawable.icon_clear_cache;
        clear.title = getString(R.string.clear_cache);
        funcList.add(clear);

        MyFuncAdapter.Bean share = new MyFuncAdapter.Bean();
        share.funcId = 6;
        share.iconRes = R.drawable.icon_share_app;
        share.title = getString(R.string.share_app);
        funcList.add(share);

        MyFuncAdapter.Bean about = new MyFuncAdapter.Bean();
        about.funcId = 7;
        about.iconRes = R.drawable.icon_about;
        about.title = getString(R.string.about_magic);
        // Restores the badge from the stored count, so a rebuild keeps it. For example, if an
        // earlier event set the count to 2, showBadge is true here; a count of 0 gives false.
        about.showBadge = appUpdateBadgeCount == 0 ? false : true;
        funcList.add(about);
    }


    /**
     * Opens the scene page for the selected device. Without a selected device or serial it shows a
     * failure toast. With no saved password, deviceInfoService checks one first and the page opens
     * in its callback. With a saved password, the presenter is asked to verify it against the SDK
     * socket URL.
     */
    private void connectCurrentDevice() {
        currentDevice = deviceInfoService.getSelectedDevice();

        if (currentDevice == null || TextUtils.isEmpty(currentDevice.getGwSn())) {
            ArmsUtils.makeText(mContext, mContext.getResources().getString(R.string.get_device_info_fail));
            return;
        }

        if (TextUtils.isEmpty(currentDevice.getGwPwd())) {
            // The password check needs a FragmentActivity. If the top activity is missing or of
            // another type, the tap does nothing.
            if (appManager.getCurrentActivity() != null
                    && appManager.getCurrentActivity() instanceof FragmentActivity) {
                deviceInfoService.checkSmartDevPwd((FragmentActivity) appManager.getCurrentActivity(),
                        currentDevice.getGwSn(), new DeviceInfoService.SmartDevPwdCallBack() {
                            @Override
                            public void onPwdChecked() {
                                // currentDevice is read when the check finishes, not when it
                                // starts, so a later reassignment changes which serial is opened.
                                flutterService.openFlutterPage(
                                        MyFragment.this.getActivity(), currentDevice.getGwSn());
                            }
                        });
            }
        } else {
            mPresenter.verifyControlPassword(SDKManager.getSocketUrl(),
                    currentDevice.getGwSn(), currentDevice.getGwPwd());
        }
    }

    /**
     * The bound count is read locally and shown at once. The managed and accepted counts are left
     * to the presenter, which reports through updateManagedCount and updateAcceptedCount on this
     * view.
     */
    private void refreshDeviceCount() {
        int totalDeviceCount = deviceInfoService.queryBindedDevices(getActivity()).size();
        tvBindedDeviceNum.setText(String.valueOf(totalDeviceCount));
        mPresenter.refreshManageDeviceCount();
        mPresenter.refreshAcceptDeviceCount();
    }


    /**
     * Builds the list before the adapter is created, so the first layout already has its tiles.
     */
    private void initFuncGrid() {
        initFuncList();
        funcAdapter = new MyFuncAdapter(getContext(), funcList);
        funcAdapter.setClickListener(funcClickListener);
        moreFuncRv.setAdapter(funcAdapter);
        // Four columns, so five or six tiles take two rows.
        moreFuncRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    /**
     * Prefers the network account, loaded from its image URL. The default drawable is used when
     * the URL is empty or no image loader was set.
     */
    private void refreshUserInfo() {
        if (accountEntity != null) {
            //头像需要使用网络接口返回的图片链接
            if (!TextUtils.isEmpty(accountEntity.getImg()) && imageLoader != null) {
                imageLoader.loadImage(getActivity(),
                        CommonImageConfigImpl.newBuilder()
                                .setUrl(accountEntity.getImg())
                                .setCacheHeight(R.drawable.pho_user_icon)
                                .setCacheWidth(R.drawable.pho_user_icon)
                                .setImageView(userIconIv)
                                .build());
            } else {
                userIconIv.setImageResource(R.drawable.pho_user_icon);
            }

            // With a name, the name is the title; without one, the uid is the title. Both branches
            // show the account title followed by the uid beneath it, e.g. uid 123 gives that title
            // text plus 123.
            if (!TextUtils.isEmpty(accountEntity.getName())) {
                userNameTv.setText(accountEntity.getName());
                userAccountTv.setText(getString(R.string.user_account_title) + accountEntity.getUid());
                userAccountTv.setVisibility(View.VISIBLE);
            } else {
                //没有用户名时显示uid
                userNameTv.setText(accountEntity.getUid());
                userAccountTv.setText(getString(R.string.user_account_title) + accountEntity.getUid());
                userAccountTv.setVisibility(View.VISIBLE);
            }
        } else {
            //未获取到账号信息，使用本地的信息
            UserInfo loginUserInfo = userInfoService.getUserInfo();
            String accountUserName = loginUserInfo.getUserNickName();
            String accountId = loginUserInfo.getUid();
            if (accountUserName != null) {
                userNameTv.setText(accountUserName);
            }
            if (accountId != null) {
                userAccountTv.setText(getString(R.string.user_account_title) + accountId);
            }
        }
    }


    /**
     * Maps the funcIds set in initFuncList to actions. Ids 2 and 5 are never produced there and
     * fall through to default.
     */
    private MyFuncAdapter.ClickListener funcClickListener = new MyFuncAdapter.ClickListener() {
        @Override
        public void onItemClick(int funId) {
            switch (funId) {
                case 1:
                    //智能场景
                    connectCurrentDevice();
                    break;
                case 3:
                    //投诉与建议
                    String userName = null;
                    if (accountEntity != null) {
                        userName = accountEntity.getName();
                    }
                    ARouter.getInstance().build("/app/SuggestReport")
                            .withString("userName", userName)
                            .navigation(MyFragment.this.getActivity());
                    break;
                case 4:
                    //清除缓存
                    clearCacheDialog.showDialog(MyFragment.this.getActivity().getSupportFragmentManager(), null);
                    break;
                case 6:
                    //分享应用
                    ShareAppActivity.startShareAppAty(getActivity());
                    break;
                case 7:
                    //关于
                    ARouter.getInstance().build("/router/AboutActivity").navigation(MyFragment.this.getActivity());
                    break;
                case 8:
                    //我的背景
                    ARouter.getInstance().build("/app/BackgroundActivity").navigation(MyFragment.this.getActivity());
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Runs on the main thread for events tagged CenterDeviceChangeEvent. Whether the scene tile
     * appears depends on the selected device, so the whole list is rebuilt.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "CenterDeviceChangeEvent")
    protected void centerDeviceChange(CenterDeviceChangeEvent event) {
        // initFuncGrid builds the list itself when initData runs.
        if (funcAdapter == null) {
            return;
        }
        //设备发生了变化，刷新功能列表
        initFuncList();
        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Prompts for the selected device's password on the top activity. It returns quietly when no
     * device is selected or the top activity is not a FragmentActivity.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "CenterDevicePwdChangeEvent")
    protected void centerDevicePwdChange(CenterDevicePwdChangeEvent event) {
        //密码发生变化
        currentDevice = deviceInfoService.getSelectedDevice();

        if (currentDevice == null ||
                appManager.getCurrentActivity() == null ||
                !(appManager.getCurrentActivity() instanceof FragmentActivity)) {
            return;
        }

        deviceInfoService.showSmartDevPwdDialog((FragmentActivity) appManager.getCurrentActivity(),
                currentDevice.getGwSn());
    }


    /**
     * Events without an account are ignored, so a failed fetch leaves the previous header on
     * screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetUserInfoSucessEvent")
    protected void getUserInfoSuccess(GetUserInfoSucessEvent event) {
        if (event != null) {
            if (event.account != null) {
                //获取用户信息成功，刷新用户信息显示
                accountEntity = event.account;
                refreshUserInfo();
            }
        }
    }


    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }


    /**
     * Binds both badges before loading data, so presenter badge callbacks that arrive afterwards
     * find them. The grid is built last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        accessDeviceBadge = new QBadgeView(getActivity());
        faultyDeviceBadge = new QBadgeView(getActivity());
        // Both badges sit at the top end of their title text with 3dp padding. The access badge is
        // offset 15 vertically and the faulty-device badge 5.
        accessDeviceBadge.bindTarget(accessDeviceTv).setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false).setGravityOffset(0.0F, 15.0F, false).setBadgePadding(Utils.dp2px(getContext(), 3.0F), false);
        faultyDeviceBadge.bindTarget(faultyDeviceReplaceTitleTv).setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false).setGravityOffset(0.0F, 5.0F, false).setBadgePadding(Utils.dp2px(getContext(), 3.0F), false);

        //刷新用户信息
        refreshUserInfo();
        //刷新设备数量
        refreshDeviceCount();
        initFuncGrid();
    }


    /**
     * Injects the services before anything uses them, binds the views, then builds the three
     * dialogs kept in fields for later taps.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //如这个页面需要传参数,需要加上
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        int clickTop = (int) Utils.dp2px(getActivity(), CLICK_RETURN_AREA_DAMP);

        clearCacheDialog = new YesOrNoDialog2();
        clearCacheDialog.setTitle(getString(R.string.clear_cache_warn));
        clearCacheDialog.setTitleTextSize(16);
        clearCacheDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(MyFragment.this.getContext(), "me_clean_app_cache");
                // The cache directory is deleted on the io scheduler. The emitted value only
                // signals that the work is done, and the consumer ignores it.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        FileUtil.deleteFile(new File(FileUtil.cacheDir));
                        emitter.onNext("");
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String data) throws Exception {
                            }
                        });
                // Runs as soon as the deletion is scheduled, without waiting for it to finish.
                super.onConfirm(dialog);
            }
        });

        //初始化电话权限类
        permissionUtil = new PermissionImplUtil((AppCompatActivity) MyFragment.this.getActivity());
        // When the permission is granted, the dial intent starts at once. The user's phone and
        // system id are then sent through callPhone on the io scheduler. A phone that fails
        // Validate.isValidMobile skips that request.
        permissionSuccess = new PermissionImplUtil.PermissionSucess() {
            @Override
            @SuppressLint("CheckResult")
            public void onGranted() {
                //根据获取权限回调，进行拨打电话操作
                Uri data = Uri.parse("tel:400 123 4567");
                final Intent intent = new Intent(Intent.ACTION_CALL, data);
                MyFragment.this.startActivity(intent);
                Observable.create(new ObservableOnSubscribe<AccountEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<AccountEntity> emitter) throws Exception {
                        String userPhone = userInfoService.getUserInfo().getUserPhone();

                        if (!Validate.isValidMobile(userPhone)) {
                            callPhoneDialog.dismissDialog();
                            return;
                        }

                        String token = userInfoService.getUserInfo().getUserSystemId();

                        // The SDK callback completes the emitter on failure and on success; an
                        // account is emitted only when the result is an AccountEntity.
                        ServiceFactory.getUserService().callPhone(userPhone, token, "", new ISDKCallBack() {
                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String reason) {
                                emitter.onComplete();
                            }

                            @Override
                            public void onSuccess(CallResultEntity result) {
                                if (result != null && result instanceof AccountEntity) {
                                    AccountEntity accountEntity = (AccountEntity) result;
                                    emitter.onNext(accountEntity);
                                }
                                emitter.onComplete();
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AccountEntity>() {
                            @Override
                            public void accept(AccountEntity accountEntity) throws Exception {

                            }
                        });
                callPhoneDialog.dismissDialog();
            }
        };

        // Kept in callPhoneDialog. Confirming only records the analytics event and asks for
        // CALL_PHONE; permissionSuccess does the dialing.
        YesOrNoDialog2 noAccessDeviceDialog = new YesOrNoDialog2();
        noAccessDeviceDialog.setTitle("400 123 4567");
        noAccessDeviceDialog.setOkText(getString(R.string.call));
        noAccessDeviceDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(MyFragment.this.getContext(), "me_phone_customer_service");
                permissionUtil.requestPermission(permissionSuccess, "android.permission.CALL_PHONE");
            }
        });
        callPhoneDialog = noAccessDeviceDialog;

        //选择授权号码
        YesOrNoDialog2 authorizeDialog = new YesOrNoDialog2();
        authorizeDialog.setTitle(getString(R.string.authorize_user_phone));
        authorizeDialog.setDescription(getString(R.string.authorize_phone_des));
        authorizeDialog.setDescriptionGravity(Gravity.START);
        authorizeDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        authorizeDialog.setOkText(getString(R.string.accept));
        authorizeDialog.setCancelText(getString(R.string.refuse));
        // Both buttons record the choice in analytics and load the online service. Only accepting
        // lets loadOnlineService append the encrypted phone.
        authorizeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "拒绝");
                MobclickAgent.onEvent(getContext(), "me_online_customer_service", map);

                loadOnlineService(false);
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "允许");
                MobclickAgent.onEvent(getContext(), "me_online_customer_service", map);

                loadOnlineService(true);
            }
        });
        this.authorizeDialog = authorizeDialog;

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling both fields makes a second onDestroy a no-op and drops the callback's reference
        // to this fragment.
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
            permissionSuccess = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        // The invite and repair badges are refreshed on every resume. The tile grid, by contrast,
        // is built once in initData and then changed only by events.
        super.onResume();
        mPresenter.updateInviteBadge();
        mPresenter.loadUnscoredRepairFlag();
    }

    @Override
    public void onStart() {
        // Counts are refreshed on every start in addition to the refresh in initData.
        super.onStart();
        refreshDeviceCount();
    }

    /**
     * 管理设备
     */
    @OnClick({R.id.my_access_device_btn, R.id.my_binded_device_btn})
    public void openAdminSet(View view) {
        //管理/访问
        ARouter.getInstance().build("/login/ShareSetActivity")
                .withBoolean("isJumpAccess", view.getId() == R.id.my_access_device_btn)
                .navigation(getActivity());
    }

    /**
     * 在线客服
     */
    @OnClick(R.id.my_user_online_service_item)
    public void openOnlineService() {
        // If any bound devices are listed, the user picks one; with none, the flow goes straight
        // to selectDevice(null).
        List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> beans
                = buildDeviceBeans();
        showDeviceChooser(beans);
    }

    /**
     * 免费保
     */
    @OnClick(R.id.my_user_free_warranty_item)
    public void openWarrantyCard() {
        // The warranty card page is opened for this fragment's activity.
        WarrantyCardActivity.startWarrantyCardAty(MyFragment.this.getActivity());
    }

    /**
     * 设备管理
     */
    @OnClick(R.id.my_user_device_manager_item)
    public void openDeviceManager(View view) {
        ARouter.getInstance().build("/app/DeviceManagerActivity").navigation(getActivity());
    }


    /**
     * 以旧换新
     */
    @OnClick(R.id.my_user_faulty_device_item)
    public void openFaultyDeviceReplace() {
        FaultyDeviceActivity.startDeviceReplace(MyFragment.this.getActivity());
    }

    /**
     * 头像编辑
     */
    @OnClick(R.id.my_edit)
    public void openModIcon(View view) {
        // accountEntity is null until a user-info event arrives, and it is passed on as is.
        UserEditActivity.actionStart(MyFragment.this.getActivity(), accountEntity,
                "user_icon", view);
    }

    /**
     * 投诉与建议
     */
    @OnClick(R.id.to_suggest)
    public void suggestReport() {
        // Same route and argument as the suggestion tile in funcClickListener.
        String userName = null;
        if (accountEntity != null) {
            userName = accountEntity.getName();
        }
        ARouter.getInstance().build("/app/SuggestReport")
                .withString("userName", userName)
                .navigation(getActivity());
    }


    //更新appUpdateBadge显示
    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_app_update")
    protected void setAppUpdateBadge(BadgeEvent event) {
        // The count is stored first, so a later initFuncList restores the badge. The loop changes
        // the about tile in place and stops at the first funcId 7. Before the grid exists, the
        // list may be empty and the adapter null, and both cases fall through harmlessly.
        appUpdateBadgeCount = event.count;
        for (int index = 0; index < funcList.size(); index++) {
            if (funcList.get(index).funcId == 7) {
                funcList.get(index).showBadge = appUpdateBadgeCount == 0 ? false : true;
                break;
            }
        }

        if (funcAdapter != null) {
            funcAdapter.notifyDataSetChanged();
        }
    }

    //更新invite unread badge
    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_invite_unread")
    protected void setInviteUnreadBadge(BadgeEvent event) {
        inviteUnreadCount = event.count;
        if (accessDeviceBadge != null) {
            // The access badge shows the raw count, and a count of 0 hides it.
            accessDeviceBadge.setBadgeNumber(inviteUnreadCount);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(mContext, message);
    }

    @Override
    public void updateAcceptedCount(int count) {
        // The accepted count goes to the access text and the managed count to the shared text.
        tvAccessDeviceNum.setText(String.valueOf(count));
    }

    @Override
    public void updateManagedCount(int count) {
        tvSharedDeviceNum.setText(String.valueOf(count));
    }

    @Override
    public void showUnscoredRepairBadge(boolean hasUnscoredRepair) {
        if (faultyDeviceBadge != null) {
            // For QBadgeView, -1 draws a dot with no number and 0 hides the badge.
            faultyDeviceBadge.setBadgeNumber(hasUnscoredRepair ? -1 : 0);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view and injects into this fragment.
        DaggerMyComponent
                .builder()
                .withAppComponent(appComponent)
                .withView(this)
                .build()
                .inject(this);

        // refreshUserInfo reads this loader and falls back to the default avatar when it is null.
        imageLoader = appComponent.imageLoader();
        appComponent.rxErrorHandler();
        //如这个页面需要传参数,需要加上
        ARouter.getInstance().inject(this);
    }

    /**
     * 输入设备密码后打开当前设备页面
     */
    @Override
    public void checkPasswordAndOpenDevicePage(String gwSn) {
        // Uses currentDevice's serial rather than gwSn, so currentDevice must already be set, as
        // connectCurrentDevice does before asking the presenter to verify.
        if (appManager.getCurrentActivity() != null
                && appManager.getCurrentActivity() instanceof FragmentActivity) {
            deviceInfoService.checkSmartDevPwd((FragmentActivity) appManager.getCurrentActivity(),
                    currentDevice.getGwSn(), new DeviceInfoService.SmartDevPwdCallBack() {
                        @Override
                        public void onPwdChecked() {
                            flutterService.openFlutterPage(
                                    MyFragment.this.getActivity(), currentDevice.getGwSn());
                        }
                    });
        }
    }

    /**
     * 打开当前设备页面
     */
    @Override
    public void openCurrentDevicePage(String sn) {
        // Re-reads the selected device instead of using sn, and does nothing when there is no
        // device or it has no serial.
        currentDevice = deviceInfoService.getSelectedDevice();

        if (currentDevice == null || TextUtils.isEmpty(currentDevice.getGwSn())) {
            return;
        }

        flutterService.openFlutterPage(MyFragment.this.getActivity(), currentDevice.getGwSn());
    }

    //联系客服
    private void loadOnlineService(boolean allowPhone) {
        // A failed fetch, or a result that is not an OnlineServiceUrlEntity, completes without a
        // value, so no page opens.
        Observable.create(new ObservableOnSubscribe<OnlineServiceUrlEntity>() {
            @Override
            public void subscribe(ObservableEmitter<OnlineServiceUrlEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getOnlineServiceUrl(new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String reason) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {
                        if (result != null && result instanceof OnlineServiceUrlEntity) {
                            OnlineServiceUrlEntity onlineServiceUrlEntity = (OnlineServiceUrlEntity) result;
                            emitter.onNext(onlineServiceUrlEntity);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlineServiceUrlEntity>() {
                    @Override
                    public void accept(OnlineServiceUrlEntity onlineServiceUrlEntity) throws Exception {
                        if (onlineServiceUrlEntity != null && onlineServiceUrlEntity.data != null
                                && !TextUtils.isEmpty(onlineServiceUrlEntity.data.valuee)) {
                            // Example: base "u?x=1", serial "S1" and no phone consent give
                            // "u?x=1&appType=2&gwSn=S1".
                            String url = onlineServiceUrlEntity.data.valuee + "&appType=2";
                            if (!TextUtils.isEmpty(selectedGwSn)) {
                                url = url + "&gwSn=" + selectedGwSn;
                            }

                            if (allowPhone) {
                                //获取用户手机号码
                                String phone = userInfoService.getUserInfo().getUserPhone();
                                // The phone is appended only when consent was given and
                                // Validate.isValidMobile passes. It goes through AESUtil.encrypt
                                // with a constant key.
                                if (Validate.isValidMobile(phone)) {
                                    url += "&userName2=";
                                    String lPhone = AESUtil.encrypt(phone, "AES_KEY_16_CHARS");
                                    url = url + lPhone;
                                }
                            }

                            LoadUrlActivity.actionStart(MyFragment.this.getActivity(), url,
                                    getString(R.string.online_service));
                        }
                    }
                });
    }

    //选择路由器
    private void selectDevice(@Nullable BindedDeviceInfo device) {
        // Reset first, so a null device clears any serial left from an earlier pick.
        selectedGwSn = "";
        if (device != null) {
            selectedGwSn = device.getGwSn();
        }

        // The consent dialog is shown only when there is a valid phone to share; otherwise the
        // service loads without the phone.
        if (Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
            authorizeDialog.showDialog(MyFragment.this.getActivity().getSupportFragmentManager(), null);
        } else {
            loadOnlineService(false);
        }
    }

    //创建列表dialog item
    public List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> buildDeviceBeans() {
        List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> beans = new ArrayList<>();

        List<BindedDeviceInfo> devices = deviceInfoService.queryBindedDevices(getActivity());
        if (devices == null || devices.isEmpty()) {
            return beans;
        }

        for (int i = 0; i < devices.size(); i++) {
            BindedDeviceInfo info = devices.get(i);

            // Entries without a serial are left out, because selectDevice would have nothing to
            // pass as gwSn.
            if (info == null || TextUtils.isEmpty(info.getGwSn())) {
                continue;
            }

            AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo> bean =
                    new AfterSaleDeviceChoiceDialog.Bean<>();
            bean.data = info;
            bean.selected = false;

            bean.iconUrl = Utils.getDeviceImageUrl(getContext(), info.getGwPdtNumber(),
                    info.getGwPdtSeriesNumber(), false);
            // A device known locally supplies the name and image shown in the list.
            DeviceInfo lDevice = deviceInfoService.parseDeviceInfo(info.getGwSn());
            if (lDevice != null) {
                // An empty or literal "null" bound name is overwritten on the info object itself,
                // so the selected device later carries the local name.
                if (TextUtils.isEmpty(info.getGwName())
                        || "null".equals(info.getGwName())) {
                    info.setGwName(lDevice.getGwName());
                }

                bean.name = lDevice.getGwName();
                bean.iconRes = lDevice.getProductSirealImgId();
            } else {
                bean.name = info.getGwName();
                // Devices unknown locally keep their bound name and use the generic router image.
                bean.iconRes = R.drawable.selector_router;
            }

            beans.add(bean);
        }

        return beans;
    }

    //展示选择路由器对话框
    private void showDeviceChooser(List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> beans) {
        // With no devices, the dialog is skipped and the service opens without a serial.
        if (beans == null || beans.isEmpty()) {
            selectDevice(null);
            return;
        }

        AfterSaleDeviceChoiceDialog dialog = new AfterSaleDeviceChoiceDialog();
        dialog.setItems(beans);

        dialog.setOnSelectListener(new AfterSaleDeviceChoiceDialog.OnSelectListener<BindedDeviceInfo>() {
            @Override
            public void onSelect(AfterSaleDeviceChoiceDialog dialog, List<AfterSaleDeviceChoiceDialog.Bean<BindedDeviceInfo>> selected) {
                // An empty selection returns early and leaves the dialog open.
                if (selected == null || selected.isEmpty()) {
                    return;
                }

                // Only the first selected item is used.
                BindedDeviceInfo info = selected.get(0).data;
                selectDevice(info);
                dialog.dismissDialog();
            }
        });

        dialog.showDialog(MyFragment.this.getActivity().getSupportFragmentManager(), null);
    }
}
