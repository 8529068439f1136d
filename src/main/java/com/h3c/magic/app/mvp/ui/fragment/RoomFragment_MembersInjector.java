/*
 * Static setters that each assign one @Inject field of RoomFragment, one method per field. Each
 * stores the given reference directly with no checks. The adapter, items and binders must be
 * non-null before initView, because setupRecyclerView calls methods on them at once.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.commonres.dialog.EditorDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Each method works on a single field, so the fields can be filled in any order, as long as all
 * are set before initView.
 */
public final class RoomFragment_MembersInjector {

  public static void injectAdapter(RoomFragment instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * This Items instance is the list that onDeviceListLoaded clears and refills, and that the click
   * listeners index by adapter position.
   */
  public static void injectItems(RoomFragment instance, Items items) {
    instance.items = items;
  }

  public static void injectSwitchBinder(RoomFragment instance,
      RoomSwitchItemViewBinder switchBinder) {
    instance.switchBinder = switchBinder;
  }

  public static void injectSwitch2Binder(RoomFragment instance,
      RoomSwitch2ItemViewBinder switch2Binder) {
    instance.switch2Binder = switch2Binder;
  }

  public static void injectCurtainBinder(RoomFragment instance,
      RoomCurtainItemViewBinder curtainBinder) {
    // This curtain binder is the one setupRecyclerView gives curtainListener to and returns from
    // the class linker for curtain floors.
    instance.curtainBinder = curtainBinder;
  }

  public static void injectDefaultBinder(RoomFragment instance,
      RoomDefaultItemViewBinder defaultBinder) {
    instance.defaultBinder = defaultBinder;
  }

  public static void injectEmptyBinder(RoomFragment instance,
      RoomEmptyItemViewBinder emptyBinder) {
    instance.emptyBinder = emptyBinder;
  }

  public static void injectBottomBinder(RoomFragment instance,
      BottomItemViewBinder bottomBinder) {
    instance.bottomBinder = bottomBinder;
  }

  public static void injectEditorDialog(RoomFragment instance, EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
