/*
 * Wires the user-edit screen: the builder supplies an AppComponent and the view, and initialize
 * sets up cached providers for the model and a wait dialog. The presenter is handled differently:
 * each inject call builds a new presenter from the shared model and the stored view. It then fills
 * the presenter's error handler, app manager and application straight from AppComponent.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.UserEditModule_ProvideWaitDialogFactory;
import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.app.mvp.model.UserEditModel;
import com.h3c.magic.app.mvp.model.UserEditModel_Factory;
import com.h3c.magic.app.mvp.presenter.UserEditPresenter;
import com.h3c.magic.app.mvp.presenter.UserEditPresenter_Factory;
import com.h3c.magic.app.mvp.presenter.UserEditPresenter_MembersInjector;
import com.h3c.magic.app.mvp.ui.activity.UserEditActivity;
import com.h3c.magic.app.mvp.ui.activity.UserEditActivity_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserEditComponent implements UserEditComponent {
  /**
   * Kept as plain fields because presenter creation reads them on each inject, outside initialize.
   */
  private UserEditContract.View view;

  private AppComponent appComponent;

  private Provider<UserEditModel> userEditModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UserEditContract.View> viewProvider;

  private Provider<WaitDialog> provideWaitDialogProvider;

  private DaggerUserEditComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static UserEditComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // One model per component, built from the repository manager and app manager providers, which
    // must already be assigned above.
    this.userEditModelProvider =
        DoubleCheck.provider(UserEditModel_Factory.create(repositoryManagerProvider, appManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The wait dialog comes from the UserEditModule factory fed with the view. DoubleCheck means
    // every inject through this component receives the same dialog instance.
    this.provideWaitDialogProvider =
        DoubleCheck.provider(UserEditModule_ProvideWaitDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(UserEditActivity activity) {
    injectUserEditActivity(activity);
  }

  private UserEditActivity injectUserEditActivity(UserEditActivity instance) {
    // getUserEditPresenter runs on each inject, so each activity gets its own presenter while all
    // of them share the one cached model.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserEditPresenter());
    UserEditActivity_MembersInjector.injectWaitDialog(instance, provideWaitDialogProvider.get());

    return instance;
  }

  private UserEditPresenter getUserEditPresenter() {
    // Construction and member injection are split: newInstance takes only the model and view, and
    // the remaining dependencies are set afterward by injectUserEditPresenter.
    return injectUserEditPresenter(
        UserEditPresenter_Factory.newInstance(userEditModelProvider.get(), view));
  }

  private UserEditPresenter injectUserEditPresenter(UserEditPresenter instance) {
    // Each value is read from AppComponent at this moment, and a null result throws a
    // NullPointerException before the presenter reaches the activity.
    UserEditPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    UserEditPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    UserEditPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the app manager adapter below, it calls AppComponent on every get and fails with a
   * NullPointerException on a null result.
   */
  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately; build throws IllegalStateException naming whichever of
   * AppComponent or the view was never set.
   */
  private static final class Builder implements UserEditComponent.Builder {
    private AppComponent appComponent;

    private UserEditContract.View view;

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder withView(UserEditContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserEditComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserEditContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserEditComponent(this);
    }
  }
}
