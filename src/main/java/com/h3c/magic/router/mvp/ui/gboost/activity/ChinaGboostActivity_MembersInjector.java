/*
 * Assigns the injected adapter directly into the activity's package-visible adapter field.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;

public final class ChinaGboostActivity_MembersInjector {
  public static void injectAdapter(ChinaGboostActivity instance, ChinaGboostAdapter adapter) {
    instance.adapter = adapter;
  }
}
