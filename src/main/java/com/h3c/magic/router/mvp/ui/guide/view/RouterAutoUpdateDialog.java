/*
 * Declares a dialog whose cancel and OK views are wired by annotation to the two handlers below,
 * which its binding class calls on click.
 */
package com.h3c.magic.router.mvp.ui.guide.view;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.h3c.magic.router.R2;

public class RouterAutoUpdateDialog extends Dialog {
    protected RouterAutoUpdateDialog() {
        super(null);
    }

    @OnClick(R2.id.tv_cancel)
    void cancel(View view) {
        throw null;
    }
    @OnClick(R2.id.tv_ok)
    void confirm(View view) {
        throw null;
    }
}
