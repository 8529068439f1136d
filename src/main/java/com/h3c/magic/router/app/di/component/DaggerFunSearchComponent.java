/*
 * Builds the object graph for the function search screen. The builder takes the app-wide component
 * and the view. initialize wires scoped providers for a gwSn string derived from the view, the
 * model, the presenter, a loading dialog, and the list pieces: item binder, MultiTypeAdapter, item
 * list, linear and grid layout managers and history adapter. injectFunSearchActivity then writes
 * all of these into a FunSearchActivity. Scoped values are built on the first get() and kept for
 * the component's life, so repeated injections share them. The three confirmation dialogs are new
 * objects each time.
 */
package com.h3c.magic.router.app.di.component;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideGridLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideHistoryAdapterFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.FunSearchModule_ProvideSelectItemViewBinderFactory;
import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.model.FunSearchModel;
import com.h3c.magic.router.mvp.model.FunSearchModel_Factory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL_Factory;
import com.h3c.magic.router.mvp.presenter.FunSearchPresenter;
import com.h3c.magic.router.mvp.presenter.FunSearchPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.search.adapter.HistoryAdapter;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFunSearchComponent implements FunSearchComponent {
  /**
   * Reads the repository manager from AppComponent on demand for the model; nothing is stored
   * beyond the component reference.
   */
  private AppComponentRepositoryManager repositoryManager;

  private Provider<FunSearchContract.View> contractView;

  private Provider<String> gwSn;

  private Provider<FunSearchModel> model;

  private AppComponentRxErrorHandler rxErrorHandler;

  private Provider<FunSearchPresenter> presenter;

  /**
   * One cached dialog, injected into two separate fields of the activity.
   */
  private Provider<WaitDialog> loadingDialog;

  private AppComponentAppManager appManager;

  private Provider<SelectItemViewBinder> selectItemViewBinder;

  private Provider<MultiTypeAdapter> adapter;

  private Provider<LinearLayoutManager> linearLayoutManager;

  /**
   * Cached, so every get() returns the same Items list object for this component.
   */
  private Provider<Items> items;

  private Provider<GridLayoutManager> gridLayoutManager;

  private Provider<HistoryAdapter> historyAdapter;

  /**
   * Only Builder.build() calls this, after confirming that appComponent and view are set.
   */
  private DaggerFunSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static FunSearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The annotation covers the raw Provider cast passed to the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned before any factory that takes them: contractView before gwSn, and
    // gwSn, appManager and repositoryManager before model. model and rxErrorHandler come before
    // presenter. Reordering would pass a null provider into a factory.
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);

    this.contractView =
        InstanceFactory.create(builder.view);

    // Derived from the view on first use, then reused as one cached string by the model.
    this.gwSn =
        DoubleCheck.provider(FunSearchModule_ProvideGwSnFactory.create(this.contractView));

    // Must be set before the model factory below, which captures this provider; AppManager is
    // fetched from AppComponent when the model is built.
    this.appManager = new AppComponentAppManager(builder.appComponent);

    this.model =
        DoubleCheck.provider(
            FunSearchModel_Factory.create(
                repositoryManager,
                gwSn,
                appManager,
                RouterRestartBL_Factory.create(),
                BlackWhiteListBL_Factory.getInstance(),
                RepeaterStatusBL_Factory.create()));

    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);

    // The first get() builds the model, gwSn and error handler behind it; later calls return the
    // same presenter.
    this.presenter =
        DoubleCheck.provider(
            FunSearchPresenter_Factory.create(
                (Provider) model, contractView, rxErrorHandler));

    this.loadingDialog =
        DoubleCheck.provider(
            FunSearchModule_ProvideLoadingDialogFactory.create(this.contractView));

    // The binder, adapter and item list factories take no inputs, while the two layout managers
    // and the history adapter are built from the view. All of them are cached, so a second
    // injection receives the same instances.
    this.selectItemViewBinder =
        DoubleCheck.provider(FunSearchModule_ProvideSelectItemViewBinderFactory.getInstance());

    this.adapter = DoubleCheck.provider(FunSearchModule_ProvideAdapterFactory.getInstance());

    this.linearLayoutManager =
        DoubleCheck.provider(
            FunSearchModule_ProvideLinearLayoutManagerFactory.create(this.contractView));

    this.items = DoubleCheck.provider(FunSearchModule_ProvideListFactory.getInstance());

    this.gridLayoutManager =
        DoubleCheck.provider(
            FunSearchModule_ProvideGridLayoutManagerFactory.create(contractView));

    this.historyAdapter =
        DoubleCheck.provider(FunSearchModule_ProvideHistoryAdapterFactory.create(contractView));
  }

  @Override
  public void inject(FunSearchActivity funSearchActivity) {
    injectFunSearchActivity(funSearchActivity);
  }

  /**
   * presenter.get() on the first call triggers building of the model chain. loadingDialog.get() is
   * called twice but is scoped, so the base-class field and the activity's own waitDialog field
   * hold the same dialog. The base-class injectors run before the subclass injectors.
   */
  private FunSearchActivity injectFunSearchActivity(FunSearchActivity funSearchActivity) {
    BaseActivity_MembersInjector.injectMPresenter(funSearchActivity, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(funSearchActivity, loadingDialog.get());
    FunSearchActivity_MembersInjector.injectWaitDialog(funSearchActivity, loadingDialog.get());
    FunSearchActivity_MembersInjector.injectSelectItemBinder(
        funSearchActivity, selectItemViewBinder.get());
    // The adapter and the items list are separate cached objects; both are handed over, and any
    // link between them is left to the activity.
    FunSearchActivity_MembersInjector.injectMultiTypeAdapter(funSearchActivity, adapter.get());
    FunSearchActivity_MembersInjector.injectLinearLayoutManager(
        funSearchActivity, linearLayoutManager.get());
    FunSearchActivity_MembersInjector.injectItems(funSearchActivity, items.get());
    FunSearchActivity_MembersInjector.injectGridLayoutManager(
        funSearchActivity, gridLayoutManager.get());
    FunSearchActivity_MembersInjector.injectHistoryAdapter(
        funSearchActivity, historyAdapter.get());
    // Each of these injectors receives its own new YesOrNoDialog2, so the first, second and third
    // dialogs are three distinct objects on every injection.
    FunSearchActivity_MembersInjector.injectFirstYesOrNoDialog(
        funSearchActivity, new YesOrNoDialog2());
    FunSearchActivity_MembersInjector.injectSecondYesOrNoDialog(
        funSearchActivity, new YesOrNoDialog2());
    FunSearchActivity_MembersInjector.injectThirdYesOrNoDialog(
        funSearchActivity, new YesOrNoDialog2());
    return funSearchActivity;
  }

  private static final class Builder implements FunSearchComponent.Builder {
    private AppComponent appComponent;

    private FunSearchContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FunSearchContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both inputs are required. A missing one raises an IllegalStateException naming its type,
     * while a null given to a setter already raised a NullPointerException.
     */
    @Override
    public FunSearchComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FunSearchContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerFunSearchComponent(this);
    }
  }

  /**
   * Supplies AppManager to the model by asking AppComponent on each get(); a null result fails
   * with this message.
   */
  private static class AppComponentAppManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppComponentAppManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the repository manager from AppComponent each time and rejects null; the model's scope
   * keeps it to one read per component.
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
   * Read when the presenter is first built; a null error handler from AppComponent fails with this
   * message.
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
