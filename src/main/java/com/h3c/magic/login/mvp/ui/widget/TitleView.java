/*
 * A compound view that inflates a title-and-description layout into itself and offers chainable
 * setters for the two texts. Each constructor stores the context and then calls initViews, so both
 * TextViews exist before setTitle or setDesc is called.
 */
package com.h3c.magic.login.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3c.magic.login.R;

/**
 * 标题视图，包括标题与描述
 */
public class TitleView extends RelativeLayout {

    Context context;

    private TextView titleText;

    private TextView descText;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Passing this view as the parent with attach set to true makes the inflated layout its
        // children, so findViewById below can find both TextViews.
        LayoutInflater.from(context).inflate(R.layout.login_title_view, this, true);
        titleText = findViewById(R.id.one_keylogin_title);
        descText = findViewById(R.id.one_keylogin_desc);
    }

    public TitleView setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public TitleView setDesc(String desc) {
        // A null or empty description hides the view rather than showing blank text; a non-empty
        // one only sets the text and leaves visibility unchanged.
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setText(desc);
        }
        return this;
    }
}
