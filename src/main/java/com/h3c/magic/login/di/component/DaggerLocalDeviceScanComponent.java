/*
 * Wires the local device scan screen. A builder collects the shared AppComponent and the screen's
 * view, and build() rejects either one if it is missing. initialize() then turns them into a graph
 * of providers. Objects owned by the AppComponent (repository manager, error handler, app manager,
 * application) are fetched through small provider classes that ask it again on each get(). The
 * model, presenter, list, adapter, click listener, device-login callback and both dialogs are
 * wrapped in DoubleCheck, so each is created on first get() and then shared for the life of this
 * component.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideClickListenerFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideDeviceLoginFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideListFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideListViewAdapterFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.LocalDeviceDiscoverModel;
import com.h3c.magic.login.mvp.model.LocalDeviceDiscoverModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL_Factory;
import com.h3c.magic.login.mvp.presenter.LocalDeviceScanPresenter;
import com.h3c.magic.login.mvp.presenter.LocalDeviceScanPresenter_Factory;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;
import com.h3c.magic.login.mvp.ui.fragment.LocalDeviceScanFragment;
import com.h3c.magic.login.mvp.ui.fragment.LocalDeviceScanFragment_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The DoubleCheck providers held here make each scoped object a single instance only within one
 * component instance. Building a second component gives a fresh presenter, adapter and dialogs.
 */
public final class DaggerLocalDeviceScanComponent implements LocalDeviceScanComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<DeviceDiscoverBL> deviceDiscoverBL;

  private Provider<LocalDeviceDiscoverModel> deviceScanModel;

  private Provider<LocalDeviceDiscoverContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private AppManagerProvider appManager;

  private ApplicationProvider application;

  private Provider<LocalDeviceScanPresenter> presenter;

  /**
   * The List is raw, with no element type fixed here. The adapter factory receives this memoized
   * provider rather than a list.
   */
  private Provider<List> deviceList;

  private Provider<DeviceListAdapter.DeviceClickListener> clickListener;

  private Provider<DeviceListAdapter> deviceListAdapter;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLogin;

  private Provider<LoginDeviceDialog> loginDeviceDialog;

  private Provider<WaitDialog> waitDialog;

  private DaggerLocalDeviceScanComponent(Builder builder) {
    initialize(builder);
  }

  public static LocalDeviceScanComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read as an argument when a later factory is created, so a provider must be
   * assigned before any line that passes it. For example, moving the view assignment below the
   * click-listener line would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.deviceDiscoverBL = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
    this.deviceScanModel = DoubleCheck.provider(LocalDeviceDiscoverModel_Factory.create(repositoryManager, deviceDiscoverBL, GetDeviceSyncFlagBL_Factory.create()));
    // Wraps the view given to the builder, which build() has already checked for null. Each get()
    // returns that same object.
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The presenter factory is given providers, not objects. The AppComponent-backed ones query
    // the AppComponent each time get() is called on them.
    this.presenter = DoubleCheck.provider(LocalDeviceScanPresenter_Factory.create((Provider) deviceScanModel, view, rxErrorHandler, appManager, application));
    this.deviceList = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideListFactory.create());
    // The click listener, adapter, device-login callback, login dialog and wait dialog all take
    // the same view provider, so they all see the one view passed to the builder.
    this.clickListener = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideClickListenerFactory.create(view));
    this.deviceListAdapter = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideListViewAdapterFactory.create(view, deviceList, clickListener));
    this.deviceLogin = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideDeviceLoginFactory.create(view));
    this.loginDeviceDialog = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory.create(view, deviceLogin));
    this.waitDialog = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideWaitDialogFactory.create(view));
  }

  @Override
  public void inject(LocalDeviceScanFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first call triggers creation of each memoized object. Later calls on the same component
   * hand over the same presenter, adapter, login dialog and wait dialog.
   */
  private LocalDeviceScanFragment injectFragment(LocalDeviceScanFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    LocalDeviceScanFragment_MembersInjector.injectAdapter(instance, deviceListAdapter.get());
    LocalDeviceScanFragment_MembersInjector.injectLoginDialog(instance, loginDeviceDialog.get());
    LocalDeviceScanFragment_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    // These two dialogs are constructed directly on every injection. They are two separate
    // objects, not shared between calls, unlike the memoized wait dialog above.
    LocalDeviceScanFragment_MembersInjector.injectMemoryAppDialog(instance, new YesOrNoDialog2());
    LocalDeviceScanFragment_MembersInjector.injectVersionTooLowDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Both setters throw NullPointerException at once on a null argument. A setter that was never
   * called is caught only in build().
   */
  private static final class Builder implements LocalDeviceScanComponent.Builder {
    private AppComponent appComponent;

    private LocalDeviceDiscoverContract.View view;

    @Override
    public LocalDeviceScanComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public LocalDeviceScanComponent.Builder view(LocalDeviceDiscoverContract.View view) {
      setView(view);
      return this;
    }

    /**
     * Checks the AppComponent before the view. A builder given only a view therefore fails with an
     * IllegalStateException that names AppComponent.
     */
    @Override
    public LocalDeviceScanComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LocalDeviceDiscoverContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalDeviceScanComponent(this);
    }

    public Builder setView(LocalDeviceDiscoverContract.View view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Nothing is cached: each get() asks the AppComponent again and throws NullPointerException with
   * the message below if it returns null. The three provider classes that follow work the same way
   * for their own objects.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
