/*
 * Callback contract that the timing list binders use to report item taps, delete taps and switch
 * changes by adapter position.
 */
package com.h3c.magic.router.mvp.ui.timing.binder;

import android.view.View;

public interface ClickListener {
    void onItemClick(View view, int position);
    void onDeleteClick(View view, int position);
    void onSwitchChanged(View view, int position);
}
