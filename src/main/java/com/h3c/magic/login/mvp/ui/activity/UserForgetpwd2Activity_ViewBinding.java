/*
 * Connects UserForgetpwd2Activity's fields to views in a given view tree and sends clicks on the
 * confirm and back views to its onClick. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. It keeps the clicked views so that unbind can remove their
 * listeners. unbind clears the fields and listeners, and calling it a second time throws.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.PasswordEditWithNoPaddingLayout;
import com.h3c.magic.login.R;

public class UserForgetpwd2Activity_ViewBinding implements Unbinder {
	private UserForgetpwd2Activity target;

	/**
	 * Kept only so that unbind can detach the listener.
	 */
	private View confirmView;

	private View backView;

	@UiThread
	public UserForgetpwd2Activity_ViewBinding(final UserForgetpwd2Activity target, View source) {
		this.target = target;

		View view;
		// Fails with the quoted field description when the id is missing from the tree or the view
		// is not that type.
		target.mPeFirst = Utils.findRequiredViewAsType(source, R.id.login_pe_setpwd_insert, "field 'mPeFirst'", PasswordEditWithNoPaddingLayout.class);
		target.mPeSecond = Utils.findRequiredViewAsType(source, R.id.login_pe_setpwd_repeat, "field 'mPeSecond'", PasswordEditWithNoPaddingLayout.class);
		view = Utils.findRequiredView(source, R.id.login_tv_reset_confirm, "field 'mTvConfirm' and method 'onClick'");
		target.mTvConfirm = Utils.castView(view, R.id.login_tv_reset_confirm, "field 'mTvConfirm'", TextView.class);
		confirmView = view;
		// The debouncing listener filters out rapid repeated taps before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_rl_setpwd_back, "method 'onClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UserForgetpwd2Activity target = this.target;
		// target being null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPeFirst = null;
		target.mPeSecond = null;
		target.mTvConfirm = null;

		confirmView.setOnClickListener(null);
		confirmView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
