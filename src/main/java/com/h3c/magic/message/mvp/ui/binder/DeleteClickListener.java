/*
 * Callback that receives a row's delete view and its adapter position.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.view.View;

public interface DeleteClickListener {
    void onDeleteClick(View v, int adapterPosition);
}
