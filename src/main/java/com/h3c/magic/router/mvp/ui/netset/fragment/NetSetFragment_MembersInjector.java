/*
 * Static setters that store an injected connection-type list and close dialog directly into
 * NetSetFragment's package-visible fields, replacing any previous value.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;

import java.util.List;

public final class NetSetFragment_MembersInjector {

  public static void injectNetTypes(NetSetFragment instance,
      List<NetSetInfo.NetTypeEnum> netTypes) {
    instance.netTypes = netTypes;
  }

  public static void injectCloseDialog(NetSetFragment instance, YesOrNoDialog2 closeDialog) {
    instance.closeDialog = closeDialog;
  }
}
