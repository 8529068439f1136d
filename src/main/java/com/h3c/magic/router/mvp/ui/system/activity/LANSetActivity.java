/*
 * Lets the user read and change the router's LAN IP address and subnet mask.
 * setupActivityComponent checks for the gwSn extra and runs ARouter and Dagger injection. initData
 * then reads the device's communication version, sets up the header and the confirm dialog, and
 * calls getLANInfo to fill the two fields from routerPortBL. Tapping save runs setLANInfo, which
 * validates the input. If the gateway has a local parameter, it opens the dialog, and confirming
 * calls setLANInfo again with the local check turned off before the values are sent to the router.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterLanSetEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * LAN口设置页面
 */
@Route(path = "/router/LANSetActivity")
public class LANSetActivity extends BaseRouterActivity {

  /**
   * The layout takes focus once data has loaded, so neither edit field starts out focused.
   */
  @BindView(R2.id.ll_focus_block)
  public LinearLayout linearLayout;
  @BindView(R2.id.ed_lan_ip)
  public EditText edLanIp;
  @BindView(R2.id.ed_lan_mask)
  public EditText edLanMask;
  @BindView(R2.id.header_back)ImageView ivBack;
  @BindView(R2.id.header_save_iv) ImageView ivSave;
  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;
  @Inject
  YesOrNoDialog2 dialog;
  @Inject
  RouterPortBL routerPortBL;
  @Inject
  RxErrorHandler errorHandler;
  @Autowired
  String gwSn;

  /**
   * Set in initData from the current device info and passed with gwSn to every routerPortBL call.
   */
  private int gwCommVersion;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // finish() does not stop this method, so injection still runs. initData later returns early
    // through isFinishing().
    if (!getIntent().hasExtra("gwSn")) {
      Timber.e("LAN设置必须传入相关参数，检查代码错误");
      finish();
    }
    //获取参数
    ARouter.getInstance().inject(this);
    DaggerSimpleComponent.builder().appComponent(appComponent).build().injectLANSetActivity(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.router_device_lan_set_act;
  }


  /**
   * Turns the callback-style getLanSet into an Observable. SimpleCommCallback passes the result or
   * the failure to the emitter, and ErrorHandleSubscriber sends errors to errorHandler. onNext is
   * the only place the fields are filled.
   */
  public void getLANInfo() {
    //获取LAN信息
    Observable.create(new ObservableOnSubscribe<RouterLanSetEntity>() {
      @Override
      public void subscribe(ObservableEmitter<RouterLanSetEntity> e) throws Exception {
        routerPortBL.getLanSet(gwCommVersion, gwSn, new SimpleCommCallback<>(e));
      }
    }).compose(RxUtil.applySchedulersWithLoading(this, false))
        .subscribe(new ErrorHandleSubscriber<RouterLanSetEntity>(errorHandler) {
          @Override public void onNext(RouterLanSetEntity response) {
            // 填充数据
            edLanIp.setText(response.getIpAddress());
            edLanMask.setText(response.getSubnetMask());
            // Focus listeners are attached only after a successful load, so if the fetch fails
            // they are never installed.
            initFocusChangeListener();
            // 设置焦点在线性布局中
            linearLayout.requestFocus();
          }
        });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (isFinishing()) return;
    // Needs deviceInfoService, which ARouter injected in setupActivityComponent. The isFinishing
    // guard above skips this when that step was cut short.
    gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    ivBack.setOnClickListener(v -> killMyself());
    ((TextView)findViewById(R.id.header_title)).setText(getString(R.string.lan_set));
    ivSave.setVisibility(View.VISIBLE);
    // 初始化dialog
    dialog.setTitle(getString(R.string.warm_prompt));
    dialog.setDescription(getString(R.string.wifi_break_tips));
    // On confirm, the current field text is read again and setLANInfo is called with false, so the
    // local parameter check is skipped and the dialog does not reopen.
    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
      @Override public void onConfirm(YesOrNoDialog2 dialog) {
        super.onConfirm(dialog);
        setLANInfo(edLanIp.getText().toString(), edLanMask.getText().toString(), false);
      }
    });
    getLANInfo();
  }

  /**
   * @desc 监听IP和子网掩码的焦点
   */
  public void initFocusChangeListener() {
    // IP地址
    edLanIp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          ivSave.setVisibility(View.VISIBLE);
          //将光标移至字符末尾
          edLanIp.setSelection(edLanIp.getText().length());
        }
      }
    });
    // 子网掩码
    edLanMask.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Unlike the IP field, this shows the save icon on both gaining and losing focus.
        ivSave.setVisibility(View.VISIBLE);
        if (hasFocus) {
          edLanMask.setSelection(edLanMask.getText().length());
        }
      }
    });
  }

  @OnClick(R2.id.header_save_iv)
  public void save() {
    setLANInfo(edLanIp.getText().toString(), edLanMask.getText().toString() , true);
  }

  /**
   * The checks run in a fixed order: empty IP, IP format, empty mask, mask format. Only the first
   * failure is shown. For example, an empty IP with an invalid mask shows only ip_nonull. When
   * needCheckLocalParam is true and LocalRemoteMgr.hasLocalParam(gwSn) is true, only the dialog
   * opens and nothing is sent.
   */
  public void setLANInfo(String ipAddress, String subnetMask, boolean needCheckLocalParam) {
    if (TextUtils.isEmpty(ipAddress)) {
      showMessage(getString(R.string.ip_nonull));
      return;
    } else if (!Validate.isValidIpAddress(ipAddress)) {
      showMessage(getString(R.string.ip_illegal));
      return;
    } else if (TextUtils.isEmpty(subnetMask)) {
      showMessage(getString(R.string.mask_nonull));
      return;
    } else if (Validate.isNotSubnetMask(subnetMask)) {
      showMessage(getString(R.string.mask_illegal));
      return;
    }
    if (needCheckLocalParam && LocalRemoteMgr.hasLocalParam(gwSn)) {
      dialog.showDialog(getSupportFragmentManager(), null);
    } else {
      // 统计
      MobclickAgent.onEvent(getApplicationContext(),
          "gateway_lan_set");
      final RouterLanSetEntity lanSetEntity = new RouterLanSetEntity();
      lanSetEntity.setIpAddress(ipAddress);
      lanSetEntity.setSubnetMask(subnetMask);
      // 设置LAN信息
      Observable.create(new ObservableOnSubscribe<RouterLanSetEntity>() {
        @Override
        public void subscribe(ObservableEmitter<RouterLanSetEntity> e) throws Exception {
          routerPortBL.setLanSet(gwCommVersion, gwSn, lanSetEntity,
              new SimpleCommCallback(e));
        }
      }).compose(RxUtil.applySchedulersWithLoading(this, false))
          .subscribe(new ErrorHandleSubscriber<RouterLanSetEntity>(errorHandler) {
            // The response content is not used; only a success message is shown.
            @Override public void onNext(RouterLanSetEntity response) {
              showMessage(getString(R.string.set_success));
            }
          });
    }
  }

}
