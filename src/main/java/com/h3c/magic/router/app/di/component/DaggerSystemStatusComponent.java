/*
 * Builds the object graph for SystemStatusActivity from a view and an AppComponent. initialize
 * derives gwSn from the view, builds one model from the repository manager, gwSn, application and
 * six BL objects, and puts a presenter on top of it; each is wrapped in DoubleCheck, so it is
 * created on the first get and then reused. The loading dialog comes from a module factory held
 * without DoubleCheck. inject sets the presenter, that loading dialog and four newly created
 * dialogs.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.SystemStatusModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.SystemStatusModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;
import com.h3c.magic.router.mvp.model.SystemStatusModel;
import com.h3c.magic.router.mvp.model.SystemStatusModel_Factory;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL_Factory;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL_Factory;
import com.h3c.magic.router.mvp.presenter.SystemStatusPresenter;
import com.h3c.magic.router.mvp.presenter.SystemStatusPresenter_Factory;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the router status screen: gwSn and the wait dialog from the view, the model with its
 * business classes, and the presenter, each built once per component.
 */
public final class DaggerSystemStatusComponent implements SystemStatusComponent {
  private Provider<SystemStatusContract.View> view;

  private Provider<SystemStatusModel> model;

  private Provider<SystemStatusPresenter> presenter;

  /**
   * This is the module factory itself, not a DoubleCheck provider, so each get calls through to
   * the module with no caching in this class.
   */
  private SystemStatusModule_ProvideLoadingDialogFactory loadingDialog;

  private DaggerSystemStatusComponent(Builder builder) {
    initialize(builder);
  }

  public static SystemStatusComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // These lambdas query the AppComponent on every get and throw NullPointerException with this
    // message when it returns null.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> application = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.view = InstanceFactory.create(builder.view);
    // gwSn stays local because only the model reads it; it is wrapped in DoubleCheck, so its
    // factory runs once per component.
    Provider<String> gwSn = DoubleCheck.provider(SystemStatusModule_ProvideGwSnFactory.create(view));
    // The application provider goes to both the model and the presenter; it is a lookup lambda, so
    // each receives whatever the AppComponent returns when it is built.
    this.model = DoubleCheck.provider(SystemStatusModel_Factory.create(repositoryManager, gwSn, application,
        SystemStatusBL_Factory.getInstance(), RouterUpdateBL_Factory.getInstance(), RepeaterStatusBL_Factory.create(),
        RouterRestartBL_Factory.create(), ErrorUploadBL_Factory.getInstance(), RouterNameModifyBL_Factory.create()));
    // The raw (Provider) cast of the model provider is the unchecked conversion covered by this
    // method's annotation.
    this.presenter = DoubleCheck.provider(
        SystemStatusPresenter_Factory.create((Provider) model, view, application, rxErrorHandler));
    this.loadingDialog = SystemStatusModule_ProvideLoadingDialogFactory.create(view);
  }

  @Override
  public void injectSystemStatusActivity(SystemStatusActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    // Reboot, reset and error upload each get their own YesOrNoDialog2, so the three confirmations
    // never share an instance; all four dialogs set below are new on every inject.
    SystemStatusActivity_MembersInjector.injectWaitDialog(activity, loadingDialog.get());
    SystemStatusActivity_MembersInjector.injectRebootDialog(activity, new YesOrNoDialog2());
    SystemStatusActivity_MembersInjector.injectResetDialog(activity, new YesOrNoDialog2());
    SystemStatusActivity_MembersInjector.injectErrorUploadDialog(activity, new YesOrNoDialog2());
    SystemStatusActivity_MembersInjector.injectModifyNameDialog(activity, new EditorDialog());
  }

  private static final class Builder implements SystemStatusComponent.Builder {
    private SystemStatusContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SystemStatusContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SystemStatusComponent build() {
      // appComponent is checked first, then view; the setters throw NullPointerException on null,
      // so these checks catch only a part that was never given.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SystemStatusContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemStatusComponent(this);
    }
  }
}
