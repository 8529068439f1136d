/*
 * Static setters that put each injected dependency into AdminSetAdminFragment's package-visible
 * fields. Each one is a plain assignment with no checks, so the call order does not matter and a
 * null argument is stored as is.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class AdminSetAdminFragment_MembersInjector {
  public AdminSetAdminFragment_MembersInjector() {}

  public static void injectDialog(AdminSetAdminFragment instance, YesOrNoDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectBinder(AdminSetAdminFragment instance,
      SelectAccountItemViewBinder binder) {
    instance.binder = binder;
  }

  public static void injectItems(AdminSetAdminFragment instance, Items items) {
    instance.items = items;
  }

  public static void injectAdapter(AdminSetAdminFragment instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }
}
