/*
 * Static helpers that store the injected adapter, items list and two row binders into
 * DeviceLogActivity's fields. They can assign directly because those fields are package-visible
 * and this class shares the activity's package. Each helper only assigns, with no checks.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.router.mvp.ui.system.bind.LogDateItemViewBinder;
import com.h3c.magic.router.mvp.ui.system.bind.LogItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceLogActivity_MembersInjector {
  public static void injectAdapter(DeviceLogActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDateBinder(DeviceLogActivity instance, LogDateItemViewBinder dateBinder) {
    instance.dateBinder = dateBinder;
  }

  public static void injectLogBinder(DeviceLogActivity instance, LogItemViewBinder logBinder) {
    instance.logBinder = logBinder;
  }

  public static void injectItems(DeviceLogActivity instance, Items items) {
    instance.items = items;
  }
}
