/*
 * Static setters that write injected dependencies into AdminSetDeviceFragment's package-visible
 * fields. Each is a plain assignment with no checks, so the order of calls is free and a null
 * argument is stored unchanged.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class AdminSetDeviceFragment_MembersInjector {
  public AdminSetDeviceFragment_MembersInjector() {}

  public static void injectDialog(AdminSetDeviceFragment instance, YesOrNoDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectBinder(AdminSetDeviceFragment instance,
      SelectDeviceItemViewBinder binder) {
    instance.binder = binder;
  }

  public static void injectItems(AdminSetDeviceFragment instance, Items items) {
    instance.items = items;
  }

  public static void injectAdapter(AdminSetDeviceFragment instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }
}
