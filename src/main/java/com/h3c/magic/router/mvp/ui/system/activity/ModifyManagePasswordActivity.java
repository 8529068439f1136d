/*
 * Screen for changing the router's management password, with an optional switch for syncing the
 * password. setupActivityComponent requires the gwSn and isShowSyncFlag extras and builds the
 * Dagger component with this activity as the view. When the sync switch is shown, initData asks
 * the presenter for the current sync state, and the presenter answers through updatePsdSync.
 * Saving passes the three password texts and both sync flags to mPresenter.modifyPassword.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.view.NewPasswordEditLayout;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerModifyManagePsdComponent;
import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;
import com.h3c.magic.router.mvp.presenter.ModifyManagePsdPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;
import com.jess.arms.di.component.AppComponent;

import timber.log.Timber;

@Route(path = "/router/ModifyManagePasswordActivity")
public class ModifyManagePasswordActivity
    extends BaseRouterActivity<ModifyManagePsdPresenter>
    implements ModifyManagePsdContract.View {

  @BindView(R2.id.ll_psd_parent)
  LinearLayout llPsdParent;
  @BindView(R2.id.pel_orihin_psd)
  NewPasswordEditLayout pelOriginPsd;
  @BindView(R2.id.pel_new_psd)
  NewPasswordEditLayout pelNewPsd;
  @BindView(R2.id.pel_new2_psd)
  NewPasswordEditLayout pelNew2Psd;
  @BindView(R2.id.si_psd_sync)
  SelectItemSystem siPsdSync;
  @BindView(R2.id.header_save_iv) ImageView ivSave;
  @BindView(R2.id.header_title) TextView tvTitle;
  private String gwSn;
  /**
   * Set only by updatePsdSync and passed through to modifyPassword. It stays false until the
   * presenter reports otherwise.
   */
  private boolean isPsdSynced;
  /**
   * Read from the extras and used in initData to decide whether the sync switch is shown and
   * whether fetchPsdInfo runs.
   */
  private boolean showSyncFlag;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // 获取参数
    ARouter.getInstance().inject(this);
    // If either extra is missing the activity finishes; initData then returns early.
    if (!getIntent().hasExtra("gwSn") ||
        !getIntent().hasExtra("isShowSyncFlag")) {
      Timber.e("系统状态页必须传入相关参数，检查代码错误");
      finish();
      return;
    }
    // getExtras() is not null here, because both extras were found just above.
    gwSn = getIntent().getExtras().getString("gwSn");
    showSyncFlag = getIntent().getExtras().getBoolean("isShowSyncFlag", true);
    // 注入
    DaggerModifyManagePsdComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.router_modify_manage_psd_act;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    if (isFinishing()) return;
    // 标题
    tvTitle.setText(getString(R.string.manage_psd));
    ivSave.setVisibility(View.VISIBLE);
    // 是否展示同步开关
    if (showSyncFlag) {
      siPsdSync.setVisibility(View.VISIBLE);
    } else siPsdSync.setVisibility(View.GONE);
    // 监听密码同步开关
    if (showSyncFlag) {
      // Turning the switch on hides the password fields, and turning it off shows them again.
      siPsdSync.getSwitchButton()
          .setOnCheckedChangeListener((buttonView, isChecked) -> llPsdParent.setVisibility(isChecked ? View.GONE :
              View.VISIBLE));
      // Runs only when the switch is shown, so updatePsdSync is reached only on that path.
      mPresenter.fetchPsdInfo();
    }
    // 监听眼镜开关状态
    pelNewPsd.setOnEyeClickListener(new NewPasswordEditLayout.OnEyeChangeListener() {
      @Override
      public void onEyeChanged(View eyeView, View editView, boolean newState) {
        pelNew2Psd.setPasswordVisible(newState, false);
      }
    });
  }

  /**
   * Gives the presenter the activity it needs through the contract.
   */
  @Override public FragmentActivity getActivity() {
    return this;
  }

  @Override public String getGwSn() {
    return gwSn;
  }

  /**
   * When the password is already synced, the fields are shown and the switch is hidden for good.
   * Otherwise the switch is set to needPhoneCode using setCheckedImmediately.
   */
  @Override
  public void updatePsdSync(boolean needPhoneCode, boolean isPsdSynced) {
    this.isPsdSynced = isPsdSynced;
    if (isPsdSynced) {
      llPsdParent.setVisibility(View.VISIBLE);
      siPsdSync.setVisibility(View.GONE);
    } else {
      siPsdSync.getSwitchButton().setCheckedImmediately(needPhoneCode);
    }
  }

  @OnClick(R2.id.header_save_iv)
  void saveInfo() {
    // The raw texts are passed on unchecked. Validation and the synced-versus-switch decision are
    // left to the presenter.
    String originPsd = pelOriginPsd.getEditText().getText().toString();
    String newPsd = pelNewPsd.getEditText().getText().toString();
    String new2Psd = pelNew2Psd.getEditText().getText().toString();
    mPresenter.modifyPassword(isPsdSynced, siPsdSync.getSwitchButton().isChecked(),
                             originPsd, newPsd, new2Psd);
  }

  @OnClick(R2.id.header_back)
  void clickBack() {
    killMyself();
  }

}
