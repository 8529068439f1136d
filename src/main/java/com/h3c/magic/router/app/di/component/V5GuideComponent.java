/*
 * Wires the V5 setup guide. A Builder takes a V5GuideModule, the V5GuideContract view and the
 * AppComponent, build() returns the component, and that component fills in V5GuideActivity. Its
 * eleven fragments go through GuideSubComponent, which is got from the built component. So the
 * activity-level component has to be built before any fragment is injected.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.V5GuideModule;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideLanSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterInputFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideWifiSetFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe V5引导模块 Dagger2注入组件
 */
public interface V5GuideComponent {
    void injectV5GuideActivity(V5GuideActivity activity);

    /**
     * Unlike the V3 and V4 guides, the getter and the sub-interface type drop the version prefix;
     * callers must use this name.
     */
    GuideSubComponent getGuideSubComponent();

    /**
     * Extends the V4 fragment set with a LAN settings step and a repeater input step, giving
     * eleven inject methods in all.
     */
    interface GuideSubComponent {
        void injectV5GuideChooseNetFragment(V5GuideChooseNetFragment fragment);

        void injectV5GuidePppoeFragment(V5GuidePppoeFragment fragment);

        void injectV5GuideDhcpFragment(V5GuideDhcpFragment fragment);

        void injectV5GuideStaticFragment(V5GuideStaticFragment fragment);

        void injectV5GuideWifiSetFragment(V5GuideWifiSetFragment fragment);

        void injectV5GuideDhcpWifiSetFragment(V5GuideDhcpWifiSetFragment fragment);

        void injectV5GuideBridgeFragment(V5GuideBridgeFragment fragment);

        void injectV5GuideRepeaterFragment(V5GuideRepeaterFragment fragment);

        void injectV5GuideNetCheckFragment(V5GuideNetCheckFragment fragment);

        /**
         * Added steps such as this one need a matching method here, or the new fragment type has
         * no entry point for injection.
         */
        void injectV5GuideLanSetFragment(V5GuideLanSetFragment fragment);

        void injectV5GuideRepeaterInputFragment(V5GuideRepeaterInputFragment fragment);
    }

    /**
     * As in the other guide components, the builder takes a module instance beside the view and
     * app component; each setter returns the Builder for chaining.
     */
    interface Builder {
        Builder setModule(V5GuideModule module);

        Builder setView(V5GuideContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        V5GuideComponent build();
    }
}
