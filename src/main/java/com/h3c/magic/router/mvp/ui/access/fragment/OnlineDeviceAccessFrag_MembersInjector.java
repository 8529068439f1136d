/*
 * Assigns the fragment's package-private dependency fields directly, one static method each:
 * adapter, device binder, margin binder and initial Items. The diffCallback and recyclerView
 * fields are not touched here; recyclerView comes from the view binding, and diffCallback is
 * created on the fragment's first update.
 */
package com.h3c.magic.router.mvp.ui.access.fragment;

import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class OnlineDeviceAccessFrag_MembersInjector {
  public static void injectAdapter(OnlineDeviceAccessFrag instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDeviceBinder(OnlineDeviceAccessFrag instance,
      DeviceAccessViewBinder deviceBinder) {
    instance.deviceBinder = deviceBinder;
  }

  public static void injectMarginBinder(OnlineDeviceAccessFrag instance,
      MarginViewBinder marginBinder) {
    instance.marginBinder = marginBinder;
  }

  public static void injectItems(OnlineDeviceAccessFrag instance, Items items) {
    instance.items = items;
  }
}
