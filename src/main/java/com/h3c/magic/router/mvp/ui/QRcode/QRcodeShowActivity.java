/*
 * Shows the gateway's Wi-Fi name and a scannable WIFI: QR code inside a panel that fades in over a
 * transparent window. Setup reads the gwSn extra and injects services and business objects, then
 * initData chooses a data path by the device's gwCommVersion: newer gateways answer one SSID
 * query, older ones an SSID query followed by an advanced-settings query. Either path takes the
 * first enabled band, builds the payload with buildWifiQrString and renders it off the main thread
 * through createBitmap. When no band is on, a tip appears and the activity closes; the OK button
 * plays an exit animation before finishing.
 */
package com.h3c.magic.router.mvp.ui.QRcode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Opened by ARouter path; callers must supply the gateway serial number as the gwSn string extra.
 */
@Route(path = "/router/QRcodeShowActivity")
public class QRcodeShowActivity extends BaseRouterActivity {

    /**
     * Set by Dagger in setupActivityComponent; every request subscriber is built with it.
     */
    RxErrorHandler errorHandler;
    RouterWifiAdvanceBL wifiAdvanceBL;
    RouterWifiSSIDInfoBL wifiSSIDInfoBL;

    /**
     * Filled by ARouter injection at the start of setupActivityComponent, before either service is
     * used.
     */
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    ImageView qrCodeImageView;
    TextView okButton;
    TextView wifiNameText;
    LinearLayout wifiQrLayout;
    /**
     * Holds the last rendered QR image and is released in finish.
     */
    private Bitmap qrBitmap;
    /**
     * Written by the SSID step of either path and read when picking the band and credentials.
     */
    private RouterWifiSSIDInfo wifiSSIDInfo;
    private WifiAdvanceInfo wifiAdvanceInfo;
    /**
     * Serial read from the gwSn extra; every request and the device-info lookup are keyed by it.
     */
    private String deviceSn;
    /**
     * Stays at its default 0 when no device info can be parsed for deviceSn, which sends initData
     * down the older two-request path.
     */
    private int gwCommVersion;

    /**
     * Encodes content into a QR code of 180 dp per side on the io scheduler and sets it on the
     * image view on the main thread; the subscription is not kept, which is why the result-check
     * lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    public void createBitmap(final String content) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                Bitmap bitmap = null;
                try {
                    // The UTF-8 bytes are re-read as ISO-8859-1 so that each byte becomes one
                    // character, letting the encoder's default byte mode carry non-Latin SSIDs
                    // byte for byte.
                    BitMatrix bitMatrix = multiFormatWriter.encode(
                            new String(content.getBytes("UTF-8"), StandardCharsets.ISO_8859_1),
                            BarcodeFormat.QR_CODE,
                            (int) Utils.dp2px(QRcodeShowActivity.this, 180.0f),
                            (int) Utils.dp2px(QRcodeShowActivity.this, 180.0f));
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    bitmap = barcodeEncoder.createBitmap(bitMatrix);
                } catch (WriterException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null) {
                    qrBitmap = bitmap;
                    qrCodeImageView.setImageBitmap(qrBitmap);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Dropping the reference after the activity finishes lets the bitmap be collected; passing
        // 0, 0 to overridePendingTransition suppresses the close animation.
        qrBitmap = null;
        overridePendingTransition(0, 0);
    }

    /**
     * Cold observable: the advanced-settings load for deviceSn starts only when subscribed, and
     * the SimpleCommCallback is given the emitter to report through.
     */
    public Observable<WifiAdvanceInfo> getAdvanceInfo() {
        return Observable.create(new ObservableOnSubscribe<WifiAdvanceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<WifiAdvanceInfo> emitter) throws Exception {
                wifiAdvanceBL.loadAdvanceInfo(deviceSn, (Callback) new SimpleCommCallback<WifiAdvanceInfo>(emitter));
            }
        });
    }

    /**
     * Older-gateway path: the SSID query runs first, its result is stored, then flatMap starts the
     * advanced-settings query on io and the combined outcome is handled on the main thread. The
     * loading indicator is hidden and the panel revealed once the chain ends, whatever the result.
     */
    public void getWifiInfo() {
        getWifiSSIDInfo().compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<RouterWifiSSIDInfo>() {
                    @Override
                    public void accept(RouterWifiSSIDInfo routerSSIDInfo) throws Exception {
                        // Kept in a field because onNext only receives the advanced info and still
                        // needs the SSID, password and admin status.
                        wifiSSIDInfo = routerSSIDInfo;
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Function<RouterWifiSSIDInfo, ObservableSource<WifiAdvanceInfo>>() {
                    @Override
                    public ObservableSource<WifiAdvanceInfo> apply(RouterWifiSSIDInfo routerWifiSSIDInfo) throws Exception {
                        // Runs once per SSID result; the incoming value is ignored because
                        // getAdvanceInfo reads deviceSn itself.
                        return getAdvanceInfo();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, error or disposal, so the loading
                        // indicator is always cleared and the panel always fades in, even when no
                        // QR code was produced.
                        hideLoading();
                        final Animation animation = AnimationUtils.loadAnimation(QRcodeShowActivity.this, R.anim.public_dialog_enter);
                        wifiQrLayout.setVisibility(View.VISIBLE);
                        wifiQrLayout.startAnimation(animation);
                    }
                })
                .compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<WifiAdvanceInfo>(errorHandler) {
                    @Override
                    public void onNext(WifiAdvanceInfo wifiAdvanceInfo) {
                        QRcodeShowActivity.this.wifiAdvanceInfo = wifiAdvanceInfo;
                        // All four objects must be present; if any is missing nothing is drawn and
                        // the revealed panel shows no name or code.
                        if (wifiSSIDInfo != null && wifiSSIDInfo.getAdminWifiStatus() != null && wifiAdvanceInfo.radioInfo != null && wifiAdvanceInfo.wifiStateInfo != null) {
                            // 2.4 GHz is checked first, so when both bands report OPEN the 2.4 GHz
                            // SSID and its hide flag are encoded.
                            if (wifiAdvanceInfo.wifiStateInfo.wifiStatus2g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()) {
                                wifiNameText.setText("无线名称：" + wifiSSIDInfo.getAdminWifiStatus().getSsid());
                                createBitmap(buildWifiQrString(wifiSSIDInfo.getAdminWifiStatus().getSsid(), wifiSSIDInfo.getAdminWifiStatus().getPassword(), wifiAdvanceInfo.radioInfo.hideStatus2g));
                            } else if (wifiAdvanceInfo.wifiStateInfo.wifiStatus5g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()) {
                                wifiNameText.setText("无线名称：" + wifiSSIDInfo.getAdminWifiStatus().getEncryption());
                                createBitmap(buildWifiQrString(wifiSSIDInfo.getAdminWifiStatus().getEncryption(), wifiSSIDInfo.getAdminWifiStatus().getPassword(), wifiAdvanceInfo.radioInfo.hideStatus5g));
                            } else {
                                // Neither band is open, so there is nothing to share: a tip is
                                // shown and the activity closes.
                                showMessage(getString(R.string.router_wifi_close_tip));
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Path for gateways with gwCommVersion above 3: a single SSID query returns both band states
     * and the credentials, with each status string compared case-insensitively against "enable".
     * As in getWifiInfo, 2.4 GHz wins when both bands are enabled, and a result with neither
     * enabled shows the closed-Wi-Fi tip and finishes.
     */
    public void getWifiInfoEsps() {
        Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
                              @Override
                              public void subscribe(ObservableEmitter<RouterWifiSSIDInfo> emitter) throws Exception {
                                  wifiSSIDInfoBL.getWifiSsidEsps(deviceSn, new SimpleCommCallback<RouterWifiSSIDInfo>(emitter));
                              }
                          }
        ).compose(RxUtil.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Placed before observeOn and the loading transformer here, but it does
                        // the same cleanup and reveal as in getWifiInfo.
                        hideLoading();
                        final Animation animation = AnimationUtils.loadAnimation(QRcodeShowActivity.this, R.anim.public_dialog_enter);
                        wifiQrLayout.setVisibility(View.VISIBLE);
                        wifiQrLayout.startAnimation(animation);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo wifiSSIDInfo) {
                        // Overwrites the field with the fresh result so that later reads see this
                        // query's data.
                        QRcodeShowActivity.this.wifiSSIDInfo = wifiSSIDInfo;
                        if (wifiSSIDInfo.getAdminWifiStatus().getStatus24g().equalsIgnoreCase("enable")) {
                            wifiNameText.setText("Wi-Fi名称：" + QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getSsid());
                            createBitmap(buildWifiQrString(QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getSsid(),
                                    QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getPassword(), wifiSSIDInfo.getAdminWifiStatus().getSsid5g().equalsIgnoreCase("enable") ? 1 : 2
                            ));
                        } else if (wifiSSIDInfo.getAdminWifiStatus().getStatus5g().equalsIgnoreCase("enable")) {
                            wifiNameText.setText("Wi-Fi名称：" + QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getEncryption());
                            createBitmap(buildWifiQrString(QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getEncryption(),
                                    QRcodeShowActivity.this.wifiSSIDInfo.getAdminWifiStatus().getPassword(),
                                    wifiSSIDInfo.getAdminWifiStatus().getPassword5g().equalsIgnoreCase("enable") ? 1 : 2
                            ));
                        } else {
                            showMessage(getString(R.string.router_wifi_close_tip));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    /**
     * Cold observable around the SSID query for deviceSn: success emits exactly one body and
     * completes, so the flatMap in getWifiInfo issues exactly one advanced-settings request.
     */
    public Observable<RouterWifiSSIDInfo> getWifiSSIDInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterWifiSSIDInfo> emitter) throws Exception {
                wifiSSIDInfoBL.getWifiInfo(deviceSn, new Callback<RouterWifiSSIDInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errorMsg) {
                        // tryOnError delivers the return code as a GlobalErrorThrowable only when
                        // the downstream is still active, so a failure after disposal is dropped
                        // instead of reaching RxJava's global error handler; the activity is
                        // closed either way.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        QRcodeShowActivity.this.finish();
                    }

                    @Override
                    public void onResponse(Response<RouterWifiSSIDInfo> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Returns early once finish has been called, for example by setupActivityComponent when
        // gwSn is missing, so no views are bound and no request is started.
        if (isFinishing()) return;
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        qrCodeImageView = findViewById(R.id.iv_QRcode);
        okButton = findViewById(R.id.btn_ok);
        wifiNameText = findViewById(R.id.tv_wifiName);
        wifiQrLayout = findViewById(R.id.ll_showWifiQRcode);
        // Kept hidden until a request chain ends; its doFinally then shows the panel with the
        // enter animation.
        wifiQrLayout.setVisibility(View.GONE);
        // When parsing yields null, gwCommVersion keeps its previous value, 0 on a fresh activity.
        if (deviceInfoService.parseDeviceInfo(deviceSn) != null) {
            gwCommVersion = deviceInfoService.parseDeviceInfo(deviceSn).getGwCommVersion();
        }
        // Example: version 4 or 5 takes getWifiInfoEsps; version 3, or 0 when no device info was
        // parsed, takes getWifiInfo.
        if (gwCommVersion > 3) {
            getWifiInfoEsps();
        } else {
            getWifiInfo();
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is deferred to the exit animation's end callback, so the panel animates
                // out before the activity closes.
                final Animation animation = AnimationUtils.loadAnimation(QRcodeShowActivity.this, R.anim.public_dialog_exit);
                wifiQrLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_qrcodeshow;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection runs first so that both services are set before the capability call
        // below uses one of them.
        ARouter.getInstance().inject(this);
        // Without the gwSn extra the activity logs and finishes before deviceSn, the capability
        // call or Dagger injection happen, so errorHandler and both business objects stay null.
        if (getIntent().hasExtra("gwSn")) {
        } else {
            Timber.e("打开路由组件的设备管理页必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        deviceSn = getIntent().getExtras().getString("gwSn");
        // Passing 0, 0 suppresses the opening transition, which matches the animation suppression
        // in finish.
        overridePendingTransition(0, 0);
        wifiSetUiCapService.getWifiSetUiCapability(deviceSn);
        // Supplies errorHandler and the two business objects that the request methods depend on.
        DaggerSimpleComponent.builder().appComponent(appComponent).build().injectQRcodeShowActivity(this);
    }

    /**
     * Builds the Wi-Fi QR payload; hidden 0 omits the H field, 1 writes H:false, 2 writes H:true.
     */
    private String buildWifiQrString(String ssid, String pwd, int hidden) {
        String type;
        // A null or empty password gives type nopass; any other password is tagged WPA.
        if (pwd == null || pwd.equals("")) {
            type = "nopass";
        } else {
            type = "WPA";
        }
        String qrString = null;
        // Example: ssid Home, pwd abc, hidden 2 gives WIFI:T:WPA;S:Home;P:abc;H:true;; and hidden
        // 0 gives the same string without the H field.
        if (hidden == 0) {
            qrString = "WIFI:" + "T:" + type
                    + ";S:" + ssid
                    + ";P:" + pwd
                    + ";;";
        } else if (hidden == 1) {
            qrString = "WIFI:" + "T:" + type
                    + ";S:" + ssid
                    + ";P:" + pwd
                    + ";H:false"
                    + ";;";
        } else if (hidden == 2) {
            qrString = "WIFI:" + "T:" + type
                    + ";S:" + ssid
                    + ";P:" + pwd
                    + ";H:true"
                    + ";;";
        }

        // A hidden value other than 0, 1 or 2 leaves qrString as null.
        return qrString;
    }
}
