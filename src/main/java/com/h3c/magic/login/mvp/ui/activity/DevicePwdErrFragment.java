/*
 * A dialog that asks for the device password and shares one cached instance among callers.
 * getInstance returns the cached fragment or creates one that holds a weak reference to the
 * activity, and showPwdDialog shows it if it is not yet added. On commit the password goes to the
 * presenter's loginByPassword and the dialog is hidden. The presenter answers with loginSuccess,
 * which dismisses the dialog and drops the cache, or with loginFail, which shows the dialog again;
 * showErrorType and resetErrorState record an error type and clear the input.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.component.DaggerDeviceLoginComponent;
import com.h3c.magic.login.di.component.DeviceLoginComponent;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.presenter.DevicePwdErrPresenter;
import com.jess.arms.base.BaseDialogFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * The private constructor takes an activity, which the fragment lint check would otherwise flag.
 * The public no-argument constructor is used when the framework re-creates the fragment.
 */
@SuppressLint("ValidFragment")
public class DevicePwdErrFragment extends BaseDialogFragment<DevicePwdErrPresenter> implements DevicePwdErrContract.View{
    /**
     * This single shared instance is cleared on login success, on the back key and when it is destroyed.
     */
    private static DevicePwdErrFragment instance;
    TextView commitView;
    EditText passwordEt;
    @Inject
    WaitDialog waitDialog;

    protected View contentView;
    /**
     * A weak reference, so the static instance does not hold the activity alive. When the
     * framework re-creates the fragment through the no-argument constructor, onCreate fills it
     * from getActivity.
     */
    protected WeakReference<FragmentActivity> activityRef;
    protected int gravity;
    protected int width;
    protected int height;
    protected int windowAnimations;
    /**
     * Values 2, 3 and 4 select specific alert strings and anything else selects the default. It is
     * read only in initViews, so a change takes effect on the alert text only when the view is
     * next created.
     */
    private int errorType;
    TextView alertView;


    public DevicePwdErrFragment() {
    }

    private DevicePwdErrFragment(FragmentActivity help) {
        this.activityRef = new WeakReference<>(help);
    }

    public void setErrorType(int error){
        errorType = error;
    }
    @Override
    public void showErrorType(int error) {
        setErrorType(error);
        clearPwdInput();
    }

    @Override
    public void resetErrorState() {
        setErrorType(0);
        clearPwdInput();
    }

    @Override
    public void showTitle(String message) {
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }



    @Override
    public void killMyself() {
        dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.fetchErrorCount();
    }

    public int getLayoutId() {
        return R.layout.public_password_dialog;
    }


    /**
     * When an instance is already cached, the help argument is ignored and the weak reference
     * still points to the first activity.
     */
    public static DevicePwdErrFragment getInstance(FragmentActivity help) {
        if (instance != null) {
            return instance;
        }
        instance = new DevicePwdErrFragment(help);
        return instance;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceLoginComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.h3c.magic.login.R.layout.public_password_dialog, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    public void showPwdDialog(){
        // The isAdded check keeps the single shared fragment from being added to a fragment
        // manager twice.
        if (!isAdded()) {
            show(this.activityRef.get().getSupportFragmentManager(), null);
        }
    }



    @Override
    public void loginSuccess(){
        // The cache is cleared before dismissing, so the next getInstance builds a fresh dialog.
        instance = null;
        killMyself();
    }

    public void submitPassword(String password){
        // The dialog is hidden rather than dismissed, which keeps the fragment attached so that
        // loginFail can show the same dialog again.
        mPresenter.loginByPassword(password);
        if(getDialog() != null){
            getDialog().hide();
        }
    }



    @Override
    public void loginFail(){
        if(getDialog()!=null){
            getDialog().show();
        }
    }




    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists only once the dialog has been
        // created.
        applyWindowParams();
    }

    public void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(this.width, this.height);
            window.setGravity(this.gravity);
            if (this.windowAnimations != 0) {
                window.setWindowAnimations(this.windowAnimations);
            }
        }
    }

    /**
     * 17 is Gravity.CENTER and -2 is WRAP_CONTENT for both sides. An animation value of 0 leaves
     * the window's default animations in place, as checked in applyWindowParams.
     */
    protected void initDefaults() {
        this.gravity = 17;
        this.width = -2;
        this.height = -2;
        this.windowAnimations = 0;
    }

    public void initViews(View view) {
        passwordEt = (EditText) view.findViewById(R.id.pubic_et_pwddialog_pwd);
        alertView = (TextView) view.findViewById(R.id.public_tv_pwddialog_alert);
        commitView = (TextView) view.findViewById(R.id.public_btn_pwddialog_commit);

        if(errorType == 2){
            alertView.setText(R.string.public_pwd_alert_hint);
        }else if(errorType == 3){
            alertView.setText(R.string.public_pwd_sync3);
        }else if(errorType == 4){
            alertView.setText(R.string.public_pwd_sync4);
        }else{
            alertView.setText(R.string.public_pwd_sync_default);
        }
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a password of only spaces counts as empty and shows a
                // toast instead of being submitted.
                String password = passwordEt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ArmsUtils.makeText(activityRef.get(),ArmsUtils.getString(activityRef.get(), R.string.public_pwd_notnull));
                    return;
                }
                submitPassword(password);
            }
        });
        setCancelable(true);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses the dialog and drops the cache. Returning false leaves
                // the key event to the dialog's normal handling as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    instance = null;
                }
                return false;
            }
        });
    }
    public void clearPwdInput() {
        // The presenter can report an error before the view exists, so the field may still be
        // null.
        if(passwordEt!=null){
            passwordEt.setText("");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.custom_dialog;
        setStyle(style, theme);
        if (activityRef == null) {
            activityRef = new WeakReference<>(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared only if it still points to this object, so destroying an older copy
        // does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults are set here, before onStart calls applyWindowParams. The views are then found
        // and wired by initViews on the freshly inflated layout.
        contentView = inflater.inflate(getLayoutId(), container, false);
        initDefaults();
        ButterKnife.bind(this, contentView);
        initViews(contentView);
        return contentView;
    }



}
