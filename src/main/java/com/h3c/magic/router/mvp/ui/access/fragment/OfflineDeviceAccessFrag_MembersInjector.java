/*
 * Writes each dependency straight into the fragment's package-private fields, one static method
 * per field: adapter, device binder, margin binder and initial Items. Neither recyclerView nor
 * diffCallback is set here; the view binding fills recyclerView, and the fragment creates
 * diffCallback on its first update.
 */
package com.h3c.magic.router.mvp.ui.access.fragment;

import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class OfflineDeviceAccessFrag_MembersInjector {
  public static void injectAdapter(OfflineDeviceAccessFrag instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDeviceBinder(OfflineDeviceAccessFrag instance,
      DeviceAccessViewBinder deviceBinder) {
    instance.deviceBinder = deviceBinder;
  }

  public static void injectMarginBinder(OfflineDeviceAccessFrag instance,
      MarginViewBinder marginBinder) {
    instance.marginBinder = marginBinder;
  }

  public static void injectItems(OfflineDeviceAccessFrag instance, Items items) {
    instance.items = items;
  }
}
