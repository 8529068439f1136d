/*
 * Supplies three values: the View's getGwSn() String, and a new empty Items list and a new
 * MultiTypeAdapter that need no input.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.TimingInternetContract;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class TimingInternetModule {
   static String provideGwSn(TimingInternetContract.View view) {
      return view.getGwSn();
   }

   /**
    * Every call returns a separate list; nothing in this method makes two injection sites share
    * one list.
    */
   static Items provideList() {
      return new Items();
   }

   static MultiTypeAdapter provideAdapter() {
      return new MultiTypeAdapter();
   }
}
