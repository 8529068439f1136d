/*
 * Callbacks that a list row uses to report an item tap, a delete tap or a switch toggle, each with
 * the row's adapter position.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.binder;

import android.view.View;

public interface ClickListener {
  void onItemClick(View view, int position);
  void onDeleteClick(View view, int position);
  void onSwitchChanged(View view, int position);
}
