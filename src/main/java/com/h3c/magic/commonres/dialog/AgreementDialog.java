/*
 * Agreement dialog shown before the app can be used. Two fixed character ranges of the message
 * open the user-agreement and privacy pages in WebViewActivity. Accepting stores the acceptance
 * flag and the read start and end times, initialises push, dismisses and notifies the listener.
 * Declining stores the flag as false and exits the app. The read timer starts in showDialog, and
 * the dialog cannot be cancelled any other way.
 */
package com.h3c.magic.commonres.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.browse.WebViewActivity;
import com.h3c.magic.commonres.entity.PrivacyAccessEntity;
import com.h3c.magic.commonsdk.utils.PushHelper;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import java.lang.ref.WeakReference;

public class AgreementDialog extends BaseDialog {
    TextView cancelView;
    TextView okView;
    TextView descriptionView;
    FragmentActivity activity;

    private PrivacyAccessEntity privacyAccess;


    /**
     * Used when the fragment is recreated. In that case activity is null until initViews takes it
     * from getActivity.
     */
    public AgreementDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void showDialog() {
        // Only this entry point creates privacyAccess. A dialog shown through show() directly has
        // no start time, so OK skips saving the read time.
        super.showDialog();
        privacyAccess = new PrivacyAccessEntity();
        privacyAccess.setStartReadTime(System.currentTimeMillis());
    }

    public void setOnkeyClickListener(OnkeyClickListener listener) {
        clickListener = listener;
    }

    OnkeyClickListener clickListener;

    /**
     * Filling activityRef lets BaseDialog.showDialog reach the support FragmentManager, and the
     * strong field gives the click handlers a context.
     */
    public AgreementDialog(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

    @Override
    public void initViews(View view) {
        if (activity == null) {
            activity = getActivity();
        }
        cancelView = (TextView) view.findViewById(R.id.agreement_tv_cancel);
        okView = (TextView) view.findViewById(R.id.agreement_tv_ok);
        descriptionView = (TextView) view.findViewById(R.id.agreement_tv_description);
        TextView titleView = (TextView) view.findViewById(R.id.agreement_tv_title);
        // The spans below use fixed offsets into this string: 168 inclusive to 174 exclusive, and
        // 175 to 181, each six characters. Any change to the message text means moving those
        // numbers.
        String agreementText = getString(R.string.user_agreement_msg);
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.actionStart(activity, "https://portal.example/ssp/protocol-v2.html", getString(R.string.login_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the link underline. The colour comes from the ForegroundColorSpans on
                // the same ranges.
                ds.setUnderlineText(false);
            }
        }, 168, 174, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.actionStart(activity, "https://portal.example/ssp/privacy.html", getString(R.string.login_private_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 175, 181, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 168, 174,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 175, 181,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        descriptionView.setText(builder);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is stored first, so the flag is set even if a later step fails.
                DataHelper.setBooleanSF(activity, "KEY_USER_AGREEMENT_FLAG_V2", true);
                if (null != privacyAccess) {
                    privacyAccess.setEndReadTime(System.currentTimeMillis());
                    DataHelper.saveDeviceData(activity, "KEY_USER_AGREEMENT_READ_TIME", privacyAccess);
                }

                // Push is initialised only once the user has accepted.
                PushHelper.initPush(getContext());
                AgreementDialog.this.dismiss();

                if (clickListener != null) {
                    clickListener.onOkClicked();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHelper.setBooleanSF(activity, "KEY_USER_AGREEMENT_FLAG_V2", false);
                // Declining leaves no way to continue: the flag is stored false and the whole app
                // exits.
                ArmsUtils.exitApp();
            }
        });
        // Neither outside touches nor the back key can close it; only the two buttons can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public interface OnkeyClickListener {
        void onOkClicked();
    }
}
