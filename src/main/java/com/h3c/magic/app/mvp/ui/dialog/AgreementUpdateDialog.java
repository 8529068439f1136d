/*
 * Blocking dialog that presents updated user and privacy agreements and forces a choice. OK starts
 * push setup, dismisses the dialog and notifies OnkeyClickListener; cancel exits the whole app.
 * initViews builds the description by turning two fixed character ranges of a string resource into
 * themed, clickable links that open each document in LoadUrlActivity. The views are also looked up
 * by id in initViews, so the fields are set whether or not the ButterKnife binding runs.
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
import com.h3c.magic.commonsdk.utils.PushHelper;
import com.jess.arms.utils.ArmsUtils;

import java.lang.ref.WeakReference;

public class AgreementUpdateDialog extends BaseDialog {
    public interface OnkeyClickListener {
        void onConfirm();
    }

    @BindView(R.id.agreement_tv_title)
    TextView mTvTitle;
    @BindView(R.id.agreement_tv_description)
    TextView mTvDescription;
    @BindView(R.id.agreement_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.agreement_tv_ok)
    TextView mTvOk;
    FragmentActivity activity;

    OnkeyClickListener onkeyClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    public AgreementUpdateDialog(){
    }

    @Override
    public void initViews(View view) {
        mTvCancel = view.findViewById(R.id.agreement_tv_cancel);
        mTvOk = view.findViewById(R.id.agreement_tv_ok);
        mTvDescription = view.findViewById(R.id.agreement_tv_description);
        mTvTitle = view.findViewById(R.id.agreement_tv_title);
        mTvTitle.setText(getString(R.string.user_agreement_update_title));
        String contentStr =  getString(R.string.user_agreement_update_msg);
        // The offsets are fixed character positions in user_agreement_update_msg, with exclusive
        // ends, covering 13–18 and 20–25. If the resource text or a translation moves the link
        // words, the wrong text is highlighted. A string shorter than 26 characters makes setSpan
        // throw.
        int useStart = 13;
        int useEnd = 19;
        int privateStart = 20;
        int privateEnd = 26;
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
        ClickableSpan use = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The activity field is only set by the FragmentActivity constructor, so use the host activity.
                LoadUrlActivity.actionStart(getActivity(), "https://app.example/ssp/protocol-v2.html", getString(R.string.login_user_agreement));
            }

            // Overridden without calling super, so ClickableSpan's default link colour and
            // underline are not applied. The colour comes from the ForegroundColorSpan set below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //可点击的文字2
        ClickableSpan private_agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoadUrlActivity.actionStart(getActivity(), "https://app.example/ssp/privacy.html", getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Each clickable span shares its exact range with a colour span, so the coloured text and
        // the tappable text line up.
        builder.setSpan(use,useStart,useEnd,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(private_agreement,privateStart,privateEnd,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), useStart, useEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), privateStart, privateEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, and the
        // links would not respond.
        mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDescription.setText(builder);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Push setup runs only after the user accepts. The dialog is dismissed before the
                // listener is called.
                PushHelper.initPush(getContext());
                dismissDialog();
                if (onkeyClickListener != null){
                    onkeyClickListener.onConfirm();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出程序
                ArmsUtils.exitApp();
            }
        });

        // Neither an outside tap nor back closes the dialog, so the user must choose OK or cancel.
        setCanceledOnTouchOutside(false);
        setDialogCancelable(false);
    }
    public void setOnkeyClickListener(OnkeyClickListener onkeyClickListener) {
        this.onkeyClickListener = onkeyClickListener;
    }

    /**
     * Keeps the activity weakly in the inherited activityRef and strongly in the activity field.
     */
    public AgreementUpdateDialog(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

}
