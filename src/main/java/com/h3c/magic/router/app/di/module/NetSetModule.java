/*
 * Static helpers that build per-screen objects for the NetSet screen from its view: the GwSn
 * string, two dialogs built from the view's activity, and an empty, mutable list of
 * NetSetInfo.NetTypeEnum.
 */
package com.h3c.magic.router.app.di.module;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class NetSetModule {

  static String extractGwSn(NetSetContract.View view) {
    return view.getGwSn();
  }

  static TwoTitleEditorDialog provideTwoTitleEditorDialog(NetSetContract.View view) {
    // The activity is held through a WeakReference, so the dialog does not keep it reachable by
    // itself.
    return new TwoTitleEditorDialog(new WeakReference<FragmentActivity>(view.getActivity()));
  }

  static WaitDialog provideWaitDialog(NetSetContract.View view) {
    return new WaitDialog(view.getActivity());
  }

  /**
   * Returns a new empty ArrayList on each call, so each receiver gets its own list to fill.
   */
  static List<NetSetInfo.NetTypeEnum> provideNetTypeList() {
    return new ArrayList<>();
  }

}
