/*
 * Connects UserForgetpwdActivity's phone field and get-code button to views in a given tree and
 * sends clicks on the get-code and back views to its onClick. Each lookup fails if its id is
 * missing or the view has the wrong type. The clicked views are kept so that unbind can detach
 * their listeners and clear the fields, and a second unbind throws.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class UserForgetpwdActivity_ViewBinding implements Unbinder {
	private UserForgetpwdActivity target;

	private View backView;

	private View getAuthcodeView;

	@UiThread
	public UserForgetpwdActivity_ViewBinding(final UserForgetpwdActivity target, View source) {
		this.target = target;

		View view;
		// Fails with the quoted field description when the id is missing from the tree or the view
		// is not that type.
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_forget_phone, "field 'mEtPhone'", EditText.class);
		view = Utils.findRequiredView(source, R.id.login_tv_forget_get, "field 'mTvGet' and method 'onClick'");
		target.mTvGet = Utils.castView(view, R.id.login_tv_forget_get, "field 'mTvGet'", TextView.class);
		getAuthcodeView = view;
		// The debouncing listener filters out rapid repeated taps before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_iv_forget_back, "method 'onClick'");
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
		UserForgetpwdActivity target = this.target;
		// target being null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtPhone = null;
		target.mTvGet = null;

		getAuthcodeView.setOnClickListener(null);
		getAuthcodeView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
