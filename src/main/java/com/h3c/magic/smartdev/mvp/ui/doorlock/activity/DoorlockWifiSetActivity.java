/*
 * Lets the user confirm the Wi-Fi the phone is on and enter its password before adding a door
 * lock. While the screen is started, refreshWifiInfo polls every 5 seconds, showing the current
 * SSID and prefilling any password saved for it; onStop cancels the loop. continueAdd requires a
 * connected Wi-Fi and validates the SSID and password. It then navigates to the add-guide screen
 * with lockType, SSID and password, stores or clears the saved password, and finishes.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * 门锁wifi设置activity
 */
@Route(path = "/smartdev/DoorlockWifisetActivity")
public class DoorlockWifiSetActivity extends BaseActivity {

  /**
   * Key prefix for saved passwords. The full key is this prefix followed by the SSID text, so each
   * network keeps its own entry.
   */
  public static final String PREFIX = "DoorlockWifiSetActivity";

  @BindView(R2.id.wifiset_pel_ssidpwd)
  PasswordEditLayout mPEtPwd;

  @BindView(R2.id.wifiset_tv_ssidname)
  TextView mTvName;

  /**
   * Last SSID shown. It is empty when the phone is not on Wi-Fi, so the next successful read
   * counts as a change.
   */
  String ssid;
  boolean wifiConnected;

  Handler handler = new Handler();

  /**
   * Forwarded to the next screen. It stays 1 unless the launching intent supplies a lockType
   * extra.
   */
  int lockType = 1;

  Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      refreshWifiInfo();
    }
  };

  /**
   * 刷新wifi信息
   */
  private void refreshWifiInfo() {
    // Every branch reposts the runnable after 5000 ms, so polling keeps running until onStop
    // removes it.
    if (DeviceUtils.getNetworkType(this) != 1) {
      //未处于wifi网络
      wifiConnected = false;
      mTvName.setText(R.string.suggest_connect_wifi);
      ssid = "";
      mPEtPwd.getEditText().setText("");
      handler.postDelayed(refreshRunnable, 5000);
      return;
    }
    String tempSsid = DeviceUtils.getWifiSsid(this);
    if (TextUtils.isEmpty(tempSsid)) {
      mTvName.setText(R.string.suggest_connect_wifi);
      ssid = "";
      mPEtPwd.getEditText().setText("");
      wifiConnected = false;
      handler.postDelayed(refreshRunnable, 5000);
      return;
    }
    //wifi已开启,且连接上了wifi
    wifiConnected = true;
    // Same network as last time: return without touching the fields, so a password being typed is
    // not overwritten.
    if (tempSsid.equals(ssid)) {
      handler.postDelayed(refreshRunnable, 5000);
      return;
    }
    ssid = tempSsid;
    mTvName.setText(tempSsid);
    //刷新密码
    String ssidPwd = (String) DataHelper.getDeviceData(this, PREFIX + tempSsid);
    if (!TextUtils.isEmpty(ssidPwd)) {
      mPEtPwd.getEditText().setText(ssidPwd);
      mPEtPwd.getEditText().setSelection(ssidPwd.length());
    } else {
      mPEtPwd.getEditText().setText("");
    }
    handler.postDelayed(refreshRunnable, 5000);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
    StatusBarUtil.setStatusBarLightMode(this);
    return R.layout.smartdev_wifi_set_act;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getIntent() != null && getIntent().getExtras() != null) {
      lockType = getIntent().getExtras().getInt("lockType", 1);
    }
    mPEtPwd.getEditText().setBackground(null);
    if (getIntent() != null && getIntent().getExtras() != null) {
      getIntent().getExtras().getString("gwSn", "");
    }
    EditTextWatcher edittextWatcher = new EditTextWatcher(mPEtPwd.getEditText());
    // Caps password input at 31 with byte counting switched on, the same limit that checkPassword
    // enforces in UTF-8 bytes.
    edittextWatcher.setMaxLength(31);
    edittextWatcher.setCountBytes(true);
    mPEtPwd.getEditText().addTextChangedListener(edittextWatcher);
  }

  @OnClick(R2.id.wifiset_iv_adminset_back)
  public void back(View view) {
    finish();
  }

  @OnClick(R2.id.wifiset_btn_continue)
  public void continueAdd(View view) {
    if (!wifiConnected) {
      ArmsUtils.makeText(this, getString(R.string.suggest_connect_wifi));
      return;
    }
    // The SSID is read back from the label, which refreshWifiInfo keeps in step with ssid while
    // wifiConnected is true.
    String wifiName = mTvName.getText().toString();
    String pwd = mPEtPwd.getEditText().getText().toString();
    if (!checkSsid(wifiName) || !checkPassword(pwd)) {
      return;
    }
    ARouter.getInstance().build("/smartdev/DoorlockAddGuideActivity")
      .withInt("lockType", lockType)
      .withString("ssidname", wifiName)
      .withString("ssidpwd", pwd)
      .navigation();
    // The password is stored only after navigation has been requested. An empty password goes to
    // DataHelper.removeSF under the same key.
    if (!TextUtils.isEmpty(pwd)) {
      //保存wifi的密码
      DataHelper.saveDeviceData(this, PREFIX + wifiName, pwd);
    } else {
      DataHelper.removeSF(this, PREFIX + wifiName);
    }
    finish();
  }

  /**
   * 校验ssid
   */
  private boolean checkSsid(String ssid) {
    try {
      // Length is measured in UTF-8 bytes after trimming. A name of 11 CJK characters is 33 bytes
      // and is rejected, while 31 ASCII characters pass.
      if (TextUtils.isEmpty(ssid) || ssid.trim().getBytes("UTF-8").length > 31) {
        //wifi名称超过长度
        ArmsUtils.makeText(this, getString(com.h3c.magic.commonsdk.R.string.wifi_max_31));
        return false;
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    String ssidReg = "[a-zA-Z0-9~`!@#\\$%\\^&\\*_\\-\\+=\\|\\(\\)\\[\\]\\{\\}:\\\";'<>\\?,\\.\\\\/\u4e00-\u9fa5 ]{1,31}";
    Pattern pattern = Pattern.compile(ssidReg);
    if (!pattern.matcher(ssid).matches()) {
      ArmsUtils.makeText(DoorlockWifiSetActivity.this
        , getString(com.h3c.magic.commonres.R.string.doorlock_wifissid_illegal));
      return false;
    }
    return true;
  }

  /**
   * 校验wifi密码
   */
  private boolean checkPassword(String pwd) {
    // An empty password is valid and skips both the length check and the pattern check.
    if (TextUtils.isEmpty(pwd)) {
      return true;
    }
    try {
      if (pwd.trim().getBytes("UTF-8").length > 31) {
        //wifi密码超过长度
        ArmsUtils.makeText(this, getString(com.h3c.magic.commonsdk.R.string.doorlock_wifi_psd_max31));
        return false;
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Same set as the SSID pattern but without space and CJK characters, so a password containing
    // a space is rejected.
    String ssidpwdReg = "[a-zA-Z0-9~`!@#\\$%\\^&\\*_\\-\\+=\\|\\(\\)\\[\\]\\{\\}:\\\";'<>\\?,\\.\\\\/]{1,31}";
    Pattern pattern = Pattern.compile(ssidpwdReg);
    if (!pattern.matcher(pwd).matches()) {
      ArmsUtils.makeText(DoorlockWifiSetActivity.this, getString(com.h3c.magic.commonres.R.string.doorlock_wifissidpwd_illegal));
      return false;
    }
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Starts the polling loop each time the screen becomes visible. onStop cancels it, so no
    // posted refresh outlives the stopped screen.
    refreshWifiInfo();
  }

  @Override
  protected void onStop() {
    super.onStop();
    handler.removeCallbacks(refreshRunnable);
  }
}
