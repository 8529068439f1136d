/*
 * Wires the dependencies for ApManagerListActivity. The Builder takes an AppComponent and a view,
 * build() rejects either being absent, and initialize() creates the providers in dependency order.
 * A GwSn string is derived from the view and, together with the repository manager and
 * APManagerBL, builds a memoized ApManagerListModel. The presenter receives that model alongside
 * the view and the RxErrorHandler. inject() sets the presenter and a memoized WaitDialog on the
 * activity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.ApManagerListModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.ApManagerListModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;
import com.h3c.magic.router.mvp.model.ApManagerListModel;
import com.h3c.magic.router.mvp.model.ApManagerListModel_Factory;
import com.h3c.magic.router.mvp.model.business.APManagerBL_Factory;
import com.h3c.magic.router.mvp.presenter.ApManagerListPresenter;
import com.h3c.magic.router.mvp.presenter.ApManagerListPresenter_Factory;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerListActivity;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerListActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerApManagerListComponent implements ApManagerListComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<ApManagerListContract.View> viewProvider;

  private Provider<String> provideGwSnProvider;

  private Provider<ApManagerListModel> apManagerListModelProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<ApManagerListPresenter> apManagerListPresenterProvider;

  private Provider<WaitDialog> provideLoadingDialogProvider;

  private DaggerApManagerListComponent(Builder builder) {
    initialize(builder);
  }

  public static ApManagerListComponent.Builder builder() {
    return new DaggerApManagerListComponent.Builder();
  }

  /**
   * viewProvider must exist before the GwSn, presenter and dialog factories, and
   * provideGwSnProvider before the model factory. Each factory captures the field value at
   * creation, so reordering these lines would pass null providers into it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // The module factory derives the GwSn string from the view. DoubleCheck makes that happen at
    // most once per component, so the value computed on the first get() is reused even if the view
    // would later yield a different one.
    this.provideGwSnProvider = DoubleCheck.provider(ApManagerListModule_ProvideGwSnFactory.create(viewProvider));
    // The model is memoized and reads GwSn through the memoized provider, so model and any other
    // consumer see one GwSn value.
    this.apManagerListModelProvider = DoubleCheck.provider(ApManagerListModel_Factory.create(repositoryManagerProvider, provideGwSnProvider, APManagerBL_Factory.getInstance()));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The presenter is built from the single memoized model, the view and the RxErrorHandler
    // looked up from AppComponent.
    this.apManagerListPresenterProvider = DoubleCheck.provider(ApManagerListPresenter_Factory.create((Provider) apManagerListModelProvider, viewProvider, rxErrorHandlerProvider));
    this.provideLoadingDialogProvider = DoubleCheck.provider(ApManagerListModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(ApManagerListActivity activity) {
    injectApManagerListActivity(activity);
  }

  /**
   * The first presenter get() builds GwSn, model and presenter in turn. If repositoryManager() or
   * rxErrorHandler() returns null, the NullPointerException is raised here.
   */
  private ApManagerListActivity injectApManagerListActivity(ApManagerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, apManagerListPresenterProvider.get());
    // The WaitDialog comes from a memoized provider, so repeated injections through this component
    // receive the same dialog object.
    ApManagerListActivity_MembersInjector.injectWaitDialog(instance, provideLoadingDialogProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on a null argument. build() throws IllegalStateException
   * for an unset value, checking AppComponent before View.
   */
  private static final class Builder implements ApManagerListComponent.Builder {
    private AppComponent appComponent;

    private ApManagerListContract.View view;

    @Override
    public Builder setView(ApManagerListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ApManagerListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ApManagerListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerApManagerListComponent(this);
    }
  }

  /**
   * Delegates to the AppComponent on every get() without caching; a null result becomes a
   * NullPointerException with the message shown.
   */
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

  /**
   * Same per-call delegation for the RxErrorHandler handed to the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
