/*
 * Each static method assigns one dependency to the matching @Inject field of a TimingSetActivity.
 * The fields are package-visible rather than private, so these same-package methods can write them
 * directly. Nothing is checked, so a null argument simply leaves that field null. These fields are
 * unset until the calls happen, and initData reads them.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import com.h3c.magic.commonres.dialog.SingleTimeSetDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.timing.TimeSetWithWeekDialog;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class TimingSetActivity_MembersInjector {
  public static void injectAdapter(TimingSetActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSelectItemViewBinder(TimingSetActivity instance, SelectItemViewBinder selectItemViewBinder) {
    instance.selectItemViewBinder = selectItemViewBinder;
  }

  public static void injectSimpleTextViewBinder(TimingSetActivity instance, SimpleTextViewBinder simpleTextViewBinder) {
    instance.simpleTextViewBinder = simpleTextViewBinder;
  }

  /**
   * This instance becomes the adapter's list in initData. The activity only clears and refills it,
   * so the object passed here is what the RecyclerView shows for the whole life of the page.
   */
  public static void injectItems(TimingSetActivity instance, Items items) {
    instance.items = items;
  }

  public static void injectYesOrNoDialog(TimingSetActivity instance, YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }

  public static void injectWeekTimeSetDialog(TimingSetActivity instance, TimeSetWithWeekDialog weekTimeSetDialog) {
    instance.weekTimeSetDialog = weekTimeSetDialog;
  }

  public static void injectSingleTimeSetDialog(TimingSetActivity instance, SingleTimeSetDialog singleTimeSetDialog) {
    instance.singleTimeSetDialog = singleTimeSetDialog;
  }
}
