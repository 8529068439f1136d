/*
 * Callback for row taps and switch toggles, each reported with its adapter position.
 */
package com.h3c.magic.router.mvp.ui.tools.binder;

import android.view.View;

public interface ClickListener {
    void onItemClick(View v, int position);
    void onItemCheckedChange(View v, boolean isChecked, int position);
}
