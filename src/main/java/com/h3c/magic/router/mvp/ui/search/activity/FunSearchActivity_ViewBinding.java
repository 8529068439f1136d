/*
 * Binds the search screen's views to FunSearchActivity fields and clears them again. The
 * constructor looks up 13 views by resource id under the given root and assigns each one to its
 * field. unbind drops the activity reference and nulls the same 13 fields. After unbind the object
 * is spent: a second unbind throws, and the fields stay null until a new binding is made.
 */
package com.h3c.magic.router.mvp.ui.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class FunSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after that. The null is what unbind uses
     * to detect a repeated call.
     */
    private FunSearchActivity target;

    @UiThread
    public FunSearchActivity_ViewBinding(FunSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view found is not the given
        // class. The quoted string names the field in that error.
        target.mLlDefault = Utils.findRequiredViewAsType(source, R.id.search_ll_default_block, "field 'mLlDefault'", LinearLayout.class);
        target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.search_rv_common, "field 'mRvCommon'", RecyclerView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.search_rv_history, "field 'mRvHistory'", RecyclerView.class);
        target.mTvClearHis = Utils.findRequiredViewAsType(source, R.id.search_tv_clear_his, "field 'mTvClearHis'", TextView.class);
        // The view with id search_rl_back must be a TextView or a subclass, because the cast is
        // checked against TextView.class.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.search_rl_back, "field 'mTvBack'", TextView.class);
        target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.search_et_text, "field 'mEtEdit'", EditText.class);
        target.mIvClearEdit = Utils.findRequiredViewAsType(source, R.id.search_iv_clear_edit, "field 'mIvClearEdit'", ImageView.class);
        target.mRlResult = Utils.findRequiredViewAsType(source, R.id.search_rl_result_block, "field 'mRlResult'", RelativeLayout.class);
        target.mLlDataResult = Utils.findRequiredViewAsType(source, R.id.search_ll_result_data, "field 'mLlDataResult'", LinearLayout.class);
        target.mLlEmptyResult = Utils.findRequiredViewAsType(source, R.id.search_ll_empty_result, "field 'mLlEmptyResult'", LinearLayout.class);
        target.mRvResult = Utils.findRequiredViewAsType(source, R.id.search_rv_result, "field 'mRvResult'", RecyclerView.class);
        target.mSvScroll = Utils.findRequiredViewAsType(source, R.id.search_sv_scroller, "field 'mSvScroll'", ScrollView.class);
        target.mRlHisTopbar = Utils.findRequiredViewAsType(source, R.id.search_rl_his_topbar, "field 'mRlHisTopbar'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call it so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FunSearchActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null fields of a target
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity instance lives
        // on.
        target.mLlDefault = null;
        target.mRvCommon = null;
        target.mRvHistory = null;
        target.mTvClearHis = null;
        target.mTvBack = null;
        target.mEtEdit = null;
        target.mIvClearEdit = null;
        target.mRlResult = null;
        target.mLlDataResult = null;
        target.mLlEmptyResult = null;
        target.mRvResult = null;
        target.mSvScroll = null;
        target.mRlHisTopbar = null;
    }
}
