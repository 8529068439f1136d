/*
 * Connects AccessUserActivity's view fields to the views of its layout and wires three click
 * targets, then undoes all of it in unbind. The constructor looks up each id under the given root,
 * casts the view to the field's type and assigns it. A missing id or a wrong type throws at once,
 * with a message naming the field. Clicks on the help icon, the delete text and the back button go
 * to openHelp, deleteUser and back. The instance keeps the target and the three clickable views so
 * unbind can clear the fields and detach the listeners, and it can unbind only once.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;

public class AccessUserActivity_ViewBinding implements Unbinder {
  private AccessUserActivity target;

  /**
   * The three clickable views are kept here, apart from the target's fields, because unbind needs
   * them to remove their listeners. The back button has no field on the target, so this is its
   * only reference.
   */
  private View viewHeaderBack;

  private View viewHeaderRight;

  private View viewDelete;

  /**
   * Runs on the UI thread because it reads views and sets listeners. source is the root that every
   * id is searched under.
   */
  @UiThread
  public AccessUserActivity_ViewBinding(final AccessUserActivity target, View source) {
    this.target = target;

    View view;
    // header_right is both a field and a click target. It is looked up once as a plain View, cast
    // to ImageView for ivRssiHelp, and the same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'ivRssiHelp' and method 'openHelp'");
    target.ivRssiHelp = Utils.castView(view, R.id.header_right, "field 'ivRssiHelp'", ImageView.class);
    viewHeaderRight = view;
    // ButterKnife's debouncing listener ignores clicks while an earlier debounced click is still
    // waiting to be re-enabled on the main thread, so a quick double tap calls openHelp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHelp();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It throws if the id is
    // absent or the view is not the named class, for example SelectItemAccess for the four si
    // fields.
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    target.ivDeviceType = Utils.findRequiredViewAsType(source, R.id.iv_device_type, "field 'ivDeviceType'", ImageView.class);
    target.ivDeviceBrand = Utils.findRequiredViewAsType(source, R.id.iv_device_brand, "field 'ivDeviceBrand'", ImageView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.tvLinkType = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'tvLinkType'", TextView.class);
    target.tvDeviceTraffic = Utils.findRequiredViewAsType(source, R.id.tv__device_traffic, "field 'tvDeviceTraffic'", TextView.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_access_parent, "field 'svParent'", ScrollView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.dev_head_title, "field 'deviceNameTv'", TextView.class);
    target.deviceNameLl = Utils.findRequiredViewAsType(source, R.id.dev_title_edit_ll, "field 'deviceNameLl'", LinearLayout.class);
    target.siDeviceInfo = Utils.findRequiredViewAsType(source, R.id.si_access_device_info, "field 'siDeviceInfo'", SelectItemAccess.class);
    target.siAllowInternet = Utils.findRequiredViewAsType(source, R.id.si_access_allow_internet, "field 'siAllowInternet'", SelectItemAccess.class);
    target.siAllowAccess = Utils.findRequiredViewAsType(source, R.id.si_access_allow_access, "field 'siAllowAccess'", SelectItemAccess.class);
    target.siInternetTime = Utils.findRequiredViewAsType(source, R.id.si_access_internet_time, "field 'siInternetTime'", SelectItemAccess.class);
    // These blocks are bound as plain View with no cast, so any view type in the layout satisfies
    // them; only their presence is checked.
    target.headBottomView = Utils.findRequiredView(source, R.id.ll_head_bottom, "field 'headBottomView'");
    target.channelBlock = Utils.findRequiredView(source, R.id.rl_channel_block, "field 'channelBlock'");
    target.tvLinkTypeWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_channel, "field 'tvLinkTypeWifi'", TextView.class);
    target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel2, "field 'tvChannelReal'", TextView.class);
    target.rssiBlock = Utils.findRequiredView(source, R.id.rl_rssi_block, "field 'rssiBlock'");
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.nrBlock = Utils.findRequiredView(source, R.id.rl_negotiation_rate_block, "field 'nrBlock'");
    target.tvNegotiationRate = Utils.findRequiredViewAsType(source, R.id.tv_negotiation_rate, "field 'tvNegotiationRate'", TextView.class);
    target.accessSSidBlock = Utils.findRequiredView(source, R.id.ll_access_access_ssid, "field 'accessSSidBlock'");
    target.tvAccessPoint = Utils.findRequiredViewAsType(source, R.id.tv_access_access_ssid, "field 'tvAccessPoint'", TextView.class);
    target.llNowSpeed = Utils.findRequiredViewAsType(source, R.id.ll_access_user_nowspeed, "field 'llNowSpeed'", LinearLayout.class);
    target.tvUpSpeed = Utils.findRequiredViewAsType(source, R.id.tv_access_user_upspeed, "field 'tvUpSpeed'", TextView.class);
    target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_access_user_downspeed, "field 'tvDownSpeed'", TextView.class);
    target.curUpSpeedUnit = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_unit_tv, "field 'curUpSpeedUnit'", TextView.class);
    target.curDownSpeedUnit = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_unit_tv, "field 'curDownSpeedUnit'", TextView.class);
    target.siSpeedLimitSwitch = Utils.findRequiredViewAsType(source, R.id.si_access_speed_limit, "field 'siSpeedLimitSwitch'", SelectItemAccess.class);
    target.llDownSpeedLimit = Utils.findRequiredViewAsType(source, R.id.ll_access_user_downspeed_limit, "field 'llDownSpeedLimit'", LinearLayout.class);
    target.etDownSpeedLimit = Utils.findRequiredViewAsType(source, R.id.et_access_user_downspeed_limit, "field 'etDownSpeedLimit'", EditText.class);
    target.tvDownSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_access_user_downspeed_unit, "field 'tvDownSpeedUnit'", TextView.class);
    target.tvDownSpeedNull = Utils.findRequiredViewAsType(source, R.id.tv_access_user_downspeed_null, "field 'tvDownSpeedNull'", TextView.class);
    target.llUpSpeedLimit = Utils.findRequiredViewAsType(source, R.id.ll_access_user_upspeed_limit, "field 'llUpSpeedLimit'", LinearLayout.class);
    target.etUpSpeedLimit = Utils.findRequiredViewAsType(source, R.id.et_access_user_upspeed_limit, "field 'etUpSpeedLimit'", EditText.class);
    target.tvUpSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_access_user_upspeed_unit, "field 'tvUpSpeedUnit'", TextView.class);
    target.tvUpSpeedNull = Utils.findRequiredViewAsType(source, R.id.tv_access_user_upspeed_null, "field 'tvUpSpeedNull'", TextView.class);
    // Works like the help icon: one lookup feeds both the tvDelete field and the deleteUser click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_access_delete, "field 'tvDelete' and method 'deleteUser'");
    target.tvDelete = Utils.castView(view, R.id.tv_access_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteUser();
      }
    });
    // header_back has only a handler and no target field, so the view is held only in
    // viewHeaderBack. Its description names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessUserActivity target = this.target;
    // Clearing this.target before anything else makes unbinding one-shot: a second call finds null
    // and throws IllegalStateException instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the bound views. Any later use
    // of these fields then fails with a NullPointerException.
    target.ivRssiHelp = null;
    target.ivDeviceImg = null;
    target.ivDeviceType = null;
    target.ivDeviceBrand = null;
    target.tvOnlineTime = null;
    target.tvLinkType = null;
    target.tvDeviceTraffic = null;
    target.svParent = null;
    target.deviceNameTv = null;
    target.deviceNameLl = null;
    target.siDeviceInfo = null;
    target.siAllowInternet = null;
    target.siAllowAccess = null;
    target.siInternetTime = null;
    target.headBottomView = null;
    target.channelBlock = null;
    target.tvLinkTypeWifi = null;
    target.tvChannelReal = null;
    target.rssiBlock = null;
    target.tvRssi = null;
    target.nrBlock = null;
    target.tvNegotiationRate = null;
    target.accessSSidBlock = null;
    target.tvAccessPoint = null;
    target.llNowSpeed = null;
    target.tvUpSpeed = null;
    target.tvDownSpeed = null;
    target.curUpSpeedUnit = null;
    target.curDownSpeedUnit = null;
    target.siSpeedLimitSwitch = null;
    target.llDownSpeedLimit = null;
    target.etDownSpeedLimit = null;
    target.tvDownSpeedUnit = null;
    target.tvDownSpeedNull = null;
    target.llUpSpeedLimit = null;
    target.etUpSpeedLimit = null;
    target.tvUpSpeedUnit = null;
    target.tvUpSpeedNull = null;
    target.tvDelete = null;

    // The listeners are anonymous classes that capture target, so detaching them stops the kept
    // views from holding on to the activity. The references are then nulled as well.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
