/*
 * Builds the object graph for ModifyManagePasswordActivity from a view and an AppComponent.
 * initialize chains the view to gwSn, gwSn and the repository manager to the model, and the model
 * with the view, application and error handler to the presenter. DoubleCheck wrapping makes each
 * of these build once, on the first get, and be reused for this component. inject puts the
 * presenter and a new WaitDialog into the activity.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.ModifyManagePsdModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;
import com.h3c.magic.router.mvp.model.ModifyManagePsdModel;
import com.h3c.magic.router.mvp.model.ModifyManagePsdModel_Factory;
import com.h3c.magic.router.mvp.model.business.ModifyManagePsdBL_Factory;
import com.h3c.magic.router.mvp.presenter.ModifyManagePsdPresenter;
import com.h3c.magic.router.mvp.presenter.ModifyManagePsdPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the admin password screen: gwSn from the view, the model with its ModifyManagePsdBL, and
 * the presenter, each built once per component.
 */
public final class DaggerModifyManagePsdComponent implements ModifyManagePsdComponent {
  private Provider<ModifyManagePsdContract.View> view;

  private Provider<String> gwSn;

  private Provider<ModifyManagePsdModel> model;

  private Provider<ModifyManagePsdPresenter> presenter;

  private DaggerModifyManagePsdComponent(Builder builder) {
    initialize(builder);
  }

  public static ModifyManagePsdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked raw (Provider) cast of the model provider is what this suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get on these lambdas asks the AppComponent again and throws NullPointerException with
    // this message on null.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> application = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.view = InstanceFactory.create(builder.view);
    // Fields are set in dependency order; putting this line before view is assigned would pass a
    // null provider to the factory.
    this.gwSn = DoubleCheck.provider(ModifyManagePsdModule_ProvideGwSnFactory.create(view));
    this.model = DoubleCheck.provider(
        ModifyManagePsdModel_Factory.create(repositoryManager, gwSn, ModifyManagePsdBL_Factory.getInstance()));
    this.presenter = DoubleCheck.provider(
        ModifyManagePsdPresenter_Factory.create((Provider) model, view, application, rxErrorHandler));
  }

  @Override
  public void inject(ModifyManagePasswordActivity activity) {
    // The presenter is built lazily on the first inject and reused afterwards, while the
    // WaitDialog is new on each call.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(activity, new WaitDialog());
  }

  /**
   * The builder keeps the two parts until build; it is private, so callers reach it only through
   * builder().
   */
  private static final class Builder implements ModifyManagePsdComponent.Builder {
    private ModifyManagePsdContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ModifyManagePsdContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ModifyManagePsdComponent build() {
      // Both parts must be set before build; because the setters check for null, this fails only
      // when a setter was skipped, and appComponent is reported first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ModifyManagePsdContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyManagePsdComponent(this);
    }
  }
}
