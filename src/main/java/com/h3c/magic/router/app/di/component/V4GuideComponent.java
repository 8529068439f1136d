/*
 * Wires the V4 setup guide. A Builder takes a V4GuideModule, the V4GuideContract view and the
 * AppComponent, and build() returns the component, which fills in V4GuideActivity. Its nine
 * fragments are injected only through V4GuideSubComponent, got from the built component. That
 * makes the activity-level component a precondition for every fragment.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.V4GuideModule;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideWifiSetFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe V4引导模块 Dagger2注入组件
 */
public interface V4GuideComponent {
    void injectV4GuideActivity(V4GuideActivity activity);

    /**
     * Returns the fragment-level interface. Fragments call through it rather than holding their
     * own builder, so they depend on the activity having built the parent first.
     */
    V4GuideSubComponent getV4GuideSubComponent();

    /**
     * Compared with the V3 guide, this adds a DHCP-specific Wi-Fi settings step and a
     * network-check step, making nine fragment types.
     */
    interface V4GuideSubComponent {
        void injectV4GuideChooseNetFragment(V4GuideChooseNetFragment fragment);

        void injectV4GuidePppoeFragment(V4GuidePppoeFragment fragment);

        void injectV4GuideDhcpFragment(V4GuideDhcpFragment fragment);

        void injectV4GuideStaticFragment(V4GuideStaticFragment fragment);

        void injectV4GuideWifiSetFragment(V4GuideWifiSetFragment fragment);

        /**
         * Kept apart from the plain Wi-Fi settings method because the two fragment classes are
         * distinct types, and each needs its own method.
         */
        void injectV4GuideDhcpWifiSetFragment(V4GuideDhcpWifiSetFragment fragment);

        void injectV4GuideBridgeFragment(V4GuideBridgeFragment fragment);

        void injectV4GuideRepeaterFragment(V4GuideRepeaterFragment fragment);

        void injectV4GuideNetCheckFragment(V4GuideNetCheckFragment fragment);
    }

    /**
     * The module, view and app component setters each return the Builder, so they can be chained
     * in any order before build() creates the component.
     */
    interface Builder {
        Builder setModule(V4GuideModule module);

        Builder setView(V4GuideContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        V4GuideComponent build();
    }
}
