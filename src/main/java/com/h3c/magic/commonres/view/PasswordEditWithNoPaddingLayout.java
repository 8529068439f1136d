/*
 * Wraps a password EditText with an eye toggle, a clear button and a divider, all inflated from
 * one layout and configured from PasswordEditLayout attributes. The constructor reads the hint,
 * text size, initial eye state and visibilities. It then wires the eye click to swap the text
 * between masked and plain display and to report the new state to the OnEyeChangeListener given to
 * setOnEyeClickListener. When the clear button is enabled, a TextWatcher shows it only while the
 * field has text, and tapping it empties the field.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.h3c.magic.commonres.R;

public class PasswordEditWithNoPaddingLayout extends FrameLayout {

    private float textSize;
    private String hint;
    private EditText editText;
    private ImageView eyes;
    private ImageView clearView;
    private View divider;
    private OnEyeChangeListener eyeChangeListener;

    public PasswordEditWithNoPaddingLayout(Context context) {
        this(context, null);
    }

    /**
     * Exposes the inner field so callers can read or set the password and attach their own
     * listeners.
     */
    public EditText getEditText() {
        return editText;
    }

    public ImageView getEyes() {
        return eyes;
    }

    public PasswordEditWithNoPaddingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot false and then calling addView makes the layout's root the
     * single child of this FrameLayout.
     */
    public PasswordEditWithNoPaddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.public_layout_edittext_nopadding, this, false);
        addView(view);

        editText = (EditText) view.findViewById(R.id.ed_psd);
        eyes = view.findViewById(R.id.iv_eye_psd);
        clearView = view.findViewById(R.id.iv_clear);
        divider = view.findViewById(R.id.v_divider);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PasswordEditLayout);
        hint = a.getString(R.styleable.PasswordEditLayout_pel_Hint);
        // The size is in pixels and is applied with COMPLEX_UNIT_PX below, so the dimension is not
        // scaled a second time.
        textSize = a.getDimension(R.styleable.PasswordEditLayout_pel_textSize,
                context.getResources().getDimension(R.dimen.hint_text_size));
        boolean isEyeOpen = a.getBoolean(R.styleable.PasswordEditLayout_pel_eye_open, false);
        boolean dividerVisible = a.getBoolean(R.styleable.PasswordEditLayout_pel_divider_visible,
                true);
        // These ints go straight to setVisibility, so the defaults 0 and 8 are View.VISIBLE and
        // View.GONE: the eye shows and the clear button stays hidden unless the attributes say
        // otherwise.
        int eyeVisible = a.getInt(R.styleable.PasswordEditLayout_pel_eye_visible, 0);
        int clearVisible = a.getInt(R.styleable.PasswordEditLayout_pel_clear_visible, 8);
        a.recycle();
        eyes.setVisibility(eyeVisible);
        clearView.setVisibility(clearVisible);

        // The eye's selected state mirrors the masking: selected means plain text through
        // HideReturnsTransformationMethod, and unselected means dots.
        if (isEyeOpen) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyes.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyes.setSelected(false);
        }

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (eyeChangeListener != null) {
            //初始化回调

            eyeChangeListener.onEyeChanged(this, eyes, eyes.isSelected());
        }
        eyes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag flips first, so the branch below and the listener both see the
                // new state.
                v.setSelected(!v.isSelected());

                //显示密码
                int index = editText.getSelectionStart();

                if (v.isSelected()) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so the position saved
                // before the swap is restored; a cursor after the fourth character stays there.
                editText.setSelection(index);
                if (eyeChangeListener != null) {
                    eyeChangeListener.onEyeChanged(PasswordEditWithNoPaddingLayout.this, v,
                            v.isSelected());
                }

            }
        });

        // Only a clear button set to VISIBLE gets the watcher and the click handler; INVISIBLE or
        // GONE leave it without either.
        if (clearVisible == VISIBLE) {
            // Sets the starting state, because the watcher fires only on later edits.
            clearView.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ? GONE
                    : VISIBLE);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    clearView.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
                }
            });

            clearView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the text triggers afterTextChanged, which then hides this button.
                    editText.setText("");
                }
            });
        }

        // The divider attribute defaults to true, so the divider shows unless it is turned off.
        if (dividerVisible) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }

    /**
     * The stored listener is called on every later eye click with this layout, the eye view and
     * its new selected state.
     */
    public void setOnEyeClickListener(OnEyeChangeListener listener) {
        this.eyeChangeListener = listener;
    }

    public interface OnEyeChangeListener {
        public void onEyeChanged(View parent, View eye, boolean isSelected);
    }
}
