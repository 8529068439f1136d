/*
 * A FrameLayout that, once inflated, registers itself as its own click listener and on each click
 * flips the checked state of every enabled CompoundButton anywhere beneath it.
 * collectCompoundButtons walks the view tree recursively into a set, and onClick toggles each
 * collected button.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class CheckableParent extends FrameLayout implements View.OnClickListener{

    public CheckableParent(@NonNull Context context) {
        super(context);
    }

    public CheckableParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void collectCompoundButtons(ViewGroup viewGroup, Set<CompoundButton> set) {
        for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
            View child = viewGroup.getChildAt(i);

            // Recurses into nested groups; the HashSet keeps each button only once.
            if (child instanceof ViewGroup) {
                collectCompoundButtons((ViewGroup) child, set);
            } else if (child instanceof CompoundButton) {
                set.add(((CompoundButton)child));
            }
        }
    }

    @Override
    public void onClick(View viewGroup) {

        Set<CompoundButton> compoundButtons = new HashSet<>();
        collectCompoundButtons(this, compoundButtons);
        String coltxt = "size = " + compoundButtons.size();
        if (compoundButtons.size() > 0) {
            for (CompoundButton button : compoundButtons) {
                // Disabled buttons are left unchanged, and toggling follows the HashSet's order,
                // not the view order.
                if (button.isEnabled()) {
                    button.setChecked(!button.isChecked());
                }
            }
        }
        compoundButtons.clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set here rather than in the constructors, so the listener is in place only for views
        // inflated from XML.
        setOnClickListener(this);
    }
}
