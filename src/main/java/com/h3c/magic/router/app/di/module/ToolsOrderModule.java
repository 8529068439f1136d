/*
 * Supplies the pieces for a two-column tool grid: a GridLayoutManager and a WaitDialog both built
 * on the View's activity, the View's getGwSn() String, an adapter, an item binder and an empty
 * Items list.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class ToolsOrderModule {
   /**
    * Span count 2: with the default vertical orientation, items fill each row two at a time, so
    * six tools take three rows and five take three rows with one slot left empty.
    */
   static GridLayoutManager provideGridLayoutManager(ToolsOrderContract.View view) {
      return new GridLayoutManager(view.getActivity(), 2);
   }
   static String provideGwSn(ToolsOrderContract.View view)  {
      return view.getGwSn();
   }
   /**
    * A separate dialog per call, tied to the activity returned at that moment.
    */
   static WaitDialog provideLoadingDialog(ToolsOrderContract.View view) {
      return new WaitDialog(view.getActivity());
   }
   static MultiTypeAdapter provideAdapter() {
      return new MultiTypeAdapter();
   }
   /**
    * The binder and the list take no input, so they can be created before the View exists.
    */
   static DeviceToolItemViewBinder provideDeviceToolItemViewBinder() { return new DeviceToolItemViewBinder();}
   static Items provideList() {return new Items();}
}
