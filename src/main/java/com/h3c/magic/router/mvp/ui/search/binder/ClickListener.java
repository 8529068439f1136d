/*
 * Callbacks for tapping a search-result row and for toggling its switch.
 */
package com.h3c.magic.router.mvp.ui.search.binder;

import android.view.View;

public interface ClickListener {
    void onItemClick(View view, int position, SelectItemViewBinder.Bean bean);
    void onItemChecked(View view, boolean isChecked, int position, SelectItemViewBinder.Bean bean);
}
