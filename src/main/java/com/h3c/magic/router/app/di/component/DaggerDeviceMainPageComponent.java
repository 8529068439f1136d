/*
 * Assembles the dependencies of the device main page and injects them into a DeviceMainPageAty.
 * The Builder is reachable only through the DeviceMainPageComponent.Builder interface and takes an
 * AppComponent and the page's view. In initialize the view becomes a provider from which the
 * gateway serial and the grid layout manager are derived. The model is built from the repository
 * manager, that serial and a long list of business-object providers; the presenter is built from
 * the model, view, Application and RxErrorHandler. Most providers are wrapped in DoubleCheck, so
 * repeated inject calls on one component receive the same presenter, binder, layout manager,
 * adapter and item list, while the dialogs are new each time.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.DeviceMainPageModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceMainPageModule_ProvideGridLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.DeviceMainPageModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DeviceMainPageModule_ProvideListFactory;
import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.model.DeviceMainPageModel;
import com.h3c.magic.router.mvp.model.DeviceMainPageModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL_Factory;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL_Factory;
import com.h3c.magic.router.mvp.model.business.GboostBL_Factory;
import com.h3c.magic.router.mvp.model.business.MothproofBL_Factory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterLedBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.ToolsOrderBL_Factory;
import com.h3c.magic.router.mvp.presenter.DeviceMainPagePresenter;
import com.h3c.magic.router.mvp.presenter.DeviceMainPagePresenter_Factory;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty_MembersInjector;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceMainPageComponent implements DeviceMainPageComponent {
  /**
   * Reads from the AppComponent on each get and does not cache the result.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<String> gwSnProvider;

  private Provider<DeviceMainPageContract.Model> modelProvider;

  private Provider<DeviceMainPageContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Memoized, so the presenter, and through it the model, is created at most once per component.
   */
  private Provider<DeviceMainPagePresenter> presenterProvider;

  private Provider<DeviceToolItemViewBinder> toolItemViewBinderProvider;

  private Provider<GridLayoutManager> layoutManagerProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Memoized, so all activities injected by this component share one Items list and one adapter.
   */
  private Provider<Items> itemsProvider;

  private DaggerDeviceMainPageComponent(Builder builder) {
    initialize(builder);
  }

  public static DeviceMainPageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * viewProvider is assigned before gwSnProvider and layoutManagerProvider because their factories
   * capture it when they are created. Likewise, modelProvider and the AppComponent adapters must
   * exist before presenterProvider is built.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // Wraps the instance given to the builder and returns that exact object on every get.
    this.viewProvider =
        InstanceFactory.create(builder.view);
    this.gwSnProvider =
        DoubleCheck.provider(DeviceMainPageModule_ProvideGwSnFactory.create(viewProvider));
    // The business-object providers are passed by position, so their order must match the model
    // factory's parameter order. Adding or removing one means editing both places.
    this.modelProvider = DoubleCheck.provider((Provider) DeviceMainPageModel_Factory.create(repositoryManagerProvider,
        gwSnProvider,
        RepeaterStatusBL_Factory.create(),
        AccessUserInfoBL_Factory.getInstance(),
        DeviceIconBL_Factory.create(),
        RouterSpeedBL_Factory.create(),
        AccessDeleteBL_Factory.getInstance(),
        RouterUpdateBL_Factory.getInstance(),
        OptimizationBL_Factory.create(),
        BlackWhiteListBL_Factory.getInstance(),
        SmartMeshBL_Factory.getInstance(),
        RouterNameModifyBL_Factory.create(),
        RouterRestartBL_Factory.create(),
        RouterLedBL_Factory.create(),
        GboostBL_Factory.getInstance(),
        SystemStatusBL_Factory.getInstance(),
        MothproofBL_Factory.create(),
        ToolsOrderBL_Factory.create()
        ));
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The presenter's view is the same builder-supplied object that the gateway serial and layout
    // manager are derived from.
    this.presenterProvider =
        DoubleCheck.provider(
            DeviceMainPagePresenter_Factory.create(
                modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider));
    this.toolItemViewBinderProvider =
        DoubleCheck.provider(DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory.getInstance());
    this.layoutManagerProvider =
        DoubleCheck.provider(DeviceMainPageModule_ProvideGridLayoutManagerFactory.create(viewProvider));
    this.adapterProvider =
        DoubleCheck.provider(DeviceMainPageModule_ProvideAdapterFactory.getInstance());
    this.itemsProvider =
        DoubleCheck.provider(DeviceMainPageModule_ProvideListFactory.getInstance());
  }

  @Override
  public void inject(DeviceMainPageAty mainPageAty) {
    injectAty(mainPageAty);
  }

  /**
   * Provider-backed members are the cached instances, but each dialog is constructed fresh here.
   * The three YesOrNoDialog2 fields receive three distinct objects rather than one shared
   * instance.
   */
  private DeviceMainPageAty injectAty(DeviceMainPageAty instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    DeviceMainPageAty_MembersInjector.injectToolItemBinder(instance, toolItemViewBinderProvider.get());
    DeviceMainPageAty_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    DeviceMainPageAty_MembersInjector.injectAdapter(instance, adapterProvider.get());
    DeviceMainPageAty_MembersInjector.injectItems(instance, itemsProvider.get());
    DeviceMainPageAty_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceMainPageAty_MembersInjector.injectThirdYesOrNoDialog(instance, new YesOrNoDialog2());
    DeviceMainPageAty_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    DeviceMainPageAty_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    DeviceMainPageAty_MembersInjector.injectSecondYesOrNoDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Private, so callers obtain it only through builder() and use it as the interface type.
   */
  private static final class Builder implements DeviceMainPageComponent.Builder {
    private DeviceMainPageContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appComponent is checked before view, so when both are missing the exception names
     * AppComponent.
     */
    @Override
    public DeviceMainPageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceMainPageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceMainPageComponent(this);
    }

    /**
     * Delegates to setAppComponent, so the interface method and the setter share one null check.
     */
    @Override
    public DeviceMainPageComponent.Builder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public DeviceMainPageComponent.Builder view(DeviceMainPageContract.View view) {
      this.setView(view);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException; the check in build only catches a setter
     * that was never called.
     */
    public Builder setView(DeviceMainPageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get to the AppComponent lazily and throws NullPointerException with the shown message
   * if the result is null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to the presenter factory, fetched on each get and rejected if null.
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory, fetched on each get and rejected if
   * null.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
