/*
 * Implements AccessDeviceInfoTypeBrandComponent with Dagger wiring. The Builder takes the view and
 * AppComponent, build() checks both, and initialize() links providers in a chain: the view feeds
 * the ProvideGwSn string provider, which with the repository manager and an AccessUserInfoBL feeds
 * the model, which with the view, error handler and Application feeds the presenter. The string,
 * model, presenter and wait dialog are memoized per component, while AppComponent lookups run on
 * every get(). inject() sets the activity's presenter and wait dialog.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;
import com.h3c.magic.router.mvp.model.AccessDeviceInfoTypeBrandModel;
import com.h3c.magic.router.mvp.model.AccessDeviceInfoTypeBrandModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.presenter.AccessDeviceInfoTypeBrandPresenter;
import com.h3c.magic.router.mvp.presenter.AccessDeviceInfoTypeBrandPresenter_Factory;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccessDeviceInfoTypeBrandComponent implements AccessDeviceInfoTypeBrandComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<String> provideGwSnProvider;

  private Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider;

  private Provider<AccessDeviceInfoTypeBrandModel> accessDeviceInfoTypeBrandModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AccessDeviceInfoTypeBrandPresenter> accessDeviceInfoTypeBrandPresenterProvider;

  private Provider<WaitDialog> provideLoadingDialogProvider;

  /**
   * Private, so construction passes through Builder.build() and its null checks.
   */
  private DaggerAccessDeviceInfoTypeBrandComponent(Builder builder) {

      initialize(builder);
  }

  /**
   * Callers must call setView and setAppComponent before build(), or build() throws
   * IllegalStateException.
   */
  public static AccessDeviceInfoTypeBrandComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields at creation: viewProvider
   * precedes the string and dialog factories, and the string provider precedes the model.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // The string is computed from the view on the first get() and then memoized, so later changes
    // in the view are not seen through this provider.
    this.provideGwSnProvider = DoubleCheck.provider(AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory.create(viewProvider));

    // The AccessUserInfoBL provider is passed without DoubleCheck, so it is not memoized at this
    // level; the model factory decides when to call it.
    this.accessDeviceInfoTypeBrandModelProvider = DoubleCheck.provider(AccessDeviceInfoTypeBrandModel_Factory.create(repositoryManagerProvider, provideGwSnProvider, AccessUserInfoBL_Factory.getInstance()));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Supplies Application to the presenter factory, its fourth input.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The raw Provider cast skips the compile-time generic check on the model provider's type.
    this.accessDeviceInfoTypeBrandPresenterProvider = DoubleCheck.provider(AccessDeviceInfoTypeBrandPresenter_Factory.create((Provider) accessDeviceInfoTypeBrandModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));

    this.provideLoadingDialogProvider = DoubleCheck.provider(AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(AccessDeviceInfoTypeBrandActivity activity) {
      injectActivity(activity);
  }

  /**
   * Both values come from memoized providers, so a second activity injected by the same component
   * would share the presenter and dialog.
   */
  private AccessDeviceInfoTypeBrandActivity injectActivity(AccessDeviceInfoTypeBrandActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, accessDeviceInfoTypeBrandPresenterProvider.get());
    AccessDeviceInfoTypeBrandActivity_MembersInjector.injectWaitDialog(instance, provideLoadingDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once via checkNotNull, while build() catches setters never called.
   */
  private static final class Builder implements AccessDeviceInfoTypeBrandComponent.Builder {
    private AccessDeviceInfoTypeBrandContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder setView(AccessDeviceInfoTypeBrandContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccessDeviceInfoTypeBrandComponent build() {
      // AppComponent is checked before the view, so it is named first when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AccessDeviceInfoTypeBrandContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccessDeviceInfoTypeBrandComponent(this);
    }
  }

  /**
   * Each get() calls AppComponent.repositoryManager() again and throws NullPointerException with
   * the given message if it returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, applied to AppComponent.rxErrorHandler().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for AppComponent.application(); unlike DaggerAboutComponent, this component needs
   * Application for its presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
