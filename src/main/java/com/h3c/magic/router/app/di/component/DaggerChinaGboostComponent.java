/*
 * Builds the object graph for the two China Gboost screens and fills their injected fields. A
 * Builder collects a ChinaGboostModule and an AppComponent. The constructor wires all providers
 * once in initialize. Each inject call then pulls a presenter from those providers and hands it to
 * the activity, together with a fresh wait dialog and adapter. Because the presenter provider
 * caches its value, both activity types injected through one component instance share the same
 * presenter, model and contract view objects.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.ChinaGboostModule;
import com.h3c.magic.router.app.di.module.ChinaGboostModule_ProvideChinaGboostModelFactory;
import com.h3c.magic.router.app.di.module.ChinaGboostModule_ProvideChinaGboostViewFactory;
import com.h3c.magic.router.app.di.module.ChinaGboostModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.model.ChinaGboostModel;
import com.h3c.magic.router.mvp.model.ChinaGboostModel_Factory;
import com.h3c.magic.router.mvp.model.business.ChinaGboostBL_Factory;
import com.h3c.magic.router.mvp.presenter.ChinaGboostPresenter;
import com.h3c.magic.router.mvp.presenter.ChinaGboostPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostListActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostListActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerChinaGboostComponent implements ChinaGboostComponent {
  /**
   * Adapters that read application-wide objects from the AppComponent. They keep no cache, so each
   * get() asks the AppComponent again and throws NullPointerException if it returns null.
   */
  private com_jess_arms_di_component_AppComponent_application application;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

  private com_jess_arms_di_component_AppComponent_appManager appManager;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  /**
   * DoubleCheck keeps the first value each of these providers returns, so gwSn, the model, the
   * contract model and view, and the presenter are each created at most once per component
   * instance.
   */
  private Provider<String> gwSn;

  private Provider<ChinaGboostModel> model;

  private Provider<ChinaGboostContract.Model> contractModel;

  private Provider<ChinaGboostContract.View> contractView;

  private Provider<ChinaGboostPresenter> presenter;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerChinaGboostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before it is passed to a factory that depends on it,
   * because a field read earlier would still be null and the factory would keep that null. For
   * example, the model needs repositoryManager, gwSn and application already set, and the
   * presenter needs contractModel, contractView, rxErrorHandler, application and appManager.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gwSn = DoubleCheck.provider(ChinaGboostModule_ProvideGwSnFactory.create(builder.module));
    this.application = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model combines the repository manager, the gwSn string from the module and the
    // application. Because it is cached, the contract model and the presenter built on top of it
    // see one shared instance.
    this.model = DoubleCheck.provider(ChinaGboostModel_Factory.create(repositoryManager, gwSn, application, ChinaGboostBL_Factory.create()));
    this.contractModel = DoubleCheck.provider(ChinaGboostModule_ProvideChinaGboostModelFactory.create(builder.module, model));
    this.contractView = DoubleCheck.provider(ChinaGboostModule_ProvideChinaGboostViewFactory.create(builder.module));
    this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManager = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.presenter = DoubleCheck.provider(ChinaGboostPresenter_Factory.create(contractModel, contractView, rxErrorHandler, application, appManager));
  }

  /**
   * Both public inject methods delegate to private helpers that set the fields in the same order:
   * presenter, wait dialog, adapter.
   */
  @Override
  public void injectChinaGboostActivity(ChinaGboostActivity chinaGboostActivity) {
    injectActivity(chinaGboostActivity);
  }

  @Override
  public void injectChinaGboostListActivity(ChinaGboostListActivity chinaGboostListActivity) {
    injectListActivity(chinaGboostListActivity);
  }

  /**
   * presenter.get() returns the cached presenter, while WaitDialog and ChinaGboostAdapter are new
   * objects on every call. Two injected activities therefore share a presenter but never a dialog
   * or adapter.
   */
  private ChinaGboostActivity injectActivity(ChinaGboostActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ChinaGboostActivity_MembersInjector.injectAdapter(instance, new ChinaGboostAdapter());
    return instance;
  }

  private ChinaGboostListActivity injectListActivity(ChinaGboostListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ChinaGboostListActivity_MembersInjector.injectAdapter(instance, new ChinaGboostAdapter());
    return instance;
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException with this
      // message instead of passing null on to the factory.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Collects the two required inputs. The setters reject null at once with NullPointerException,
   * and build() throws IllegalStateException when either input was never set.
   */
  public static final class Builder {
    private ChinaGboostModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before appComponent, so when both are missing the error names the
     * module.
     */
    public ChinaGboostComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChinaGboostModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerChinaGboostComponent(this);
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the earlier module.
     */
    public Builder module(ChinaGboostModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
