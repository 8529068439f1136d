/*
 * Callback for a tap on a list row, given that row's adapter position.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import android.view.View;

public interface ClickListener {

  public void onItemClick(View view, int position);

}
