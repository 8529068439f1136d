/*
 * Wires the tools ordering screen from one view and one app component. initialize chains
 * providers: the view gives the gateway serial, which with the repository manager and a tools
 * ordering business object makes the model; the model, view, error handler and application then
 * make the presenter. The grid layout manager, item binder, adapter, item list and wait dialog are
 * likewise created once per component by DoubleCheck. Three nested classes turn app component
 * accessors into providers that reject null results.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideGridLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.ToolsOrderModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.model.ToolsOrderModel;
import com.h3c.magic.router.mvp.model.ToolsOrderModel_Factory;
import com.h3c.magic.router.mvp.model.business.ToolsOrderBL_Factory;
import com.h3c.magic.router.mvp.presenter.ToolsOrderPresenter;
import com.h3c.magic.router.mvp.presenter.ToolsOrderPresenter_Factory;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity_MembersInjector;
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

/**
 * Wires one ToolsOrderActivity. Everything wrapped in DoubleCheck is a single instance per
 * component.
 */
public final class DaggerToolsOrderComponent implements ToolsOrderComponent {
  private AppComponentRepositoryManager repositoryManager;

  private Provider<ToolsOrderContract.View> contractView;

  private Provider<String> gwSn;

  /**
   * Cached, so the presenter and any later get() share one ToolsOrderModel.
   */
  private Provider<ToolsOrderModel> model;

  private AppComponentRxErrorHandler rxErrorHandler;

  /**
   * Reads the Application from the app component only when the presenter is first created.
   */
  private AppComponentApplication application;

  private Provider<ToolsOrderPresenter> presenter;

  private Provider<MultiTypeAdapter> adapter;

  private Provider<GridLayoutManager> gridLayoutManager;

  private Provider<DeviceToolItemViewBinder> itemViewBinder;

  private Provider<Items> items;

  private Provider<WaitDialog> loadingDialog;

  private DaggerToolsOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static ToolsOrderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order; moving gwSn below model, or rxErrorHandler and
   * application below presenter, would hand null providers to the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);
    this.contractView = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(ToolsOrderModule_ProvideGwSnFactory.create(contractView));
    this.model =
        DoubleCheck.provider(
            ToolsOrderModel_Factory.create(repositoryManager, gwSn, ToolsOrderBL_Factory.create()));
    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);
    this.application = new AppComponentApplication(builder.appComponent);
    // The raw cast lets the concrete ToolsOrderModel provider stand in for the contract type the
    // presenter factory expects.
    this.presenter =
        DoubleCheck.provider(
            ToolsOrderPresenter_Factory.create(
                (Provider) model, contractView, rxErrorHandler, application));
    this.adapter = DoubleCheck.provider(ToolsOrderModule_ProvideAdapterFactory.create());
    // Built from contractView, so it is created from the same view given to the builder.
    this.gridLayoutManager =
        DoubleCheck.provider(ToolsOrderModule_ProvideGridLayoutManagerFactory.create(contractView));
    this.itemViewBinder =
        DoubleCheck.provider(ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory.create());
    this.items = DoubleCheck.provider(ToolsOrderModule_ProvideListFactory.create());
    this.loadingDialog =
        DoubleCheck.provider(ToolsOrderModule_ProvideLoadingDialogFactory.create(contractView));
  }

  @Override
  public void injectToolsOrderActivity(ToolsOrderActivity activity) {
    // The first presenter get() builds the serial, model and presenter; every later get() on this
    // component returns the cached objects.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    ToolsOrderActivity_MembersInjector.injectAdapter(activity, adapter.get());
    ToolsOrderActivity_MembersInjector.injectLayoutManager(activity, gridLayoutManager.get());
    ToolsOrderActivity_MembersInjector.injectItemViewBinder(activity, itemViewBinder.get());
    ToolsOrderActivity_MembersInjector.injectItems(activity, items.get());
    // The provider named loadingDialog fills the activity's wait dialog field.
    ToolsOrderActivity_MembersInjector.injectWaitDialog(activity, loadingDialog.get());
  }

  /**
   * Setters reject null at once; build() checks that both were called.
   */
  private static final class Builder implements ToolsOrderComponent.Builder {
    private AppComponent appComponent;

    private ToolsOrderContract.View view;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(ToolsOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ToolsOrderComponent build() {
      // AppComponent is checked first, so when both inputs are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ToolsOrderContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerToolsOrderComponent(this);
    }
  }

  /**
   * get() throws NullPointerException with this message if the app component hands back null.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null check as the repository manager provider, applied to the error handler.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null check again, for the Application the presenter receives.
   */
  private static class AppComponentApplication implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
