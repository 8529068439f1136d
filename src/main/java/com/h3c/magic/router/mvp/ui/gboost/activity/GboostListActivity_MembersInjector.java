/*
 * Assigns each of GboostListActivity's five @Inject fields through its own static setter, writing
 * straight to the field. This works only because those fields are not private and this class
 * shares their package.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.router.mvp.ui.gboost.binder.GboostItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * No instance is needed, and each setter simply replaces whatever value the field held before.
 */
public final class GboostListActivity_MembersInjector {
  public static void setMarginBinder(GboostListActivity instance,
      MarginViewBinder marginBinder) {
    instance.marginBinder = marginBinder;
  }

  public static void setItemBinder(GboostListActivity instance,
      GboostItemViewBinder itemBinder) {
    instance.itemBinder = itemBinder;
  }

  public static void setAdapter(GboostListActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setLayoutManager(GboostListActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setItems(GboostListActivity instance, Items items) {
    instance.items = items;
  }
}
