package com.h3c.magic.app.mvp.ui.itemview.listener;

import android.view.View;

/**
 * A switch row: a click on the row, and a change of the switch at index (0 or 1) to isChecked.
 */
public interface OnSwitchListener {
    void onSwitchClick(View view, int position);

    void onSwitchChanged(int index, boolean isChecked, int position);
}
