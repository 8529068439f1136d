/*
 * Wires the doorlock version screen together. A builder collects the application-wide AppComponent
 * and the screen's view, then initialize builds a chain of providers. The repository manager and
 * RxErrorHandler come from AppComponent, the model is built from the repository manager plus a
 * version-check business object, and the presenter is built from the model, the view and the error
 * handler. injectDoorlockVersionActivity then sets the presenter and new dialogs on the activity.
 * Model and presenter are cached per component instance.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.di.module.DoorlockVersionModule;
import com.h3c.magic.smartdev.di.module.DoorlockVersionModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockVersionModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockVersionModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.VersionCheckBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockVersionPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockVersionPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockVersionActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockVersionActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDoorlockVersionComponent implements DoorlockVersionComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DoorlockVersionModel> modelProvider;

  private Provider<DoorlockVersionContract.Model> contractModelProvider;

  private Provider<DoorlockVersionContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<DoorlockVersionPresenter> presenterProvider;

  private DaggerDoorlockVersionComponent(Builder builder) {
    initialize(builder);
  }

  public static DoorlockVersionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in dependency order because each factory captures the provider
   * fields set before it. For example, presenterProvider takes contractModelProvider, which wraps
   * modelProvider, so moving a line up would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model lazy: it is created on the first get() and the same instance is
    // returned on every later get() for this component.
    this.modelProvider =
            DoubleCheck.provider(DoorlockVersionModel_Factory.create(repositoryManagerProvider, VersionCheckBL_Factory.create())
            );
    // Adapts the concrete model to the contract's Model type through the module; caching here too
    // keeps one model object behind both providers.
    this.contractModelProvider =
        DoubleCheck.provider(DoorlockVersionModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Always returns the exact view given to the builder; build() has already refused a null view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Cached, so every activity injected through this one component receives the same presenter
    // and, through it, the same model.
    this.presenterProvider =
        DoubleCheck.provider(
            DoorlockVersionPresenter_Factory.create(
                contractModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectDoorlockVersionActivity(DoorlockVersionActivity activity) {
    injectMembers(activity);
  }

  /**
   * The first presenterProvider.get() triggers creation of the whole model and presenter chain.
   * The two dialogs, by contrast, are new objects on every call.
   */
  private DoorlockVersionActivity injectMembers(DoorlockVersionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    BaseSmartdevActivity_MembersInjector.injectWaitDialog(
            instance, new WaitDialog());
    DoorlockVersionActivity_MembersInjector.injectUpdateDialog(
            instance, new YesOrNoDialog2());
    return instance;
  }

  private static final class Builder implements DoorlockVersionComponent.Builder {
    private DoorlockVersionModule module;

    private AppComponent appComponent;

    private DoorlockVersionContract.View view;

    private Builder() {}

    @Override
    public DaggerDoorlockVersionComponent.Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException instead of later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerDoorlockVersionComponent.Builder view(DoorlockVersionContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DoorlockVersionComponent build() {
      // The builder has no setter for the module, so a default module is always created at this
      // point.
      if (module == null) {
        this.module = new DoorlockVersionModule();
      }
      // Both setters are mandatory; for example builder().view(v).build() throws
      // IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            DoorlockVersionContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDoorlockVersionComponent(this);
    }
  }

  /**
   * Asks AppComponent for the repository manager on each get() without caching. In this graph only
   * the cached model calls it, so it normally runs once per component. A null result becomes a
   * NullPointerException with the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lookup pattern as above for the error handler, which is consumed only by the cached
   * presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
