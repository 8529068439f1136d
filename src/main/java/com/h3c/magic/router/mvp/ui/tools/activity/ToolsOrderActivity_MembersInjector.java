/*
 * Static setters that write the five @Inject fields of ToolsOrderActivity. Each one assigns a
 * single field with no check, so a null argument just leaves that field null.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The target fields are package-private, so these setters work only from inside this package.
 */
public final class ToolsOrderActivity_MembersInjector {
  public static void injectAdapter(ToolsOrderActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(ToolsOrderActivity instance,
      GridLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectItemViewBinder(ToolsOrderActivity instance,
      DeviceToolItemViewBinder itemViewBinder) {
    instance.itemViewBinder = itemViewBinder;
  }

  /**
   * The items instance passed here becomes the adapter's backing list and is reordered in step
   * with toolItemBeanList during drags.
   */
  public static void injectItems(ToolsOrderActivity instance, Items items) {
    instance.items = items;
  }

  public static void injectWaitDialog(ToolsOrderActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
