/*
 * Lets a user type or scan a device serial number and checks whether that device can enter the
 * faulty-device replacement flow. On start the screen loads repair codes from the user service. A
 * serial qualifies when it contains one of those codes, and the bound-device list is built and
 * sorted, qualifying devices first, only after the codes arrive. Confirming a qualifying serial
 * runs a warranty lookup, and the reason screen opens only when the warranty ends more than a day
 * away. Notice texts carry clickable spans that open web pages or the online service, optionally
 * passing the encrypted user phone.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.entity.UnScoreEntity;
import com.h3c.app.sdk.entity.WarrantyCardEntity;
import com.h3c.app.sdk.entity.repair.ExpressSupportEntity;
import com.h3c.app.sdk.entity.repair.RepairBomItemEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.ui.adapter.ReplaceDeviceAdapter;
import com.h3c.magic.app.mvp.ui.adapter.ReplaceDeviceBean;
import com.h3c.magic.commonres.aty.CodeScanNoTitleActivity;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.ScrollListView;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import q.rorbin.badgeview.QBadgeView;

public class FaultyDeviceActivity extends BaseActivity {

    /**
     * Page opened by the fallback link in notice two when no express-support data is available.
     */
    public static final String FAULTY_DEVICE_WX = "https://mp.weixin.qq.com/s/KqwrS2GWo2YCxuvJdDcu7w";

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @BindView(R.id.scrollview_device_replace_scan)
    ScrollView scrollView;
    @BindView(R.id.tv_my_device_title)
    TextView myDeviceTitle; // 列表之上的标题
    @BindView(R.id.iv_expand_arrow)
    ImageView ivExpandArrow;

    /**
     * 注意事项区域
     */
    @BindView(R.id.ll_replace_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_notice_two)
    TextView tvNoticeTwo;
    @BindView(R.id.tv_notice_four)
    TextView tvNoticeFour;

    @BindView(R.id.lv_device_replace_my_device)
    ScrollListView myDeviceList; // 我的设备下的列表
    @BindView(R.id.et_device_replace_sn)
    EditText etReplaceSn; // 输入的SN码

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.header_right)
    TextView tvEdit;

    /**
     * Badge on the record button in the header; loadUnScoreBadge sets its state.
     */
    private QBadgeView badgeView;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    ReplaceDeviceAdapter deviceAdapter;

    /**
     * Asks whether the phone number may be passed to the online service; built in initData and
     * shown from the notice-four link.
     */
    private YesOrNoDialog2 authorizeDialog;

    /**
     * Backing list given to the adapter. toggleDeviceList clears and refills this same instance so
     * the adapter sees the change, so it must not be reassigned once the adapter exists.
     */
    private List<ReplaceDeviceBean<BindedDeviceInfo>> displayedDevices = new ArrayList<>();
    /**
     * All bound devices from getLinkDevices, supported ones first; replaced on each
     * showLinkDevices call.
     */
    private List<ReplaceDeviceBean<BindedDeviceInfo>> linkDevices = new ArrayList<>();
    /**
     * False when adjustListHeight had to clamp the list. The expanded-state touch listener on
     * scrollView then consumes touches, so the list scrolls and the page does not.
     */
    boolean listFitsScreen = true;

    PermissionImplUtil permissionUtil;
    RxErrorHandler errorHandler;
    private WaitDialog waitDialog;

    /**
     * Codes from getRepairBoms; a serial qualifies if it contains any of them. The list is empty
     * until the first successful load, and the confirm button reloads it while it is still empty.
     */
    private List<String> repairBomCodes = new ArrayList<>();

    /**
     * 启动页面
     */
    public static void startDeviceReplace(Context context) {
        context.startActivity(new Intent(context, FaultyDeviceActivity.class));
    }


    /**
     * 当前账号下绑定的设备，支持替换的排在前面
     */
    public List<ReplaceDeviceBean<BindedDeviceInfo>> getLinkDevices() {
        // Fills a supported bucket and an unsupported bucket, then concatenates them, so bind
        // order is kept within each bucket. Support is judged against repairBomCodes, so a call
        // made before the codes load marks every device unsupported.
        List<ReplaceDeviceBean<BindedDeviceInfo>> ret = new ArrayList<>();
        List<ReplaceDeviceBean<BindedDeviceInfo>> temp = new ArrayList<>();
        List<ReplaceDeviceBean<BindedDeviceInfo>> unSupport = new ArrayList<>();
        // This local hides the field of the same name; only showLinkDevices sets the field.
        List<BindedDeviceInfo> linkDevices = deviceInfoService.queryBindedDevices(this);
        if (linkDevices == null || linkDevices.isEmpty()) {
            return ret;
        }
        for (int i = 0; i < linkDevices.size(); i++) {
            BindedDeviceInfo d = linkDevices.get(i);
            // Skips null entries, entries without a serial, and entries that match
            // isReplaceableDevice.
            if (d == null || TextUtils.isEmpty(d.getGwSn())
                    || isReplaceableDevice(d)) {
                continue;
            }
            ReplaceDeviceBean<BindedDeviceInfo> device = new ReplaceDeviceBean<>();
            device.device = d;
            String deviceImage = d.getPicUrl();
            DeviceInfo cacheDevice = deviceInfoService.parseDeviceInfo(d.getGwSn());
            // When a cached entry exists, its name wins for display. A blank or literal "null"
            // name is also overwritten in place on the bound device.
            if (cacheDevice != null) { // 我的设备里面有缓存，就用缓存中的名字
                if (TextUtils.isEmpty(d.getGwName()) || "null".equals(d.getGwName())) {
                    d.setGwName(cacheDevice.getGwName());
                }
                device.name = cacheDevice.getGwName();
                deviceImage = cacheDevice.getGwDevicePicUrl();
            } else {
                device.name = d.getGwName(); // 没有缓存就用在线设备接口拿到的名字
            }
            device.supported = isSupportRepairBomInMyDevice(device.device.getGwSn());
            if (device.supported) {
                temp.add(device);
            } else {
                unSupport.add(device);
            }
        }
        ret.addAll(temp);
        ret.addAll(unSupport);

        return ret;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets a light status bar and returns the layout id for the base class to use.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_device_replace_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the header texts and badge, builds the phone-consent dialog, then starts two
        // independent network loads.
        tvTitle.setText(getString(R.string.faulty_device_replace));
        tvEdit.setText(getString(R.string.device_replace_record));
        tvEdit.setVisibility(View.VISIBLE);
        badgeView = new QBadgeView(getApplicationContext());
        badgeView.bindTarget(tvEdit);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setShowShadow(false);
        badgeView.setGravityOffset(40, 40, false);
        // The padding is converted from 3 dp to pixels before it is passed in.
        badgeView.setBadgePadding(Utils.dp2px(getApplicationContext(), 3), false);
        waitDialog = new WaitDialog();

        permissionUtil = new PermissionImplUtil(this);

        YesOrNoDialog2 dialog = new YesOrNoDialog2();
        dialog.setTitle(getString(R.string.authorize_user_phone));
        dialog.setDescription(getString(R.string.authorize_phone_des));
        dialog.setDescriptionGravity(Gravity.START);
        dialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        dialog.setOkText(getString(R.string.accept));
        dialog.setCancelText(getString(R.string.refuse));
        // Both buttons log the same analytics event with the choice and then open the online
        // service. Only confirm passes true, which lets openOnlineService append the encrypted
        // phone.
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "拒绝");
                MobclickAgent.onEvent(getApplicationContext(),
                        "me_online_customer_service", map);

                openOnlineService(false);
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "允许");
                MobclickAgent.onEvent(getApplicationContext(),
                        "me_online_customer_service", map);

                openOnlineService(true);
            }
        });

        authorizeDialog = dialog;

        // Passing false means no serial check runs after loading, and a load failure shows a
        // generic toast.
        loadRepairBomList(false);

        loadExpressSupport();
    }

    private void loadExpressSupport() {
        // Wraps the callback-style getNextDayUrl in an Observable so the call runs on the io
        // scheduler and the result arrives on the main thread, bound to this activity's lifecycle.
        // The isDisposed checks stop emissions after the subscription has ended.
        Observable.create(new ObservableOnSubscribe<ExpressSupportEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ExpressSupportEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getNextDayUrl(new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        if (!emitter.isDisposed()) {
                            // A success that carries another type completes without onNext, so
                            // showNotice is not called.
                            if (resultEntity != null && resultEntity instanceof ExpressSupportEntity) {
                                emitter.onNext((ExpressSupportEntity) resultEntity);
                            }
                            emitter.onComplete();
                        }
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<ExpressSupportEntity>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ExpressSupportEntity expressSupportEntity) {
                        if (expressSupportEntity != null) {
                            // The URL goes to showNotice's first parameter and the exchange
                            // description to its second.
                            showNotice(expressSupportEntity.getUrl(), expressSupportEntity.getExchangeDes());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Empty strings make showNotice fall back to the fixed notice-two text.
                        // errorHandler is not reached because onError is overridden.
                        showNotice("", "");
                    }
                });
    }


    private void loadUnScoreBadge() {
        // Calls getRepairEvaluation with the user token and turns its boolean data flag into the
        // badge state. It runs from onStart, so the badge refreshes each time the screen becomes
        // visible.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                ServiceFactory.getUserService().getRepairEvaluation(userInfoService.getUserInfo().getToken(), new ISDKCallBack<UnScoreEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(UnScoreEntity entity) {
                        // A null entity emits nothing and never completes, which leaves the badge
                        // as it was.
                        if (entity != null) {
                            boolean hasUnScore = entity.data;
                            emitter.onNext(hasUnScore);
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean hasUnScore) {
                        if (badgeView != null) {
                            badgeView.setBadgeNumber(hasUnScore ? -1 : 0);
                        }
                    }

                    // Errors leave the badge unchanged and are not passed to errorHandler.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    private void startQrScan() {
        // permissionUtil is null after onDestroy, so a late click does nothing.
        if (permissionUtil == null) {
            return;
        }

        permissionUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                // Runs only after camera permission is granted. The scan is limited to QR codes,
                // uses camera id 0 with locked orientation and no beep, and passes extra SCAN_TYPE
                // 2 to the custom capture activity. The result comes back in onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(FaultyDeviceActivity.this);
                integrator.setCaptureActivity(CodeScanNoTitleActivity.class);
                integrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
                integrator.setPrompt("请对准二维码");
                integrator.setCameraId(0);
                integrator.setOrientationLocked(true);
                integrator.setBeepEnabled(false);
                integrator.addExtra("SCAN_TYPE", 2);
                integrator.initiateScan();
            }

        }, Manifest.permission.CAMERA);
    }

    private void showLinkDevices() {
        // Rebuilds linkDevices and shows only the first entry, collapsed. The expand arrow appears
        // only when there is more than one device.
        linkDevices = getLinkDevices();
        if (linkDevices != null && linkDevices.size() > 0) {
            if (linkDevices.get(0) != null) {
                myDeviceTitle.setVisibility(View.VISIBLE);
                myDeviceList.setVisibility(View.VISIBLE);
                if (linkDevices.size() > 1) {
                    ivExpandArrow.setVisibility(View.VISIBLE);
                }
                displayedDevices.add(linkDevices.get(0));
                deviceAdapter = new ReplaceDeviceAdapter(this, displayedDevices);
                myDeviceList.setAdapter(deviceAdapter);
                // position indexes displayedDevices, the adapter's list. A supported item fills
                // the serial field; any other item shows a toast.
                myDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ReplaceDeviceBean<BindedDeviceInfo> item = displayedDevices.get(position);
                        if (item.supported) {
                            etReplaceSn.setText(item.device.getGwSn());
                        } else {
                            ArmsUtils.makeText(FaultyDeviceActivity.this, getString(R.string.device_replace_unsupport_toast));
                        }
                    }
                });

                // Sizes the list to its single row.
                adjustListHeight(myDeviceList);
            }

        }
    }


    /**
     * 判断是否支持替换 通过对比查看数据中 是不是有 在线设备中的sn码
     */
    public boolean isSupportRepairBomInMyDevice(String deviceSn) {

        // Substring match: serial "XXAB12YY" qualifies when repairBomCodes holds "AB12". Empty
        // serials and serials over 50 characters fail silently, unlike in
        // isSupportRepairBomInScanSn.
        if (TextUtils.isEmpty(deviceSn) || deviceSn.length() > 50) {
            return false;
        }
        for (String str : repairBomCodes) {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(deviceSn) && (deviceSn.contains(str))) {
                return true;
            }
        }

        return false;
    }

    public boolean isSupportRepairBomInScanSn(String deviceSn) {
        // Same rule as isSupportRepairBomInMyDevice, but each rejection shows its own toast: empty
        // serial, serial too long, or no matching code.
        if (TextUtils.isEmpty(deviceSn)) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_null));
            return false;
        }

        if (deviceSn.length() > 50) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_wrong));
            return false;
        }

        for (String str : repairBomCodes) {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(deviceSn) && (deviceSn.contains(str))) {
                return true;
            }
        }

        ArmsUtils.makeText(this, getString(R.string.device_not_support_replace));
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes two result shapes: RESULT_OK (-1), which ZXing's IntentIntegrator parses, or
        // result code 2 with the text in the "result" extra. An empty result leaves the field
        // unchanged; otherwise the cursor moves to the end.
        String scanResult = "";
        if (resultCode == -1) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                scanResult = result.getContents();
            }
        } else if (resultCode == 2) {
            if (data != null) {
                scanResult = data.getStringExtra("result");
            }
        }
        if (!TextUtils.isEmpty(scanResult)) {
            etReplaceSn.setText(scanResult);
            etReplaceSn.setSelection(etReplaceSn.getText().length());
        }
    }


    @OnClick({R.id.header_back, R.id.header_right, R.id.rl_device_replace_scan, R.id.btn_device_replace_confirm, R.id.iv_expand_arrow})
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                MobclickAgent.onEvent(getApplicationContext(),
                        "me_ddh_exchange_record");
                FaultyDeviceListActivity.actionStart(this);
                break;
            case R.id.rl_device_replace_scan: // 调用二维码
                MobclickAgent.onEvent(getApplicationContext(),
                        "me_ddh_scan_qrcode");
                startQrScan();
                break;
            case R.id.btn_device_replace_confirm:  // 点击按钮
                MobclickAgent.onEvent(getApplicationContext(),
                        "me_ddh_scan_confirm_sn");
                // The empty check comes first. While no codes are loaded, loadRepairBomList(true)
                // fetches them and runs the serial check itself once they arrive.
                if (TextUtils.isEmpty(etReplaceSn.getText().toString())) {
                    ArmsUtils.makeText(this, getString(R.string.device_replace_code_null));
                    return;
                }

                if (repairBomCodes.isEmpty()) {
                    loadRepairBomList(true);
                } else {
                    // With the codes known, the serial is validated locally, then the warranty is
                    // checked with the wait dialog shown.
                    if (isSupportRepairBomInScanSn(etReplaceSn.getText().toString().trim())) { // 查询到有这个sn码
                        checkWarranty(etReplaceSn.getText().toString().trim(), true);
                    }
                }
                break;
            case R.id.iv_expand_arrow:
                // A rotation of 90 marks the collapsed state; any other rotation is treated as
                // expanded and collapses the list. Expanding first scrolls the page to the top.
                if (ivExpandArrow.getRotation() == 90) { // 点击逆时针展开
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    ivExpandArrow.setRotation(-90);
                    toggleDeviceList(true);
                    // While expanded, the page's listener returns true and so consumes touches
                    // whenever the list was clamped. listFitsScreen is read at touch time, so
                    // later height changes take effect.
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return !listFitsScreen;
                        }
                    });
                } else { // 点击顺时针
                    ivExpandArrow.setRotation(90);
                    toggleDeviceList(false);
                    // Collapsed: touches are never consumed, so the page scrolls normally.
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the permission helper and nulls it; startQrScan checks for null.
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadUnScoreBadge();

    }


    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        // Runs the generated injector that fills userInfoService and deviceInfoService. The
        // requests in initData and onStart use those services and errorHandler, so both must be
        // set before then.
        ARouter.getInstance().inject(this);
        errorHandler = appComponent.rxErrorHandler();
    }

    private void openOnlineService(boolean showPhone) {
        // Fetches the online-service URL. A failure just completes, so nothing opens and no error
        // is shown. This chain is not bound to the lifecycle.
        Observable.create(new ObservableOnSubscribe<OnlineServiceUrlEntity>() {
            @Override
            public void subscribe(ObservableEmitter<OnlineServiceUrlEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getOnlineServiceUrl(new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        if (resultEntity != null && resultEntity instanceof OnlineServiceUrlEntity) {
                            emitter.onNext((OnlineServiceUrlEntity) resultEntity);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlineServiceUrlEntity>() {
                    @Override
                    public void accept(OnlineServiceUrlEntity onlineService) throws Exception {
                        if (onlineService != null
                                && onlineService.data != null
                                && !TextUtils.isEmpty(onlineService.data.valuee)) {
                            String url = onlineService.data.valuee;
                            // appType=2 is appended to every URL that is opened. The phone is
                            // added only when showPhone is true and the stored phone passes
                            // Validate.isValidMobile, and it is encrypted with AESUtil before
                            // going into the query.
                            url += "&appType=2";
                            if (showPhone && Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
                                url += "&userName2="
                                        + AESUtil.encrypt(userInfoService.getUserInfo().getUserPhone(), "AES_KEY_16_BYTES");
                            }
                            LoadUrlActivity.actionStart(FaultyDeviceActivity.this, url, getString(R.string.online_service));
                        }
                    }
                });
    }

    private void loadRepairBomList(boolean needVerify) {
        // needVerify true means the call came from the confirm button: after loading, the serial
        // in the field is checked and the warranty lookup runs. False is the initial load from
        // initData.
        Observable.create(new ObservableOnSubscribe<List<RepairBomItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RepairBomItemEntity>> emitter) throws Exception {
                ServiceFactory.getUserService().getRepairBoms(userInfoService.getUserInfo().getToken(), new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {

                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode(), msg));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // Any result other than a CommonListEntity is reported as RET_FAILED.
                        if (entity != null && entity instanceof CommonListEntity) {
                            List<RepairBomItemEntity> list = ((CommonListEntity) entity).getList();
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));

                        }
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        // Placed after subscribeOn, so it runs on the thread that subscribes,
                        // which is the main thread for both callers. The auto-dismiss value here
                        // is 10, against 5 in checkWarranty.
                        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 10);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<RepairBomItemEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<RepairBomItemEntity> repairBomItemEntities) {
                        // Replaces the codes wholesale and drops empty ones.
                        repairBomCodes.clear();
                        for (RepairBomItemEntity item : repairBomItemEntities) {
                            if (!TextUtils.isEmpty(item.getCode())) {
                                repairBomCodes.add(item.getCode());
                            }
                        }

                        waitDialog.dismissDialog();
                        if (needVerify) {
                            if (isSupportRepairBomInScanSn(etReplaceSn.getText().toString().trim())) {
                                // Passing false skips a new dialog, since this loader's own dialog
                                // was just dismissed.
                                checkWarranty(etReplaceSn.getText().toString().trim(), false);
                            }
                        }

                        // Runs after the codes are stored, so each device's supported flag uses
                        // the new codes.
                        showLinkDevices();

                    }


                    @Override
                    public void onError(Throwable t) {
                        waitDialog.dismissDialog();

                        // From the confirm button, a server message is toasted, or errorHandler
                        // handles the error when the message is empty; errors that are not
                        // GlobalErrorThrowable show nothing. From initData, a generic error toast
                        // is shown.
                        if (needVerify) {

                            if (t != null && t instanceof GlobalErrorThrowable) {
                                if (!TextUtils.isEmpty(((GlobalErrorThrowable) t).errMsg)) {
                                    ArmsUtils.makeText(FaultyDeviceActivity.this, ((GlobalErrorThrowable) t).errMsg);
                                } else {
                                    super.onError(t);
                                }
                            }
                        } else {
                            ArmsUtils.makeText(FaultyDeviceActivity.this, getString(R.string.commonsdk_retcode_err));
                        }
                    }
                });
    }

    private void showNotice(String cloudGuid, String city) {
        // Shows the notice area and rebuilds notices two and four on every call. The first
        // argument is the URL the span opens, and the second is the text the span covers.
        llNotice.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(cloudGuid) && !TextUtils.isEmpty(city)) {
            String desc = getString(R.string.device_replace_notice_cloud_title) + city + ";";
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            ClickableSpan cloudSpan = new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    MobclickAgent.onEvent(getApplicationContext(),
                            "me_ddh_next_day_city_list");
                    LoadUrlActivity.actionStart(FaultyDeviceActivity.this,
                            cloudGuid,
                            getString(R.string.device_replace_wx_title)
                    );
                }

                @Override
                public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // The span covers only the appended text, not the trailing ';'. For example, title
            // "ABC" plus "XY" plus ";" gives length 6, so the span runs from 3 to 5 and covers
            // "XY".
            builder.setSpan(cloudSpan, desc.length() - city.length() - 1, desc.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(
                            getResources().getColor(
                                    R.color.public_color_0052D9
                            )
                    ),
                    desc.length() - city.length() - 1,
                    desc.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps.
            tvNoticeTwo.setMovementMethod(LinkMovementMethod.getInstance());
            tvNoticeTwo.setText(builder);
        } else {
            String desc = getString(R.string.device_replace_notice_two);
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            ClickableSpan wxSpan = new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    LoadUrlActivity.actionStart(FaultyDeviceActivity.this,
                            FAULTY_DEVICE_WX,
                            getString(R.string.device_replace_wx_title)
                    );
                }
            };
            // Fixed offsets into the resource string: six characters ending 7 before the end. A
            // 20-character string gets indexes 7 to 13, exclusive, so rewording the string moves
            // the link.
            builder.setSpan(
                    wxSpan,
                    desc.length() - 13,
                    desc.length() - 7,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(
                            getResources().getColor(
                                    R.color.theme_color
                            )
                    ),
                    desc.length() - 13,
                    desc.length() - 7,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNoticeTwo.setMovementMethod(LinkMovementMethod.getInstance());
            tvNoticeTwo.setText(builder);
        }

        String desc = getString(R.string.device_replace_notice_four);
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        // With a valid stored phone, the consent dialog decides whether to pass it on; otherwise
        // the service opens without it.
        ClickableSpan wxSpan = new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                if (Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
                    authorizeDialog.showDialog(getSupportFragmentManager(), null);
                } else {
                    openOnlineService(false);
                }
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The span covers the four characters before the last one, from length-5 to length-1.
        builder.setSpan(
                wxSpan,
                desc.length() - 5,
                desc.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(
                        getResources().getColor(
                                R.color.public_color_0052D9
                        )
                ),
                desc.length() - 5,
                desc.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNoticeFour.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoticeFour.setText(builder);

    }

    private void checkWarranty(String deviceSn, boolean isShowDialog) {
        // Repeats the empty and 50-character checks because the serial arrives as a parameter.
        if (TextUtils.isEmpty(deviceSn)) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_null));
            return;
        }

        if (deviceSn.length() > 50) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_wrong));
            return;
        }


        Observable.create(new ObservableOnSubscribe<WarrantyCardEntity>() {
            @Override
            public void subscribe(ObservableEmitter<WarrantyCardEntity> emitter) throws Exception {
                // A new random UUID is sent with every lookup.
                String uuid = UUID.randomUUID().toString();
                ServiceFactory.getUserService().bindAccount(deviceSn, uuid, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode(), msg));
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        // A success without a WarrantyCardEntity completes with no onNext, so no
                        // message is shown.
                        if (resultEntity != null && resultEntity instanceof WarrantyCardEntity) {
                            emitter.onNext((WarrantyCardEntity) resultEntity);
                        }
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        if (isShowDialog) {
                            waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Dismisses on completion, error or disposal, even when isShowDialog kept
                        // the dialog from showing.
                        waitDialog.dismissDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<WarrantyCardEntity>(errorHandler) {
                    @Override
                    public void onNext(WarrantyCardEntity warrantyCardEntity) {
                        if (warrantyCardEntity != null && !TextUtils.isEmpty(warrantyCardEntity.getEnddate())) {
                            // Keeps the part before the first space, so a "date time" end date is
                            // parsed as a date only. The reason screen opens only when that date
                            // is more than 86,400,000 ms (24 hours) away; for example, an end 12
                            // hours from now gets the not-in-warranty toast.
                            String time = warrantyCardEntity.getEnddate().split(" ")[0];
                            Date date = TimeUtils.parseDate(time);
                            if (date != null && (date.getTime() - System.currentTimeMillis()) > 86400000) {
                                FaultyDeviceReasonActivity.actionStart(FaultyDeviceActivity.this, deviceSn);
                            } else {
                                ArmsUtils.makeText(FaultyDeviceActivity.this, getString(R.string.device_not_in_warranty_period));
                            }
                        } else {
                            ArmsUtils.makeText(FaultyDeviceActivity.this, getString(R.string.device_not_in_warranty_period));

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors that are not GlobalErrorThrowable show nothing.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (!TextUtils.isEmpty(((GlobalErrorThrowable) t).errMsg)) {
                                ArmsUtils.makeText(FaultyDeviceActivity.this, ((GlobalErrorThrowable) t).errMsg);
                            } else {
                                super.onError(t);
                            }
                        }
                    }
                });
    }


    private void toggleDeviceList(Boolean flag) {
        // deviceAdapter exists only after showLinkDevices found at least one device, so
        // linkDevices.get(0) has an entry. displayedDevices is refilled in place, then the height
        // is recomputed.
        if (deviceAdapter != null) {
            displayedDevices.clear();
            if (flag) { // 展开
                displayedDevices.addAll(linkDevices);
            } else {
                displayedDevices.add(linkDevices.get(0));
            }
            deviceAdapter.notifyDataSetChanged();
            adjustListHeight(myDeviceList);
        }
    }

    private boolean isReplaceableDevice(BindedDeviceInfo unit) {
        // Devices that match here are left out of getLinkDevices.
        return unit.getGwPdtSeriesNumber() == 30
                && (unit.getGwPdtNumber() == 1 || unit.getGwPdtNumber() == 2 || unit.getGwPdtNumber() == 3);
    }

    /**
     * 按内容计算列表高度，超出可视区域时限制高度并由列表处理滑动
     */
    private void adjustListHeight(ListView myListView) {
        // 调整ListView的高度
        int scrollH = scrollView.getMeasuredHeight();

        // The available height is the ScrollView's height minus the title and arrow heights.
        int textH = myDeviceTitle.getMeasuredHeight();

        int arrowH = ivExpandArrow.getMeasuredHeight();

        ListAdapter listAdapter = myListView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 计算ListView的总高度
        int totalHeight = 0;
        int childCount = listAdapter.getCount();
        for (int i = 0; i < childCount; i++) {
            View listItem = listAdapter.getView(i, null, myListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight(); // 调用子Item的getMeasuredHeight()
        }

        int maxHeight = scrollH - textH - arrowH;

        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Row heights plus the dividers between rows: three 100 px rows with a 2 px divider give
        // 300 + 2 * 2 = 304.
        params.height = totalHeight + (myListView.getDividerHeight() * (listAdapter.getCount() - 1));
        // 如果高度大于了布局里的上边距到下边距
        if (params.height >= maxHeight) {
            // At or above the limit, the height is clamped, the list handles its own touch events,
            // and listFitsScreen becomes false.
            params.height = maxHeight;

            myDeviceList.setTouchEvent(true); // 拦截事件

            listFitsScreen = false;
        } else {
            // When the list fits, it leaves touches to the page.
            myDeviceList.setTouchEvent(false); // 不拦截事件
            listFitsScreen = true;
        }
        myListView.setLayoutParams(params);

    }
}
