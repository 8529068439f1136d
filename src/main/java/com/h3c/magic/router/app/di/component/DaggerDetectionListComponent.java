/*
 * Builds the dependencies of the detection list screen and injects them into
 * DetectionListActivity. A Builder takes the AppComponent and the screen's View. initialize wraps
 * that View in a provider, from which the module derives gwSn and the loading dialog, and feeds
 * gwSn with the repository manager into a cached model. The model and dialog are cached, but the
 * presenter is built anew on every injection. It is constructed from the shared model and the
 * View, then given its error handler and application from the AppComponent before the activity
 * receives it.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.DetectionListModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DetectionListModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.DetectionListContract;
import com.h3c.magic.router.mvp.model.DetectionListModel;
import com.h3c.magic.router.mvp.model.DetectionListModel_Factory;
import com.h3c.magic.router.mvp.model.business.DetectionBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL_Factory;
import com.h3c.magic.router.mvp.presenter.DetectionListPresenter;
import com.h3c.magic.router.mvp.presenter.DetectionListPresenter_Factory;
import com.h3c.magic.router.mvp.presenter.DetectionListPresenter_MembersInjector;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionListActivity;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionListActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerDetectionListComponent implements DetectionListComponent {
  /**
   * Kept so presenter() can pass the raw View and reach the AppComponent after initialize has
   * returned.
   */
  private DetectionListContract.View view;

  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<DetectionListContract.View> viewProvider;

  private Provider<String> gwSn;

  private Provider<DetectionListModel> model;

  private Provider<WaitDialog> loadingDialog;

  private DaggerDetectionListComponent(Builder builder) {
    initialize(builder);
  }

  public static DetectionListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // InstanceFactory wraps the already-checked View so module factories can take it as a
    // Provider; it returns that same object every time.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(DetectionListModule_ProvideGwSnFactory.create(viewProvider));
    // The model is cached, so every presenter built by this component receives the same model
    // instance and the same gwSn value.
    this.model = DoubleCheck.provider(DetectionListModel_Factory.create(repositoryManager, gwSn, DetectionBL_Factory.create(), RouterRestartBL_Factory.create()));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.loadingDialog = DoubleCheck.provider(DetectionListModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(DetectionListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Example: injecting two activities through one component yields two distinct presenters, but
   * both hold the one cached model.
   */
  private DetectionListPresenter presenter() {
    DetectionListPresenter injectedDetectionListPresenter = DetectionListPresenter_Factory.newDetectionListPresenter(model.get(), view);
    injectDetectionListPresenter(injectedDetectionListPresenter);
    return injectedDetectionListPresenter;
  }

  /**
   * The presenter is fully member-injected before it is assigned. The loading dialog is the cached
   * one, while the exit and restart dialogs are fresh YesOrNoDialog2 objects on each call.
   */
  private DetectionListActivity injectActivity(DetectionListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter());
    DetectionListActivity_MembersInjector.injectWaitDialog(instance, loadingDialog.get());
    DetectionListActivity_MembersInjector.injectExitDialog(instance, new YesOrNoDialog2());
    DetectionListActivity_MembersInjector.injectRestartDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * These fields are set after construction. A null from the AppComponent for either value throws
   * NullPointerException here, during activity injection rather than at build time.
   */
  private DetectionListPresenter injectDetectionListPresenter(DetectionListPresenter instance) {
    DetectionListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DetectionListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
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

  /**
   * A private type, exposed only through the DetectionListComponent.Builder interface that
   * builder() returns. The setters return this, typed covariantly, so calls can be chained.
   */
  private static final class Builder implements DetectionListComponent.Builder {
    private AppComponent appComponent;

    private DetectionListContract.View view;

    @Override
    public DaggerDetectionListComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerDetectionListComponent.Builder view(DetectionListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The AppComponent is checked before the View. A null passed to a setter has already failed
     * there with NullPointerException.
     */
    @Override
    public DetectionListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(DetectionListContract.View.class.getCanonicalName() + " must be set");
      }

      return new DaggerDetectionListComponent(this);
    }
  }
}
