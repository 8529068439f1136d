/*
 * Wires the user login screen. The builder takes the AppComponent and the login view, build()
 * refuses either one if missing, and initialize() connects the providers in dependency order.
 * Device discovery feeds the user-login business object, and that object feeds the login model
 * together with the authcode object, repository manager and app manager. The model in turn feeds
 * the presenter. The DoubleCheck-wrapped objects are created on first use and shared for this
 * component's life.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.h3c.magic.login.mvp.model.UserLoginModel;
import com.h3c.magic.login.mvp.model.UserLoginModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl_Factory;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.business.UserLoginBL_Factory;
import com.h3c.magic.login.mvp.presenter.UserLoginPresenter;
import com.h3c.magic.login.mvp.presenter.UserLoginPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept after construction because injectActivity reads the app manager straight from it, not
   * through the appManager provider.
   */
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManager;

  private Provider<DeviceDiscoverBL> deviceDiscoverBL;

  private Provider<UserLoginBL> userLoginBL;

  private Provider<GetAuthcodeBl> authcodeBl;

  private AppManagerProvider appManager;

  private Provider<UserLoginModel> userLoginModel;

  private Provider<UserLoginContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private ApplicationProvider application;

  private Provider<UserLoginPresenter> presenter;

  private DaggerLoginComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it: deviceDiscoverBL comes before
   * userLoginBL, and appManager before both the model and the presenter, which share that one
   * AppManagerProvider. A factory created with a field still unset would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.deviceDiscoverBL = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
    // The user-login factory gets the memoized discovery provider, so any get() on it returns the
    // one discovery object held by this component.
    this.userLoginBL = DoubleCheck.provider(UserLoginBL_Factory.create(deviceDiscoverBL));
    this.authcodeBl = DoubleCheck.provider(GetAuthcodeBl_Factory.create());
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.userLoginModel = DoubleCheck.provider(UserLoginModel_Factory.create(repositoryManager, userLoginBL, authcodeBl, appManager));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The presenter factory receives providers, so the lookups for the error handler, app manager
    // and application happen only when get() is called on them. Each lookup is null-checked.
    this.presenter = DoubleCheck.provider(UserLoginPresenter_Factory.create((Provider) userLoginModel, view, rxErrorHandler, appManager, application));
  }

  @Override
  public void inject(UserLoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both values are fetched on each call. The presenter is the same memoized object every time.
   * The app manager is asked of the AppComponent anew, and a null result throws
   * NullPointerException with the message shown.
   */
  private UserLoginActivity injectActivity(UserLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    AppManager manager = appComponent.appManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    UserLoginActivity_MembersInjector.injectAppManager(instance, manager);
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private AppComponent appComponent;

    private UserLoginContract.View view;

    @Override
    public LoginComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public LoginComponent.Builder view(UserLoginContract.View view) {
      setView(view);
      return this;
    }

    /**
     * The AppComponent is checked before the view, so when both are missing the error names
     * AppComponent.
     */
    @Override
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserLoginContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. The "must be set" check in build() only
     * covers a setter that was never called.
     */
    public Builder setView(UserLoginContract.View view) {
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
   * Not cached: each get() queries the AppComponent and fails with NullPointerException on a null
   * result. The other three provider classes below follow the same pattern.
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
