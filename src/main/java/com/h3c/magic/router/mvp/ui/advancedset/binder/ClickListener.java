/*
 * Callback the row binder uses to report row taps and switch toggles by adapter position.
 */
package com.h3c.magic.router.mvp.ui.advancedset.binder;

import android.view.View;

public interface ClickListener {
    void onItemClick(View view, int clickPosition);

    void onItemLongClick(View view, int clickPosition);
}
