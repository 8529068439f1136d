/*
 * Builds a settings row by inflating the layout from getRootViewCopy into itself, finding its
 * parts by id in initViews, then applying optional text sizes and the si_ attributes from XML.
 * Each setter checks its view for null, so a subclass layout may leave parts out. setType and the
 * text setters together decide which of arrow, switch and right text show. Badges are created on
 * first request and bound to their target view.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.magic.commonres.R;
import com.kyleduo.switchbutton.SwitchButton;

import q.rorbin.badgeview.QBadgeView;

/**
 * A settings row: left icon, title with a hint below, right text, and on the right an arrow or a
 * switch. Subclasses give their own row layout (getRootViewCopy) with the same view ids and may
 * set the text sizes there.
 */
public class SelectItem extends FrameLayout {

    /** Text sizes in px; 0 keeps the size of the layout. */
    protected float titleTextSize;
    protected float hintTextSize;
    protected float rightTextSize;

    protected View leftImgParent;
    protected ImageView ivLeftImage;
    protected View titleParent;
    protected TextView tvTitle;
    protected TextView tvHint;
    protected TextView tvRightText;
    protected View rightImgParent;
    protected ImageView ivRightImage;
    protected SwitchButton switchButton;
    protected View divider;

    /**
     * The getters create these lazily and keep them, so each getter returns the same badge every
     * time.
     */
    private QBadgeView titleBadge;
    private QBadgeView titleParentBadge;
    private QBadgeView rightTextBadge;

    public SelectItem(Context context) {
        this(context, null);
    }

    public SelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getRootViewCopy and initViews run here, before any subclass field initializers, so text
        // sizes take effect below only if code running inside those calls sets them.
        LayoutInflater.from(context).inflate(getRootViewCopy(), this, true);
        initViews();
        if (titleTextSize > 0 && tvTitle != null) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (hintTextSize > 0 && tvHint != null) {
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        }
        if (rightTextSize > 0 && tvRightText != null) {
            tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        // Attributes are applied after the sizes; setType runs after setRightText, so type 1 hides
        // the right text even when si_right_text gave some.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectItem);
        setTitle(a.getString(R.styleable.SelectItem_si_title));
        setHint(a.getString(R.styleable.SelectItem_si_hint));
        setRightText(a.getString(R.styleable.SelectItem_si_right_text));
        setLeftImage(a.getDrawable(R.styleable.SelectItem_si_left_image));
        setType(a.getInt(R.styleable.SelectItem_si_type, 0));
        // The divider shows unless si_divider_visible is false.
        setDividerVisiable(a.getBoolean(R.styleable.SelectItem_si_divider_visible, true));
        a.recycle();
    }

    /**
     * @return the layout of the row
     */
    public int getRootViewCopy() {
        return R.layout.public_select_item;
    }

    protected void initViews() {
        leftImgParent = findViewById(R.id.si_left_img_parent);
        ivLeftImage = findViewById(R.id.si_left_img);
        titleParent = findViewById(R.id.si_title_parent);
        tvTitle = findViewById(R.id.si_title);
        tvHint = findViewById(R.id.si_hint);
        tvRightText = findViewById(R.id.si_right_text);
        rightImgParent = findViewById(R.id.si_right_img_parent);
        ivRightImage = findViewById(R.id.si_right_img);
        switchButton = findViewById(R.id.si_switch);
        divider = findViewById(R.id.si_divider);
    }

    public float dp2px(float dp) {
        // Converts using the display density: at density 2.0, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected ColorStateList createColorStateList(int color) {
        // Gives the same color for every state.
        return ColorStateList.valueOf(color);
    }

    /**
     * @param type 0: arrow on the right; 1: switch; 2: the right text alone
     */
    public void setType(int type) {
        // Type 2 hides both the switch and the arrow and leaves the right text as setRightText
        // left it; any type other than 0 or 1 acts the same way.
        if (switchButton != null) {
            switchButton.setVisibility(type == 1 ? VISIBLE : GONE);
        }
        if (rightImgParent != null) {
            rightImgParent.setVisibility(type == 0 ? VISIBLE : GONE);
        }
        // Only type 1 touches the right text; types 0 and 2 never show it again, so after type 1 a
        // later setRightText call is needed to bring it back.
        if (tvRightText != null && type == 1) {
            tvRightText.setVisibility(GONE);
        }
    }

    public void setTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public String getTitle() {
        // Null only when the layout has no title view.
        return tvTitle == null ? null : tvTitle.getText().toString();
    }

    public void setTitleSize(float px) {
        if (tvTitle != null) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setHint(CharSequence hint) {
        if (tvHint != null) {
            tvHint.setText(hint);
            // An empty or null hint removes the whole line, not just its text.
            tvHint.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        }
    }

    public void setRightText(String text) {
        if (tvRightText != null) {
            tvRightText.setText(text);
            // Same rule as the hint: empty or null hides the right text.
            tvRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public String getRightText() {
        return tvRightText == null ? null : tvRightText.getText().toString();
    }

    public void setRightTextColor(ColorStateList colors) {
        if (tvRightText != null) {
            tvRightText.setTextColor(colors);
        }
    }

    public void setLeftImage(Drawable drawable) {
        if (ivLeftImage != null) {
            ivLeftImage.setImageDrawable(drawable);
        }
        if (leftImgParent != null) {
            // The whole left icon area goes away when there is no drawable.
            leftImgParent.setVisibility(drawable == null ? GONE : VISIBLE);
        }
    }

    public void setRightImage(Drawable drawable) {
        // Unlike setLeftImage, visibility is left alone; setType decides whether the arrow area
        // shows.
        if (ivRightImage != null) {
            ivRightImage.setImageDrawable(drawable);
        }
    }

    public void setDividerVisiable(boolean visible) {
        if (divider != null) {
            divider.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the switch and title follow the enabled state; hint, right text and images keep
        // theirs.
        super.setEnabled(enabled);
        if (switchButton != null) {
            switchButton.setEnabled(enabled);
        }
        if (tvTitle != null) {
            tvTitle.setEnabled(enabled);
        }
    }

    public ImageView getIvLeftImage() {
        return ivLeftImage;
    }

    public ImageView getIvRightImage() {
        return ivRightImage;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    public QBadgeView getTitleBadge() {
        if (titleBadge == null) {
            titleBadge = new QBadgeView(getContext());
            // This badge attaches to the title view itself; getTitleParentBadge attaches to the
            // title's container instead.
            titleBadge.bindTarget(tvTitle);
        }
        return titleBadge;
    }

    public QBadgeView getTitleParentBadge() {
        if (titleParentBadge == null) {
            titleParentBadge = new QBadgeView(getContext());
            titleParentBadge.bindTarget(titleParent);
        }
        return titleParentBadge;
    }

    public QBadgeView getRightTextBadge() {
        if (rightTextBadge == null) {
            rightTextBadge = new QBadgeView(getContext());
            rightTextBadge.bindTarget(tvRightText);
        }
        return rightTextBadge;
    }
}
