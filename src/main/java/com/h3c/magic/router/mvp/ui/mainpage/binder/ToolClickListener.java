/*
 * Callback the tool tiles use to report a tap or long press and the item's adapter position.
 */
package com.h3c.magic.router.mvp.ui.mainpage.binder;

import android.view.View;

public interface ToolClickListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
