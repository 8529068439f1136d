/*
 * Binds the accept-device fragment's recyclerView to the view with id rv_adminset_device in the
 * inflated layout. ButterKnife.bind in initView creates this object; unbind clears the field
 * again.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class ShareSetAcceptDeviceFragment_ViewBinding implements Unbinder
{
	private ShareSetAcceptDeviceFragment target;

	@UiThread
	public ShareSetAcceptDeviceFragment_ViewBinding(
		ShareSetAcceptDeviceFragment target, View source)
	{
		this.target = target;

		// Throws if the layout has no view with that id, or if it is not a RecyclerView.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_adminset_device,
			"field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ShareSetAcceptDeviceFragment target = this.target;
		// A second unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
