/*
 * Shows a two-button confirmation dialog and reports the answer to a SelectCallBack: true for the
 * save button, false for the escape button. The isOtherClick flag makes any other dismissal also
 * report false. A button tap clears the flag before dismissing, so the dismiss listener does not
 * report a second time. Each constructor calls onCreate first to inflate the layout and find the
 * views, then applies only its non-empty arguments, so empty ones keep the layout's text. The show
 * overloads fill in text and reset the flag before showing.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;

public class YesOrNoDialog extends GeekDialog {
    private TextView titleTv, saveTv, escTv, textTv;
    private SelectCallBack callBack;
    /**
     * The flag is true while the dialog is open and false only after a button tap. The dismiss
     * listener uses it to report any other way of closing as a false answer.
     */
    private boolean isOtherClick = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog. Only
     * show(String, int) uses it.
     */
    private Handler mHandler = new Handler();

    public YesOrNoDialog(GeekActivity mActivity) {
        super(mActivity);
        // The view fields stay null until onCreate runs, so every constructor must call it before
        // setting any text.
        onCreate();
    }

    public YesOrNoDialog(GeekActivity mActivity, String title) {
        super(mActivity);
        onCreate();
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    public YesOrNoDialog(GeekActivity mActivity, String title,
                         String text) {
        super(mActivity);
        onCreate();
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        if (!TextUtils.isEmpty(text)) {
            textTv.setText(text);
            textTv.setVisibility(View.VISIBLE);
        }
    }

    public YesOrNoDialog(GeekActivity mActivity, String title,
                         String text, String textColor) {
        super(mActivity);
        onCreate();
        // All three strings must be non-empty or none of them is applied, including the title.
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException on
        // an unparsable colour.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(textColor) && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            textTv.setText(text);
            textTv.setVisibility(View.VISIBLE);
            textTv.setTextColor(Color.parseColor(textColor));
        }
    }


    public YesOrNoDialog(GeekActivity mActivity, String title,
                         String text, String saveStr, String escStr) {
        super(mActivity);
        onCreate();
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        if (!TextUtils.isEmpty(text)) {
            textTv.setText(text);
            textTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(saveStr))
            saveTv.setText(saveStr);
        if (!TextUtils.isEmpty(escStr))
            escTv.setText(escStr);
    }

    public YesOrNoDialog(GeekActivity mActivity, String title,
                         String text, String saveStr, String escStr, boolean isText) {
        super(mActivity);
        onCreate();
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        if (!TextUtils.isEmpty(text)) {
            textTv.setText(text);
            textTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(saveStr))
            saveTv.setText(saveStr);
        if (!TextUtils.isEmpty(escStr))
            escTv.setText(escStr);
        // isText true left-aligns the body text and leaves the layout's gravity otherwise.
        if (isText)
            textTv.setGravity(Gravity.LEFT);
    }

    /**
     * Each constructor calls this with no Bundle. It inflates the layout, looks up the four views
     * and wires the two buttons and the dismiss listener.
     */
    protected void onCreate() {
        setContentView(R.layout.dialog_yes_or_no);
        titleTv = (TextView) findViewById(R.id.tv_dlg_yesno_title);
        saveTv = (TextView) findViewById(R.id.tv_yesno_ok);
        escTv = (TextView) findViewById(R.id.tv_yesno_esc);
        textTv = (TextView) findViewById(R.id.tv_yesno_text);
        escTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.select(false);
                // The callback fires before the flag is cleared and dismiss runs, so onDismiss
                // then sees false and does not call select(false) again.
                isOtherClick = false;
                dismiss();
            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.select(true);
                isOtherClick = false;
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // This reaches cases such as cancel or a programmatic dismiss without a button
                // tap. The callback then gets false, which is the same answer as the escape
                // button.
                if (isOtherClick && callBack != null)
                    callBack.select(false);
            }
        });
    }

    /**
     * This only replaces the text and leaves textTv's visibility as it is, so text set on a hidden
     * view stays hidden.
     */
    public void show(String text) {
        if (!TextUtils.isEmpty(text))
            textTv.setText(text);
        isOtherClick = true;
        show();
    }

    public void show(String title, String text) {
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        if (!TextUtils.isEmpty(text)) {
            textTv.setVisibility(View.VISIBLE);
            textTv.setText(text);
        } else {
            // Unlike the Spanned overload, an empty text here hides the body line.
            textTv.setVisibility(View.GONE);
        }
        isOtherClick = true;
        show();
    }

    public void show(String title, Spanned text) {
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        if (!TextUtils.isEmpty(text)) {
            textTv.setVisibility(View.VISIBLE);
            textTv.setText(text);
        }
        isOtherClick = true;
        show();
    }

    public void show(String text, int textColor) {
        if (!TextUtils.isEmpty(text)) {
            textTv.setText(text);
            textTv.setTextColor(textColor);
            textTv.setVisibility(View.VISIBLE);
        }
        // The text and colour apply at once, but the dialog appears about 10 ms later, on the
        // handler's thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isOtherClick = true;
                show();
            }
        }, 10);
    }

    @Override
    public void show() {
        // Every show overload ends here, so each showing starts with the flag reset to true.
        isOtherClick = true;
        super.show();
    }

    /**
     * It returns this for chaining. The callback is read at click or dismiss time, so it can be
     * replaced while the dialog is open.
     */
    public YesOrNoDialog setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public YesOrNoDialog setCanceledOnTouch(boolean touchCanceled) {
        setCanceledOnTouchOutside(touchCanceled);
        return this;
    }

    public YesOrNoDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }

    public interface SelectCallBack {
        /**
         * The answer is boxed. The code in this class only passes true or false, never null.
         */
        void select(Boolean isOk);
    }
}
