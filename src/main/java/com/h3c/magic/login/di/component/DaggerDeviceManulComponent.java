/*
 * Builds the object graph for AddDeviceManuallyFragment from an AppComponent and a
 * DeviceManulContract.View. initialize() creates the providers in dependency order:
 * room-management logic and the app manager feed the model, and the model, view and error handler
 * feed the presenter. The view also feeds the LoginDeviceDialog.IDeviceLogin provider, and both of
 * these feed the LoginDeviceDialog provider. inject() then sets the presenter, that
 * LoginDeviceDialog and five newly constructed dialogs on the fragment. Scoped providers return
 * one object per component, while dialogs made with new differ on every inject().
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.component.service.DeviceBL_Factory;
import com.h3c.magic.login.di.module.DeviceManulModule_ProvideDeviceLoginFactory;
import com.h3c.magic.login.di.module.DeviceManulModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;
import com.h3c.magic.login.mvp.model.DeviceManulModel;
import com.h3c.magic.login.mvp.model.DeviceManulModel_Factory;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL_Factory;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.business.RoomManageBl_Factory;
import com.h3c.magic.login.mvp.presenter.DeviceManulPresenter;
import com.h3c.magic.login.mvp.presenter.DeviceManulPresenter_Factory;
import com.h3c.magic.login.mvp.ui.fragment.AddDeviceManuallyFragment;
import com.h3c.magic.login.mvp.ui.fragment.AddDeviceManuallyFragment_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 使用Dagger2维持module和component的依赖关系
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceManulComponent implements DeviceManulComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<RoomManageBl> roomManageBlProvider;

  private Provider<DeviceManulModel> deviceManulModelProvider;

  private Provider<DeviceManulContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<DeviceManulPresenter> presenterProvider;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider;

  private Provider<LoginDeviceDialog> loginDeviceDialogProvider;

  private AppManagerProvider appManager;

  private DaggerDeviceManulComponent(DaggerDeviceManulComponent.Builder builder) {
    initialize(builder);
  }

  public static DeviceManulComponent.Builder newBuilder() {
    return new DaggerDeviceManulComponent.Builder();
  }

  private void initialize(final DaggerDeviceManulComponent.Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // Scoped, so the model receives one shared RoomManageBl through this provider.
    this.roomManageBlProvider = DoubleCheck.provider(RoomManageBl_Factory.getInstance());
    // Assigned before the model line because the model factory takes appManager as an argument;
    // placed later, the factory would be given null.
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.deviceManulModelProvider = DoubleCheck.provider(DeviceManulModel_Factory.create(repositoryManager, DeviceBL_Factory.getInstance(), GetDeviceSyncFlagBL_Factory.create(), roomManageBlProvider, appManager));
        // The view is wrapped here. build() guarantees it is non-null, and the presenter,
        // IDeviceLogin and LoginDeviceDialog providers below all depend on it.
        this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    // The raw (Provider) cast passes the model provider past the factory's declared parameter
    // type; the class-level @SuppressWarnings silences the resulting warning.
    this.presenterProvider = DoubleCheck.provider(DeviceManulPresenter_Factory.create((Provider) deviceManulModelProvider, viewProvider, rxErrorHandler));
    // Scoped, so the one IDeviceLogin built from the view is the same object that every
    // LoginDeviceDialog request receives.
    this.deviceLoginProvider = DoubleCheck.provider(DeviceManulModule_ProvideDeviceLoginFactory.create(viewProvider));
    // Must be the last assignment because it needs both the view and the IDeviceLogin provider. It
    // is scoped, so all fragments this component injects share one LoginDeviceDialog.
    this.loginDeviceDialogProvider = DoubleCheck.provider(DeviceManulModule_ProvideLoginDeviceDialogFactory.create(viewProvider, deviceLoginProvider));
  }

  @Override
  public void inject(AddDeviceManuallyFragment fragment) {
    injectFragment(fragment);
  }

  // Only the presenter and the login dialog come from scoped providers. The WaitDialog and the
  // four YesOrNoDialog2 fields get new objects on every call, so two injected fragments each get
  // their own five dialogs.
  private AddDeviceManuallyFragment injectFragment(AddDeviceManuallyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    AddDeviceManuallyFragment_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    // Four separate YesOrNoDialog2 objects are created, one per field, so no two of these fields
    // refer to the same dialog.
    AddDeviceManuallyFragment_MembersInjector.injectFactoryWarnDialog(instance, new YesOrNoDialog2());
    AddDeviceManuallyFragment_MembersInjector.injectCentreConfirmDialog(instance, new YesOrNoDialog2());
    AddDeviceManuallyFragment_MembersInjector.injectNoCentralRouterDialog(instance, new YesOrNoDialog2());
    AddDeviceManuallyFragment_MembersInjector.injectConnectCentralWifiDialog(instance, new YesOrNoDialog2());
    AddDeviceManuallyFragment_MembersInjector.injectLoginDeviceDialog(instance, loginDeviceDialogProvider.get());
    return instance;
  }

  // Both setters must be called before build(). A null argument fails at once with
  // NullPointerException, and a skipped setter makes build() throw IllegalStateException naming
  // the missing type.
  private static final class Builder implements DeviceManulComponent.Builder {
    private AppComponent appComponent;

    private DeviceManulContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceManulContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceManulComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceManulContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceManulComponent(this);
    }
  }

  // Asks the AppComponent again on every get() and throws NullPointerException with the message if
  // it returns null. RxErrorHandlerProvider and AppManagerProvider below follow the same pattern.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
