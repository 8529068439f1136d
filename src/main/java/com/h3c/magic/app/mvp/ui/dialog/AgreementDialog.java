/*
 * Dialog form of the same consent prompt, built on BaseDialog with its own layout. initViews looks
 * up the four TextViews itself, styles the description with two tappable agreement links and wires
 * the buttons. Accepting saves true under KEY_USER_AGREEMENT_FLAG, dismisses, then notifies an
 * optional OnkeyClickListener; declining saves false and exits the app. Touching outside is turned
 * off so the buttons close it.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import java.lang.ref.WeakReference;

public class AgreementDialog extends BaseDialog {

    @BindView(R.id.agreement_tv_title)
    TextView mTvTitle;
    @BindView(R.id.agreement_tv_description)
    TextView mTvDescription;
    @BindView(R.id.agreement_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.agreement_tv_ok)
    TextView mTvOk;

    /**
     * Strong reference to the host, used for the links and the preference writes; the one-argument
     * constructor also stores it in the inherited weak reference activityRef.
     */
    FragmentActivity activity;

    /**
     * The no-argument constructor leaves activity null; initViews then falls back to
     * getActivity(), so the host is known once the views are built.
     */
    public AgreementDialog() {
    }

    public AgreementDialog(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initViews(View view) {
        if (activity == null) {
            activity = getActivity();
        }

        // The views are looked up directly in the inflated view, so these fields are set here
        // whether or not the binding class has run.
        mTvCancel = (TextView) view.findViewById(R.id.agreement_tv_cancel);
        mTvOk = (TextView) view.findViewById(R.id.agreement_tv_ok);
        mTvDescription = (TextView) view.findViewById(R.id.agreement_tv_description);
        mTvTitle = (TextView) view.findViewById(R.id.agreement_tv_title);
        String userAgreementMsg = getString(R.string.user_agreement_msg);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userAgreementMsg);
        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                LoadUrlActivity.actionStart(activity, "http://agreement.example/html/protocol-v2.html", getString(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私协议
                LoadUrlActivity.actionStart(activity, "http://agreement.example/html/privacy.html", getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // These are the same fixed offsets as in the activity: links at indexes 82 to 87 and 89 to
        // 94 of user_agreement_msg, so the string and these numbers must change together.
        spannableStringBuilder.setSpan(userClick, 82, 88, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClick, 89, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 82, 88, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 89, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This is required for the ClickableSpans to receive taps.
        mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDescription.setText(spannableStringBuilder);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHelper.setBooleanSF(activity, "KEY_USER_AGREEMENT_FLAG", true);
                // dismissDialog is called before the listener, so onConfirm runs once the dialog
                // has been told to close.
                dismissDialog();
                // The listener is optional; with none set, confirming only saves the flag and
                // dismisses.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHelper.setBooleanSF(activity, "KEY_USER_AGREEMENT_FLAG", false);
                ArmsUtils.exitApp();
            }
        });
        // 只能通过按钮关闭
        setCanceledOnTouchOutside(false);
        setDialogCancelable(false);
    }


    /**
     * Receives onConfirm after acceptance; it stays null unless setOnkeyClickListener was called.
     */
    AgreementDialog.OnkeyClickListener listener;

    public void setOnkeyClickListener(OnkeyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback fired only when the user accepts; declining exits the app and never reaches
     * it.
     */
    public interface OnkeyClickListener {
        void onConfirm();
    }

}
