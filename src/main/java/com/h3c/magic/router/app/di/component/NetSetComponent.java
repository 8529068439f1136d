/*
 * Declares the wiring contract for the network-settings screens. A Builder takes the
 * NetSetContract view and the AppComponent, and build() returns the component, which fills in
 * NetSetActivity. Fragments are not injected by the component itself: callers first get
 * NetSetSubComponent from it, then pass each fragment to the matching inject overload.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetBridgeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetDhcpFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetPppoeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetRepeaterFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetStaticFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 上网设置Dagger2注入组件
 */
public interface NetSetComponent {
    void injectNetSetActivity(NetSetActivity activity);

    /**
     * Fragments reach their inject methods only through this getter, so a built NetSetComponent
     * must exist before any fragment can be injected.
     */
    NetSetSubComponent getNetSetSubComponent();

    /**
     * Each overload is picked by the fragment's static type, so adding a new fragment type needs a
     * new overload here.
     */
    interface NetSetSubComponent {
        void inject(NetSetFragment fragment);

        void inject(NetSetPppoeFragment fragment);

        void inject(NetSetDhcpFragment fragment);

        void inject(NetSetStaticFragment fragment);

        void inject(NetSetBridgeFragment fragment);

        void inject(NetSetRepeaterFragment fragment);
    }

    /**
     * Both setters return the Builder so calls can chain, and build() is the last call, made after
     * the view and app component are set.
     */
    interface Builder {
        Builder view(NetSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        NetSetComponent build();
    }
}
