/*
 * Binds the activity's views once its layout exists. It looks up the RecyclerView and the two
 * toolbar buttons in source and forwards their clicks to clickBack and backToMain. unbind reverses
 * this by clearing the field and both listeners, and it may run only once.
 */
package com.h3c.magic.router.mvp.ui.advancedset.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class AdvancedSetActivity_ViewBinding implements Unbinder {

    // 目标视图
    private AdvancedSetActivity target;

    // 设置点击监听器的视图1
    private View backView;

    // 设置点击监听器的视图2
    private View rightView;

    // 唯一的构造函数
    @UiThread
    public AdvancedSetActivity_ViewBinding(AdvancedSetActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or has another view type, and the quoted text names the
        // field in that error.
        target.mRvContent = Utils.findRequiredViewAsType(
                source, R.id.router_rv_advancedset_content, "field 'mRvContent'", RecyclerView.class);

        // 视图1绑定事件
        backView = Utils.findRequiredView(source, R.id.router_iv_advancedset_back, "method 'clickBack'");
        // 给视图1设置点击事件
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });

        // 绑定视图2
        rightView = Utils.findRequiredView(source, R.id.router_tv_right, "method 'backToMain'");
        // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs
        // on the main thread, so a quick double tap calls backToMain once.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToMain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvancedSetActivity target = this.target;
        // The first unbind nulls target, so any second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
