/*
 * Screen for game acceleration on one gateway, identified by the "gwSn" and "repeaterStatus"
 * extras. setupActivityComponent injects the ARouter services, checks the extras, loads the
 * gateway's ToolsUiCapability and builds the Dagger graph. initData then shows or hides the
 * domestic item, the UU item without a switch and the UU switch row according to the capability
 * flags. Taps and switch changes are refused unless repeaterStatus is 1. Otherwise they call the
 * presenter, with playType 1 for domestic and 2 for UU, or open a not-supported page. The
 * presenter reports the UU switch state back through onUpdateUUSwitch.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.DevFunctionEnum;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerGboostComponent;
import com.h3c.magic.router.app.di.module.GboostModule;
import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.presenter.GboostPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.gboost.view.SelectItemGboost;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

@Route(path = "/router/GboostActivity")
public class GboostActivity extends
    BaseRouterActivity<GboostPresenter>
        implements GboostContract.View {
  @BindView(R2.id.header_title) TextView tvTitle;
  @BindView(R2.id.si_gboost_cn)
  SelectItemGboost siCn;
  @BindView(R2.id.si_gboost_uu_no_switch)
  SelectItemGboost siUUNoSwitch;
  @BindView(R2.id.si_gboost_uu)
  SelectItemWifi siUU;
  @BindView(R2.id.ll_gboost_uu) View siUUView;
  @BindView(R2.id.ll_boost_now) View llBoostNow;
  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;
  @Autowired(name = "/login/service/ToolsService")
  ToolsUiCapService toolsUiCapService;
  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;
  private String gwSn;
  /**
   * Only 1 lets boosting or the UU switch go ahead, and every other value shows the "not
   * supported" message.
   */
  private int repeaterStatus;
  /**
   * Loaded per gateway in setupActivityComponent and read by both the click and visibility logic.
   */
  ToolsUiCapability toolsUiCapability;



  /**
   * Reads the token and user system id from the current user info on every call, then passes the
   * gateway serial and play type to the presenter.
   */
  private void startBoost(int playType){
      mPresenter.checkGameAccStatus(userInfoService.getUserInfo().getToken(),
              userInfoService.getUserInfo().getUserSystemId(),
              gwSn,
              playType);
  }

  @OnClick(R2.id.header_back)
  void back() {
    killMyself();
  }

  @OnClick({
          R2.id.si_gboost_cn,
          R2.id.si_gboost_uu_no_switch,
          R2.id.si_boost_now
  }) void onGboostClick(View v){
    if (repeaterStatus != 1) {
      showMessage(getString(R.string.current_repeater_not_support));
      return;
    }
    // The si_boost_now row has no branch of its own. It falls into the UU branch below together
    // with the UU item without a switch.
    if (v.getId() == R.id.si_gboost_cn){
      //国内加速
      if (toolsUiCapability.supportGbootChina) {
        startBoost(1);
      } else {
        ARouter.getInstance().build("/app/NoSupportActivity")
                .withString(
                        "title",
                        getResources().getString(R.string.cn_gboost)
                )
                .withInt(
                        "functionEnumIndex",
                        DevFunctionEnum.GBOOST_CN.getIndex()
                )
                .navigation(getActivity());
      }
    } else if (v.getId() == R.id.si_gboost_uu_no_switch
            || v.getId() == R.id.si_boost_now){
      if (toolsUiCapability.supportGbootUU) {
        MobclickAgent.onEvent(
                getApplicationContext(),
                "gateway_gboost_uu_page_jump");
        startBoost(2);
      } else {
        ARouter.getInstance().build("/app/NoSupportActivity")
                .withString(
                        "title",
                        getResources().getString(R.string.uu_gboost)
                )
                .withInt(
                        "functionEnumIndex",
                        DevFunctionEnum.GBOOST_UU.getIndex()
                )
                .navigation(getActivity());
      }
    }
  }

  @Override
  public void initData(@Nullable Bundle bundle) {
    // setupActivityComponent calls finish() when an extra is missing, leaving toolsUiCapability
    // unset, so setup stops here.
    if (isFinishing()) {
      return;
    }
    tvTitle.setText(getString(R.string.game_boost));
    siCn.setVisibility(toolsUiCapability.supportGbootChina? View.VISIBLE : View.GONE);
    if (toolsUiCapability.supportGbootUU){
      // When the gateway has the UU switch, the switch row replaces the plain UU item.
      siUUNoSwitch.setVisibility(toolsUiCapability.supportGbootUUSwitch? View.GONE: View.VISIBLE);
    } else {
      siUUNoSwitch.setVisibility(View.GONE);
    }
    siUUView.setVisibility(toolsUiCapability.supportGbootUUSwitch? View.VISIBLE: View.GONE);
    siUU.getSwitchButton().setOnCheckedChangeListener((switchButton, checked) -> {
      MobclickAgent.onEvent(getApplicationContext(), "gateway_gboost_uu_switch");
      //先判断中继不，当前中继设备不支持时，弹框提示
      if (repeaterStatus != 1) {
        showMessage(getString(R.string.current_repeater_not_support));
        // Reverts the toggle without firing this listener again, so the refused change never
        // reaches setBoosterSwitch.
        siUU.getSwitchButton().setCheckedImmediatelyNoEvent(!checked);
        return;
      }
      mPresenter.setBoosterSwitch(gwSn, checked);
    });
    if (!toolsUiCapability.supportGbootChina){
      siCn.setVisibility(View.GONE);
    }
    // Asks the presenter for the current switch state, which returns through onUpdateUUSwitch.
    if (toolsUiCapability.supportGbootUUSwitch) {
        mPresenter.refreshUUSwitch(gwSn);
    }
  }

  @Override
  public int initView(@Nullable Bundle bundle) {
    return R.layout.router_gboost_activity_new;
  }

  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  /**
   * Even when permission is denied, the UU boost is still started with play type 2.
   */
  @Override
  public void onPermissionDeny() {
      //启动加速
      startBoost(2);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ARouter.getInstance().inject(this);
    // Both extras are required. Without either one the screen closes before the capability lookup
    // and Dagger injection.
    if (!getIntent().hasExtra("gwSn")
            || !getIntent().hasExtra("repeaterStatus")) {
      Timber.e("游戏加速页必须传入相关参数，检查代码错误");
      finish();
      return;
    }
    gwSn = getIntent().getExtras().getString("gwSn");
    repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");
    toolsUiCapability = toolsUiCapService.getToolsUiCapability(gwSn);
    DaggerGboostComponent.builder()
            .appComponent(appComponent)
            .gboostModule(new GboostModule(this))
            .build().inject(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
    ArmsUtils.makeText(this, message);
  }

  @Override
  public String getGwSn() {
    return gwSn;
  }

  @Override
  public void onUpdateUUSwitch(boolean checked) {
    llBoostNow.setVisibility(checked? View.VISIBLE: View.GONE);
    // Sets the switch without firing its listener, so showing the gateway's state does not send it
    // back through setBoosterSwitch.
    siUU.getSwitchButton().setCheckedImmediatelyNoEvent(checked);
  }
}
