/*
 * Callbacks for a tap and a long press on a list item, given its view and position.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;

/**
 * @explain 监听事件（点击，长按）
 */
public interface ClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
