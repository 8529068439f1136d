/*
 * Callback through which list rows report a row click or a switch toggle, each identified by the
 * row's adapter position.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.binder;

import android.view.View;

/**
 * 功能描述
 * 点击监听
 */
public interface ClickListener {
    void onItemClick(View view, int position);

    void onSwitchChanged(View view, int position);
}
