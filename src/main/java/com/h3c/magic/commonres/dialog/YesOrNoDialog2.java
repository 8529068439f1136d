/*
 * A confirm/cancel dialog built on BaseDialog: callers chain the setters, which only store text,
 * colors, gravity, size, typefaces and visibility in fields, and initViews later copies them onto
 * the four TextViews of public_yes_no_dialog_2. Fields left at their defaults (null or empty text,
 * -1 colors and gravities, zero size) keep the layout's own look. Both show paths reset the
 * confirmed flag, the two buttons set it and then call the listener, and onDismiss passes its last
 * value to the listener so it learns how the dialog closed.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

import java.lang.ref.WeakReference;

@SuppressLint("ValidFragment")
public class YesOrNoDialog2 extends BaseDialog {

    private String title;
    private String description;
    private String okText;
    private String cancelText;
    TextView titleView;
    TextView descriptionView;
    TextView okView;
    TextView cancelView;
    private Typeface okTypeface;
    private Typeface cancelTypeface;

    /**
     * -1 is the "not set" marker for both colors; initViews applies a color only when it differs
     * from -1.
     */
    private int titleColor = -1;
    private int descriptionColor = -1;

    private boolean okVisible = true;
    private boolean cancelVisible = true;


    private SpannableString styledDescription;

    private DialogListener listener;

    /**
     * True only after the OK button was clicked since the last show; the cancel button clears it
     * again.
     */
    private boolean confirmed;


    /**
     * Read as points by initViews; zero or less keeps the layout's size. The two gravity fields
     * below also use -1 as "not set".
     */
    private int titleTextSize = 0;
    private int descriptionGravity = -1;
    private int titleGravity = -1;

    //confirm button text color
    private int okTextColor = -1;


    //cancel button text color
    private int cancelTextColor = -1;

    /**
     * Public no-argument constructor, which the framework needs when it recreates the fragment.
     */
    public YesOrNoDialog2() {
    }

    public static YesOrNoDialog2 newInstance() {
        return new YesOrNoDialog2();
    }

    public YesOrNoDialog2 setDescriptionGravity(int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
        return this;
    }

    public YesOrNoDialog2 setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        return this;
    }


    public YesOrNoDialog2 setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }


    public YesOrNoDialog2 setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public YesOrNoDialog2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public YesOrNoDialog2 setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public YesOrNoDialog2 setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * TypedValue converts points using the display's horizontal density, pixels = pt * xdpi / 72,
     * so 18 pt on a 160 dpi screen gives 40 px. getResources throws if the fragment is not
     * attached.
     */
    public float ptToPx(float ptValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,
                ptValue, getResources().getDisplayMetrics());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass runs first, then the listener gets the flag, which is true only if OK was
        // clicked after the last show.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(confirmed, this);
        }
    }


    public YesOrNoDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void showDialog() {
        //已显示时不再重复弹出
        if (isAdded()) {
            return;
        }
        // Reset before showing so a dialog reused after an OK click does not report a stale
        // confirmation on its next dismiss.
        confirmed = false;
        super.showDialog();
    }

    public YesOrNoDialog2 setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.public_yes_no_dialog_2;
    }

    public YesOrNoDialog2 setStyledDescription(SpannableString styledDescription) {
        this.styledDescription = styledDescription;
        return this;
    }

    public YesOrNoDialog2 setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public YesOrNoDialog2 setOkTypeface(Typeface okTypeface) {
        this.okTypeface = okTypeface;
        return this;
    }

    @Override
    public void initViews(View view) {
        // Runs with the inflated layout; setter calls made after this only change fields and do
        // not reach views already built.
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        descriptionView = (TextView) view.findViewById(R.id.dialog_description);
        okView = (TextView) view.findViewById(R.id.dialog_ok);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (titleTextSize > 0) {
            // The size unit is points, matching ptToPx, not sp.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, titleTextSize);
        }

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // Runs after the plain description, so a non-empty styled description replaces it and
        // shows the view even when the plain one hid it.
        if (null != styledDescription && styledDescription.length() != 0) {
            descriptionView.setVisibility(View.VISIBLE);
            int indentation = (int) ptToPx(18f);
            // The first line gets no margin and every later line is indented by 18 pt, a hanging
            // indent; the span is set across the full length of the caller's own SpannableString
            // object.
            LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(0, indentation);
            styledDescription.setSpan(leadingMarginSpan, 0, styledDescription.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            descriptionView.setText(styledDescription);
            // Keeps no extra spacing but multiplies line height by 1.2, only for the styled text.
            descriptionView.setLineSpacing(0f, 1.2f);
        }

        // Empty button texts keep the text the layout defines.
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (titleColor != -1) {
            titleView.setTextColor(titleColor);
        }

        if (descriptionColor != -1) {
            descriptionView.setTextColor(descriptionColor);
        }

        if (descriptionGravity != -1) {
            descriptionView.setGravity(descriptionGravity);
        }
        if (titleGravity != -1) {
            titleView.setGravity(titleGravity);
        }


        if (okTextColor != -1) {
            okView.setTextColor(okTextColor);
        }

        if (cancelTextColor != -1) {
            cancelView.setTextColor(cancelTextColor);
        }

        if (okTypeface != null) {
            okView.setTypeface(okTypeface);
        }
        if (cancelTypeface != null) {
            cancelView.setTypeface(cancelTypeface);
        }

        // Visibility is always applied, and GONE buttons take no space.
        okView.setVisibility(okVisible ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener runs, so a listener that dismisses inside onConfirm
                // makes onDismiss receive true. The click does not dismiss by itself; the listener
                // must.
                confirmed = true;
                if (listener != null) {
                    listener.onConfirm(YesOrNoDialog2.this);
                }

            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared before the listener runs, so dismissing from onCancel reports false.
                confirmed = false;
                if (listener != null) {
                    listener.onCancel(YesOrNoDialog2.this);
                }
            }
        });

    }

    /**
     * Hands the weak activity reference to BaseDialog; this non-default constructor is why the
     * ValidFragment lint check is suppressed.
     */
    public YesOrNoDialog2(WeakReference<FragmentActivity> activity) {
        super(activity);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //已显示时不再重复弹出
        if (isAdded()) {
            return;
        }
        // Same guard and reset as showDialog, for callers that show with their own FragmentManager
        // and tag.
        confirmed = false;
        super.show(manager, tag);
    }

    public interface DialogListener {
        void onConfirm(YesOrNoDialog2 dialog);

        void onCancel(YesOrNoDialog2 dialog);

        void onDismiss(boolean confirmed, YesOrNoDialog2 dialog);
    }

    /**
     * Closes the dialog on either button and ignores the dismiss result; subclasses can override
     * only the callbacks they need.
     */
    public static class SimpleDialogListener implements DialogListener {
        @Override
        public void onConfirm(YesOrNoDialog2 dialog) {
            dialog.dismissDialog();
        }

        @Override
        public void onCancel(YesOrNoDialog2 dialog) {
            dialog.dismissDialog();
        }

        @Override
        public void onDismiss(boolean confirmed, YesOrNoDialog2 dialog) {

        }
    }
}
