/*
 * Screen that shows and changes the gateway's block (black list) mode through a single switch,
 * where checked means block mode. setupActivityComponent reads gwSn and repeaterStatus from the
 * intent and injects the services, and initData relies on both. initData reads gwCommVersion,
 * wires the switch and loads the current state. Changes go through setBlackMode; turning block
 * mode off needs a confirm dialog first. Rejections, cancels and failures put the switch back with
 * event-free updates so its listener does not fire again, and some failure codes open a warning
 * dialog through showBwDialog.
 */
package com.h3c.magic.router.mvp.ui.whiteblack.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/router/NewUserModeSetActivity")
public class NewUserModeSetActivity extends BaseRouterActivity {

    @BindView(R2.id.si_new_user_mode_set)
    SelectItemWifi siNewUserModeSet;
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    RxErrorHandler secondaryErrorHandler;
    @Inject
    RouterWifiSSIDInfoBL routerWifiSSIDInfoBL;
    @Inject
    BlackWhiteListBL blackWhiteListBL;

    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Gateway serial number from the intent; used for the capability lookup and for every
     * list-mode request.
     */
    private String gwSn;
    /**
     * Intent extra; only the value 1 allows the mode to be read or changed.
     */
    private int repeaterStatus;
    /**
     * Sent with each list-mode request; read from the current device in initData.
     */
    private int gwCommVersion;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_new_user_mode_set_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish when an extra is missing and then skips injection.
        // Returning here avoids using the null services and gwSn.
        if (isFinishing()) {
            return;
        }

        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();

        findViewById(R.id.header_back).setOnClickListener(v->killMyself());

        ((TextView)findViewById(R.id.header_title)).setText(getString(R.string.router_tools_join_mode));

        // The listener runs after the switch has already moved, so b is the requested state. Every
        // rejecting path flips the switch back with the event-free setter.
        siNewUserModeSet.getSwitchButton().setOnCheckedChangeListener((compoundButton, b) -> {
            // With any repeater status other than 1, the change is refused and the switch is
            // restored.
            if (repeaterStatus != 1) {
                showMessage(getString(R.string.current_repeater_not_support));
                siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(!b);
                return;
            }
            // Turning block mode off asks for confirmation first; turning it on is sent straight
            // away.
            if (!b) {

                YesOrNoDialog2 yesOrNoDialog = YesOrNoDialog2.newInstance();
                yesOrNoDialog.setTitle(getString(R.string.router_tools_safe_title));
                yesOrNoDialog.setDescription(getString(R.string.block_mode_close_tips));
                yesOrNoDialog.setOkText(getString(R.string.yes));
                yesOrNoDialog.setCancelText(getString(R.string.no_click_wrong));
                yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
                    @Override
                    public void onDismiss(boolean okBtnClick, YesOrNoDialog2 dialog) {
                        super.onDismiss(okBtnClick, dialog);
                        // When the dialog closes without the OK button, the switch returns to its
                        // previous position.
                        if(!okBtnClick){
                            siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(!b);
                        }
                    }

                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The same analytics event is logged on both paths, just before the
                        // request is sent.
                        MobclickAgent.onEvent(getApplicationContext(), "gateway_forbidden_new_user_access_switch");
                        setBlackMode(b);
                    }

                });
                yesOrNoDialog.show(getSupportFragmentManager(), null);
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_forbidden_new_user_access_switch");
                setBlackMode(b);
            }
        });

        loadSwitchState();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both extras are required. Without them the activity finishes and skips injection, which
        // initData detects through isFinishing.
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("repeaterStatus")) {
            finish();
            return;
        }

        // getExtras is non-null here because both hasExtra checks passed.
        gwSn = getIntent().getExtras().getString("gwSn");
        repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");

        // ARouter fills the two @Autowired services and Dagger fills the @Inject fields. Both must
        // be done before initData uses them.
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent.builder()
                .appComponent(appComponent)
                .build()
                .injectNewUserModeSetActivity(this);

    }

    /**
     * 加载开关数据
     */
    private void loadSwitchState() {
        // Without black/white support, or with a repeaterStatus other than 1, the switch is just
        // shown as on and no request is made.
        if (!toolsUiCapService.getToolsUiCapability(gwSn).supportBlackWhiteMode || repeaterStatus != 1) {
            siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(true);
            return;
        }
        // The callback-based call is wrapped in an Observable through SimpleCommCallback, so the
        // result reaches an ErrorHandleSubscriber that sends failures to errorHandler.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> blackWhiteListBL.getBlackWhiteMode(gwCommVersion,gwSn, new SimpleCommCallback(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this, false)).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean isBlock) {
                // A null result leaves the switch as it is.
                if (isBlock != null) {
                    siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(isBlock);
                }
            }
        });
    }

    public void setBlackMode(boolean isBlock) {
        Observable.create((ObservableOnSubscribe<EmptyBean>) emitter -> blackWhiteListBL.setBlackWhiteMode(gwCommVersion,gwSn, isBlock, new SimpleCommCallback(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this, false)).subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
            @Override
            public void onNext(EmptyBean simpleCommBean) {
                // Confirms the requested state on success, since the switch may have been moved
                // back in the meantime.
                siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(isBlock);
                showMessage(getString(R.string.set_success));
            }

            @Override
            public void onError(Throwable t) {
                // Any failure first reverts the switch; the error type then decides what the user
                // sees.
                siNewUserModeSet.getSwitchButton().setCheckedImmediatelyNoEvent(!isBlock);

                if (t instanceof GlobalErrorThrowable) {
                    GlobalErrorThrowable globalError = (GlobalErrorThrowable)t;
                    // RET_77 opens the warning that matches the requested direction: the
                    // black-list text when enabling and the white-list text when disabling.
                    if (RetCodeEnum.RET_77.getRetCode() == globalError.retCode) {
                        //设置失败，提示确认框
                        if (isBlock) {
                            showBwDialog(true);
                        } else {
                            showBwDialog(false);
                        }
                    } else {
                        // Other return codes fall back to errorHandler's default handling.
                        super.onError(t);
                    }
                } else if (t instanceof GlobalEspsErrorThrowable) {
                    GlobalEspsErrorThrowable globalError = (GlobalEspsErrorThrowable)t;
                    // For these codes the dialog follows the code, not the direction:
                    // RET_ACCESS_NET_OUTSIZE shows the white-list warning and RET_DENY_NET_OUTSIZE
                    // shows the black-list one.
                    if (EspsRetCodeEnum.RET_ACCESS_NET_OUTSIZE.getRetCode() == globalError.espsRetCodeEnum.getRetCode()) {
                        showBwDialog(false);
                    } else if (EspsRetCodeEnum.RET_DENY_NET_OUTSIZE.getRetCode() == globalError.espsRetCodeEnum.getRetCode()) {
                        showBwDialog(true);
                    } else {
                        super.onError(t);
                    }
                } else {
                    // Errors of any other type only show a generic failure message.
                    showMessage(getString(R.string.set_failed));
                }
            }
        });
    }

    /**
     * 弹出设置失败提示框
     */
    public void showBwDialog(boolean isBlack) {
        String title;
        String desc;
        // isBlack chooses between the black-list and white-list warning texts.
        if (isBlack) {
            title = getString(R.string.router_tools_safeclose_black_warn_title);
            desc = getString(R.string.router_tools_safeclose_black_warn_desc);

        } else {
            title = getString(R.string.router_tools_safeclose_white_warn_title);
            desc = getString(R.string.router_tools_safeclose_white_warn_desc);
        }


        YesOrNoDialog2 yesOrNoDialog = YesOrNoDialog2.newInstance();
        yesOrNoDialog.setTitle(title);
        yesOrNoDialog.setDescription(desc);
        yesOrNoDialog.setOkText(getString(com.h3c.magic.commonres.R.string.konw));
        // Single-button notice with only the acknowledge button shown.
        yesOrNoDialog.setCancelVisible(false);
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener());
        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

}
