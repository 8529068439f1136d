package com.h3c.magic.app.mvp.ui.itemview.listener;

import android.view.View;

/**
 * Click and long click on a device row; position is the row's adapter position.
 */
public interface OnItemListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
