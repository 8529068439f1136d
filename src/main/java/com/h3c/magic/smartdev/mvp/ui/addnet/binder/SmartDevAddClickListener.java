package com.h3c.magic.smartdev.mvp.ui.addnet.binder;

import android.view.View;

/**
 * Taps on a row of the added-devices list: its name (rename) or its room (move).
 */
public interface SmartDevAddClickListener {

    void onTitleClick(View view, int position);

    void onRightClick(View view, int position);
}
