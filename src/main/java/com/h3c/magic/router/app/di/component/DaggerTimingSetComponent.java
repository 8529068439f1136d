/*
 * Builds the objects for the two timer screens from one view and one app component, then fills an
 * activity's fields. The Builder collects both inputs, and build() throws if either is missing.
 * The constructor runs initialize, which chains providers: the view yields the gateway serial, the
 * serial and repository manager yield the model, and both presenters share that one model. The
 * serial, model and presenters are created once per component, while dialogs, binders, adapter and
 * item list are new on every inject call.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.SingleTimeSetDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.TimingSetModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.TimingSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.TimingSetModule_ProvideListFactory;
import com.h3c.magic.router.mvp.contract.TimingSetContract;
import com.h3c.magic.router.mvp.model.TimingSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.model.business.TimingSetBL_Factory;
import com.h3c.magic.router.mvp.presenter.TimingSetNewPresenter;
import com.h3c.magic.router.mvp.presenter.TimingSetNewPresenter_Factory;
import com.h3c.magic.router.mvp.presenter.TimingSetPresenter;
import com.h3c.magic.router.mvp.presenter.TimingSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.timing.TimeSetWithWeekDialog;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetActivity;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetNewActivity;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetNewActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for the timer pages (the older list and the newer one), bound to one view and one
 * app component.
 */
public final class DaggerTimingSetComponent implements TimingSetComponent {
  /**
   * The one model behind both presenter providers, so the old and new presenters of one component
   * see the same model instance.
   */
  private Provider<TimingSetContract.Model> modelProvider;

  private Provider<TimingSetPresenter> presenterProvider;

  private Provider<TimingSetNewPresenter> newPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are non-null.
   */
  private DaggerTimingSetComponent(Builder builder) {
    initialize(builder);
  }

  public static TimingSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones above it, so gwSnProvider must exist before
   * the model and the model before either presenter.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // These lambdas ask the app component on each get() and throw NullPointerException with this
    // message if it returns null, so a null never reaches the model or presenters.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // Wraps the view passed to the builder; every get() returns that same object.
    Provider<TimingSetContract.View> viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck computes the serial on the first get() and returns the cached value afterwards,
    // so the view is asked for it once per component.
    Provider<String> gwSnProvider = DoubleCheck.provider(TimingSetModule_ProvideGwSnFactory.create(viewProvider));
    // The raw Provider cast lets the concrete model factory stand where the contract's Model type
    // is expected.
    this.modelProvider = DoubleCheck.provider((Provider) TimingSetModel_Factory.create(
        repositoryManagerProvider, gwSnProvider, TimingSetBL_Factory.create(), SmartMeshBL_Factory.getInstance()));
    this.presenterProvider = DoubleCheck.provider(TimingSetPresenter_Factory.create(
        modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
    // Uses the same model, view, application and error handler providers as the older presenter;
    // which presenter gets built depends only on which inject method is called.
    this.newPresenterProvider = DoubleCheck.provider(TimingSetNewPresenter_Factory.create(
        modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectTimingSetActivity(TimingSetActivity instance) {
    // The first get() here creates the presenter, and through it the model and serial; a second
    // injection with the same component receives the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Unlike the presenter, each dialog, binder, adapter and list below is a new instance per
    // call, so two activities injected by one component share none of them.
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    TimingSetActivity_MembersInjector.injectAdapter(instance, TimingSetModule_ProvideAdapterFactory.create().get());
    TimingSetActivity_MembersInjector.injectSelectItemViewBinder(instance, new SelectItemViewBinder());
    TimingSetActivity_MembersInjector.injectSimpleTextViewBinder(instance, new SimpleTextViewBinder());
    // provideList is called directly rather than through a cached provider, so each activity gets
    // its own list.
    TimingSetActivity_MembersInjector.injectItems(instance, TimingSetModule_ProvideListFactory.provideList());
    TimingSetActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    TimingSetActivity_MembersInjector.injectWeekTimeSetDialog(instance, new TimeSetWithWeekDialog());
    TimingSetActivity_MembersInjector.injectSingleTimeSetDialog(instance, new SingleTimeSetDialog());
  }

  @Override
  public void injectTimingSetNewActivity(TimingSetNewActivity instance) {
    // Mirrors injectTimingSetActivity but hands over the newer presenter and uses the new
    // activity's field names.
    BaseActivity_MembersInjector.injectMPresenter(instance, newPresenterProvider.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    TimingSetNewActivity_MembersInjector.injectAdapter(instance, TimingSetModule_ProvideAdapterFactory.create().get());
    TimingSetNewActivity_MembersInjector.injectSelectItemBinder(instance, new SelectItemViewBinder());
    TimingSetNewActivity_MembersInjector.injectSimpleTextBinder(instance, new SimpleTextViewBinder());
    TimingSetNewActivity_MembersInjector.injectAllItems(instance, TimingSetModule_ProvideListFactory.provideList());
    TimingSetNewActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    TimingSetNewActivity_MembersInjector.injectTimeSetWithWeekDialog(instance, new TimeSetWithWeekDialog());
    TimingSetNewActivity_MembersInjector.injectSingleTimeSetDialog(instance, new SingleTimeSetDialog());
  }

  /**
   * The setters reject null at once; build() then checks that each setter was called at all.
   */
  private static final class Builder implements TimingSetComponent.Builder {
    private TimingSetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder setView(TimingSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TimingSetComponent build() {
      // AppComponent is checked first, so when both inputs are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TimingSetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimingSetComponent(this);
    }
  }
}
