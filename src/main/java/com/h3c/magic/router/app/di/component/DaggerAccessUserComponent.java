/*
 * Assembles the object graph for AccessUserActivity. A Builder collects the AppComponent, the view
 * and the AtyAttr, build() checks that all three are present, and the constructor wires every
 * provider once in initialize(). The model is built from the repository manager, the AtyAttr and
 * five business-logic factories. The presenter is then built from that model plus the view, the
 * Application and the RxErrorHandler. inject() pulls the presenter, image loader, wait dialog and
 * two freshly built dialogs into the activity; memoized providers mean repeated injections through
 * one component share the same presenter and WaitDialog.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.AccessUserModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.model.AccessUserModel;
import com.h3c.magic.router.mvp.model.AccessUserModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessInternetBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessSpeedLimitBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessWirelessBL_Factory;
import com.h3c.magic.router.mvp.presenter.AccessUserPresenter;
import com.h3c.magic.router.mvp.presenter.AccessUserPresenter_Factory;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccessUserComponent implements AccessUserComponent {
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<AccessUserModel> accessUserModelProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<AccessUserContract.View> viewProvider;

  private Provider<AccessUserPresenter> accessUserPresenterProvider;

  private Provider<AccessUserContract.AtyAttr> atyAttrProvider;

  /**
   * Kept only so injectAccessUserActivity can read imageLoader() directly, since no provider field
   * wraps the image loader.
   */
  private AppComponent appComponent;

  private Provider<WaitDialog> provideLoadingDialogProvider;

  private DaggerAccessUserComponent(Builder builder) {
    initialize(builder);
  }

  public static AccessUserComponent.Builder builder() {
    return new DaggerAccessUserComponent.Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories receive the
   * field values at this moment; moving a line below its first use would hand a null provider to
   * that factory. The AppComponent-backed providers only call back into AppComponent on get(), so
   * nothing is fetched here.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // InstanceFactory hands back the same atyAttr object on every get(); build() has already
    // ensured it is non-null.
    this.atyAttrProvider = InstanceFactory.create(builder.atyAttr);
    // DoubleCheck memoizes: the first get() builds the AccessUserModel and every later get() on
    // this component returns that same object. The five business-logic factories come from
    // getInstance() and are not wrapped here.
    accessUserModelProvider = DoubleCheck.provider(AccessUserModel_Factory.create(repositoryManagerProvider, atyAttrProvider, AccessInternetBL_Factory.getInstance(), AccessWirelessBL_Factory.getInstance(), AccessUserInfoBL_Factory.getInstance(), AccessSpeedLimitBL_Factory.getInstance(), AccessDeleteBL_Factory.getInstance()));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The presenter factory receives the memoized model provider, so the presenter is built around
    // the single model instance, and the presenter is memoized in turn.
    this.accessUserPresenterProvider = DoubleCheck.provider(AccessUserPresenter_Factory.create((Provider) accessUserModelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
    this.appComponent = builder.appComponent;
    this.provideLoadingDialogProvider = DoubleCheck.provider(AccessUserModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(AccessUserActivity activity) {
    injectAccessUserActivity(activity);
  }

  /**
   * The first presenter get() is what builds the model and presenter, which triggers the
   * AppComponent lookups for repository manager, Application and RxErrorHandler; a null from any
   * of them surfaces here as a NullPointerException.
   */
  private AccessUserActivity injectAccessUserActivity(AccessUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, accessUserPresenterProvider.get());
    // imageLoader() is read from the AppComponent on each injection rather than cached.
    AccessUserActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    AccessUserActivity_MembersInjector.injectWaitDialog(instance, provideLoadingDialogProvider.get());
    // EditorDialog and YesOrNoDialog2 are constructed anew for each injection, unlike the memoized
    // WaitDialog.
    AccessUserActivity_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    AccessUserActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException, and a second call to a setter replaces
   * the earlier value.
   */
  private static final class Builder implements AccessUserComponent.Builder {
    private AppComponent appComponent;

    private AccessUserContract.View view;

    private AccessUserContract.AtyAttr atyAttr;

    @Override
    public Builder setView(AccessUserContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAtyAttr(AccessUserContract.AtyAttr atyAttr) {
      this.atyAttr = Preconditions.checkNotNull(atyAttr);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccessUserComponent build() {
      // The checks run in a fixed order, so when several values are missing the message names
      // AppComponent first, then View, then AtyAttr.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AccessUserContract.View.class.getCanonicalName() + " must be set");
      }
      if (atyAttr == null) {
        throw new IllegalStateException(AccessUserContract.AtyAttr.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccessUserComponent(this);
    }
  }

  /**
   * Looks up the Application on every get() without caching; checkNotNull turns a null result into
   * a NullPointerException carrying the message shown.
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
