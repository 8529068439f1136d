/*
 * Dagger implementation of BackgroundComponent. The builder checks that both the view and the app
 * component were supplied, and initialize wires providers from them. inject then builds a fresh
 * BackgroundPresenter around the shared model and sets it, together with the shared wait dialog,
 * on the activity. The presenter's error handler, app manager and application are taken from the
 * app component each time a presenter is built.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.BackgroundModule_ProvideWaitDialogFactory;
import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.app.mvp.model.BackgroundModel;
import com.h3c.magic.app.mvp.model.BackgroundModel_Factory;
import com.h3c.magic.app.mvp.presenter.BackgroundPresenter;
import com.h3c.magic.app.mvp.presenter.BackgroundPresenter_Factory;
import com.h3c.magic.app.mvp.presenter.BackgroundPresenter_MembersInjector;
import com.h3c.magic.app.mvp.ui.activity.BackgroundActivity;
import com.h3c.magic.app.mvp.ui.activity.BackgroundActivity_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBackgroundComponent implements BackgroundComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<BackgroundModel> backgroundModelProvider;

  @SuppressWarnings("rawtypes")
  private Provider<BackgroundContract.View> viewProvider;

  private AppComponent appComponent;

  @SuppressWarnings("rawtypes")
  private Provider<WaitDialog> waitDialogProvider;

  private BackgroundContract.View view;

  public static BackgroundComponent.Builder builder() {
    return new DaggerBackgroundComponent.Builder();
  }

  /**
   * A new presenter is built on every call, while the model comes from a DoubleCheck provider and
   * is shared across calls.
   */
  private BackgroundPresenter createPresenter() {
    BackgroundPresenter backgroundPresenter =
        BackgroundPresenter_Factory.create(backgroundModelProvider.get(), view);
    injectPresenter(backgroundPresenter);
    return backgroundPresenter;
  }

  private DaggerBackgroundComponent(DaggerBackgroundComponent.Builder builder) {
    initialize(builder);
  }

  private void initialize(DaggerBackgroundComponent.Builder builder) {
    // These adapters read from the app component each time get is called; the model factory
    // receives the adapters rather than the values.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, created on the first get.
    this.backgroundModelProvider =
        DoubleCheck.provider(
            BackgroundModel_Factory.create(
                repositoryManagerProvider, appManagerProvider));
    // The view is kept both directly, for the presenter, and wrapped in a provider, for the dialog
    // factory.
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.viewProvider = InstanceFactory.create(builder.view);
    // The dialog is likewise created once per component from the stored view.
    this.waitDialogProvider =
        DoubleCheck.provider(BackgroundModule_ProvideWaitDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(BackgroundActivity activity) {
    injectActivity(activity);
  }

  private BackgroundActivity injectActivity(BackgroundActivity instance) {
    // The presenter is set before the loading dialog; both go into fields of the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    BackgroundActivity_MembersInjector.injectLoadingDialog(instance, waitDialogProvider.get());
    return instance;
  }

  private BackgroundPresenter injectPresenter(BackgroundPresenter instance) {
    // Each value is checked for null; a null from the app component throws NullPointerException
    // with this message.
    BackgroundPresenter_MembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    BackgroundPresenter_MembersInjector.injectAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    BackgroundPresenter_MembersInjector.injectApplication(
        instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements BackgroundComponent.Builder {
    private BackgroundContract.View view;

    private AppComponent appComponent;

    @Override
    public BackgroundComponent.Builder setView(BackgroundContract.View view) {
      // A null argument throws here at once rather than later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BackgroundComponent build() {
      // Both setters must have been called; a missing one throws IllegalStateException naming the
      // missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BackgroundContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBackgroundComponent(this);
    }
  }

  /**
   * Exposes the app component's repository manager as a Provider, fetching it again and checking
   * it for null on each get.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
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
   * The same adapter for the app manager.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
