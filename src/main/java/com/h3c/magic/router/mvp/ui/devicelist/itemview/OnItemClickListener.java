/*
 * Callback that receives the tapped row view and its adapter position.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
