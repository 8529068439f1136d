/*
 * Places each of the activity's four injected dependencies straight into its package-private
 * fields, with one static method per field. Those fields therefore cannot be made private without
 * breaking these assignments.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class SmartDevKeyAddActivity_MembersInjector {
  public static void injectAdapter(SmartDevKeyAddActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemViewBinder(SmartDevKeyAddActivity instance,
      SmartDevAddItemViewBinder itemViewBinder) {
    instance.itemViewBinder = itemViewBinder;
  }

  /**
   * The same Items instance is also handed to the adapter in initData, and the activity relies on
   * that sharing.
   */
  public static void injectItems(SmartDevKeyAddActivity instance, Items items) {
    instance.items = items;
  }

  public static void injectEditorDialog(SmartDevKeyAddActivity instance,
      EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
