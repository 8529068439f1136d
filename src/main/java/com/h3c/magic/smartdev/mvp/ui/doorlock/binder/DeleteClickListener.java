/*
 * Callback for a tap on a row's delete control, with the row's position.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import android.view.View;

public interface DeleteClickListener {

  public void onDeleteClick(View view, int position);

}
