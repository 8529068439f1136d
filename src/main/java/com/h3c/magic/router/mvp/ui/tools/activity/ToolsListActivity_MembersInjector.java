/*
 * Static setters that put already-built objects into ToolsListActivity's fields. Each method
 * writes one field and does nothing else: there is no null check and no call order, so a null
 * argument simply leaves that field null.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.tools.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.tools.binder.SpaceItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The target fields are package-private, so these setters only compile from inside this package.
 */
public final class ToolsListActivity_MembersInjector {
  public static void injectSelectItemViewBinder(ToolsListActivity instance,
      SelectItemViewBinder selectItemViewBinder) {
    instance.selectItemViewBinder = selectItemViewBinder;
  }

  public static void injectSpaceItemViewBinder(ToolsListActivity instance,
      SpaceItemViewBinder spaceItemViewBinder) {
    instance.spaceItemViewBinder = spaceItemViewBinder;
  }

  public static void injectAdapter(ToolsListActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(ToolsListActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectItemList(ToolsListActivity instance, Items itemList) {
    instance.itemList = itemList;
  }

  public static void injectLoadingDialog(ToolsListActivity instance, WaitDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
