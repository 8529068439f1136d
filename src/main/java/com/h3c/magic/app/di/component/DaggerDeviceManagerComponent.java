/*
 * Builds the object graph for DeviceManagerActivity from a view and an AppComponent, then fills
 * the activity's presenter and dialog fields. Builder checks both inputs, initialize wires the
 * providers once, and inject reads from them. The model and presenter are cached per component
 * instance through DoubleCheck. The loading, unbind and upgrade dialogs are new objects on each
 * injection. Nested classes expose AppComponent getters as providers that reject null.
 */
package com.h3c.magic.app.di.component;

import android.app.Application;

import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.h3c.magic.app.mvp.model.DeviceManagerModel;
import com.h3c.magic.app.mvp.model.DeviceManagerModel_Factory;
import com.h3c.magic.app.mvp.model.business.DeviceManagerBL_Factory;
import com.h3c.magic.app.mvp.presenter.DeviceManagerPresenter;
import com.h3c.magic.app.mvp.presenter.DeviceManagerPresenter_Factory;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerActivity;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerActivity_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl_Factory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceManagerComponent implements DeviceManagerComponent {
  /**
   * Cached share business object; the model receives it together with the repository manager, a
   * DeviceManagerBL and the app manager.
   */
  private Provider<DeviceShareBl> deviceShareBlProvider;

  private Provider<DeviceManagerModel> deviceManagerModelProvider;

  private Provider<DeviceManagerContract.View> deviceManagerContractViewProvider;

  /**
   * Lets the presenter get the Application from AppComponent on demand.
   */
  private AppComponentApplicationProvider applicationProvider;

  private AppComponentRxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<DeviceManagerPresenter> deviceManagerPresenterProvider;

  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  private AppComponentAppManagerProvider appManagerProvider;

  private DaggerDeviceManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static DeviceManagerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them. All four model inputs are set
   * before the model provider. The model, view, application, app manager and error handler
   * providers are set before the presenter provider. Reordering these would pass null into a
   * factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.deviceShareBlProvider =
        DoubleCheck.provider(DeviceShareBl_Factory.create());

    this.appManagerProvider = new AppComponentAppManagerProvider(builder.appComponent);

    this.deviceManagerModelProvider =
        DoubleCheck.provider(
            DeviceManagerModel_Factory.create(repositoryManagerProvider,
                deviceShareBlProvider, DeviceManagerBL_Factory.create(),
                appManagerProvider));

    this.deviceManagerContractViewProvider = InstanceFactory.create(builder.view);

    this.applicationProvider = new AppComponentApplicationProvider(builder.appComponent);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);

    // The raw cast turns off generic checking for the model argument; DoubleCheck keeps one
    // presenter per component, so injecting twice from the same component shares it.
    this.deviceManagerPresenterProvider =
        DoubleCheck.provider(
            DeviceManagerPresenter_Factory.create((Provider) deviceManagerModelProvider, deviceManagerContractViewProvider, applicationProvider, appManagerProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(DeviceManagerActivity activity) {
    injectDeviceManagerActivity(activity);
  }

  private DeviceManagerActivity injectDeviceManagerActivity(DeviceManagerActivity instance) {
    // Presenter goes in through the base activity's injector. The three dialogs are constructed
    // here directly, so each call creates new ones and the two YesOrNoDialog2 fields get distinct
    // objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, deviceManagerPresenterProvider.get());
    DeviceManagerActivity_MembersInjector.injectLoadingDialog(instance, new WaitDialog());
    DeviceManagerActivity_MembersInjector.injectUnbindDialog(instance, new YesOrNoDialog2());
    DeviceManagerActivity_MembersInjector.injectUpgradeDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null. build throws IllegalStateException naming
   * AppComponent if it is missing, and otherwise naming the view if that is missing.
   */
  private static final class Builder implements DeviceManagerComponent.Builder {
    private DeviceManagerContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder withView(DeviceManagerContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceManagerComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceManagerContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceManagerComponent(this);
    }
  }

  /**
   * Asks appComponent for the error handler on each get without caching; a null result throws
   * NullPointerException with the message.
   */
  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Queries appComponent.application() on each get without caching; a null result throws
   * NullPointerException with the message.
   */
  private static class AppComponentApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories; each get calls appComponent.appManager() again.
   */
  private static class AppComponentAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppComponentAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the model factory; each get calls appComponent.repositoryManager() again and rejects
   * null.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
