/*
 * Builds the object graph for DeviceFragment from a view and an AppComponent, then fills the
 * fragment's fields from it. Builder collects and checks the two inputs, and the constructor runs
 * initialize once to wire the providers. inject then hands the fragment a presenter, dialogs, a
 * list adapter, its item list and row binders. Providers wrapped in DoubleCheck create their
 * object on the first get and return that same object afterwards, so repeated injections through
 * one component instance share the presenter, adapter, items and binders. The three small nested
 * classes turn AppComponent getters into providers that reject null results.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.DeviceModule_ProvideAdapterFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideAirCondTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideBottomTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideDeviceLoginFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideListFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideLockBinderFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRoomCurtainItemTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRoomDefaultItemTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRoomSwitch2ItemTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRoomSwitchItemTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRouterEmptyBinderFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideRouterTypeFactory;
import com.h3c.magic.app.di.module.DeviceModule_ProvideWaitDialogFactory;
import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.model.DeviceModel;
import com.h3c.magic.app.mvp.model.DeviceModel_Factory;
import com.h3c.magic.app.mvp.model.business.DeviceBL_Factory;
import com.h3c.magic.app.mvp.presenter.DevicePresenter;
import com.h3c.magic.app.mvp.presenter.DevicePresenter_Factory;
import com.h3c.magic.app.mvp.ui.fragment.DeviceFragment;
import com.h3c.magic.app.mvp.ui.fragment.DeviceFragment_MembersInjector;
import com.h3c.magic.app.mvp.ui.itemview.AirCondItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.LockItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterItemViewBinder;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceComponent implements DeviceComponent {
  /**
   * Cached model built from the repository manager, a DeviceBL and the app manager; the presenter
   * draws its model from here.
   */
  private Provider<DeviceModel> deviceModelProvider;

  /**
   * Returns the exact view object passed to the builder; the presenter, the login callback, the
   * login dialog and the wait dialog are all built from it.
   */
  private Provider<DeviceContract.View> deviceContractViewProvider;

  private AppComponentRxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider;

  private Provider<LoginDeviceDialog> loginDeviceDialogProvider;

  /**
   * Kept so that injection can ask AppComponent for the AppManager directly each time inject runs.
   */
  private AppComponent appComponent;

  private Provider<MultiTypeAdapter> multiTypeAdapterProvider;

  private Provider<Items> itemsProvider;

  private Provider<RouterItemViewBinder> routerItemViewBinderProvider;

  private Provider<LockItemViewBinder> lockItemViewBinderProvider;

  private Provider<AirCondItemViewBinder> airCondItemViewBinderProvider;

  private Provider<BottomItemViewBinder> bottomItemViewBinderProvider;

  private Provider<RoomSwitchItemViewBinder> roomSwitchItemViewBinderProvider;

  private Provider<RoomSwitch2ItemViewBinder> roomSwitch2ItemViewBinderProvider;

  private Provider<RoomCurtainItemViewBinder> roomCurtainItemViewBinderProvider;

  private Provider<RoomDefaultItemViewBinder> roomDefaultItemViewBinderProvider;

  private Provider<RouterEmptyItemViewBinder> routerEmptyItemViewBinderProvider;

  private Provider<WaitDialog> waitDialogProvider;

  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  private AppComponentAppManagerProvider appManagerProvider;

  /**
   * Only reachable through Builder.build, which has already checked that view and appComponent are
   * set, so initialize reads them without further null checks.
   */
  private DaggerDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static DeviceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory stores the provider objects passed to it, so a provider
   * must be assigned before any later factory uses it. For example, moving deviceLoginProvider
   * below loginDeviceDialogProvider would pass null into the dialog factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.appManagerProvider = new AppComponentAppManagerProvider(builder.appComponent);

    // DoubleCheck makes the model one object per component: the first get builds it and every
    // later get returns that same object.
    this.deviceModelProvider =
        DoubleCheck.provider(
            DeviceModel_Factory.create(repositoryManagerProvider, DeviceBL_Factory.create(), appManagerProvider));

    this.deviceContractViewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);

    // The raw Provider cast turns off generic type checking for the model argument; the presenter
    // is cached per component like the model.
    this.devicePresenterProvider =
        DoubleCheck.provider(
            DevicePresenter_Factory.create((Provider) deviceModelProvider, deviceContractViewProvider, rxErrorHandlerProvider));

    // The login callback comes from the view, and the login dialog below is built from both, so
    // this provider has to exist first.
    this.deviceLoginProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideDeviceLoginFactory.create(deviceContractViewProvider));

    this.loginDeviceDialogProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideLoginDeviceDialogFactory.create(deviceContractViewProvider, deviceLoginProvider));

    this.appComponent = builder.appComponent;

    // Adapter and item list are each created once per component, so repeated injections from the
    // same component receive the same adapter and list.
    this.multiTypeAdapterProvider = DoubleCheck.provider(DeviceModule_ProvideAdapterFactory.create());

    this.itemsProvider = DoubleCheck.provider(DeviceModule_ProvideListFactory.create());

    // Each row binder is likewise created on first use and reused for the lifetime of this
    // component.
    this.routerItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRouterTypeFactory.create());

    this.lockItemViewBinderProvider = DoubleCheck.provider(DeviceModule_ProvideLockBinderFactory.create());

    this.airCondItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideAirCondTypeFactory.create());

    this.bottomItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideBottomTypeFactory.create());

    this.roomSwitchItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRoomSwitchItemTypeFactory.create());

    this.roomSwitch2ItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRoomSwitch2ItemTypeFactory.create());

    this.roomCurtainItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRoomCurtainItemTypeFactory.create());

    this.roomDefaultItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRoomDefaultItemTypeFactory.create());

    this.routerEmptyItemViewBinderProvider =
        DoubleCheck.provider(DeviceModule_ProvideRouterEmptyBinderFactory.create());

    // Wait dialog is built from the view and cached, unlike the YesOrNoDialog2 and AppUpdateDialog
    // objects made on each injection.
    this.waitDialogProvider =
        DoubleCheck.provider(DeviceModule_ProvideWaitDialogFactory.create(deviceContractViewProvider));
  }

  @Override
  public void inject(DeviceFragment fragment) {
    // Delegates to the helper, which returns the filled instance; that return value is dropped
    // here because the interface method is void.
    injectDeviceFragment(fragment);
  }

  private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
    // Presenter is set through the base fragment's injector first; each get below on a DoubleCheck
    // provider builds its object on the first call and reuses it afterwards.
    BaseFragment_MembersInjector.injectMPresenter(instance, devicePresenterProvider.get());
    DeviceFragment_MembersInjector.injectLoginDeviceDialog(instance, loginDeviceDialogProvider.get());
    // AppManager is fetched from appComponent on every injection rather than cached. A null result
    // throws NullPointerException with this message, and the fields after this line are then left
    // unset.
    DeviceFragment_MembersInjector.injectAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    DeviceFragment_MembersInjector.injectAdapter(instance, multiTypeAdapterProvider.get());
    DeviceFragment_MembersInjector.injectItems(instance, itemsProvider.get());
    DeviceFragment_MembersInjector.injectRouterItemViewBinder(instance, routerItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectLockItemViewBinder(instance, lockItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectAirCondItemViewBinder(instance, airCondItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectBottomItemViewBinder(instance, bottomItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectRoomSwitchItemViewBinder(instance, roomSwitchItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectRoomSwitch2ItemViewBinder(instance, roomSwitch2ItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectRoomCurtainItemViewBinder(instance, roomCurtainItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectRoomDefaultItemViewBinder(instance, roomDefaultItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectRouterEmptyItemViewBinder(instance, routerEmptyItemViewBinderProvider.get());
    DeviceFragment_MembersInjector.injectWaitDialog(instance, waitDialogProvider.get());
    // From here on the dialogs are constructed directly, so each injection gets new objects; the
    // five YesOrNoDialog2 fields receive five separate instances.
    DeviceFragment_MembersInjector.injectMemoryAppDialog(instance, new YesOrNoDialog2());
    DeviceFragment_MembersInjector.injectNewVersionDialog(instance, new YesOrNoDialog2());
    DeviceFragment_MembersInjector.injectAppNotSupportDialog(instance, new YesOrNoDialog2());
    DeviceFragment_MembersInjector.injectAppUpdateDialog(instance, new AppUpdateDialog());
    DeviceFragment_MembersInjector.injectWakeupDialog(instance, new YesOrNoDialog2());
    DeviceFragment_MembersInjector.injectFactoryWarnDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException; build then requires both of them
   * to have been called.
   */
  private static final class Builder implements DeviceComponent.Builder {
    private DeviceContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder withView(DeviceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceComponent build() {
      // AppComponent is checked first: if only withView was called, or neither setter was called,
      // the IllegalStateException names AppComponent; the view is reported only when AppComponent
      // is set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceComponent(this);
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to a Provider. It asks appComponent again on every get
   * and caches nothing; a null result throws NullPointerException.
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
   * Same adapter for appManager(); the model reads it through this provider.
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
   * Same adapter for repositoryManager(); it feeds the model factory.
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
