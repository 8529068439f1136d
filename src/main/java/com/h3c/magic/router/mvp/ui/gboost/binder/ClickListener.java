/*
 * Callbacks for a switch toggle or a boost tap on a game-boost row, both identified by the row's
 * title.
 */
package com.h3c.magic.router.mvp.ui.gboost.binder;

import android.view.View;

public interface ClickListener {
    void onSwitchChanged(View view,boolean enable,String title);
    void onBoostClick(View view,String url,String title);
}
