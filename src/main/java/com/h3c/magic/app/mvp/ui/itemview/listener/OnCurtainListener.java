package com.h3c.magic.app.mvp.ui.itemview.listener;

import android.view.View;

/**
 * A curtain row: a click on the row, and a new open ratio (0 to 100) from its slider.
 */
public interface OnCurtainListener {
    void onCurtainClick(View view, int position);

    void onCurtainChanged(int ratio, int position);
}
