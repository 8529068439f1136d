/*
 * Builds the object graph for the device log screen and fills a DeviceLogActivity with it. A
 * Builder collects a DeviceLogModule and an AppComponent, and initialize wires the providers once.
 * Each inject call then builds a fresh presenter from a memoized model and view, and supplies the
 * adapter, item binders and list. The model receives the repository manager from the AppComponent,
 * a gateway serial string from the module and a system status business object; the presenter also
 * gets the RxErrorHandler. Providers wrapped in DoubleCheck compute their value on the first get
 * and return that same instance for the life of this component.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.DeviceLogModule;
import com.h3c.magic.router.app.di.module.DeviceLogModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.DeviceLogModule_ProvideDeviceLogModelFactory;
import com.h3c.magic.router.app.di.module.DeviceLogModule_ProvideDeviceLogViewFactory;
import com.h3c.magic.router.app.di.module.DeviceLogModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DeviceLogModule_ProvideListFactory;
import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.h3c.magic.router.mvp.model.DeviceLogModel_Factory;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL_Factory;
import com.h3c.magic.router.mvp.presenter.DeviceLogPresenter;
import com.h3c.magic.router.mvp.presenter.DeviceLogPresenter_Factory;
import com.h3c.magic.router.mvp.presenter.DeviceLogPresenter_MembersInjector;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceLogActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceLogActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.bind.LogDateItemViewBinder;
import com.h3c.magic.router.mvp.ui.system.bind.LogItemViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DaggerDeviceLogComponent implements DeviceLogComponent {
  /**
   * Looks up the repository manager from the AppComponent on every get rather than caching it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<String> gwSnProvider;

  private DeviceLogModel_Factory deviceLogModelFactory;

  private AppComponent appComponent;

  private Provider<DeviceLogContract.Model> deviceLogModelProvider;

  private Provider<DeviceLogContract.View> deviceLogViewProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private DaggerDeviceLogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they stand at that moment. So
   * repositoryManagerProvider and gwSnProvider must be assigned before deviceLogModelFactory, and
   * that factory before deviceLogModelProvider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gwSnProvider =
        DoubleCheck.provider(DeviceLogModule_ProvideGwSnFactory.create(builder.deviceLogModule));
    // Not cached on its own; the DoubleCheck around the module's model method does the caching, so
    // the model is built once per component.
    this.deviceLogModelFactory =
        DeviceLogModel_Factory.create(
            repositoryManagerProvider, gwSnProvider, SystemStatusBL_Factory.getInstance());
    this.deviceLogModelProvider =
        DoubleCheck.provider(
            DeviceLogModule_ProvideDeviceLogModelFactory.create(
                builder.deviceLogModule, deviceLogModelFactory));
    this.deviceLogViewProvider =
        DoubleCheck.provider(
            DeviceLogModule_ProvideDeviceLogViewFactory.create(builder.deviceLogModule));
    // Kept so that injectPresenter can fetch the RxErrorHandler at injection time.
    this.appComponent = builder.appComponent;
    this.adapterProvider =
        DoubleCheck.provider(DeviceLogModule_ProvideAdapterFactory.create());
  }

  @Override
  public void inject(DeviceLogActivity activity) {
    injectActivity(activity);
  }

  /**
   * Throws NullPointerException with the given message if the AppComponent returns a null
   * RxErrorHandler.
   */
  private DeviceLogPresenter injectPresenter(DeviceLogPresenter instance) {
    DeviceLogPresenter_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is new on each call, while the adapter comes from a memoized provider. Injecting
   * a second activity with the same component therefore shares one adapter but gets new binders
   * and a new list.
   */
  private DeviceLogActivity injectActivity(DeviceLogActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, createPresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceLogActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    DeviceLogActivity_MembersInjector.injectDateBinder(instance, new LogDateItemViewBinder());
    DeviceLogActivity_MembersInjector.injectLogBinder(instance, new LogItemViewBinder());
    DeviceLogActivity_MembersInjector.injectItems(instance, DeviceLogModule_ProvideListFactory.provideList());
    return instance;
  }

  /**
   * Builds a new presenter per call, but the model and view it receives are the same cached
   * instances every time.
   */
  private DeviceLogPresenter createPresenter() {
    return injectPresenter(
        DeviceLogPresenter_Factory.newDeviceLogPresenter(
            deviceLogModelProvider.get(),
            deviceLogViewProvider.get()));
  }

  public static final class Builder {
    private DeviceLogModule deviceLogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * type, before any provider is created.
     */
    public DeviceLogComponent build() {
      if (deviceLogModule == null) {
        throw new IllegalStateException(
            DeviceLogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceLogComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than later at build.
     */
    public Builder deviceLogModule(DeviceLogModule deviceLogModule) {
      this.deviceLogModule = Preconditions.checkNotNull(deviceLogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager method to a Provider, reading it on each get and
   * rejecting null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
