/*
 * Builds one object graph serving both TimingInternetActivity and TimingInternetEditActivity from
 * a view and an AppComponent. initialize chains the view to gwSn, gwSn and the repository manager
 * to the model, and the model to the presenter, each wrapped in DoubleCheck, so it is created on
 * the first get and then reused. Both inject methods take the presenter from the same provider, so
 * two activities injected from one component share one presenter and one model. Only the list
 * activity receives the adapter, item list, binder and confirmation dialog.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.TimingInternetModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.TimingInternetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.TimingInternetModule_ProvideListFactory;
import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.model.TimingInternetModel_Factory;
import com.h3c.magic.router.mvp.model.business.TimingInternetBL_Factory;
import com.h3c.magic.router.mvp.presenter.TimingInternetPresenter;
import com.h3c.magic.router.mvp.presenter.TimingInternetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetEditActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for the access timing pages (the list and the editor), bound to one view and one
 * app component.
 */
public final class DaggerTimingInternetComponent implements TimingInternetComponent {
  private Provider<TimingInternetContract.View> viewProvider;

  private Provider<String> provideGwSnProvider;

  private Provider<TimingInternetContract.Model> modelProvider;

  private Provider<TimingInternetPresenter> presenterProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private DaggerTimingInternetComponent(Builder builder) {
    initialize(builder);
  }

  public static TimingInternetComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each of these lambdas asks the AppComponent again on every get and throws
    // NullPointerException with this message on null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideGwSnProvider = DoubleCheck.provider(TimingInternetModule_ProvideGwSnFactory.create(viewProvider));
    // The factory is cast to the raw Provider so it can be stored as a provider of the model
    // contract type rather than of the concrete model.
    this.modelProvider = DoubleCheck.provider((Provider) TimingInternetModel_Factory.create(
        repositoryManagerProvider, provideGwSnProvider, TimingInternetBL_Factory.create()));
    this.presenterProvider = DoubleCheck.provider(TimingInternetPresenter_Factory.create(
        modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
    // The adapter takes no inputs and is cached per component, so it is the same instance on every
    // inject of the list activity.
    this.adapterProvider = DoubleCheck.provider(TimingInternetModule_ProvideAdapterFactory.create());
  }

  @Override
  public void injectTimingInternetActivity(TimingInternetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // A new WaitDialog is made on every inject, while the presenter comes from the cached
    // provider.
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    TimingInternetActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    // provideList is a static call made on every inject, with no provider or caching in between.
    TimingInternetActivity_MembersInjector.injectItems(instance, TimingInternetModule_ProvideListFactory.provideList());
    TimingInternetActivity_MembersInjector.injectBinder(instance, new SelectItemViewBinder());
    TimingInternetActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
  }

  @Override
  public void injectTimingInternetEditActivity(TimingInternetEditActivity instance) {
    // The edit page gets the same presenter instance the list page got from this component, if
    // both were injected through it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
  }

  /**
   * The builder is private and created only by builder(); its setters return it, so the calls can
   * be chained.
   */
  private static final class Builder implements TimingInternetComponent.Builder {
    private TimingInternetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder setView(TimingInternetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TimingInternetComponent build() {
      // appComponent is checked before view; the setters reject null with NullPointerException, so
      // build fails here only when a setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TimingInternetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimingInternetComponent(this);
    }
  }
}
