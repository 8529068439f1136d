/*
 * Asks for a password, passes the trimmed, non-empty value to an IDeviceLogin callback and then
 * dismisses itself. setMode and setTitle choose the alert message and the heading, and both must
 * be called before the views are built. The two-argument constructor gives the activity to the
 * base class as a WeakReference, which the empty-password toast reads through activityRef. The
 * field is cleared on every resume, and the back key dismisses the dialog.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.R;
import com.jess.arms.utils.ArmsUtils;

import java.lang.ref.WeakReference;

@SuppressLint("ValidFragment")
public class LoginDeviceDialog extends BaseDialog{
    public interface IDeviceLogin{
        void onLogin(String password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_password_dialog_title;
    }

    EditText passwordEdit;
    TextView alertView;
    TextView commitButton;
    TextView titleView;

    @Override
    public void onResume() {
        // The field is cleared each time the fragment resumes, so a password typed before leaving
        // is gone on return. The null check covers a resume before the views are bound.
        super.onResume();
        if (null != passwordEdit) {
            passwordEdit.setText("");
        }
    }

    private IDeviceLogin loginCallback;
    public LoginDeviceDialog(){

    }

    /**
     * In initViews, values 2, 3 and 4 each pick their own alert string. Any other value, including
     * the default 0, uses the default message.
     */
    private int mode;
    private String title;


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTitle(String title){
        this.title = title;
    }
    public LoginDeviceDialog(FragmentActivity context, IDeviceLogin loginCallback){
        super(new WeakReference<FragmentActivity>(context));
        this.loginCallback = loginCallback;
    }

    @Override
    public void initViews(View contentView) {
        passwordEdit = contentView.findViewById(R.id.pubic_et_pwddialog_pwd);
        alertView = contentView.findViewById(R.id.public_tv_pwddialog_alert);
        commitButton = contentView.findViewById(R.id.public_btn_pwddialog_commit);
        titleView = contentView.findViewById(R.id.pubic_tv_pwddialog_title);
        if (mode == 2) {
            alertView.setText(R.string.public_pwd_alert_hint);
        } else if(mode == 3) {
            alertView.setText(R.string.public_pwd_sync3);
        } else if(mode == 4) {
            alertView.setText(R.string.public_pwd_sync4);
        } else {
            alertView.setText(R.string.public_pwd_sync_default);
        }

        // An empty title keeps the heading from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so "  abc " is sent as "abc" and input made only of spaces
                // counts as empty.
                String pwd = passwordEdit.getText().toString().trim();
                // Empty input shows a toast and returns early, so the dialog stays open.
                if (TextUtils.isEmpty(pwd)) {
                    ArmsUtils.makeText(activityRef.get(),
                            ArmsUtils.getString(activityRef.get(), R.string.public_pwd_notnull));
                    return;
                }
                // The callback runs before dismissal, and the dialog still closes when no callback
                // is set.
                if (loginCallback != null) {
                    loginCallback.onLogin(pwd);
                }
                dismissDialog();
            }
        });

        setDialogCancelable(true);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog. Returning false leaves the key event unconsumed, so
                // the dialog's normal key handling still runs.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismissDialog();
                }
                return false;
            }
        });
    }
}
