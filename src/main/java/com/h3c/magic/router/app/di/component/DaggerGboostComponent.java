/*
 * Wires the Gboost screen's dependencies with Dagger. A Builder collects a GboostModule and the
 * app-wide AppComponent, and the constructor runs initialize to chain providers from the module's
 * serial number and the repository manager through the model up to the presenter. inject then
 * gives a GboostActivity that presenter and a wait dialog. Nothing is built until inject first
 * calls get, and each DoubleCheck-wrapped provider keeps the first object it makes, so all
 * activities injected by one component instance share one presenter and one model.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.GboostModule;
import com.h3c.magic.router.app.di.module.GboostModule_ProvideGboostModelFactory;
import com.h3c.magic.router.app.di.module.GboostModule_ProvideGboostViewFactory;
import com.h3c.magic.router.app.di.module.GboostModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.model.GboostModel;
import com.h3c.magic.router.mvp.model.GboostModel_Factory;
import com.h3c.magic.router.mvp.model.business.GboostBL_Factory;
import com.h3c.magic.router.mvp.presenter.GboostPresenter;
import com.h3c.magic.router.mvp.presenter.GboostPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGboostComponent implements GboostComponent {
  /**
   * String from the module, made once per component; the model factory reads it.
   */
  private Provider<String> gwSnProvider;

  private Provider<GboostModel> modelProvider;

  private Provider<GboostContract.Model> provideGboostModelProvider;

  private Provider<GboostContract.View> provideGboostViewProvider;

  /**
   * This and the next two fields call AppComponent on every get and cache nothing themselves.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GboostPresenter> gboostPresenterProvider;

  /**
   * Private, so only Builder.build can create a component, and build has already checked that both
   * inputs are set.
   */
  private DaggerGboostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields are assigned in dependency order. Each create call captures the provider fields as
    // they are at that moment, so moving a line above the fields it reads would hand the factory
    // null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gwSnProvider = DoubleCheck.provider(GboostModule_ProvideGwSnFactory.create(builder.module));
    // The model needs the repository manager and the serial number, so both must already be
    // assigned here.
    this.modelProvider =
        DoubleCheck.provider(GboostModel_Factory.create(repositoryManagerProvider, gwSnProvider));
    this.provideGboostModelProvider =
        DoubleCheck.provider(
            GboostModule_ProvideGboostModelFactory.create(builder.module, modelProvider));
    this.provideGboostViewProvider =
        DoubleCheck.provider(GboostModule_ProvideGboostViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // The presenter combines the contract-typed model, the module's view, the error handler, the
    // Application and the GboostBL_Factory instance. The first get walks this chain down to
    // AppComponent.repositoryManager.
    this.gboostPresenterProvider =
        DoubleCheck.provider(
            GboostPresenter_Factory.create(
                provideGboostModelProvider,
                provideGboostViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                GboostBL_Factory.getInstance()));
  }

  @Override
  public void inject(GboostActivity activity) {
    injectGboostActivity(activity);
  }

  private GboostActivity injectGboostActivity(GboostActivity instance) {
    // The presenter is cached, so a second inject on the same component passes the same presenter.
    // The next line, by contrast, makes a fresh WaitDialog on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, gboostPresenterProvider.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  public static final class Builder {
    private GboostModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing input fails here with IllegalStateException
     * naming its class, not later during injection.
     */
    public GboostComponent build() {
      if (module == null) {
        throw new IllegalStateException(GboostModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGboostComponent(this);
    }

    public Builder gboostModule(GboostModule module) {
      // A null argument throws NullPointerException here. Calling the setter again replaces the
      // earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, checkNotNull throws NullPointerException with this message
      // instead of passing null into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
