/*
 * Static setters that write each injected dependency straight into the matching field of an
 * AboutActivity, one method for each @Inject field. The fields are package-private, so this class,
 * sitting in the same package, can assign them directly.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.aboutmagic.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class AboutActivity_MembersInjector {
   /**
    * Each setter only assigns and does no null check, so whatever the caller passes, including
    * null, is stored.
    */
   public static void injectSelectItemBinder(AboutActivity instance, SelectItemViewBinder selectItemBinder) {
      instance.selectItemBinder = selectItemBinder;
   }

   public static void injectAdapter(AboutActivity instance, MultiTypeAdapter adapter) {
      instance.adapter = adapter;
   }

   public static void injectLayoutManager(AboutActivity instance, LinearLayoutManager layoutManager) {
      instance.layoutManager = layoutManager;
   }

   public static void injectItems(AboutActivity instance, Items items) {
      instance.items = items;
   }

   public static void injectWaitDialog(AboutActivity instance, WaitDialog waitDialog) {
      instance.waitDialog = waitDialog;
   }

   public static void injectYesOrNoDialog(AboutActivity instance, YesOrNoDialog2 yesOrNoDialog) {
      instance.yesOrNoDialog = yesOrNoDialog;
   }

   public static void injectAppUpdateDialog(AboutActivity instance, AppUpdateDialog appUpdateDialog) {
      instance.appUpdateDialog = appUpdateDialog;
   }
}
