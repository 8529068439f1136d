/*
 * Builds the object graph for the Gboost list screen. It follows the same Builder, initialize and
 * inject sequence as the single Gboost component, with a GboostListModule in place of
 * GboostModule. Besides the presenter and a wait dialog, it gives GboostListActivity the pieces of
 * its list: a margin binder, an item binder, a MultiTypeAdapter, a LinearLayoutManager and an
 * Items list. Every provider except the three AppComponent adapters is wrapped in DoubleCheck. So
 * within one component instance, each of these objects is created on first use and reused by later
 * injections, while the WaitDialog is new each time.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.router.app.di.module.GboostListModule;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideGboostItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideGboostListModelFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideGboostViewFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.GboostListModule_ProvideMarginViewFactory;
import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.GboostListModel;
import com.h3c.magic.router.mvp.model.GboostListModel_Factory;
import com.h3c.magic.router.mvp.model.business.GboostBL_Factory;
import com.h3c.magic.router.mvp.presenter.GboostListPresenter;
import com.h3c.magic.router.mvp.presenter.GboostListPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostListActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostListActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.gboost.binder.GboostItemViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGboostListComponent implements GboostListComponent {
  /**
   * Serial number from the module, computed once and shared by the model.
   */
  private Provider<String> gwSnProvider;

  private Provider<GboostListModel> modelProvider;

  private Provider<GboostListContract.Model> provideGboostListModelProvider;

  /**
   * View from the module. Both the presenter and the layout manager read it, so both see the same
   * view object.
   */
  private Provider<GboostListContract.View> provideGboostViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GboostListPresenter> gboostListPresenterProvider;

  /**
   * This field and the four below it hold only view-side objects; the presenter and model never
   * read them.
   */
  private Provider<MarginViewBinder> provideMarginViewProvider;

  private Provider<GboostItemViewBinder> provideGboostItemViewBinderProvider;

  private Provider<MultiTypeAdapter> provideAdapterProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<Items> provideListProvider;

  private DaggerGboostListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each factory stores the provider fields it is given now, so a field must
    // be assigned before any line that passes it. For example, modelProvider needs both lines
    // above it.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gwSnProvider = DoubleCheck.provider(GboostListModule_ProvideGwSnFactory.create(builder.module));
    // Unlike the single Gboost model, this model also takes the GboostBL_Factory instance as a
    // third dependency.
    this.modelProvider =
        DoubleCheck.provider(
            GboostListModel_Factory.create(
                repositoryManagerProvider, gwSnProvider, GboostBL_Factory.getInstance()));
    this.provideGboostListModelProvider =
        DoubleCheck.provider(
            GboostListModule_ProvideGboostListModelFactory.create(builder.module, modelProvider));
    this.provideGboostViewProvider =
        DoubleCheck.provider(GboostListModule_ProvideGboostViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // GboostBL_Factory.getInstance is called again here, so the model and the presenter each
    // receive the value of a separate call.
    this.gboostListPresenterProvider =
        DoubleCheck.provider(
            GboostListPresenter_Factory.create(
                provideGboostListModelProvider,
                provideGboostViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                GboostBL_Factory.getInstance()));
    // No module argument: this factory, the adapter factory and the list factory do not read the
    // GboostListModule instance.
    this.provideMarginViewProvider = DoubleCheck.provider(GboostListModule_ProvideMarginViewFactory.create());
    // The item binder factory does read the module, so it depends on the module passed to the
    // builder.
    this.provideGboostItemViewBinderProvider =
        DoubleCheck.provider(GboostListModule_ProvideGboostItemViewBinderFactory.create(builder.module));
    this.provideAdapterProvider = DoubleCheck.provider(GboostListModule_ProvideAdapterFactory.create());
    // The layout manager is made from the view provider, so it must come after
    // provideGboostViewProvider is assigned.
    this.provideLinearLayoutManagerProvider =
        DoubleCheck.provider(
            GboostListModule_ProvideLinearLayoutManagerFactory.create(provideGboostViewProvider));
    this.provideListProvider = DoubleCheck.provider(GboostListModule_ProvideListFactory.create());
  }

  @Override
  public void inject(GboostListActivity activity) {
    injectGboostListActivity(activity);
  }

  /**
   * Injection order is: the presenter, then the wait dialog, then the five list members. The first
   * get of the presenter triggers creation of the model and, with it, the call to the repository
   * manager.
   */
  private GboostListActivity injectGboostListActivity(GboostListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, gboostListPresenterProvider.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    GboostListActivity_MembersInjector.setMarginBinder(instance, provideMarginViewProvider.get());
    GboostListActivity_MembersInjector.setItemBinder(instance, provideGboostItemViewBinderProvider.get());
    // The adapter and the Items list come from separate cached providers; this method only stores
    // each of them on the activity.
    GboostListActivity_MembersInjector.setAdapter(instance, provideAdapterProvider.get());
    GboostListActivity_MembersInjector.setLayoutManager(instance, provideLinearLayoutManagerProvider.get());
    GboostListActivity_MembersInjector.setItems(instance, provideListProvider.get());
    return instance;
  }

  public static final class Builder {
    private GboostListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if either the module or the AppComponent was never
     * supplied.
     */
    public GboostListComponent build() {
      if (module == null) {
        throw new IllegalStateException(GboostListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGboostListComponent(this);
    }

    public Builder gboostListModule(GboostListModule module) {
      // Null is rejected at once with NullPointerException; calling the setter again overwrites
      // the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Reads the repository manager from AppComponent on each get; a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
