/*
 * Wires the V3 setup guide. A Builder takes a V3GuideModule, the V3GuideContract view and the
 * AppComponent, build() returns the component, and its method fills in V3GuideActivity. The
 * guide's seven fragments are injected through V3GuideSubComponent, which is got from the built
 * component. So the activity's component must exist before any fragment can be injected.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.V3GuideModule;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideWifiSetFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe V3引导模块Dagger2注入组件
 */
public interface V3GuideComponent {
    void injectV3GuideActivity(V3GuideActivity activity);

    /**
     * Fragments use this getter's result instead of the top-level component. The sub-interface
     * declares no builder, so it takes no inputs of its own.
     */
    V3GuideSubComponent getV3GuideSubComponent();

    /**
     * One method per fragment step, from choosing the network type through PPPoE, DHCP, static,
     * bridge and repeater setup to Wi-Fi settings.
     */
    interface V3GuideSubComponent {
        void injectV3GuideChooseNetFragment(V3GuideChooseNetFragment fragment);

        void injectV3GuidePppoeFragment(V3GuidePppoeFragment fragment);

        void injectV3GuideDhcpFragment(V3GuideDhcpFragment fragment);

        void injectV3GuideStaticFragment(V3GuideStaticFragment fragment);

        void injectV3GuideWifiSetFragment(V3GuideWifiSetFragment fragment);

        void injectV3GuideBridgeFragment(V3GuideBridgeFragment fragment);

        void injectV3GuideRepeaterFragment(V3GuideRepeaterFragment fragment);
    }

    /**
     * Unlike the view-only builders of the simpler screens, this one also accepts a module
     * instance. All three setters return the Builder for chaining before build().
     */
    interface Builder {
        Builder setModule(V3GuideModule module);

        Builder setView(V3GuideContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        V3GuideComponent build();
    }
}
