package com.h3c.magic.app.mvp.ui.itemview.listener;

import android.view.View;

/**
 * Click and long click on an air conditioner row.
 */
public interface OnAirCondItemListener {
    void onAirCondClick(View vitem, int position);

    void onAirCondLongClick(View vitem, int position);
}
