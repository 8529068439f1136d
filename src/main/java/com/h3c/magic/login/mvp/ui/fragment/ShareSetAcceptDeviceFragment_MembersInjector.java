/*
 * Static setters that each store one injected dependency in the accept-device fragment's
 * package-private @Inject fields. The Dagger subcomponent's injectAcceptDevice writes the fields
 * through them. deviceInfoService is not among them because ARouter fills it. The fields must stay
 * non-private for these assignments to compile.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareAcceptItemViewBinder;
import com.jess.arms.integration.AppManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class ShareSetAcceptDeviceFragment_MembersInjector
{
	public static void setAdapter(ShareSetAcceptDeviceFragment instance, MultiTypeAdapter adapter)
	{
		instance.adapter = adapter;
	}

	public static void setAcceptItemBinder(
		ShareSetAcceptDeviceFragment instance, ShareAcceptItemViewBinder acceptItemBinder)
	{
		instance.acceptItemBinder = acceptItemBinder;
	}

	public static void setEmptyItemBinder(
		ShareSetAcceptDeviceFragment instance, SelectDeviceEmptyItemViewBinder emptyItemBinder)
	{
		instance.emptyItemBinder = emptyItemBinder;
	}

	public static void setItems(ShareSetAcceptDeviceFragment instance, Items items)
	{
		instance.items = items;
	}

	public static void setDialog(ShareSetAcceptDeviceFragment instance, YesOrNoDialog2 dialog)
	{
		instance.dialog = dialog;
	}

	public static void setAppManager(ShareSetAcceptDeviceFragment instance, AppManager appManager)
	{
		instance.appManager = appManager;
	}
}
