/*
 * Wires the smart-device manager screen: the builder collects an AppComponent and the screen's
 * view, and build refuses to continue unless both are set. The constructor then runs initialize,
 * which chains providers from the repository manager through the model to the presenter. The
 * inject method hands the activity that presenter plus two fresh dialogs. The model and presenter
 * are each made once per component instance, while app-wide objects are read from AppComponent on
 * every request.
 */
package com.h3c.magic.app.di.component;

import android.app.Application;

import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;
import com.h3c.magic.app.mvp.model.SmartDevManagerModel;
import com.h3c.magic.app.mvp.model.SmartDevManagerModel_Factory;
import com.h3c.magic.app.mvp.model.business.RoomDeviceBL_Factory;
import com.h3c.magic.app.mvp.presenter.SmartDevManagerPresenter;
import com.h3c.magic.app.mvp.presenter.SmartDevManagerPresenter_Factory;
import com.h3c.magic.app.mvp.ui.activity.SmartDevManagerActivity;
import com.h3c.magic.app.mvp.ui.activity.SmartDevManagerActivity_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartDevManagerComponent implements SmartDevManagerComponent {
  /**
   * Wrapped in DoubleCheck, so every get on one component returns the same model, built from the
   * repository manager and a new RoomDeviceBL.
   */
  private Provider<SmartDevManagerModel> modelProvider;

  private Provider<SmartDevManagerContract.View> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SmartDevManagerPresenter> smartDevManagerPresenterProvider;

  private DaggerSmartDevManagerComponent(Builder builder) {

    initialize(builder);
  }

  public static SmartDevManagerComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The repository provider must be assigned before the model factory below is created, because
    // the factory captures the provider reference at creation time; assigning it later would hand
    // the factory a null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(SmartDevManagerModel_Factory.create(repositoryManagerProvider, RoomDeviceBL_Factory.create()));
    // InstanceFactory just returns the view passed to the builder, which withView has already
    // checked is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built last because it captures all four providers assigned above. DoubleCheck makes the
    // presenter a single instance per component, so two activities injected by one component would
    // share one presenter.
    this.smartDevManagerPresenterProvider =
        DoubleCheck.provider(SmartDevManagerPresenter_Factory.create((Provider) modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SmartDevManagerActivity activity) {
    injectSmartDevManagerActivity(activity);
  }

  private SmartDevManagerActivity injectSmartDevManagerActivity(SmartDevManagerActivity instance) {
    // Only the presenter comes from a cached provider; both dialogs below are created new on each
    // inject call.
    BaseActivity_MembersInjector.injectMPresenter(instance, smartDevManagerPresenterProvider.get());
    SmartDevManagerActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    SmartDevManagerActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());

    return instance;
  }

  /**
   * Each get asks AppComponent again rather than caching, and Preconditions.checkNotNull throws a
   * NullPointerException with this message if AppComponent returns null.
   */
  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * withAppComponent and withView reject null at once with a NullPointerException; calling either
   * twice keeps the last value.
   */
  private static final class Builder implements SmartDevManagerComponent.Builder {
    private AppComponent appComponent;

    private SmartDevManagerContract.View view;

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder withView(SmartDevManagerContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartDevManagerComponent build() {
      // Each check throws IllegalStateException naming the type that was never supplied, for
      // example the AppComponent class when only withView was called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SmartDevManagerContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevManagerComponent(this);
    }
  }
}
