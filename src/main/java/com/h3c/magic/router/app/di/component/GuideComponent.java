/*
 * Declares injection for GuideActivity and a subcomponent covering its seven step fragments.
 * Unlike the other builders here, this one also accepts a GuideModule instance alongside the view
 * and AppComponent.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.GuideModule;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideWifiSetFragment;
import com.jess.arms.di.component.AppComponent;

public interface GuideComponent {

  void inject(GuideActivity guideAty);

  /**
   * Fragments get their dependencies through this subcomponent, not through the component itself.
   */
  GuideSubComponent guideSubComponent();

  interface Builder {
    Builder view(GuideContract.View view);

    /**
     * The only builder in these files that takes a module object directly, so the caller
     * constructs GuideModule.
     */
    Builder module(GuideModule guideModule);

    Builder appComponent(AppComponent appComponent);

    GuideComponent build();
  }

  /**
   * Seven inject overloads, one per guide step fragment, resolved by the argument's declared type
   * when compiled. A fragment held in a plain Fragment variable would not compile against any of
   * them.
   */
  interface GuideSubComponent {

    void inject(GuideChooseNetFragment fragment);

    void inject(GuideStaticFragment fragment);

    void inject(GuideDhcpFragment fragment);

    void inject(GuidePppoeFragment fragment);

    void inject(GuideBridgeFragment fragment);

    void inject(GuideRepeaterFragment fragment);

    void inject(GuideWifiSetFragment fragment);
  }
}
