/*
 * Connects DeviceMessageFrag's annotated fields to views in its inflated layout and sends clicks
 * on the log, alert and delete views to the fragment's click method. The constructor needs every
 * id to exist with the expected type, because the required-view lookups throw otherwise. unbind
 * undoes all of this once, nulling the fragment's fields and detaching the listeners.
 */
package com.h3c.magic.message.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.message.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DeviceMessageFrag_ViewBinding implements Unbinder {
	private DeviceMessageFrag target;

	/**
	 * Kept so unbind can remove the click listeners it set.
	 */
	private View alertBtnView;
	private View logBtnView;
	private View delIvView;

	@UiThread
	public DeviceMessageFrag_ViewBinding(final DeviceMessageFrag target, View source) {
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_devfrag, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_devfrag, "field 'refreshLayout'", RefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_message_log, "field 'logBtn' and method 'click'");
		target.logBtn = Utils.castView(view, R.id.btn_message_log, "field 'logBtn'", TextView.class);
		logBtnView = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so one tap cannot trigger two tab switches.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_message_alert, "field 'alertBtn' and method 'click'");
		target.alertBtn = Utils.castView(view, R.id.btn_message_alert, "field 'alertBtn'", TextView.class);
		alertBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_message_del, "field 'delIv' and method 'click'");
		target.delIv = Utils.castView(view, R.id.iv_message_del, "field 'delIv'", ImageView.class);
		delIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_message_nodata, "field 'mTvNodata'", TextView.class);
		target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_message_nodata, "field 'mRlNodata'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		DeviceMessageFrag target = this.target;
		// A second unbind fails here, because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's null checks in its result callbacks return early.
		target.recyclerView = null;
		target.refreshLayout = null;
		target.logBtn = null;
		target.alertBtn = null;
		target.delIv = null;
		target.mTvNodata = null;
		target.mRlNodata = null;

		// Detaching the listeners stops the views from holding the fragment through their click
		// handlers.
		logBtnView.setOnClickListener(null);
		logBtnView = null;
		alertBtnView.setOnClickListener(null);
		alertBtnView = null;
		delIvView.setOnClickListener(null);
		delIvView = null;
	}
}
