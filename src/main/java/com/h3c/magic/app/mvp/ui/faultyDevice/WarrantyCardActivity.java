/*
 * Screen where a user types or scans a device serial number and sees the warranty card returned
 * for it, with a tappable tip that leads to online customer service. setupActivityComponent has
 * ARouter inject userInfoService and takes the error handler, and initData builds the wait and
 * consent dialogs and the clickable tip; the click paths rely on the fields these set. A scan
 * result comes back through onActivityResult into the serial field, and the confirm button sends
 * that text to queryWarrantyCard, which calls the SDK on an io thread and fills the card views on
 * the main thread. The service link goes through contactOnlineService, which may ask consent to
 * share the phone number before openOnlineService builds the URL.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.h3c.app.sdk.entity.OnlineServiceUrlEntity;
import com.h3c.app.sdk.entity.WarrantyCardEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.aty.CodeScanNoTitleActivity;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AESUtil;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.MediumBoldTextView;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WarrantyCardActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.et_device_replace_sn)
    EditText etReplaceSn;
    @BindView(R.id.rl_device_card)
    View rlDeviceCard;
    @BindView(R.id.tv_device_card_code)
    MediumBoldTextView tvCardCode;
    @BindView(R.id.tv_device_card_time)
    MediumBoldTextView tvCardTime;
    @BindView(R.id.tv_device_card_days)
    MediumBoldTextView tvCardDays;
    @BindView(R.id.tv_device_card_levle)
    MediumBoldTextView tvCardLevel;
    @BindView(R.id.tv_device_card_tip)
    TextView tvCardTip;
    /**
     * Taken from the app component in setupActivityComponent and handed to the
     * ErrorHandleSubscriber, which falls back to it for failure and timeout codes.
     */
    RxErrorHandler errorHandler;
    /**
     * Set to null in onDestroy, after which startQrScan returns without doing anything.
     */
    PermissionImplUtil permissionUtil;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    private WaitDialog waitDialog;
    /**
     * Asks whether the user's phone number may be shared; its confirm button calls
     * openOnlineService(true) and its cancel button calls openOnlineService(false).
     */
    private YesOrNoDialog2 authorizeDialog;
    /**
     * Starts empty, and openOnlineService adds it to the service URL only when it is non-empty.
     */
    private String gwSn = "";

    /**
     * Starts the screen with no extras, because the activity reads nothing from its Intent.
     */
    public static void startWarrantyCardAty(Context context) {
        Intent intent = new Intent(context, WarrantyCardActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.header_back, R.id.rl_device_replace_scan, R.id.btn_device_replace_confirm})
    public void onClick(View view) {
        // Each branch except back first logs an analytics event and then acts; the confirm button
        // passes the raw field text, and the checks happen in queryWarrantyCard.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.rl_device_replace_scan:
                MobclickAgent.onEvent(getApplicationContext(), "me_warranty_card_scan_qrcode");
                startQrScan();
                break;
            case R.id.btn_device_replace_confirm:
                MobclickAgent.onEvent(getApplicationContext(), "me_warranty_card_confirm_sn");
                queryWarrantyCard(etReplaceSn.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        /**设置让Arouter框架完成自动注入*/
        ARouter.getInstance().inject(this);
        // The error handler has to be set before queryWarrantyCard subscribes, because the
        // ErrorHandleSubscriber is built with this field.
        errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.warranty_card));
        permissionUtil = new PermissionImplUtil(this);
        waitDialog = new WaitDialog();
        authorizeDialog = new YesOrNoDialog2();
        authorizeDialog.setTitle(getString(R.string.authorize_user_phone));
        authorizeDialog.setDescription(getString(R.string.authorize_phone_des));
        authorizeDialog.setDescriptionGravity(Gravity.START);
        authorizeDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        authorizeDialog.setOkText(getString(R.string.accept));
        authorizeDialog.setCancelText(getString(R.string.refuse));
        // Both choices log the same analytics event and record the choice under the access_phone
        // key; only confirm lets the phone number go into the URL.
        authorizeDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                super.onCancel(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "拒绝");
                MobclickAgent.onEvent(WarrantyCardActivity.this, "me_online_customer_service", map);
                openOnlineService(false);
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                HashMap<String, String> map = new HashMap<>();
                map.put("access_phone", "允许");
                MobclickAgent.onEvent(WarrantyCardActivity.this, "me_online_customer_service", map);
                openOnlineService(true);
            }
        });
        //在线客服点击
        String tip = getString(R.string.device_replace_card_tip2);
        SpannableStringBuilder style = new SpannableStringBuilder(tip);
        // The click span covers the last four characters of the tip, so a 20-character tip gets
        // the range 16 to 20. The tip needs at least four characters, or setSpan throws.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                contactOnlineService();
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                // Turns off the default link underline but keeps the span clickable.
                ds.setUnderlineText(false);
            }

        }, tip.length() - 4, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colors the same last-four-character range so that the clickable part looks like a link.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_color_0052D9)), tip.length() - 4, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // contactOnlineService is never reached.
        tvCardTip.setMovementMethod(LinkMovementMethod.getInstance());

        tvCardTip.setText(style);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets light status bar mode before the layout id is returned for the base class to
        // inflate.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_warranty_card;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // contents stays empty unless a scan result is found, and an empty value leaves the serial
        // field unchanged.
        String contents = "";
        if (resultCode == Activity.RESULT_OK) {
            // parseActivityResult gives null for a request code that is not its own, so the null
            // checks skip results that are not scans.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                contents = result.getContents();
            }
        } else if (resultCode == 2) {
            if (data != null) {
                contents = data.getStringExtra("result");
            }
        }
        if (!TextUtils.isEmpty(contents)) {
            etReplaceSn.setText(contents);
            // Puts the cursor at the end of the inserted text.
            etReplaceSn.setSelection(etReplaceSn.getText().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases and clears the helper so that a late startQrScan returns early instead of using
        // it.
        if (permissionUtil != null) {
            permissionUtil.release();
            permissionUtil = null;
        }
    }

    /**
     * 调用扫一扫
     */
    private void startQrScan() {
        if (permissionUtil == null) {
            return;
        }
        // The scanner opens only after camera permission is granted; otherwise nothing happens
        // here.
        permissionUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
            @Override
            public void onGranted() {
                IntentIntegrator integrator = new IntentIntegrator(WarrantyCardActivity.this);
                integrator.setCaptureActivity(CodeScanNoTitleActivity.class);
                // Limits the scan to QR codes, uses camera 0, locks orientation, turns off the
                // beep and passes SCAN_TYPE 2 as an extra to the capture activity.
                integrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
                integrator.setPrompt("请对准二维码");
                integrator.setCameraId(0);
                integrator.setOrientationLocked(true);
                integrator.setBeepEnabled(false);
                integrator.addExtra("SCAN_TYPE", 2);
                // The result returns through onActivityResult.
                integrator.initiateScan();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 打开在线客服
     *
     * @param hasAuth 是否有授权电话号码
     */
    private void openOnlineService(boolean hasAuth) {
        // Wraps the SDK callback in an Observable; on failure the stream completes with no value,
        // so no page opens and no message appears.
        Observable.create(new ObservableOnSubscribe<OnlineServiceUrlEntity>() {
            @Override
            public void subscribe(ObservableEmitter<OnlineServiceUrlEntity> emitter) throws Exception {
                ServiceFactory.getUserService().getOnlineServiceUrl(new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        // Only an OnlineServiceUrlEntity is emitted; any other success result
                        // completes the stream with nothing.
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
                    public void accept(OnlineServiceUrlEntity onlineServiceUrlEntity) throws Exception {
                        // Nothing opens unless the entity carries a non-empty data.valuee, which
                        // becomes the base of the URL.
                        if (onlineServiceUrlEntity != null && onlineServiceUrlEntity.data != null && !TextUtils.isEmpty(onlineServiceUrlEntity.data.valuee)) {
                            // Parameters are added with "&": appType=2 always, gwSn when set, and
                            // userName2 when consent was given.
                            String url = onlineServiceUrlEntity.data.valuee + "&appType=2";
                            if (!TextUtils.isEmpty(gwSn)) {
                                url += ("&gwSn=" + gwSn);
                            }
                            // The phone goes into the URL only after the user agrees and the
                            // number passes Validate.isValidMobile, and it is encrypted with
                            // AESUtil first.
                            if (hasAuth && Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
                                url += ("&userName2=" + AESUtil.encrypt(userInfoService.getUserInfo().getUserPhone(), "YOUR_AES_KEY_16B"));
                            }
                            // Opens the finished URL in the in-app browser, titled with the online
                            // service string.
                            LoadUrlActivity.actionStart(WarrantyCardActivity.this, url, getString(R.string.online_service));
                        }
                    }
                });
    }

    /**
     * 联系在线客服
     */
    private void contactOnlineService() {
        // When the service, the user info or a valid mobile number is missing, there is nothing to
        // share, so the page opens without asking and without a phone.
        if (userInfoService == null || userInfoService.getUserInfo() == null || !Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone())) {
            openOnlineService(false);
        } else {
            authorizeDialog.showDialog(getSupportFragmentManager(), null);
        }
    }

    /**
     * 请求质保接口
     */
    private void queryWarrantyCard(String equipmentNo) {
        // An empty serial shows a toast and returns, and so does one longer than 50 characters; a
        // 50-character serial is sent, a 51-character one is not.
        if (TextUtils.isEmpty(equipmentNo)) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_null));
            return;
        }
        if (equipmentNo.length() > 50) {
            ArmsUtils.makeText(this, getString(R.string.device_replace_code_wrong));
            return;
        }
        Observable.create(new ObservableOnSubscribe<WarrantyCardEntity>() {
            @Override
            public void subscribe(ObservableEmitter<WarrantyCardEntity> emitter) throws Exception {
                // Each query gets a new random request id.
                String reqId = UUID.randomUUID().toString();
                ServiceFactory.getUserService().bindAccount(equipmentNo, reqId, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                        // Wraps the SDK return code and message in a GlobalErrorThrowable for
                        // onError; tryOnError drops the error if the stream has already been
                        // disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode(), errMsg));
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        // A success that is not a WarrantyCardEntity completes with no onNext, so
                        // the card view stays as it was.
                        if (resultEntity != null && resultEntity instanceof WarrantyCardEntity) {
                            emitter.onNext((WarrantyCardEntity) resultEntity);
                        }
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws
                            Exception {
                        // This sits after subscribeOn, so it runs on the subscribing thread when
                        // the query starts; the dialog is shown with an auto-dismiss value of 5.
                        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Dismisses on completion, error or disposal. It sits upstream of
                        // observeOn, so it runs on the thread that ends the stream rather than on
                        // the main thread.
                        waitDialog.dismissDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<WarrantyCardEntity>(errorHandler) {
                    @Override
                    public void onNext(WarrantyCardEntity warrantyCardEntity) {
                        if (warrantyCardEntity != null) {
                            // Makes the card visible and shows the barcode, or empty text when the
                            // barcode is blank.
                            rlDeviceCard.setVisibility(View.VISIBLE);
                            tvCardCode.setText(TextUtils.isEmpty(warrantyCardEntity.getBarcode()) ? "" : warrantyCardEntity.getBarcode());
                            if (!TextUtils.isEmpty(warrantyCardEntity.getEnddate())) {
                                // Only the part before the first space is shown and parsed, so any
                                // time part after a space is dropped.
                                String[] times = warrantyCardEntity.getEnddate().split(" ");
                                tvCardTime.setText(times[0]);
                                Date date = TimeUtils.parseDate(times[0]);
                                // A date that fails to parse, or is not in the future, shows 0
                                // days.
                                if (date != null && date.getTime() > System.currentTimeMillis()) {
                                    // The difference in milliseconds is divided as a long, so the
                                    // value is already truncated before floor. For example,
                                    // 90,000,000 ms gives 90,000 s, 1,500 min and 25 h, which
                                    // shows 1 day.
                                    int days = (int) Math.floor((date.getTime() - System.currentTimeMillis()) / 1000 / 60 / 60 / 24);
                                    tvCardDays.setText(days + "");
                                } else {
                                    tvCardDays.setText("0");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only GlobalErrorThrowable is handled; any other throwable shows no
                        // message.
                        if (e != null && e instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable throwable = (GlobalErrorThrowable) e;
                            // The SDK's message is shown when present. Without one, failure and
                            // timeout codes go to the base subscriber's error handling, and other
                            // codes show the generic return-code string.
                            if (!TextUtils.isEmpty(throwable.errMsg)) {
                                ArmsUtils.makeText(WarrantyCardActivity.this, throwable.errMsg);
                            } else {
                                if ((throwable.retCode == RetCodeEnum.RET_FAILED.getRetCode()) ||
                                        (throwable.retCode == RetCodeEnum.RET_TIME_OUT.getRetCode())) {
                                    super.onError(e);
                                } else {
                                    ArmsUtils.makeText(WarrantyCardActivity.this, getString(R.string.commonsdk_retcode_108));
                                }
                            }
                        }
                    }
                });
    }
}
