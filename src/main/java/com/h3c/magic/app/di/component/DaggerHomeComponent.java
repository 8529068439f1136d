/*
 * Wires HomePageFragment with Dagger. The builder collects an AppComponent and the home view,
 * initialize turns them into providers, and inject pushes the presenter and dialogs into the
 * fragment. Values from the AppComponent are fetched through small provider classes only when
 * something that needs them is built. The model, presenter, wait dialog, device-login callback and
 * login dialog are wrapped in DoubleCheck, so one component gives the same objects to every
 * fragment it injects. The room, warning and discovery dialogs are created anew on each inject
 * call.
 */
package com.h3c.magic.app.di.component;

import android.app.Application;

import com.h3c.magic.app.di.module.HomeModule_ProvideDeviceLoginFactory;
import com.h3c.magic.app.di.module.HomeModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.app.di.module.HomeModule_ProvideWaitDialogFactory;
import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.app.mvp.model.HomePageModel;
import com.h3c.magic.app.mvp.model.HomePageModel_Factory;
import com.h3c.magic.app.mvp.model.business.DeviceBL_Factory;
import com.h3c.magic.app.mvp.presenter.HomePresenter;
import com.h3c.magic.app.mvp.presenter.HomePresenter_Factory;
import com.h3c.magic.app.mvp.ui.dialog.FastDiscovryDialog;
import com.h3c.magic.app.mvp.ui.dialog.RoomSelcetDialog;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment_MembersInjector;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Holds one HomePageModel per component, built on the first get() from the repository manager, a
   * DeviceBL factory and the app manager.
   */
  private Provider<HomePageModel> homePageModel;

  private RepositoryManagerProvider repositoryManager;

  private AppManagerProvider appManager;

  private Provider<HomeContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private ApplicationProvider application;

  private Provider<HomePresenter> presenter;

  private Provider<WaitDialog> waitDialog;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLogin;

  private Provider<LoginDeviceDialog> loginDeviceDialog;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields passed to it, so the order matters.
   * repositoryManager and appManager must be assigned before homePageModel, and view before
   * presenter and the dialogs. Otherwise those factories would hold null and fail on first use.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.homePageModel =
        DoubleCheck.provider(HomePageModel_Factory.create(repositoryManager, DeviceBL_Factory.create(), appManager));
    // Wraps the view given to the builder so provider-based factories can use it; every get()
    // returns that same view object.
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The presenter pulls the model, view, error handler and Application only when first
    // requested, which happens in injectFragment. Later injections reuse that presenter.
    this.presenter =
        DoubleCheck.provider(HomePresenter_Factory.create((Provider) homePageModel, view, rxErrorHandler, application));
    this.waitDialog = DoubleCheck.provider(HomeModule_ProvideWaitDialogFactory.create(view));
    this.deviceLogin = DoubleCheck.provider(HomeModule_ProvideDeviceLoginFactory.create(view));
    // The dialog factory takes the memoized deviceLogin provider, so the login dialog receives the
    // single callback object built from the view.
    this.loginDeviceDialog = DoubleCheck.provider(HomeModule_ProvideLoginDeviceDialogFactory.create(view, deviceLogin));
  }

  @Override
  public void inject(HomePageFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter goes in first through the base fragment injector. Injecting the same fragment
   * twice replaces the three plain dialogs with new ones but reassigns the same presenter, wait
   * dialog and login dialog.
   */
  private HomePageFragment injectFragment(HomePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    HomePageFragment_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    HomePageFragment_MembersInjector.injectRoomSelectDialog(instance, new RoomSelcetDialog());
    HomePageFragment_MembersInjector.injectLoginDeviceDialog(instance, loginDeviceDialog.get());
    HomePageFragment_MembersInjector.injectFactoryWarnDialog(instance, new YesOrNoDialog2());
    HomePageFragment_MembersInjector.injectFastDiscoveryDialog(instance, new FastDiscovryDialog());
    return instance;
  }

  /**
   * Collects the two required inputs. Callers reach it only as HomeComponent.Builder through
   * builder().
   */
  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private HomeContract.View view;

    @Override
    public HomeComponent build() {
      // A missing input shows up here as an IllegalStateException naming the unset type. Passing
      // null to a setter fails earlier, with a NullPointerException from checkNotNull.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder withView(HomeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Defers reading the repository manager until get() and queries the AppComponent on every call.
   * If that returns null, it throws a NullPointerException with the message below. The other three
   * provider classes follow the same pattern.
   */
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
