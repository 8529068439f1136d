/*
 * Builds the object graph for the examination screen. The builder takes the app-wide component and
 * the screen's view. initialize wires providers for the view, a gwSn string derived from that
 * view, the model and the presenter, and inject hands the presenter to an ExaminationActivity.
 * Wiring builds nothing: each DoubleCheck provider creates its value on the first get() and
 * returns that same instance for the life of this component, so repeated inject calls share one
 * presenter and one model. The repository manager and error handler are asked of AppComponent
 * whenever a factory needs them.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.ExaminationModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.ExaminationContract;
import com.h3c.magic.router.mvp.model.ExaminationModel;
import com.h3c.magic.router.mvp.model.ExaminationModel_Factory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL_Factory;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL_Factory;
import com.h3c.magic.router.mvp.presenter.ExaminationPresenter;
import com.h3c.magic.router.mvp.presenter.ExaminationPresenter_Factory;
import com.h3c.magic.router.mvp.ui.examination.activity.ExaminationActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerExaminationComponent implements ExaminationComponent {
  private Provider<ExaminationContract.View> contractView;

  private AppComponentRepositoryManager repositoryManager;

  private Provider<String> gwSn;

  private Provider<ExaminationModel> model;

  private AppComponentRxErrorHandler rxErrorHandler;

  private Provider<ExaminationPresenter> presenter;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * appComponent or view.
   */
  private DaggerExaminationComponent(Builder builder) {
    initialize(builder);
  }

  public static ExaminationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The annotation covers the raw Provider cast used below when the model provider is handed to
   * the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields are assigned in dependency order, because each factory captures the provider objects
    // it is given at this moment. contractView must exist before gwSn, gwSn before model, and
    // model before presenter; swapping any of them would hand a null provider to a factory.
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);

    this.contractView =
        InstanceFactory.create(
            builder.view);

    // Cached after the first call, so gwSn is computed from the view once and the same string is
    // reused by the model.
    this.gwSn =
        DoubleCheck.provider(ExaminationModule_ProvideGwSnFactory.create(this.contractView));

    this.model =
        DoubleCheck.provider(
            ExaminationModel_Factory.create(
                repositoryManager,
                gwSn,
                SystemStatusBL_Factory.getInstance(),
                RepeaterStatusBL_Factory.create(),
                RouterWifiAdvanceBL_Factory.getInstance(),
                OptimizationBL_Factory.create()));

    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);

    // Scoped like the model, so the first inject creates the presenter, its model and gwSn, and
    // later injects reuse them.
    this.presenter =
        DoubleCheck.provider(
            ExaminationPresenter_Factory.create(
                (Provider) model, contractView, rxErrorHandler));
  }

  @Override
  public void inject(ExaminationActivity examinationActivity) {
    injectExaminationActivity(examinationActivity);
  }

  /**
   * presenter.get() is where construction actually happens. On the first call it builds the model
   * and gwSn and asks AppComponent for the repository manager and error handler.
   */
  private ExaminationActivity injectExaminationActivity(
      ExaminationActivity examinationActivity) {
    BaseActivity_MembersInjector.injectMPresenter(examinationActivity, presenter.get());
    return examinationActivity;
  }

  private static final class Builder implements ExaminationComponent.Builder {
    private AppComponent appComponent;

    private ExaminationContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ExaminationContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * type, while a null passed to a setter already failed there with a NullPointerException.
     */
    @Override
    public ExaminationComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ExaminationContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerExaminationComponent(this);
    }
  }

  /**
   * Adapts AppComponent to a Provider. get() asks the component on every call, with no caching
   * here, and throws a NullPointerException with this message if it returns null.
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
   * Same adapter for the error handler, read on demand when the presenter is first built.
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
