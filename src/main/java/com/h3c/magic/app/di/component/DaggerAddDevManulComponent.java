/*
 * Builds the object graph for the manual device-adding screen and fills that activity's fields.
 * The builder collects an AppComponent and the screen's view, and both are required. initialize
 * chains providers: the model takes the repository manager, a device business object and the app
 * manager; the presenter takes the model, the view and the error handler; the login dialog takes
 * the view plus a login callback built from that same view. Each DoubleCheck-wrapped provider
 * creates its object on the first get and returns it afterwards, so one component keeps a single
 * model, presenter, callback and login dialog across inject calls.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.AddDevManulModule_ProvideDeviceLoginFactory;
import com.h3c.magic.app.di.module.AddDevManulModule_ProvideLoginDeviceDialogFactory;
import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.app.mvp.model.AddDevManulModel;
import com.h3c.magic.app.mvp.model.AddDevManulModel_Factory;
import com.h3c.magic.app.mvp.model.business.DeviceBL_Factory;
import com.h3c.magic.app.mvp.presenter.AddDevManulPresenter;
import com.h3c.magic.app.mvp.presenter.AddDevManulPresenter_Factory;
import com.h3c.magic.app.mvp.ui.addmanually.AddDeviceManuallyAty;
import com.h3c.magic.app.mvp.ui.addmanually.AddDeviceManuallyAty_MembersInjector;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddDevManulComponent implements AddDevManulComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<AddDevManulModel> addDevManulModelProvider;

  private Provider<AddDevManulContract.View> view;

  private AppManagerProvider appManager;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<AddDevManulPresenter> presenter;

  private Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider;

  private Provider<LoginDeviceDialog> loginDeviceDialogProvider;

  private DaggerAddDevManulComponent(Builder builder) {
    initialize(builder);
  }

  public static AddDevManulComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // DoubleCheck caches the model for this component. DeviceBL_Factory is passed unwrapped, so
    // any caching of the business object is up to that factory.
    this.addDevManulModelProvider =
        DoubleCheck.provider(
            AddDevManulModel_Factory.create(
                repositoryManager, DeviceBL_Factory.create(), appManager));
    // Lets the view passed to the builder be used where a Provider is expected; every get returns
    // that same view object.
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        DoubleCheck.provider(
            AddDevManulPresenter_Factory.create(
                (Provider) addDevManulModelProvider, view, rxErrorHandler));
    // The callback and the dialog read the same view provider, so the dialog's callback forwards
    // passwords to the view that was bound at build time.
    this.deviceLoginProvider =
        DoubleCheck.provider(AddDevManulModule_ProvideDeviceLoginFactory.create(view));
    this.loginDeviceDialogProvider =
        DoubleCheck.provider(
            AddDevManulModule_ProvideLoginDeviceDialogFactory.create(
                view, deviceLoginProvider));
  }

  @Override
  public void inject(AddDeviceManuallyAty addDeviceManuallyAty) {
    injectAddDeviceManuallyAty(addDeviceManuallyAty);
  }

  /**
   * The presenter and login dialog come from cached providers, so repeated injections share them.
   * The wait dialog and yes/no dialog are constructed new on every call.
   */
  private AddDeviceManuallyAty injectAddDeviceManuallyAty(
      AddDeviceManuallyAty instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    AddDeviceManuallyAty_MembersInjector.injectWaitDialog(
        instance, new WaitDialog());
    AddDeviceManuallyAty_MembersInjector.injectYesOrNoDialog(
        instance, new YesOrNoDialog());
    AddDeviceManuallyAty_MembersInjector.injectLoginDeviceDialog(
        instance, loginDeviceDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters route through the checked variants, so a null
   * argument throws immediately instead of waiting for build.
   */
  private static final class Builder implements AddDevManulComponent .Builder {
    private AppComponent appComponent;

    private AddDevManulContract.View view;

      @Override
      public AddDevManulComponent.Builder setView(AddDevManulContract.View view) {
          return this.setViewChecked(view);
      }


    @Override
    public AddDevManulComponent build() {
      // Fails fast here, before a provider's later get could call methods on a missing
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(
                AddDevManulContract.View.class.getCanonicalName()
                + " must be set");
      }

      return new DaggerAddDevManulComponent(this);
    }

      @Override
      public AddDevManulComponent.Builder setAppComponent(AppComponent appComponent) {
          return this.setAppComponentChecked(appComponent);
      }


      public Builder setViewChecked(AddDevManulContract.View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
      }

      public Builder setAppComponentChecked(AppComponent appComponent) {
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
      }

  }

  /**
   * Adapts AppComponent's repositoryManager accessor to a Provider. The accessor is called on each
   * get rather than at construction, and a null result throws NullPointerException with the given
   * message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern for the app manager: it is looked up on each get and rejected if
   * null.
   */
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

  /**
   * Follows the same pattern for the error handler, which the presenter factory receives.
   */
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
}
