/*
 * Supplies the injected collaborators of DeviceListActivity by writing each argument into one
 * activity field: three item view binders, a MultiTypeAdapter, two layout managers, a diff
 * callback, an image loader and five dialogs. Each method sets a different field, so the calls can
 * run in any order. Three of the dialogs share the type YesOrNoDialog2. The field each one lands
 * in depends only on which method receives it, not on the parameter names.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.MyLinearLayoutManager;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.DeviceItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HintItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.DevListDiffCallback;
import com.h3c.magic.router.mvp.ui.system.view.DeviceUpdateDialog;
import com.jess.arms.http.imageloader.ImageLoader;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceListActivity_MembersInjector {
  public static void injectHintItemViewBinder(DeviceListActivity instance,
      HintItemViewBinder hintItemViewBinder) {
    instance.hintItemViewBinder = hintItemViewBinder;
  }

  /**
   * The first YesOrNoDialog2 is stored as downloadTipsDialog. All three methods take the same
   * type, so passing a dialog to the wrong one swaps the dialogs' roles without any error.
   */
  public static void injectYesOrNoDialog(DeviceListActivity instance,
      YesOrNoDialog2 yesOrNoDialog) {
    instance.downloadTipsDialog = yesOrNoDialog;
  }

  /**
   * The second YesOrNoDialog2 is stored as updateConfirmDialog.
   */
  public static void injectSecondYesOrNoDialog(DeviceListActivity instance,
      YesOrNoDialog2 secondYesOrNoDialog) {
    instance.updateConfirmDialog = secondYesOrNoDialog;
  }

  public static void injectSelectItemViewBinder(DeviceListActivity instance,
      SelectItemViewBinder selectItemViewBinder) {
    instance.selectItemViewBinder = selectItemViewBinder;
  }

  public static void injectDeviceItemViewBinder(DeviceListActivity instance,
      DeviceItemViewBinder deviceItemViewBinder) {
    instance.deviceItemViewBinder = deviceItemViewBinder;
  }

  /**
   * The adapter, the two layout managers and diffCallback are stored separately here, so this
   * class does not connect them to one another.
   */
  public static void injectAdapter(DeviceListActivity instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLinearLayoutManager(DeviceListActivity instance,
      MyLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectGridLayoutManager(DeviceListActivity instance,
      GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void injectImageLoader(DeviceListActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectWaitDialog(DeviceListActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectDiffCallback(DeviceListActivity instance, DevListDiffCallback diffCallback) {
    instance.diffCallback = diffCallback;
  }

  public static void injectDeviceUpdateDialog(DeviceListActivity instance, DeviceUpdateDialog deviceUpdateDialog) {
    instance.deviceUpdateDialog = deviceUpdateDialog;
  }

  /**
   * The third YesOrNoDialog2 is stored as clearOfflineDialog.
   */
  public static void injectThirdYesOrNoDialog(DeviceListActivity instance,
      YesOrNoDialog2 thirdYesOrNoDialog) {
    instance.clearOfflineDialog = thirdYesOrNoDialog;
  }
}
