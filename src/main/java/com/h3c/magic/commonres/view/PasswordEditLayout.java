/*
 * Wraps an inflated password row (edit text, eye toggle, clear button, divider) configured from
 * PasswordEditLayout attributes. The eye icon's selected state tracks whether the password is
 * shown in plain form, and each click swaps the transformation method, keeps the cursor in place
 * and notifies any OnEyeChangeListener. When enabled by attribute, the clear button shows only
 * while there is text and empties the field on click.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3c.magic.commonres.R;

/**
 * @Description: 控制显示隐藏密码与清空文本
 ======================================================================================== */
public class PasswordEditLayout extends FrameLayout {

    private EditText editText;
    private ImageView eyesView;
    private ImageView clearView;
    private View dividerView;
    /**
     * Text size in pixels, from pel_textSize or the hint_text_size dimension.
     */
    private float textSize;
    private String hint;
    private OnEyeChangeListener eyeChangeListener;

    public PasswordEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getEyes() {
        return eyesView;
    }

    public void setOnEyeClickListener(OnEyeChangeListener eyeChangeListener) {
        this.eyeChangeListener = eyeChangeListener;
    }

    public PasswordEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnEyeChangeListener {
        /**
         * 密码隐藏显示监听
         *
         * @param editLayout 当前控件
         * @param view       当前图标 密码隐藏显示用
         * @param show       是否显示
         */
        void onEyeChanged(View editLayout, View view, boolean show);
    }

    public PasswordEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so rootView is the inflated layout's root.
        View rootView = inflater.inflate(R.layout.public_layout_edittext, this, false);
        addView(rootView);
        editText = rootView.findViewById(R.id.ed_psd);
        eyesView = rootView.findViewById(R.id.iv_eye_psd);
        clearView = rootView.findViewById(R.id.iv_clear);
        dividerView = rootView.findViewById(R.id.v_divider);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditLayout);
        hint = ta.getString(R.styleable.PasswordEditLayout_pel_Hint);
        textSize = ta.getDimension(R.styleable.PasswordEditLayout_pel_textSize, context.getResources().getDimension(R.dimen.hint_text_size));
        //文本是显示还是隐藏
        boolean eyes = ta.getBoolean(R.styleable.PasswordEditLayout_pel_eye_open, false);
        //下划线是否存在
        boolean isDividerVisible = ta.getBoolean(R.styleable.PasswordEditLayout_pel_divider_visible, true);
        // 隐藏/显示密码view
        int eyesVisible = ta.getInt(R.styleable.PasswordEditLayout_pel_eye_visible, View.VISIBLE);
        // 清空view
        int clearVisible = ta.getInt(R.styleable.PasswordEditLayout_pel_clear_visible, View.GONE);
        ta.recycle();
        eyesView.setVisibility(eyesVisible);
        clearView.setVisibility(clearVisible);
        // Starting state from pel_eye_open: a selected icon means plain text.
        if (eyes) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyesView.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyesView.setSelected(false);
        }
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // getDimension returned pixels already, so the size is applied in px units.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (eyeChangeListener != null) {
            eyeChangeListener.onEyeChanged(this, eyesView, eyesView.isSelected());
        }
        eyesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is toggled before it is read, so the new state decides the
                // transformation and the listener value.
                view.setSelected(!view.isSelected());
                // The cursor position is saved here and restored after the swap, so showing or
                // hiding the password does not move the cursor.
                final int index = editText.getSelectionStart();
                if (view.isSelected()) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editText.setSelection(index);
                if (eyeChangeListener != null) {
                    eyeChangeListener.onEyeChanged(PasswordEditLayout.this, view, view.isSelected());
                }
            }
        });
        //隐藏显示清空按钮
        if (clearVisible == View.VISIBLE) {
            clearView.setVisibility(!TextUtils.isEmpty(editText.getText().toString()) ? View.VISIBLE : View.GONE);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each edit, so the button hides once the text is empty.
                    clearView.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                }
            });
            clearView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires the watcher, which hides the clear button.
                    editText.setText("");
                }
            });
        }
        // Divider visibility comes from pel_divider_visible, true by default.
        if (isDividerVisible) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

    }
}
