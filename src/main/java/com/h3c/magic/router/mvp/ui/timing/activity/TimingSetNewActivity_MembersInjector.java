/*
 * Assigns each @Inject field of TimingSetNewActivity through its own static method, one per field,
 * writing the argument as given with no null check. The fields have to be visible in this package
 * for these assignments to compile, which is why the activity does not declare them private. The
 * calls can come in any order, since each touches a single field.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import com.h3c.magic.commonres.dialog.SingleTimeSetDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.timing.TimeSetWithWeekDialog;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class TimingSetNewActivity_MembersInjector {

  public static void injectAdapter(TimingSetNewActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSelectItemBinder(
      TimingSetNewActivity instance, SelectItemViewBinder selectItemBinder) {
    instance.selectItemBinder = selectItemBinder;
  }

  public static void injectSimpleTextBinder(
      TimingSetNewActivity instance, SimpleTextViewBinder simpleTextBinder) {
    instance.simpleTextBinder = simpleTextBinder;
  }

  /**
   * This is the list the adapter receives in initData, so later clear and addAll calls on it
   * change what is shown.
   */
  public static void injectAllItems(TimingSetNewActivity instance, Items allItems) {
    instance.allItems = allItems;
  }

  public static void injectYesOrNoDialog(
      TimingSetNewActivity instance, YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }

  public static void injectTimeSetWithWeekDialog(
      TimingSetNewActivity instance,
      TimeSetWithWeekDialog timeSetWithWeekDialog) {
    instance.timeSetWithWeekDialog = timeSetWithWeekDialog;
  }

  public static void injectSingleTimeSetDialog(
      TimingSetNewActivity instance, SingleTimeSetDialog singleTimeSetDialog) {
    instance.singleTimeSetDialog = singleTimeSetDialog;
  }
}
