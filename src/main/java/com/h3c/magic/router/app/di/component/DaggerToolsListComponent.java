/*
 * Wires the tools list screen: from one view and one app component it builds the gateway serial,
 * model and presenter, plus the adapter, layout manager, binders, item list and loading dialog the
 * activity needs. Every one of these is wrapped in DoubleCheck, so repeated injections from the
 * same component receive identical objects. Two nested providers read the repository manager and
 * error handler from the app component each time they are asked. The builder must get both inputs
 * before build(), and initialize runs in the constructor before any inject call can read the
 * fields.
 */
package com.h3c.magic.router.app.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideSelectItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.ToolsListModule_ProvideSpaceItemViewBinderFactory;
import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.model.ToolsListModel;
import com.h3c.magic.router.mvp.model.ToolsListModel_Factory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL_Factory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL_Factory;
import com.h3c.magic.router.mvp.presenter.ToolsListPresenter;
import com.h3c.magic.router.mvp.presenter.ToolsListPresenter_Factory;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsListActivity;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsListActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.tools.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.tools.binder.SpaceItemViewBinder;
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
 * Wires one ToolsListActivity. Everything wrapped in DoubleCheck is a single instance per
 * component.
 */
public final class DaggerToolsListComponent implements ToolsListComponent {
  /**
   * Asks the app component for the repository manager on each get(); the cached model means that
   * in practice it is read once.
   */
  private AppComponentRepositoryManager repositoryManager;

  private Provider<ToolsListContract.View> contractView;

  private Provider<String> gwSn;

  /**
   * Model built from the repository manager, the gateway serial and a repeater status business
   * object, cached so every presenter get() sees one instance.
   */
  private Provider<ToolsListModel> model;

  private AppComponentRxErrorHandler rxErrorHandler;

  private Provider<ToolsListPresenter> presenter;

  private Provider<SelectItemViewBinder> selectItemViewBinder;

  private Provider<SpaceItemViewBinder> spaceItemViewBinder;

  private Provider<MultiTypeAdapter> adapter;

  private Provider<LinearLayoutManager> linearLayoutManager;

  private Provider<Items> items;

  private Provider<WaitDialog> loadingDialog;

  private DaggerToolsListComponent(Builder builder) {
    initialize(builder);
  }

  public static ToolsListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order: contractView before gwSn, the layout manager and the
   * dialog; gwSn before model; model and rxErrorHandler before presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);
    this.contractView = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(ToolsListModule_ProvideGwSnFactory.create(contractView));
    this.model =
        DoubleCheck.provider(
            ToolsListModel_Factory.create(repositoryManager, gwSn, RepeaterStatusBL_Factory.create()));
    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);
    // The raw cast passes the concrete ToolsListModel provider where the presenter factory expects
    // the contract's model type; the three business objects come straight from their own
    // factories.
    this.presenter =
        DoubleCheck.provider(
            ToolsListPresenter_Factory.create(
                (Provider) model,
                contractView,
                rxErrorHandler,
                BlackWhiteListBL_Factory.getInstance(),
                OptimizationBL_Factory.create(),
                RouterUpdateBL_Factory.getInstance()));
    this.selectItemViewBinder =
        DoubleCheck.provider(ToolsListModule_ProvideSelectItemViewBinderFactory.create());
    this.spaceItemViewBinder =
        DoubleCheck.provider(ToolsListModule_ProvideSpaceItemViewBinderFactory.create());
    this.adapter = DoubleCheck.provider(ToolsListModule_ProvideAdapterFactory.create());
    // The layout manager and loading dialog both take contractView, so they are built from the
    // same view given to the builder.
    this.linearLayoutManager =
        DoubleCheck.provider(ToolsListModule_ProvideLinearLayoutManagerFactory.create(contractView));
    this.items = DoubleCheck.provider(ToolsListModule_ProvideListFactory.create());
    this.loadingDialog =
        DoubleCheck.provider(ToolsListModule_ProvideLoadingDialogFactory.create(contractView));
  }

  @Override
  public void injectToolsListActivity(ToolsListActivity activity) {
    // Each get() below returns a cached instance, so calling this twice on one component hands
    // both activities the same adapter, list, binders and dialog.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    ToolsListActivity_MembersInjector.injectSelectItemViewBinder(activity, selectItemViewBinder.get());
    ToolsListActivity_MembersInjector.injectSpaceItemViewBinder(activity, spaceItemViewBinder.get());
    ToolsListActivity_MembersInjector.injectAdapter(activity, adapter.get());
    ToolsListActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager.get());
    ToolsListActivity_MembersInjector.injectItemList(activity, items.get());
    ToolsListActivity_MembersInjector.injectLoadingDialog(activity, loadingDialog.get());
  }

  /**
   * Setters reject null immediately; build() catches a setter that was never called.
   */
  private static final class Builder implements ToolsListComponent.Builder {
    private AppComponent appComponent;

    private ToolsListContract.View view;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(ToolsListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ToolsListComponent build() {
      // AppComponent is checked before the view, so with both missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ToolsListContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerToolsListComponent(this);
    }
  }

  /**
   * Adapts the app component's accessor to a Provider; get() throws NullPointerException with this
   * message if the app component returns null.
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
   * Same pattern as AppComponentRepositoryManager, for the error handler the presenter needs.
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
}
