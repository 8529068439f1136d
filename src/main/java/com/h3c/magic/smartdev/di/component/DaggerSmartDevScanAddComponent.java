/*
 * Builds the object graph for the scan-and-add device screen and fills that activity's injected
 * fields. A Builder collects the AppComponent and the ScanView, build() checks both and passes
 * itself to the constructor, and initialize() chains providers from the repository manager and
 * SmartDeviceManageBl through SmartDevKeyAddModel and the module's contract Model up to
 * SmartDevScanAddPresenter. Each DoubleCheck provider keeps one instance per component object, so
 * repeated injections through the same component share the presenter, model and adapter. The
 * dialogs and item binder are new on every injection, and the repository manager and error handler
 * are fetched from the AppComponent on each request.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideAdapterFactory;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideListFactory;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl_Factory;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevScanAddPresenter;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevScanAddPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevScanAddActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevScanAddActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 扫描添加设备页
 */
public final class DaggerSmartDevScanAddComponent implements SmartDevScanAddComponent {
  /**
   * Not cached: each get() asks the AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Memoized, so there is one SmartDeviceManageBl per component, and it is fed into the model
   * factory.
   */
  private Provider<SmartDeviceManageBl> smartDeviceManageBlProvider;

  private Provider<SmartDevKeyAddModel> smartDevKeyAddModelProvider;

  private Provider<SmartDevKeyAddContract.Model> modelProvider;

  /**
   * Wraps the exact ScanView handed to the Builder; get() returns that same object every time.
   */
  private Provider<SmartDevKeyAddContract.ScanView> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<SmartDevScanAddPresenter> presenterProvider;

  /**
   * Memoized MultiTypeAdapter, so the activity gets the same adapter if it is injected again
   * through this component.
   */
  private Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Only build() calls this, after it has checked appComponent and view, so initialize() never
   * reads them as null.
   */
  private DaggerSmartDevScanAddComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set appComponent and view in either order and then call build(); the interface type is
   * returned because Builder itself is private.
   */
  public static SmartDevScanAddComponent.Builder builder() {
    return new Builder();
  }

  // initialize方法中对各个变量进行初始化
  private void initialize(final Builder builder) {
    // Order matters: each provider is passed fields assigned above it, so moving a line earlier
    // would hand a still-null field to its factory. For example, the model factory needs
    // repositoryManagerProvider and smartDeviceManageBlProvider already set.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.smartDeviceManageBlProvider = DoubleCheck.provider(SmartDeviceManageBl_Factory.create());
    this.smartDevKeyAddModelProvider =
        DoubleCheck.provider(
            SmartDevKeyAddModel_Factory.create(repositoryManagerProvider, smartDeviceManageBlProvider));
    // Uses the module instance from build(), which is never null there, and memoizes the resulting
    // contract Model.
    this.modelProvider =
        DoubleCheck.provider(
            SmartDevKeyAddModule_ProvideModelFactory.create(
                builder.smartDevKeyAddModule, smartDevKeyAddModelProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Joins the shared model, the caller's view and the error handler; DoubleCheck makes this one
    // presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(
            SmartDevScanAddPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
    this.adapterProvider =
        DoubleCheck.provider(SmartDevKeyAddModule_ProvideAdapterFactory.create());
  }

  @Override
  //将SmartDevScanAddPresenter注入到SmartDevScanAddActivity中
  public void injectSmartDevScanAddActivity(SmartDevScanAddActivity smartDevScanAddActivity) {
    injectSmartDevScanAddActivity2(smartDevScanAddActivity);
  }

  private SmartDevScanAddActivity injectSmartDevScanAddActivity2(
      SmartDevScanAddActivity instance) {
    // The first get() here creates the presenter, and through it the model chain; later injections
    // reuse both.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // A new WaitDialog on each injection, unlike the shared presenter.
    BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    SmartDevScanAddActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SmartDevScanAddActivity_MembersInjector.injectItemViewBinder(
        instance, new SmartDevAddItemViewBinder());
    // provideItems() is called again on each injection, outside any DoubleCheck, so this component
    // does not cache its result.
    SmartDevScanAddActivity_MembersInjector.injectItems(
        instance, SmartDevKeyAddModule_ProvideListFactory.provideItems());
    SmartDevScanAddActivity_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    return instance;
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; a null result throws
   * NullPointerException with the message below instead of reaching the model.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same adapter for the RxErrorHandler, with the same null check on every get().
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Holds the inputs for one component: the caller supplies appComponent and view, and build()
   * fills in the module.
   */
  private static final class Builder implements SmartDevScanAddComponent.Builder {
    private AppComponent appComponent;

    private SmartDevKeyAddModule smartDevKeyAddModule;

    private SmartDevKeyAddContract.ScanView view;

    private Builder() {}

    @Override
    public Builder view(SmartDevKeyAddContract.ScanView view) {
      // checkNotNull throws NullPointerException on null, so a missing view fails here and not
      // later, at injection.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    // appcomponent注入到smartdevcomponent中
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SmartDevScanAddComponent build() {
      // The Builder has no setter for the module, so each build() creates a fresh default
      // SmartDevKeyAddModule.
      if (smartDevKeyAddModule == null) {
        smartDevKeyAddModule = new SmartDevKeyAddModule();
      }
      // Throws IllegalStateException naming the missing type; building without appComponent()
      // fails with the AppComponent class name followed by "must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SmartDevKeyAddContract.ScanView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevScanAddComponent(this);
    }
  }
}
