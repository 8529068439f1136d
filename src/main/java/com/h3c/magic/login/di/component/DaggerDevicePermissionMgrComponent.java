/*
 * Builds the object graph for DevicePermissionMgrAty from an AppComponent and a
 * DevicePermissionMgrContract.View. initialize() assigns the AppComponent bridges and two
 * business-logic providers first and combines them into the model. It then feeds the model, view,
 * error handler, app manager and application into the presenter. The adapter and three item
 * binders need no inputs. injectAty() sets the presenter, the MultiTypeAdapter, the three binders,
 * an item list and two dialogs on the activity. Every activity injected by one component shares
 * the same presenter, adapter and binders, while both dialogs are new on each injection.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.di.module.DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory;
import com.h3c.magic.login.di.module.DevicePermissionMgrModule_ProvideAccountItemTypeFactory;
import com.h3c.magic.login.di.module.DevicePermissionMgrModule_ProvideAdapterFactory;
import com.h3c.magic.login.di.module.DevicePermissionMgrModule_ProvideListFactory;
import com.h3c.magic.login.di.module.DevicePermissionMgrModule_ProvideMarginViewFactory;
import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.h3c.magic.login.mvp.model.DevicePerssionMgrModel;
import com.h3c.magic.login.mvp.model.DevicePerssionMgrModel_Factory;
import com.h3c.magic.login.mvp.model.business.BindedUserBl;
import com.h3c.magic.login.mvp.model.business.BindedUserBl_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl_Factory;
import com.h3c.magic.login.mvp.presenter.DevicePermissionMgrPresenter;
import com.h3c.magic.login.mvp.presenter.DevicePermissionMgrPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.DevicePermissionMgrAty;
import com.h3c.magic.login.mvp.ui.activity.DevicePermissionMgrAty_MembersInjector;
import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 使用Dagger2维持module和component的依赖关系
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDevicePermissionMgrComponent implements DevicePermissionMgrComponent {
  private RepositoryManagerProvider repositoryManager;

  // Scoped; the model is its only consumer here, so it receives one BindedUserBl per component.
  private Provider<BindedUserBl> bindedUserBlProvider;

  // Scoped like bindedUserBlProvider and read only by the model factory.
  private Provider<DeviceShareBl> deviceShareBlProvider;

  // Scoped, so the model is built once, on the first presenter get(), and reused afterwards.
  private Provider<DevicePerssionMgrModel> modelProvider;

  private Provider<DevicePermissionMgrContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandler;

  private AppManagerProvider appManager;

  private ApplicationProvider application;

  private Provider<DevicePermissionMgrPresenter> presenterProvider;

  // Scoped; every activity injected by this component gets the same MultiTypeAdapter instance.
  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<SelectAccountItemViewBinder2> accountItemBinderProvider;

  private Provider<MarginViewBinder> marginViewBinderProvider;

  private Provider<SelectAccountEmptyItemViewBinder> accountEmptyBinderProvider;

  private DaggerDevicePermissionMgrComponent(DaggerDevicePermissionMgrComponent.Builder builder) {
    initialize(builder);
  }

  public static DevicePermissionMgrComponent.Builder newBuilder() {
    return new DaggerDevicePermissionMgrComponent.Builder();
  }

  private void initialize(final DaggerDevicePermissionMgrComponent.Builder builder) {

    // Each factory below keeps the provider objects passed to it, so every provider must be
    // assigned before the line that passes it. For example, appManager is assigned before the
    // model and is then reused by the presenter.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.bindedUserBlProvider = DoubleCheck.provider(BindedUserBl_Factory.create());
    this.deviceShareBlProvider = DoubleCheck.provider(DeviceShareBl_Factory.create());
    this.appManager = new AppManagerProvider(builder.appComponent);
    // The model receives the repository-manager bridge, the two scoped business-logic providers
    // and the app manager.
    this.modelProvider = DoubleCheck.provider(DevicePerssionMgrModel_Factory.create(repositoryManager, bindedUserBlProvider, deviceShareBlProvider, appManager));
        // build() has already rejected a null view, so the presenter's view provider always
        // returns the builder's view.
        this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The (Provider) cast is raw, which the class-level @SuppressWarnings covers. The appManager
    // passed here is the same provider object the model received, so both ask the same
    // AppComponent.
    this.presenterProvider = DoubleCheck.provider(DevicePermissionMgrPresenter_Factory.create((Provider) modelProvider, viewProvider, rxErrorHandler, appManager, application));
    // This and the next three providers take no inputs, so their place after the presenter has no
    // ordering constraint; each is scoped.
    this.adapterProvider = DoubleCheck.provider(DevicePermissionMgrModule_ProvideAdapterFactory.create());
    this.accountItemBinderProvider = DoubleCheck.provider(DevicePermissionMgrModule_ProvideAccountItemTypeFactory.create());
    this.marginViewBinderProvider = DoubleCheck.provider(DevicePermissionMgrModule_ProvideMarginViewFactory.create());
    this.accountEmptyBinderProvider = DoubleCheck.provider(DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory.create());
  }

  @Override
  public void inject(DevicePermissionMgrAty aty) {
    injectAty(aty);
  }

  private DevicePermissionMgrAty injectAty(DevicePermissionMgrAty instance) {
    // A null from any AppComponent method surfaces as NullPointerException from whichever bridge
    // get() first needs that value, which may happen during this first presenter request.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The adapter and the three binders are set as separate fields; this class does not register
    // the binders with the adapter.
    DevicePermissionMgrAty_MembersInjector.injectAdapter(instance, adapterProvider.get());
    DevicePermissionMgrAty_MembersInjector.injectAccountItemBinder(instance, accountItemBinderProvider.get());
    DevicePermissionMgrAty_MembersInjector.injectMarginViewBinder(instance, marginViewBinderProvider.get());
    DevicePermissionMgrAty_MembersInjector.injectAccountEmptyBinder(instance, accountEmptyBinderProvider.get());
    // This value is not wrapped in DoubleCheck or held in a field. It is whatever
    // ProvideListFactory.provideList() returns on each injection.
    DevicePermissionMgrAty_MembersInjector.injectItems(instance, DevicePermissionMgrModule_ProvideListFactory.provideList());
    // Both dialogs are constructed on every injection, unlike the scoped objects above, so two
    // injected activities never share a dialog.
    DevicePermissionMgrAty_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    DevicePermissionMgrAty_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  // Both setters must be called before build(). Each setter throws NullPointerException on null,
  // and build() throws IllegalStateException naming whichever type was never set.
  private static final class Builder implements DevicePermissionMgrComponent.Builder {
    private AppComponent appComponent;

    private DevicePermissionMgrContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DevicePermissionMgrContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DevicePermissionMgrComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DevicePermissionMgrContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicePermissionMgrComponent(this);
    }
  }

  // Forwards every get() to appComponent.repositoryManager() without caching and throws
  // NullPointerException with the message on a null result. The three bridges below do the same
  // for their own AppComponent methods.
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

  // The presenter is the only consumer of this bridge in this component.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
