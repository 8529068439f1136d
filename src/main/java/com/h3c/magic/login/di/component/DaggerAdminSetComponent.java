/*
 * Builds, from an AppComponent and the admin view, a graph of providers and uses it to fill the
 * admin activity and its two pages. Builder collects both inputs and refuses to build without
 * them; initialize turns them into providers exactly once; injectAdminSetActivity and
 * FragmentComponentImpl then read those providers on each call. App-wide services are fetched from
 * AppComponent through small wrapper providers each time they are asked for, while DoubleCheck
 * caches the business objects, model, presenter and both adapters for the life of one component
 * instance.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.di.module.AdminSetModule_ProvideAdapterDeviceFactory;
import com.h3c.magic.login.di.module.AdminSetModule_ProvideAdapterFactory;
import com.h3c.magic.login.di.module.AdminSetModule_ProvideListDeviceFactory;
import com.h3c.magic.login.di.module.AdminSetModule_ProvideListFactory;
import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.AdminSetModel;
import com.h3c.magic.login.mvp.model.AdminSetModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.business.UserLoginBL_Factory;
import com.h3c.magic.login.mvp.presenter.AdminSetPresenter;
import com.h3c.magic.login.mvp.presenter.AdminSetPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.AdminSetActivity;
import com.h3c.magic.login.mvp.ui.activity.AdminSetActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceItemViewBinder;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetAdminFragment;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetAdminFragment_MembersInjector;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetDeviceFragment_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the admin settings activity and, through fragmentComponent(), its pages. Scoped providers
 * live as long as this component, so the activity and its pages share one presenter and one model.
 */
public final class DaggerAdminSetComponent implements AdminSetComponent {
  /**
   * Calls appComponent.repositoryManager() on each get(); it caches nothing itself.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck-wrapped, so one DeviceDiscoverBL exists per component, and that same instance is
   * what UserLoginBL receives.
   */
  private Provider<DeviceDiscoverBL> deviceDiscoverBLProvider;

  private Provider<UserLoginBL> userLoginBLProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Created on the first get() from the repository, UserLoginBL and app manager providers, then
   * reused for later calls on this component.
   */
  private Provider<AdminSetModel> adminSetModelProvider;

  /**
   * Returns exactly the view object passed to the builder.
   */
  private Provider<AdminSetContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The first get() creates the presenter; later get() calls, from the activity or either page,
   * return that instance.
   */
  private Provider<AdminSetPresenter> adminSetPresenterProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<MultiTypeAdapter> adapterDeviceProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerAdminSetComponent(Builder builder) {
    initialize(builder);
  }

  public static AdminSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: the model needs the repository, business and app
   * manager providers, and the presenter needs the model.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The wrapper keeps only the AppComponent reference; AppComponent is not queried until a get()
    // runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.deviceDiscoverBLProvider = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
    // Passing the cached deviceDiscoverBLProvider, rather than a new factory, keeps UserLoginBL on
    // the component's single DeviceDiscoverBL.
    this.userLoginBLProvider = DoubleCheck.provider(UserLoginBL_Factory.create(deviceDiscoverBLProvider));
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.adminSetModelProvider =
        DoubleCheck.provider(
            AdminSetModel_Factory.create(
                repositoryManagerProvider, userLoginBLProvider, appManagerProvider));
    // builder.view is non-null here because build() checked it before calling the constructor.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Every provider this factory takes is assigned above; moving this assignment earlier would
    // hand it null fields and fail only when the presenter is first requested.
    this.adminSetPresenterProvider =
        DoubleCheck.provider(
            AdminSetPresenter_Factory.create(
                (Provider) adminSetModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
    // The admin page and the device page each get their own cached adapter.
    this.adapterProvider = DoubleCheck.provider(AdminSetModule_ProvideAdapterFactory.create());
    this.adapterDeviceProvider =
        DoubleCheck.provider(AdminSetModule_ProvideAdapterDeviceFactory.create());
  }

  @Override
  public void inject(AdminSetActivity activity) {
    injectAdminSetActivity(activity);
  }

  @Override
  public AdminSetComponent.FragmentComponent fragmentComponent() {
    return new FragmentComponentImpl();
  }

  /**
   * The presenter comes from the cached provider, while a new WaitDialog is constructed on every
   * injection and is not shared with the pages.
   */
  private AdminSetActivity injectAdminSetActivity(AdminSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, adminSetPresenterProvider.get());
    AdminSetActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  // Wrappers exposing AppComponent methods as providers.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull throws NullPointerException with this message when AppComponent returns null;
      // the other wrappers below behave the same way.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null at once through checkNotNull; they may be called in either order, and
   * a repeated call replaces the earlier value.
   */
  private static final class Builder implements AdminSetComponent.Builder {
    private AdminSetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AdminSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdminSetComponent build() {
      // appComponent is checked before view, so when both are missing the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            AdminSetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdminSetComponent(this);
    }
  }

  private final class FragmentComponentImpl implements AdminSetComponent.FragmentComponent {
    @Override
    public void inject(AdminSetAdminFragment fragment) {
      // Uses the same cached provider the activity used, so the page and the activity hold one
      // AdminSetPresenter.
      BaseFragment_MembersInjector.injectMPresenter(fragment, adminSetPresenterProvider.get());
      AdminSetAdminFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
      // The item list comes from a direct module call rather than a cached provider, so it is
      // requested anew on each injection; the binder and dialog are likewise new per injection,
      // whereas the adapter is cached.
      AdminSetAdminFragment_MembersInjector.injectItems(
          fragment, AdminSetModule_ProvideListFactory.proxyProvideList());
      AdminSetAdminFragment_MembersInjector.injectBinder(fragment, new SelectAccountItemViewBinder());
      AdminSetAdminFragment_MembersInjector.injectDialog(fragment, new YesOrNoDialog());
    }

    @Override
    public void inject(AdminSetDeviceFragment fragment) {
      BaseFragment_MembersInjector.injectMPresenter(fragment, adminSetPresenterProvider.get());
      // adapterDeviceProvider is separate from adapterProvider, so this page never receives the
      // admin page's adapter, though it shares the presenter.
      AdminSetDeviceFragment_MembersInjector.injectAdapter(fragment, adapterDeviceProvider.get());
      AdminSetDeviceFragment_MembersInjector.injectItems(
          fragment, AdminSetModule_ProvideListDeviceFactory.proxyProvideListDevice());
      AdminSetDeviceFragment_MembersInjector.injectBinder(fragment, new SelectDeviceItemViewBinder());
      AdminSetDeviceFragment_MembersInjector.injectDialog(fragment, new YesOrNoDialog());
    }
  }
}
