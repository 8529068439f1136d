/*
 * Static setters that each store one injected dependency in the manage-device fragment's
 * package-private @Inject fields. The Dagger subcomponent's injectManageDevice fills the fields
 * through them. The fields must stay non-private for these assignments to compile.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareManageItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class ShareSetManageDeviceFragment_MembersInjector
{
	public static void setAdapter(ShareSetManageDeviceFragment instance, MultiTypeAdapter adapter)
	{
		instance.adapter = adapter;
	}

	public static void setManageItemBinder(
		ShareSetManageDeviceFragment instance, ShareManageItemViewBinder manageItemBinder)
	{
		instance.manageItemBinder = manageItemBinder;
	}

	public static void setEmptyItemBinder(
		ShareSetManageDeviceFragment instance, SelectDeviceEmptyItemViewBinder emptyItemBinder)
	{
		instance.emptyItemBinder = emptyItemBinder;
	}

	public static void setItems(ShareSetManageDeviceFragment instance, Items items)
	{
		instance.items = items;
	}

	public static void setDialog(ShareSetManageDeviceFragment instance, YesOrNoDialog2 dialog)
	{
		instance.dialog = dialog;
	}
}
