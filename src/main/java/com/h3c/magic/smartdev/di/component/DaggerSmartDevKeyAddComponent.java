/*
 * Wires the screen for adding a smart-device key. The builder takes AppComponent and the contract
 * View, and initialize chains providers. A cached device-management business object and the
 * repository manager build the model, the module exposes it as the contract Model, and the
 * presenter combines model, view and the RxErrorHandler from AppComponent. A list adapter from the
 * module is cached alongside. injectSmartDevKeyAddActivity sets the presenter, the adapter, an
 * item binder, an item list and dialogs on the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideAdapterFactory;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideListFactory;
import com.h3c.magic.smartdev.di.module.SmartDevKeyAddModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl_Factory;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevKeyAddPresenter;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevKeyAddPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevKeyAddActivity;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevKeyAddActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartDevKeyAddComponent implements SmartDevKeyAddComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SmartDeviceManageBl> smartDeviceManageBlProvider;

  private Provider<SmartDevKeyAddModel> modelProvider;

  private Provider<SmartDevKeyAddContract.Model> contractModelProvider;

  private Provider<SmartDevKeyAddContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SmartDevKeyAddPresenter> presenterProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private DaggerSmartDevKeyAddComponent(Builder builder) {
    initialize(builder);
  }

  public static SmartDevKeyAddComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments follows dependencies: each factory captures the provider fields set
   * earlier, so a provider must exist before anything built from it. The adapter has no
   * dependencies and could sit anywhere.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Cached business object, so the model receives one instance per component.
    this.smartDeviceManageBlProvider =
        DoubleCheck.provider(SmartDeviceManageBl_Factory.create());
    // Model is created lazily on the first get() and reused after that.
    this.modelProvider =
        DoubleCheck.provider(
            SmartDevKeyAddModel_Factory.create(
                repositoryManagerProvider, smartDeviceManageBlProvider));
    // Module method adapting the concrete model to the contract Model type; cached so one object
    // stands behind both providers.
    this.contractModelProvider =
        DoubleCheck.provider(
            SmartDevKeyAddModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Hands back the builder's view on every get(); build() has already rejected null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Presenter is cached, so all injections through one component share the same presenter and
    // model.
    this.presenterProvider =
        DoubleCheck.provider(
            SmartDevKeyAddPresenter_Factory.create(
                contractModelProvider, viewProvider, rxErrorHandlerProvider));
    // The module's adapter factory needs no inputs; wrapping it in DoubleCheck means every
    // activity injected by this component gets the same MultiTypeAdapter object.
    this.adapterProvider = DoubleCheck.provider(SmartDevKeyAddModule_ProvideAdapterFactory.create());
  }

  @Override
  public void injectSmartDevKeyAddActivity(SmartDevKeyAddActivity activity) {
    injectMembers(activity);
  }

  /**
   * Getting the presenter first forces creation of the model chain on first use. The adapter comes
   * from the cached provider, whereas the item binder, the dialogs and the item list are produced
   * anew on every call.
   */
  private SmartDevKeyAddActivity injectMembers(SmartDevKeyAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    BaseSmartdevActivity_MembersInjector.injectWaitDialog(
            instance, new WaitDialog());
    SmartDevKeyAddActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SmartDevKeyAddActivity_MembersInjector.injectItemViewBinder(
            instance, new SmartDevAddItemViewBinder());
    // Items come straight from the module's static provideItems, with no module instance or
    // caching involved, so each injection receives whatever that call returns at that moment.
    SmartDevKeyAddActivity_MembersInjector.injectItems(
            instance, SmartDevKeyAddModule_ProvideListFactory.provideItems());
    SmartDevKeyAddActivity_MembersInjector.injectEditorDialog(
            instance, new EditorDialog());
    return instance;
  }

  private static final class Builder implements SmartDevKeyAddComponent.Builder {
    private SmartDevKeyAddModule module;

    private AppComponent appComponent;

    private SmartDevKeyAddContract.View view;

    private Builder() {}

    @Override
    public DaggerSmartDevKeyAddComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException rather than waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerSmartDevKeyAddComponent.Builder view(SmartDevKeyAddContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartDevKeyAddComponent build() {
      // Because the builder offers no module setter, a default module is always created here. The
      // injection code above uses only static or no-argument module factories, apart from
      // contractModelProvider, which receives this module.
      if (module == null) {
        this.module = new SmartDevKeyAddModule();
      }
      // Both AppComponent and the view must be set; build() throws IllegalStateException naming
      // whichever type is missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SmartDevKeyAddContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevKeyAddComponent(this);
    }
  }

  /**
   * Queries AppComponent for the repository manager on each get() without caching; only the cached
   * model consumes it, so it normally runs once per component. A null result becomes a
   * NullPointerException.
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
   * Uncached lookup of the error handler, read once by the cached presenter; a null result from
   * AppComponent likewise fails with a NullPointerException.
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
