/*
 * Declares injection entry points for the two optimization activities; it has no Builder, so no
 * view or app component is supplied here.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.optimization.activity.ChannelOptimizationActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity;

/**
 * @Describe 优化Dagger2注入组件
 */
public interface OptimizationComponent {
    void inject(OptimizationActivity activity);

    void inject(ChannelOptimizationActivity activity);
}
