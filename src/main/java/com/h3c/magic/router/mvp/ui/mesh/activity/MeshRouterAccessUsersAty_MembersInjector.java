/*
 * Static setters that store Dagger-provided members in MeshRouterAccessUsersAty's package-visible
 * fields: the list layout manager, device row binder, multi-type adapter, diff callback and wait
 * dialog. Each setter only assigns its argument. initData later registers the binder with the
 * adapter and hands the layout manager and adapter to the recycler view, and onUpdateUserList uses
 * the diff callback.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.MeshAccessListDiffCallback;

import me.drakeet.multitype.MultiTypeAdapter;

public final class MeshRouterAccessUsersAty_MembersInjector {
  public static void injectLayoutManager(MeshRouterAccessUsersAty instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDeviceBinder(MeshRouterAccessUsersAty instance,
      DeviceAccessViewBinder deviceBinder) {
    instance.deviceBinder = deviceBinder;
  }

  public static void injectAdapter(MeshRouterAccessUsersAty instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDiffCallback(MeshRouterAccessUsersAty instance,
      MeshAccessListDiffCallback diffCallback) {
    instance.diffCallback = diffCallback;
  }

  public static void injectWaitDialog(MeshRouterAccessUsersAty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
