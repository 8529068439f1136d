/*
 * Callback that receives a tapped row view and its adapter position.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.view.View;

public interface ClickListener {
    void onItemClick(View v, int pos);
}
