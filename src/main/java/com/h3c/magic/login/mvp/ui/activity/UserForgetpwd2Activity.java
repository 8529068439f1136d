/*
 * Second step of a password reset: takes the new password twice and sends it to the presenter,
 * together with the mobile number and check code from the starting intent. Text watchers added in
 * initData keep the confirm button enabled only while both fields are non-empty. On confirm, the
 * first entry must pass Validate.isValidNonChineseLength and must equal the second before
 * resetPassword runs. On success, the presenter calls back to open the login screen with the user
 * name and password it supplies.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.PasswordEditWithNoPaddingLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerUserForgetpwd2Component;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;
import com.h3c.magic.login.mvp.presenter.UserForget2Presenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class UserForgetpwd2Activity extends BaseActivity<UserForget2Presenter> implements UserForgetpwd2Contract.View {

	@BindView(R2.id.login_pe_setpwd_insert)
	PasswordEditWithNoPaddingLayout mPeFirst;
	@BindView(R2.id.login_pe_setpwd_repeat)
	PasswordEditWithNoPaddingLayout mPeSecond;
	@BindView(R2.id.login_tv_reset_confirm)
	TextView mTvConfirm;
	/**
	 * Assigned by UserForgetpwd2Activity_MembersInjector and used by showLoading and hideLoading.
	 */
	WaitDialog loadingDialog;
	/**
	 * Read from the intent in initData; a missing extra stays null and is passed as-is to
	 * resetPassword.
	 */
	private String mobileNo;
	private String checkCode;

	private void readIntentExtras() {
		try {
			mobileNo = getIntent().getStringExtra("mobileNo");
			checkCode = getIntent().getStringExtra("checkCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is trimmed, so spaces count as content. For example, with "a" in the first field and
	 * nothing in the second, the button is disabled; typing any character into the second field
	 * enables it.
	 */
	private void updateConfirmButton() {
		String strFirst = mPeFirst.getEditText().getText().toString();
		String strSecond = mPeSecond.getEditText().getText().toString();
		if (!TextUtils.isEmpty(strFirst) && !TextUtils.isEmpty(strSecond)) {
			mTvConfirm.setEnabled(true);
		} else {
			mTvConfirm.setEnabled(false);
		}
	}

	@Override
	public void fail () {

	}

	@Override
	public void hideLoading () {
		loadingDialog.dismiss();
	}

	@Override
	public void initData (@Nullable final Bundle savedInstanceState) {
		// Starts disabled because the watchers only react to later edits.
		mTvConfirm.setEnabled(false);
		mPeFirst.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				updateConfirmButton();
			}
		});
		mPeSecond.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				updateConfirmButton();
			}
		});
		// Runs after the watchers are attached; the extras are only needed when confirm is
		// pressed.
		readIntentExtras();
	}

	@Override
	public void showMessage (@NonNull final String message) {

	}

	@Override
	public int initView(@Nullable final Bundle savedInstanceState) {
		// Switches the status bar to light mode before returning this screen's layout id.
		StatusBarUtil.setStatusBarLightMode(this);
		return R.layout.login_setpwd_activity;
	}

	public void launchActivity (@NonNull final Intent intent) {
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself () {
		finish();
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerUserForgetpwd2Component
				.newBuilder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public void showLoading () {
		loadingDialog.showDialog();
	}

	@Override
	public FragmentActivity getActivity() {
		// Satisfies the contract by returning the activity itself.
		return this;
	}

	@Override
	public void success (String userName, String userPwd) {
		// Opens the login screen by route path, passing both values as the extras userName and
		// userPwd.
		ARouter.getInstance().build("/login/UserLoginActivity")
				.withString("userName", userName)
				.withString("userPwd", userPwd).navigation(this);
	}

	@OnClick({R2.id.login_rl_setpwd_back, R2.id.login_tv_reset_confirm})
	public void onClick (View view) {
		// The back view simply finishes this screen without submitting.
		if (view.getId() == R.id.login_rl_setpwd_back) {
			finish();
		} else if (view.getId() == R.id.login_tv_reset_confirm) {
			String strFirst = mPeFirst.getEditText().getText().toString();
			String strSecond = mPeSecond.getEditText().getText().toString();
			// The checks run in order: both fields non-empty, a valid length for the first entry,
			// then equality. For example, "abc123" and "abc124" pass the first two checks if the
			// length is valid, then stop with the not-same message. Only the first entry is
			// length-checked, because a mismatch stops the request anyway.
			if (!TextUtils.isEmpty(strFirst) && !TextUtils.isEmpty(strSecond)) {
				if (!Validate.isValidNonChineseLength(strFirst)) {
					ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_error));
					return;
				}
				if (!strSecond.equals(strFirst)) {
					ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_notsame));
					return;
				}
				// Sends the first entry, which by this point equals the second.
				mPresenter.resetPassword(mobileNo, checkCode, strFirst);
			} else {
				ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phonepwd_empty));
			}
		}
	}

}
