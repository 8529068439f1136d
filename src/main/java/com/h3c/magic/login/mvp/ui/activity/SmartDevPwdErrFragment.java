/*
 * Shows a password dialog for a device after a failed login, submits the entered password through
 * the presenter and reports success to a callback set by the caller. getInstance keeps one shared
 * instance in a static field and reuses it while it belongs to the same activity, refreshing its
 * account and title. showPwdDialog then removes and re-shows that instance. On commit,
 * savePassword passes the trimmed password to the presenter and hides the dialog. The presenter
 * answers through loginFail, which clears the field and shows the dialog again, or through
 * loginSuccess, which fires the callback, drops the shared instance and dismisses.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.component.DaggerSmartDevLoginComponent;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.presenter.SmartDevPwdErrPresenter;
import com.jess.arms.base.BaseDialogFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.lang.ref.WeakReference;

/**
 * The lint check is suppressed because the class also has a private constructor taking an
 * activity, which getInstance uses.
 */
@SuppressLint("ValidFragment")
public class SmartDevPwdErrFragment extends BaseDialogFragment<SmartDevPwdErrPresenter> implements
		DevicePwdErrContract.View {

	/**
	 * Read only in initViews when the views are built: 2, 3 and 4 each pick an alert string, and
	 * any other value hides the alert.
	 */
	private int errorType;
	/**
	 * Set by getInstance and passed to the presenter for the device name, the error count and the
	 * login itself.
	 */
	String account;
	/**
	 * Optional title set by the three-argument getInstance; when it is null or empty, initData
	 * asks the presenter for the device name instead.
	 */
	String titleMessage;
	/**
	 * Called only from loginSuccess, and only when non-null.
	 */
	private SmartDevCallBack callBack;

	protected View rootView;
	EditText passwordEdit;
	TextView alertView;
	TextView commitButton;
	TextView titleView;
	/**
	 * Assigned by SmartDevPwdErrFragment_MembersInjector; showLoading and hideLoading call it
	 * directly.
	 */
	WaitDialog loadingDialog;
	/**
	 * Filled by initWindowParams during onCreateView and applied to the dialog window in onStart,
	 * so a subclass can override initWindowParams to resize or move the dialog.
	 */
	protected int windowGravity;
	protected int windowWidth;
	protected int windowHeight;
	protected int windowAnimations;

	/**
	 * Shared across the process. loginSuccess and the back key set it to null so that the next
	 * getInstance builds a fresh fragment.
	 */
	private static SmartDevPwdErrFragment cachedInstance;
	/**
	 * Held weakly so the shared instance does not keep a finished activity alive; getInstance
	 * compares its target by identity.
	 */
	protected WeakReference<FragmentActivity> activityRef;

	/**
	 * Used when the fragment is recreated without getInstance; onCreate then fills activityRef
	 * from getActivity().
	 */
	public SmartDevPwdErrFragment() {
	}

	private SmartDevPwdErrFragment(FragmentActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	public void setErrorType(final int errorType) {
		this.errorType = errorType;
	}

	@Override
	public void hideLoading () {
		loadingDialog.dismiss();
	}

	@Override
	public void initData(@Nullable final Bundle savedInstanceState) {
		// With no title supplied, the presenter is expected to answer through showTitle with a
		// device name.
		if (TextUtils.isEmpty(titleMessage)) {
			mPresenter.showDeviceName(account);
		} else {
			this.showTitle(titleMessage);
		}
		mPresenter.loadLoginErrorCount(account);
	}

	@Override
	public void showTitle(String message) {
		// Drops a message that arrives before the views are bound, or one that is empty.
		if (titleView != null && !TextUtils.isEmpty(message)) {
			titleView.setText(message);
		}
	}

	@Override
	public void killMyself() {
		this.dismiss();
	}

	@Override
	public void loginFail() {
		// When there is no dialog, nothing happens, and the password field is left as it was.
		if (getDialog() != null) {
			clearPassword();
			getDialog().show();
		}
	}

	@Override
	public void loginSuccess() {
		if (callBack != null) {
			callBack.onCallBackSuccess();
		}
		// Cleared before dismissing so that a later getInstance does not hand back this finished
		// fragment.
		SmartDevPwdErrFragment.cachedInstance = null;
		killMyself();
	}

	public int getLayoutId() {
		return R.layout.public_password_dialog_title;
	}

	public void applyWindowParams() {
		// Called from onStart, when the dialog exists; a window value of null skips all sizing.
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setLayout(windowWidth, windowHeight);
			window.setGravity(windowGravity);
			// Zero means the window keeps its default animation.
			if (windowAnimations != 0) {
				window.setWindowAnimations(windowAnimations);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only null when the no-argument constructor was used.
		if (activityRef == null) {
			activityRef = new WeakReference<>(getActivity());
		}
		// setStyle has to run before the dialog is created, which happens after onCreate.
		setStyle(STYLE_NO_TITLE, R.style.custom_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		initWindowParams();
		ButterKnife.bind(this, rootView);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the size, gravity and animation are applied again whenever the
		// fragment restarts.
		applyWindowParams();
	}

	protected void initWindowParams() {
		this.windowGravity = Gravity.CENTER;
		// Wrap content on both axes, together with center gravity, sizes the dialog to its layout
		// and centers it on screen.
		this.windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.windowAnimations = 0;
	}

	public void clearPassword() {
		if (null != passwordEdit) {
			passwordEdit.setText("");
		}
	}

	@Override
	public void showLoading() {
		loadingDialog.showDialog();
	}

	@Override
	public void showMessage(@NonNull final String message) {
		ArmsUtils.makeText(activityRef.get(), message);
	}

	public void showPwdDialog() {
		// Already attached means already showing, so a repeated call does not stack a second
		// dialog.
		if (isAdded()) {
			return;
		}
		try {
			// The removal is committed with state loss allowed, so it still goes through after the
			// activity has saved its state. Any exception here, including a cleared activity
			// reference, ends the call without showing the dialog.
			FragmentTransaction transaction = activityRef.get().getSupportFragmentManager().beginTransaction();
			transaction.remove(this);
			transaction.commitAllowingStateLoss();
			show(activityRef.get().getSupportFragmentManager(), null);
			clearPassword();
		} catch (Exception exception) { }
	}

	/**
	 * Reuses the shared instance only when it is bound to this very activity; otherwise a new one
	 * replaces it. For example, an instance cached for activity A is dropped when activity B
	 * calls. The account is overwritten in both cases, while a reused instance keeps any earlier
	 * titleMessage.
	 */
	public static SmartDevPwdErrFragment getInstance(final FragmentActivity activity, String account) {
		if (cachedInstance != null && cachedInstance.activityRef.get() != null
				&& cachedInstance.activityRef.get() == activity) {
			SmartDevPwdErrFragment.cachedInstance.account = account;
			return cachedInstance;
		}
		cachedInstance = new SmartDevPwdErrFragment(activity);
		SmartDevPwdErrFragment.cachedInstance.account = account;
		return cachedInstance;
	}

	/**
	 * Same reuse rule as the two-argument form, but it also overwrites titleMessage, so passing
	 * null clears any earlier title.
	 */
	public static SmartDevPwdErrFragment getInstance(final FragmentActivity activity, String account, String title) {
		if (cachedInstance != null && cachedInstance.activityRef.get() != null
				&& cachedInstance.activityRef.get() == activity) {
			SmartDevPwdErrFragment.cachedInstance.account = account;
			SmartDevPwdErrFragment.cachedInstance.titleMessage = title;
			return cachedInstance;
		}
		cachedInstance = new SmartDevPwdErrFragment(activity);
		SmartDevPwdErrFragment.cachedInstance.account = account;
		SmartDevPwdErrFragment.cachedInstance.titleMessage = title;
		return cachedInstance;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Builds the injection component with this fragment as the view and injects into it, which
		// is how loadingDialog gets its value.
		DaggerSmartDevLoginComponent.newBuilder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public View initView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
				@Nullable final Bundle savedInstanceState) {
		// Inflates the layout through the login module's resources and binds it. onCreateView does
		// its own inflation through getLayoutId.
		final View view = inflater.inflate(com.h3c.magic.login.R.layout.public_password_dialog_title, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	public void savePassword(final String password) {
		// Submits, then hides getDialog(). loginFail clears the input and shows getDialog() again.
		this.mPresenter.loginDevice(this.account, password);
		if (this.getDialog() != null) {
			this.getDialog().hide();
		}
	}

	@Override
	public void resetErrorState() {
		setErrorType(0);
		clearPassword();
	}

	@Override
	public void showErrorType(int errorType) {
		setErrorType(errorType);
		clearPassword();
	}

	public void initViews(final View rootView) {
		// The fields are assigned from the root view by id. The method calls getDialog(), so it
		// expects the dialog to exist by the time the views are built.
		this.passwordEdit = (EditText)rootView.findViewById(R.id.pubic_et_pwddialog_pwd);
		this.alertView = (TextView)rootView.findViewById(R.id.public_tv_pwddialog_alert);
		this.commitButton = (TextView)rootView.findViewById(R.id.public_btn_pwddialog_commit);
		this.titleView = (TextView)rootView.findViewById(R.id.pubic_tv_pwddialog_title);
		// 根据登录错误，改变提示语
		if (errorType == 2) {
			// Type 2 selects the hint string, while 3 and 4 select their own sync strings.
			this.alertView.setText(R.string.public_pwd_alert_hint);
		} else if (errorType == 3) {
			this.alertView.setText(R.string.public_pwd_sync3);
		} else if (errorType == 4) {
			this.alertView.setText(R.string.public_pwd_sync4);
		} else {
			// Invisible rather than gone, so the alert still reserves its space in the layout.
			this.alertView.setVisibility(View.INVISIBLE);
		}
		commitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Trimmed, so input made only of spaces counts as empty; that input shows the
				// not-null message and is not submitted.
				String password = passwordEdit.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					ArmsUtils.makeText(activityRef.get(), ArmsUtils.getString(activityRef.get(), R.string.public_pwd_notnull));
					return;
				}
				savePassword(password);
			}
		});
		// Allows the dialog to be cancelled.
		this.setCancelable(true);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
				// The cache is cleared so a later getInstance creates a new dialog. Returning false
				// leaves the key to default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					cachedInstance = null;
				}
				return false;
			}
		});
	}

	public void setCallBack(final SmartDevCallBack callBack) {
		this.callBack = callBack;
	}

	public interface SmartDevCallBack {
		void onCallBackSuccess();
	}
}
