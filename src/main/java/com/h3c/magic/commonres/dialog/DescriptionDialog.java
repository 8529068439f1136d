/*
 * Shows a title and a plain or styled description in a top-centred, wrap-content dialog that uses
 * the layout and theme returned below. Callers set the text through the chained setters before
 * showing the dialog. initViews then reads those fields once, so changes made after the views are
 * built do not reach the screen. A styled description, when present, replaces the plain one and
 * gets a hanging indent and wider line spacing. Dismissal is reported to an optional listener, and
 * both show paths return early while the fragment is already added.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

@SuppressLint("ValidFragment")
public class DescriptionDialog extends  BaseDialog {

    @Override
    protected void initDefaults(){
        gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_description_dialog;
    }

    @Override
    public int getThemeResId() {
        return R.style.custom_dialog3;
    }

    TextView titleView;
    TextView descriptionView;

    private String title;
    private String description;
    private SpannableString styledDescription;

    private int titleColor = -1;
    private int descriptionColor = -1;
    private int textSize = 0;
    private int descriptionGravity = -1;
    private int titleGravity = -1;

    @Override
    public void initViews(View contentView){
        titleView = contentView.findViewById(R.id.dialog_title);
        descriptionView = contentView.findViewById(R.id.dialog_description);

        if(!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The size is in points, not sp, and only the title uses it. A value of 0 or less keeps
        // the size from the layout.
        if(textSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
        }

        if(!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // This block runs after the plain description, so a styled text wins when both are set. It
        // also makes the view visible again if an empty plain text had hidden it.
        if(styledDescription != null && styledDescription.length() != 0) {
            descriptionView.setVisibility(View.VISIBLE);

            // The first line gets no indent and every following line is indented by 18 pt
            // converted to pixels, which gives a hanging indent over the whole text. The span is
            // added to the caller's own SpannableString object.
            LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(0,
                    (int) dpToPx(18));
            styledDescription.setSpan(leadingMarginSpan, 0,
                    styledDescription.length(), 0x12);

            descriptionView.setText(styledDescription);
            // No extra spacing is added, and each line is 1.2 times its normal height.
            descriptionView.setLineSpacing(0, 1.2f);
        }

        if(titleColor != -1) {
            titleView.setTextColor(titleColor);
        }

        if(descriptionColor != -1) {
            descriptionView.setTextColor(descriptionColor);
        }

        if(descriptionGravity != -1) {
            descriptionView.setGravity(descriptionGravity);
        }
        if(titleGravity != -1) {
            titleView.setGravity(titleGravity);
        }
    }

    public DescriptionDialog setDescriptionGravity(int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
        return this;
    }

    public DescriptionDialog setDescription(String description) {
        this.description = description;
        return this;
    }
    public DescriptionDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public interface DialogListener {
        void onClosed(DescriptionDialog dialog);
    }

    private DialogListener listener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal handling runs first, and only then is the listener told, if one is
        // set.
        super.onDismiss(dialog);

        if(listener != null) {
            listener.onClosed(this);
        }
    }
    // Converts a size given in points (pt) to pixels.
    public float dpToPx(float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, dp, getResources().getDisplayMetrics());
    }
    @Override
    public void showDialog(){
        // isAdded() is true while this fragment is attached, so calling show again while the
        // dialog is up does nothing instead of adding the same fragment a second time.
        if(isAdded()) return;
        super.showDialog();
    }

    @Override
    public void show(FragmentManager manager,String tag){
        if(isAdded()) return;
        super.show(manager, tag);
    }
}
