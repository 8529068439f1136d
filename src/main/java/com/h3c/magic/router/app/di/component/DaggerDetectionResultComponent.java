/*
 * Wires the detection result screen. A Builder supplies the AppComponent and the screen's View.
 * initialize derives gwSn and a loading dialog from the View, then combines gwSn with the
 * repository manager and the business factories into one cached model. Each inject call builds a
 * new presenter from that model and the View and gives it the application and error handler from
 * the AppComponent. It then fills the activity with the presenter, the cached loading dialog and
 * four fresh confirmation dialogs.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.DetectionResultModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DetectionResultModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;
import com.h3c.magic.router.mvp.model.DetectionResultModel_Factory;
import com.h3c.magic.router.mvp.model.business.DetectionBL_Factory;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL_Factory;
import com.h3c.magic.router.mvp.presenter.DetectionResultPresenter;
import com.h3c.magic.router.mvp.presenter.DetectionResultPresenter_Factory;
import com.h3c.magic.router.mvp.presenter.DetectionResultPresenter_MembersInjector;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionResultActivity;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionResultActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerDetectionResultComponent implements DetectionResultComponent {
  /**
   * Kept so presenter() can use the View and the AppComponent after initialize has returned.
   */
  private DetectionResultContract.View view;

  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<DetectionResultContract.View> viewProvider;

  private Provider<String> gwSn;

  /**
   * Holds the same factory that the cached model provider wraps.
   */
  private DetectionResultModel_Factory modelFactory;

  private Provider<DetectionResultContract.Model> model;

  private Provider<WaitDialog> loadingDialog;

  private DaggerDetectionResultComponent(Builder builder) {
    initialize(builder);
  }

  public static DetectionResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: viewProvider before gwSn and the loading dialog,
   * and repositoryManager and gwSn before the model, because a field read too early is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(DetectionResultModule_ProvideGwSnFactory.create(viewProvider));
    // The raw Provider cast lets the factory, stored in modelFactory within the same expression,
    // be wrapped and assigned to the Provider<DetectionResultContract.Model> field. DoubleCheck
    // then keeps the first model built.
    this.model = DoubleCheck.provider((Provider) (this.modelFactory = DetectionResultModel_Factory.create(repositoryManager, gwSn, DetectionBL_Factory.create(), ErrorUploadBL_Factory.getInstance(), RouterRestartBL_Factory.create())));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.loadingDialog = DoubleCheck.provider(DetectionResultModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(DetectionResultActivity activity) {
    injectActivity(activity);
  }

  /**
   * Not cached: each call constructs a presenter with the shared model.get() and the View, then
   * member-injects it before returning, so the activity only ever receives a presenter whose
   * fields are already set.
   */
  private DetectionResultPresenter presenter() {
    DetectionResultPresenter injectedDetectionResultPresenter = DetectionResultPresenter_Factory.newDetectionResultPresenter(model.get(), view);
    injectDetectionResultPresenter(injectedDetectionResultPresenter);
    return injectedDetectionResultPresenter;
  }

  /**
   * The four YesOrNoDialog2 fields get separate new instances on every call, so no two of them
   * refer to the same dialog object; only loadingDialog is shared across injections.
   */
  private DetectionResultActivity injectActivity(DetectionResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter());
    DetectionResultActivity_MembersInjector.injectLoadingDialog(instance, loadingDialog.get());
    DetectionResultActivity_MembersInjector.injectAutoFixDialog(instance, new YesOrNoDialog2());
    DetectionResultActivity_MembersInjector.injectUploadErrorDialog(instance, new YesOrNoDialog2());
    DetectionResultActivity_MembersInjector.injectUploadRebootDialog(instance, new YesOrNoDialog2());
    DetectionResultActivity_MembersInjector.injectRebootDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * The application is set before the error handler. Both are read from the AppComponent on each
   * call, and a null from it throws NullPointerException.
   */
  private DetectionResultPresenter injectDetectionResultPresenter(DetectionResultPresenter instance) {
    DetectionResultPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    DetectionResultPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * An uncached adapter: every get() asks the AppComponent anew for the repository manager.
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
   * The setters store non-null values and return this. build() throws IllegalStateException for a
   * missing AppComponent first and then for a missing View.
   */
  private static final class Builder implements DetectionResultComponent.Builder {
    private AppComponent appComponent;

    private DetectionResultContract.View view;

    @Override
    public DaggerDetectionResultComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerDetectionResultComponent.Builder view(DetectionResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DetectionResultComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(DetectionResultContract.View.class.getCanonicalName() + " must be set");
      }

      return new DaggerDetectionResultComponent(this);
    }
  }
}
