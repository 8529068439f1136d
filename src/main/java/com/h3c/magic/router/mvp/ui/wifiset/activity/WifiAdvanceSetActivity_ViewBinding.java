/*
 * Connects the Wi-Fi advanced settings screen to its layout. The constructor finds each required
 * view in the source hierarchy and assigns it to the matching field on the target activity. For
 * clickable rows it also attaches debounced listeners that forward taps to the activity's
 * handlers. The binder keeps its own reference to each clickable view so that unbind can detach
 * those listeners later. unbind clears the activity's view fields and listeners, and a second call
 * throws because the target reference is already null.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class WifiAdvanceSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private WifiAdvanceSetActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled the activity's own references.
   */
  private View siWifi24PowerView;

  private View siWifi24ChainView;

  private View siWifi50PowerView;

  private View siWifi50ChainView;

  private View siWifi24BandwidthView;

  private View siWifi50BandwidthView;

  private View siWifiEncryptionView;

  private View headerBackView;

  @UiThread
  public WifiAdvanceSetActivity_ViewBinding(WifiAdvanceSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the described field, if the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time rather than as
    // a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.mTvChannelAlarm = Utils.findRequiredViewAsType(source, R.id.tv_channel_alarm, "field 'mTvChannelAlarm'", TextView.class);
    target.llWifi24 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_24, "field 'llWifi24'", LinearLayout.class);
    target.llWifiTotal = Utils.findRequiredViewAsType(source, R.id.ll_wifi_total_toggle, "field 'llWifiTotal'", LinearLayout.class);
    target.siWifiTotalToggle = Utils.findRequiredViewAsType(source, R.id.si_wifi_total_toggle, "field 'siWifiTotalToggle'", SelectItemWifi.class);
    target.siWifi24Toggle = Utils.findRequiredViewAsType(source, R.id.si_wifi_24_toggle, "field 'siWifi24Toggle'", SelectItemWifi.class);
    target.siWifi24Hide = Utils.findRequiredViewAsType(source, R.id.si_wifi_24_hide, "field 'siWifi24Hide'", SelectItemWifi.class);
    // Lookup and cast are split because this view serves both a field and a click method; the
    // description names both uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.si_wifi_24_power, "field 'siWifi24Power' and method 'clickWifi24PowerOrChain'");
    target.siWifi24Power = Utils.castView(view, R.id.si_wifi_24_power, "field 'siWifi24Power'", SelectItemWifi.class);
    siWifi24PowerView = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The power and chain rows of a band share one handler that receives the clicked view, so
        // the activity has to tell the two rows apart from that argument.
        target.clickWifi24PowerOrChain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_24_chain, "field 'siWifi24Chain' and method 'clickWifi24PowerOrChain'");
    target.siWifi24Chain = Utils.castView(view, R.id.si_wifi_24_chain, "field 'siWifi24Chain'", SelectItemWifi.class);
    siWifi24ChainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifi24PowerOrChain(p0);
      }
    });
    target.llWifi50 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_50, "field 'llWifi50'", LinearLayout.class);
    target.siWifi50Toggle = Utils.findRequiredViewAsType(source, R.id.si_wifi_50_toggle, "field 'siWifi50Toggle'", SelectItemWifi.class);
    target.siWifi50Hide = Utils.findRequiredViewAsType(source, R.id.si_wifi_50_hide, "field 'siWifi50Hide'", SelectItemWifi.class);
    // The 5 GHz power and chain rows follow the same pattern as the 2.4 GHz pair, with their own
    // shared handler.
    view = Utils.findRequiredView(source, R.id.si_wifi_50_power, "field 'siWifi50Power' and method 'clickWifi50PowerOrChain'");
    target.siWifi50Power = Utils.castView(view, R.id.si_wifi_50_power, "field 'siWifi50Power'", SelectItemWifi.class);
    siWifi50PowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifi50PowerOrChain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_50_chain, "field 'siWifi50Chain' and method 'clickWifi50PowerOrChain'");
    target.siWifi50Chain = Utils.castView(view, R.id.si_wifi_50_chain, "field 'siWifi50Chain'", SelectItemWifi.class);
    siWifi50ChainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifi50PowerOrChain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_24_bandwidth, "field 'siWifi24Bandwidth' and method 'onClick24BandWidth'");
    target.siWifi24Bandwidth = Utils.castView(view, R.id.si_wifi_24_bandwidth, "field 'siWifi24Bandwidth'", SelectItemWifi.class);
    siWifi24BandwidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bandwidth and encryption handlers take no argument, so the clicked view is not
        // passed on.
        target.onClick24BandWidth();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_50_bandwidth, "field 'siWifi50Bandwidth' and method 'onClick50BandWidth'");
    target.siWifi50Bandwidth = Utils.castView(view, R.id.si_wifi_50_bandwidth, "field 'siWifi50Bandwidth'", SelectItemWifi.class);
    siWifi50BandwidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick50BandWidth();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_encryption, "field 'siWifiEncryption' and method 'onClickEncryption'");
    target.siWifiEncryption = Utils.castView(view, R.id.si_wifi_encryption, "field 'siWifiEncryption'", SelectItemWifi.class);
    siWifiEncryptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEncryption();
      }
    });
    target.llSubdirectory24 = Utils.findRequiredViewAsType(source, R.id.ll_subdirectory_24, "field 'llSubdirectory24'", LinearLayout.class);
    target.llSubdirectory50 = Utils.findRequiredViewAsType(source, R.id.ll_subdirectory_50, "field 'llSubdirectory50'", LinearLayout.class);
    target.tvTitle24 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_24_title, "field 'tvTitle24'", TextView.class);
    target.tvTitle50 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_50_title, "field 'tvTitle50'", TextView.class);
    // The back button is bound only for its click, with no field on the activity, so it appears in
    // unbind only in the listener cleanup.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAdvanceSetActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a repeated unbind fails
    // fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected with their hierarchy, and any
    // later use of them fails with a null reference.
    target.tvTitle = null;
    target.mTvChannelAlarm = null;
    target.llWifi24 = null;
    target.llWifiTotal = null;
    target.siWifiTotalToggle = null;
    target.siWifi24Toggle = null;
    target.siWifi24Hide = null;
    target.siWifi24Power = null;
    target.siWifi24Chain = null;
    target.llWifi50 = null;
    target.siWifi50Toggle = null;
    target.siWifi50Hide = null;
    target.siWifi50Power = null;
    target.siWifi50Chain = null;
    target.siWifi24Bandwidth = null;
    target.siWifi50Bandwidth = null;
    target.siWifiEncryption = null;
    target.llSubdirectory24 = null;
    target.llSubdirectory50 = null;
    target.tvTitle24 = null;
    target.tvTitle50 = null;

    // Listeners are removed before the binder drops its own references, because each anonymous
    // listener holds the target activity.
    siWifi24PowerView.setOnClickListener(null);
    siWifi24PowerView = null;
    siWifi24ChainView.setOnClickListener(null);
    siWifi24ChainView = null;
    siWifi50PowerView.setOnClickListener(null);
    siWifi50PowerView = null;
    siWifi50ChainView.setOnClickListener(null);
    siWifi50ChainView = null;
    siWifi24BandwidthView.setOnClickListener(null);
    siWifi24BandwidthView = null;
    siWifi50BandwidthView.setOnClickListener(null);
    siWifi50BandwidthView = null;
    siWifiEncryptionView.setOnClickListener(null);
    siWifiEncryptionView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
