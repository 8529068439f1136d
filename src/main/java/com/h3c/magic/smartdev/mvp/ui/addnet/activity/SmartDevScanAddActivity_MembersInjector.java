/*
 * Static setters that copy Dagger-provided objects into the activity's package-private fields, one
 * object per field; the generated component calls them during injectSmartDevScanAddActivity.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Holds no state; each setter overwrites its field, so calling one twice keeps only the last
 * value.
 */
public final class SmartDevScanAddActivity_MembersInjector {
  public static void injectAdapter(SmartDevScanAddActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemViewBinder(SmartDevScanAddActivity instance,
      SmartDevAddItemViewBinder itemViewBinder) {
    instance.itemViewBinder = itemViewBinder;
  }

  public static void injectItems(SmartDevScanAddActivity instance, Items items) {
    instance.items = items;
  }

  public static void injectEditorDialog(SmartDevScanAddActivity instance,
      EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
