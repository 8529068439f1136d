/*
 * Wires the dependencies for ApManagerSetInfoActivity from an AppComponent and a view supplied to
 * the Builder. Two strings, GwSn and ApSn, are derived from the view by module factories. Together
 * with the repository manager and APManagerBL they build a memoized ApManagerSetInfoModel. The
 * presenter is built from that model, the view, the RxErrorHandler and the Application. inject()
 * places the presenter, one memoized WaitDialog and a set of freshly constructed dialogs into the
 * activity's fields.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.ApManagerSetInfoModule_ProvideApSnFactory;
import com.h3c.magic.router.app.di.module.ApManagerSetInfoModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.ApManagerSetInfoModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;
import com.h3c.magic.router.mvp.model.ApManagerSetInfoModel;
import com.h3c.magic.router.mvp.model.ApManagerSetInfoModel_Factory;
import com.h3c.magic.router.mvp.model.business.APManagerBL_Factory;
import com.h3c.magic.router.mvp.presenter.ApManagerSetInfoPresenter;
import com.h3c.magic.router.mvp.presenter.ApManagerSetInfoPresenter_Factory;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerSetInfoActivity;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerSetInfoActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelectDialog2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerApManagerSetInfoComponent implements ApManagerSetInfoComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<ApManagerSetInfoContract.View> viewProvider;

  private Provider<String> provideGwSnProvider;

  private Provider<String> provideApSnProvider;

  private Provider<ApManagerSetInfoModel> apManagerSetInfoModelProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Used only by the presenter factory; it asks AppComponent for the Application on each get().
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private Provider<ApManagerSetInfoPresenter> apManagerSetInfoPresenterProvider;

  private Provider<WaitDialog> provideLoadingDialogProvider;

  private DaggerApManagerSetInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static ApManagerSetInfoComponent.Builder builder() {
    return new DaggerApManagerSetInfoComponent.Builder();
  }

  /**
   * Providers are created strictly before the factories that consume them. The view provider feeds
   * both string factories and the dialog factory, and the two string providers feed the model, so
   * moving a line below its first use would hand null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // GwSn and ApSn are memoized separately. Both read the same view, but each is computed once on
    // its own first get() and then reused for the life of this component.
    this.provideGwSnProvider = DoubleCheck.provider(ApManagerSetInfoModule_ProvideGwSnFactory.create(viewProvider));
    this.provideApSnProvider = DoubleCheck.provider(ApManagerSetInfoModule_ProvideApSnFactory.create(viewProvider));
    // Both string providers are Provider<String>, so the model factory tells them apart only by
    // argument position (GwSn, then ApSn). Swapping them would still compile and would silently
    // exchange the two values inside the model.
    this.apManagerSetInfoModelProvider = DoubleCheck.provider(ApManagerSetInfoModel_Factory.create(repositoryManagerProvider, provideGwSnProvider, provideApSnProvider, APManagerBL_Factory.getInstance()));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The presenter receives the memoized model provider, so it works on the same model instance.
    // The RxErrorHandler and Application providers go in that order.
    this.apManagerSetInfoPresenterProvider = DoubleCheck.provider(ApManagerSetInfoPresenter_Factory.create((Provider) apManagerSetInfoModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));
    this.provideLoadingDialogProvider = DoubleCheck.provider(ApManagerSetInfoModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(ApManagerSetInfoActivity activity) {
    injectApManagerSetInfoActivity(activity);
  }

  /**
   * The first presenter get() triggers construction of the two strings, the model and the
   * presenter, including the AppComponent lookups. A null from any of those lookups throws
   * NullPointerException here before any dialog field is set.
   */
  private ApManagerSetInfoActivity injectApManagerSetInfoActivity(
      ApManagerSetInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, apManagerSetInfoPresenterProvider.get());
    // Each of the seven YesOrNoDialog2 fields gets its own new instance, so configuring or showing
    // one does not touch the others.
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogFive(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogSix(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogFour(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogOne(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogTwo(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogThree(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectYesOrNoDialogSeven(instance, new YesOrNoDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    // The two power dialogs are separate WifiPowerSelectDialog2 objects, while the two chain
    // dialogs use two different classes, WifiChainSelectDialog and WifiChainSelectDialog2.
    ApManagerSetInfoActivity_MembersInjector.injectWifiPowerSelectDialog(instance, new WifiPowerSelectDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectWifiPowerSelectDialogTwo(instance, new WifiPowerSelectDialog2());
    ApManagerSetInfoActivity_MembersInjector.injectWifiChainSelectDialog(instance, new WifiChainSelectDialog());
    ApManagerSetInfoActivity_MembersInjector.injectWifiChainSelectDialogTwo(instance, new WifiChainSelectDialog2());
    // This is the only dialog taken from a memoized provider, so it is shared across injections
    // through this component while every other dialog is new each time.
    ApManagerSetInfoActivity_MembersInjector.injectWaitDialogSetInfo(instance, provideLoadingDialogProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on a null argument and return this for chaining. A later
   * call to the same setter replaces the earlier value.
   */
  private static final class Builder implements ApManagerSetInfoComponent.Builder {
    private AppComponent appComponent;

    private ApManagerSetInfoContract.View view;

    @Override
    public Builder setView(ApManagerSetInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ApManagerSetInfoComponent build() {
      // AppComponent is checked before View, so when both are missing the IllegalStateException
      // names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ApManagerSetInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerApManagerSetInfoComponent(this);
    }
  }

  /**
   * Asks AppComponent for the Application on every get() without caching; checkNotNull converts a
   * null result into a NullPointerException with the message shown.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for the repository manager that the model factory consumes.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for the RxErrorHandler that the presenter factory consumes.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
