package com.h3c.magic.app.mvp.ui.itemview.listener;

import android.view.View;

/**
 * A click on a row of a device type with no controls of its own.
 */
public interface OnDefaultListener {
    void onDefaultClick(View view, int position);
}
