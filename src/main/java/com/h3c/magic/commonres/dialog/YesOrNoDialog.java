/*
 * A confirm/cancel dialog set up through chained setters that store title, description, button
 * texts, colors, gravity and visibility in fields. initViews applies those fields when the view is
 * created, so they must be set before the dialog is shown. Both show methods skip an already-added
 * dialog and reset confirmed; the OK and Cancel buttons set it and notify the DialogListener, and
 * onDismiss then reports it through onResult. SimpleDialogListener dismisses on both buttons,
 * which leads to onResult.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

import java.lang.ref.WeakReference;

/**
 * The lint check is suppressed because the class has a constructor with arguments alongside the
 * no-argument one that fragment recreation relies on.
 */
@SuppressLint("ValidFragment")
public class YesOrNoDialog extends BaseDialog {

    private DialogListener listener;

    TextView titleView, descriptionView, okButton, cancelButton;
    private String title;
    private String description;
    private String okText;
    private String cancelText;

    /**
     * Reset to false on every show, so closing by any path other than OK (back press, or dismissal
     * from code) reaches onResult as false.
     */
    private boolean confirmed;
    /**
     * -1 means "not set": initViews then leaves the layout's own color or gravity in place.
     */
    private int titleColor = -1;
    private int descriptionColor = -1;
    private boolean showOk = true;
    private boolean showCancel = true;
    /**
     * Measured in points when applied; 0 or below keeps the layout's size.
     */
    private int titleSize = 0;
    private int descriptionGravity = -1;
    private int titleGravity = -1;

    public YesOrNoDialog() {
    }

    public YesOrNoDialog(WeakReference<FragmentActivity> fragmentActivity) {
        super(fragmentActivity);
    }

    public static YesOrNoDialog newInstance() {
        return new YesOrNoDialog();
    }

    /**
     * 设置内容的对齐方式
     */
    public YesOrNoDialog setDescriptionGravity(int gravity) {
        this.descriptionGravity = gravity;
        return this;
    }

    public YesOrNoDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        descriptionView = (TextView) view.findViewById(R.id.dialog_description);
        okButton = (TextView) view.findViewById(R.id.dialog_ok);
        cancelButton = (TextView) view.findViewById(R.id.dialog_cancel);

        // An empty or null title hides the title view completely instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, titleSize);
        }

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
            // This runs after the titleSize branch, so with no description the title is always
            // 16pt, even if setTitleSize(20) was called.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 16f);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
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
        // Both buttons are shown by default; setShowCancel(false) gives a single-button notice.
        okButton.setVisibility(showOk ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        // Clicking OK does not close the dialog by itself; the listener must call dismissDialog,
        // and that dismissal then makes onResult report true.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                if (listener != null) {
                    listener.onConfirm(YesOrNoDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = false;
                if (listener != null) {
                    listener.onCancel(YesOrNoDialog.this);
                }
            }
        });

    }

    /**
     * The isAdded check keeps a second call from adding the same fragment again while it is
     * already showing.
     */
    @Override
    public void showDialog(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        confirmed = false;
        super.showDialog(manager, tag);
    }

    public YesOrNoDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }


    public YesOrNoDialog setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public YesOrNoDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public YesOrNoDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public YesOrNoDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public YesOrNoDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public YesOrNoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_yes_no_dialog;
    }

    @Override
    public void showDialog() {
        if (isAdded()) {
            return;
        }
        confirmed = false;
        super.showDialog();
    }

    /**
     * Runs on every dismissal, whatever caused it, so onResult fires once per showing, after
     * onConfirm or onCancel if a button was pressed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onResult(confirmed, YesOrNoDialog.this);
        }
    }

    /**
     * Closes the dialog on either button and ignores the result; override onResult to act on the
     * final choice.
     */
    public static class SimpleDialogListener implements DialogListener {

        @Override
        public void onConfirm(YesOrNoDialog dialog) {
            dialog.dismissDialog();
        }

        @Override
        public void onResult(boolean confirmed, YesOrNoDialog dialog) {

        }

        @Override
        public void onCancel(YesOrNoDialog dialog) {
            dialog.dismissDialog();
        }
    }

    /**
     * onConfirm and onCancel come from button taps, and onResult comes later, when the dialog is
     * dismissed.
     */
    public interface DialogListener {
        void onConfirm(YesOrNoDialog dialog);

        void onResult(boolean confirmed, YesOrNoDialog dialog);

        void onCancel(YesOrNoDialog dialog);
    }
}
