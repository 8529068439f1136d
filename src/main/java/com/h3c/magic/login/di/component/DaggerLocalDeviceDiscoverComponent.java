/*
 * Turns an AppComponent and the discover screen's view into providers once, in initialize, and
 * uses them to fill a LocalDeviceDiscoverActivity on each inject call. The model, presenter,
 * device list, click listener, adapter, login callback and the two wait dialogs are
 * DoubleCheck-cached per component, so repeated injections get the same objects, while a
 * YesOrNoDialog is created anew each time. Several module factories take the view provider, tying
 * the listener, adapter and dialogs to the single view given to the builder. App-wide services are
 * read from AppComponent only when a wrapper's get() runs.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideClickListenerFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideDeviceLoginFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideListFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideListViewAdapterFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.di.module.LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.LocalDeviceDiscoverModel;
import com.h3c.magic.login.mvp.model.LocalDeviceDiscoverModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL_Factory;
import com.h3c.magic.login.mvp.presenter.LocalDeviceDiscoverPresenter;
import com.h3c.magic.login.mvp.presenter.LocalDeviceDiscoverPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;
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
 * Wires LocalDeviceDiscoverActivity. Both an AppComponent and the discover view are required. Every
 * provider field is set once in initialize, and later inject calls on this instance share them.
 */
public final class DaggerLocalDeviceDiscoverComponent implements LocalDeviceDiscoverComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<DeviceDiscoverBL> deviceDiscoverBL;

  private Provider<LocalDeviceDiscoverModel> deviceDiscoverModel;

  /**
   * Wraps the exact view object given to the builder; the click listener, adapter, login callback
   * and dialogs are all built from this provider.
   */
  private Provider<LocalDeviceDiscoverContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private AppManagerProvider appManager;

  private ApplicationProvider application;

  private Provider<LocalDeviceDiscoverPresenter> presenter;

  /**
   * Raw List type; the cached list is passed only to the adapter factory, which is its sole
   * consumer in this component.
   */
  private Provider<List> deviceList;

  private Provider<DeviceListAdapter.DeviceClickListener> clickListener;

  private Provider<DeviceListAdapter> deviceListAdapter;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLogin;

  private Provider<LoginDeviceDialog> loginDeviceDialog;

  private Provider<WaitDialog> waitDialog;

  private Provider<WaitLongDialog> waitLongDialog;

  /**
   * Reachable only through Builder.build(), after both inputs have been checked.
   */
  private DaggerLocalDeviceDiscoverComponent(Builder builder) {
    initialize(builder);
  }

  public static LocalDeviceDiscoverComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is handed to the ones built below it.
   */
  private void initialize(final Builder builder) {
    // The wrapper stores the AppComponent reference and queries it only when get() runs.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.deviceDiscoverBL = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
    // GetDeviceSyncFlagBL's factory is passed without DoubleCheck, unlike deviceDiscoverBL, so
    // this component adds no caching for it.
    this.deviceDiscoverModel = DoubleCheck.provider(LocalDeviceDiscoverModel_Factory.create(repositoryManager, deviceDiscoverBL, GetDeviceSyncFlagBL_Factory.create()));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Every provider passed here is assigned above; moving this line earlier would hand the
    // factory null fields.
    this.presenter = DoubleCheck.provider(LocalDeviceDiscoverPresenter_Factory.create((Provider) deviceDiscoverModel, view, rxErrorHandler, appManager, application));
    this.deviceList = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideListFactory.create());
    // clickListener must be assigned before deviceListAdapter, whose factory takes it as an
    // argument.
    this.clickListener = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideClickListenerFactory.create(view));
    this.deviceListAdapter = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideListViewAdapterFactory.create(view, deviceList, clickListener));
    // deviceLogin likewise must precede loginDeviceDialog, whose factory takes it.
    this.deviceLogin = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideDeviceLoginFactory.create(view));
    this.loginDeviceDialog = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory.create(view, deviceLogin));
    this.waitDialog = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideWaitDialogFactory.create(view));
    this.waitLongDialog = DoubleCheck.provider(LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory.create(view));
  }

  @Override
  public void inject(LocalDeviceDiscoverActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is set first, then the dialogs and adapter. Because these come from cached
   * providers, injecting a second activity object through this component would give it the same
   * presenter, dialogs and adapter instances.
   */
  private LocalDeviceDiscoverActivity injectActivity(LocalDeviceDiscoverActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    LocalDeviceDiscoverActivity_MembersInjector.injectLoginDeviceDialog(instance, loginDeviceDialog.get());
    // Unlike the other dialogs, a new YesOrNoDialog is built on every injection.
    LocalDeviceDiscoverActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog());
    LocalDeviceDiscoverActivity_MembersInjector.injectWaitLongDialog(instance, waitLongDialog.get());
    LocalDeviceDiscoverActivity_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    LocalDeviceDiscoverActivity_MembersInjector.injectDeviceListAdapter(instance, deviceListAdapter.get());
    return instance;
  }

  /**
   * Both appComponent and view must be set before build(). A missing one raises
   * IllegalStateException that names its type.
   */
  private static final class Builder implements LocalDeviceDiscoverComponent.Builder {
    private AppComponent appComponent;

    private LocalDeviceDiscoverContract.View view;

    @Override
    public LocalDeviceDiscoverComponent.Builder appComponent(AppComponent appComponent) {
      // checkNotNull fails at this setter on null, before build() is reached; a later call
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LocalDeviceDiscoverComponent.Builder view(LocalDeviceDiscoverContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LocalDeviceDiscoverComponent build() {
      // Checked before view, so with both missing the exception names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LocalDeviceDiscoverContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalDeviceDiscoverComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads repositoryManager() on every get() and throws NullPointerException with this
      // message if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The three wrappers below follow the same pattern as the repository manager wrapper; none
   * caches its result.
   */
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
