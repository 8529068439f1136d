/*
 * Builds the dependencies for MyFragment. The builder takes an AppComponent and the view, and
 * initialize creates memoized providers for the model, presenter and wait dialog. inject sets
 * those on the fragment, plus the app manager. The AppComponent is also kept as a field, because
 * the app manager is read from it directly at each injection rather than through a provider.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.MyModule_ProvideWaitDialogFactory;
import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.app.mvp.model.MyModel;
import com.h3c.magic.app.mvp.model.MyModel_Factory;
import com.h3c.magic.app.mvp.model.business.DeviceBL_Factory;
import com.h3c.magic.app.mvp.presenter.MyPresenter;
import com.h3c.magic.app.mvp.presenter.MyPresenter_Factory;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyComponent implements MyComponent {
  /**
   * Kept for the direct appManager lookup in injectFragment; the other AppComponent values go
   * through the provider classes.
   */
  private AppComponent appComponent;

  private Provider<MyModel> model;

  private RepositoryManagerProvider repositoryManager;

  private Provider<MyContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<MyPresenter> presenter;

  private Provider<WaitDialog> waitDialog;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static MyComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The repository-manager provider is created and stored in the same expression that passes it
    // to the model factory. The model is built once, on the first get().
    this.model = DoubleCheck.provider(MyModel_Factory.create(repositoryManager = new RepositoryManagerProvider(builder.appComponent), DeviceBL_Factory.create()));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    // The memoized presenter receives the single MyModel, the view and the error handler the first
    // time injectFragment asks for it.
    this.presenter =
        DoubleCheck.provider(MyPresenter_Factory.create((Provider) model, view, rxErrorHandler));
    this.waitDialog = DoubleCheck.provider(MyModule_ProvideWaitDialogFactory.create(view));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter and wait dialog are the same objects on every call for this component. The app
   * manager is requested from the AppComponent each time, and a null result throws a
   * NullPointerException with the given message.
   */
  private MyFragment injectFragment(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    MyFragment_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    MyFragment_MembersInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements MyComponent.Builder {
    private AppComponent appComponent;

    private MyContract.View view;

    @Override
    public MyComponent build() {
      // Both inputs are required; an unset one yields an IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder withView(MyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Looks up the repository manager on each get() and rejects a null result with a
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup and null check, for the error handler the presenter receives.
   */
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
}
