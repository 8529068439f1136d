/*
 * ButterKnife view binding for AgreementUpdateDialog's four annotated TextView fields. The
 * constructor looks up each id in the given root view with findRequiredViewAsType, which throws if
 * a view is missing or has another type. unbind nulls the same fields and may run only once per
 * binding; a second call throws IllegalStateException because target was already cleared.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class AgreementUpdateDialog_ViewBinding implements Unbinder {
    private AgreementUpdateDialog target;

    @UiThread
    public AgreementUpdateDialog_ViewBinding(AgreementUpdateDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.agreement_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.agreement_tv_description, "field 'mTvDescription'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.agreement_tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.agreement_tv_ok, "field 'mTvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementUpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDescription = null;
        target.mTvCancel = null;
        target.mTvOk = null;
    }
}
