/*
 * Static setters that assign the injected adapter, items list, binder and confirm dialog straight
 * to TimingInternetActivity's fields, which is why those fields are not private. The items list
 * set here is the same instance that initData gives to the adapter.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class TimingInternetActivity_MembersInjector {

  public static void injectAdapter(TimingInternetActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItems(TimingInternetActivity instance, Items items) {
    instance.items = items;
  }

  public static void injectBinder(TimingInternetActivity instance, SelectItemViewBinder binder) {
    instance.binder = binder;
  }

  public static void injectDialog(TimingInternetActivity instance, YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }
}
