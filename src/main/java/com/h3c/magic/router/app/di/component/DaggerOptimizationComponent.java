/*
 * Injects the optimization and channel-optimization activities from a single required
 * AppComponent. Nothing is scoped or stored except the AppComponent. Each inject call asks
 * OptimizationModule_ProvidePresenterFactory for a presenter and fetches the RxErrorHandler from
 * AppComponent again. It also constructs a new WaitDialog, OptimizationBL and YesOrNoDialog2, so
 * two injected activities never share a wait dialog, business object or confirm dialog.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.OptimizationModule_ProvidePresenterFactory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.optimization.activity.ChannelOptimizationActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.ChannelOptimizationActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerOptimizationComponent implements OptimizationComponent {
  private AppComponent appComponent;

  private DaggerOptimizationComponent(Builder builder){
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows the class hierarchy: first the presenter from the base activity, then the wait
   * dialog from the router base activity, then this activity's own fields. A null from
   * rxErrorHandler() throws NullPointerException here, during injection.
   */
  private OptimizationActivity injectOptimizationActivity(OptimizationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, OptimizationModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    OptimizationActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    OptimizationActivity_MembersInjector.injectOptimizationBL(instance, new OptimizationBL());
    OptimizationActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  @Override
  public void inject(OptimizationActivity activity) {
    injectOptimizationActivity(activity);
  }

  @Override
  public void inject(ChannelOptimizationActivity activity) {
    injectChannelOptimizationActivity(activity);
  }

  /**
   * Same wiring and order as the optimization activity, applied through the channel screen's own
   * injector.
   */
  private ChannelOptimizationActivity injectChannelOptimizationActivity(ChannelOptimizationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, OptimizationModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ChannelOptimizationActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ChannelOptimizationActivity_MembersInjector.injectOptimizationBL(instance, new OptimizationBL());
    ChannelOptimizationActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * build throws IllegalStateException if appComponent was never set, and appComponent(null)
   * throws at once through Preconditions.checkNotNull.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public OptimizationComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOptimizationComponent(this);
    }

    public Builder appComponent(AppComponent appComponent){
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
