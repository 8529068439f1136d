/*
 * Wires the guest Wi-Fi settings screen. A Builder collects the AppComponent and the screen's
 * view, build() checks that both were given, and the constructor builds a chain of providers. The
 * presenter draws on the model, the view, and the Application and RxErrorHandler read from
 * AppComponent. The model draws on the repository manager, a gwSn string taken from the view, and
 * a RouterGuestWifiBL factory. Nothing in the chain is created until injectWifiGuestSetActivity
 * asks for the presenter, and the DoubleCheck wrappers keep one gwSn, model and presenter per
 * component instance.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.WifiGusetSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;
import com.h3c.magic.router.mvp.model.WifiGusetSetModel;
import com.h3c.magic.router.mvp.model.WifiGusetSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.RouterGuestWifiBL_Factory;
import com.h3c.magic.router.mvp.presenter.WifiGuestSetPresenter;
import com.h3c.magic.router.mvp.presenter.WifiGuestSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiGuestSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiGuestSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiGusetTimerSelcetDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWifiGuestSetComponent implements WifiGuestSetComponent {
  /**
   * These three adapters call AppComponent again on every get() and cache nothing themselves; only
   * the DoubleCheck wrappers below memoize.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  private com_jess_arms_di_component_AppComponent_application application;

  /**
   * Wraps the object handed to Builder.view, so every get() returns that same view.
   */
  private Provider<WifiGuestSetContract.View> view;

  /**
   * Computed from the view by the module factory on first request, then reused for the life of
   * this component.
   */
  private Provider<String> gwSn;

  private Provider<WifiGusetSetModel> model;

  private Provider<WifiGuestSetPresenter> presenter;

  private DaggerWifiGuestSetComponent(Builder builder) {

    initialize(builder);

  }

  public static WifiGuestSetComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: each factory captures provider fields that are already assigned. The view must
   * be set before gwSn, gwSn before model, and model before presenter, or a factory would hold
   * null.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandler =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.repositoryManager =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.application = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    this.view = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(WifiGusetSetModule_ProvideGwSnFactory.create(view));
    this.model = DoubleCheck.provider(WifiGusetSetModel_Factory.create(repositoryManager, gwSn,
        RouterGuestWifiBL_Factory.create()));
    this.presenter = DoubleCheck.provider(
        WifiGuestSetPresenter_Factory.create((Provider) model, view, application, rxErrorHandler));

  }

  @Override
  public void injectWifiGuestSetActivity(WifiGuestSetActivity activity) {
    injectActivity(activity);
  }

  /**
   * Example: the first call to presenter.get() builds the presenter, which resolves model, which
   * resolves gwSn from view. A second activity injected by this component gets the same presenter,
   * but a new WaitDialog and a new timer dialog.
   */
  private WifiGuestSetActivity injectActivity(WifiGuestSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    WifiGuestSetActivity_MembersInjector.injectTimerDialog(instance,
        new WifiGusetTimerSelcetDialog());
    return instance;
  }

  /**
   * Both setters throw NullPointerException at once on null. build() then throws
   * IllegalStateException naming the first dependency that was never set, with AppComponent
   * checked before the view.
   */
  private static final class Builder implements WifiGuestSetComponent.Builder {
    private WifiGuestSetContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WifiGuestSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WifiGuestSetComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WifiGuestSetContract.View.class.getCanonicalName()
            + " must be set");
      }

      return new DaggerWifiGuestSetComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // If AppComponent returns null, the NullPointerException with this message appears when a
      // dependent object is first built, not at build().
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
