/*
 * Wires the curtain device screen to a presenter shared with the device-detail contract. The
 * builder takes AppComponent and a SwitchView, and initialize chains the providers. A cached
 * device-management business object and the repository manager feed the detail model, which the
 * module exposes as the contract Model. The presenter combines that model, the switch view and the
 * RxErrorHandler from AppComponent. injectSmartdevCurtainAty sets the presenter and several new
 * dialogs on the activity. Model, business object and presenter are each single instances per
 * component.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.di.module.SmartDevDetailModule;
import com.h3c.magic.smartdev.di.module.SmartDevDetailModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevDetailModel;
import com.h3c.magic.smartdev.mvp.model.SmartDevDetailModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl_Factory;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevDetailPresenter;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevDetailPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevCurtainAty;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevCurtainAty_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartDevCurtainComponent implements SmartDevCurtainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SmartDeviceManageBl> smartDeviceManageBlProvider;

  private Provider<SmartDevDetailModel> modelProvider;

  private Provider<SmartDevDetailContract.Model> contractModelProvider;

  private Provider<SmartDevDetailContract.SwitchView> switchViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SmartDevDetailPresenter> presenterProvider;

  private DaggerSmartDevCurtainComponent(Builder builder) {
    initialize(builder);
  }

  public static SmartDevCurtainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: every factory call captures provider fields already assigned, so a
   * dependency must be set before anything that wraps it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Cached, so the model gets one device-management object for the life of this component.
    this.smartDeviceManageBlProvider =
        DoubleCheck.provider(SmartDeviceManageBl_Factory.create());
    this.modelProvider =
        DoubleCheck.provider(
            SmartDevDetailModel_Factory.create(
                repositoryManagerProvider, smartDeviceManageBlProvider));
    // Module adapter from the concrete detail model to the contract Model type, cached so both
    // providers share one object.
    this.contractModelProvider =
        DoubleCheck.provider(
            SmartDevDetailModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Returns the SwitchView supplied to the builder unchanged; build() guarantees it is non-null.
    this.switchViewProvider =
        InstanceFactory.create(builder.switchView);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Presenter is cached, so repeated injections through one component share it along with its
    // model.
    this.presenterProvider =
        DoubleCheck.provider(
            SmartDevDetailPresenter_Factory.create(
                contractModelProvider, switchViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectSmartdevCurtainAty(SmartdevCurtainAty aty) {
    injectMembers(aty);
  }

  /**
   * The presenter is fetched first, which builds the whole chain on first use. Each dialog line
   * constructs a fresh object, so the base-class wait dialog and the curtain activity's own wait
   * dialog are two distinct WaitDialog instances.
   */
  private SmartdevCurtainAty injectMembers(SmartdevCurtainAty instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    BaseSmartdevActivity_MembersInjector.injectWaitDialog(
            instance, new WaitDialog());
    SmartdevCurtainAty_MembersInjector.injectWaitDialog(
            instance, new WaitDialog());
    SmartdevCurtainAty_MembersInjector.injectEditorDialog(
            instance, new EditorDialog());
    // The delete dialog is a YesOrNoDialog2, the same type the doorlock screen uses for its update
    // prompt.
    SmartdevCurtainAty_MembersInjector.injectDeleteDialog(
            instance, new YesOrNoDialog2());
    return instance;
  }

  private static final class Builder implements SmartDevCurtainComponent.Builder {
    private SmartDevDetailModule module;

    private AppComponent appComponent;

    private SmartDevDetailContract.SwitchView switchView;

    private Builder() {}

    @Override
    public DaggerSmartDevCurtainComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerSmartDevCurtainComponent.Builder view(SmartDevDetailContract.SwitchView view) {
      // Stores the argument as switchView; a null argument throws NullPointerException
      // immediately.
      this.switchView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartDevCurtainComponent build() {
      // No setter exists for the module, so build() always falls back to a default one.
      if (module == null) {
        this.module = new SmartDevDetailModule();
      }
      // AppComponent and the switch view are both required; omitting either makes build() throw
      // IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (switchView == null) {
        throw new IllegalStateException(
            SmartDevDetailContract.SwitchView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevCurtainComponent(this);
    }
  }

  /**
   * Fetches the repository manager from AppComponent on every get(); caching happens in the model
   * provider that consumes it. A null result is turned into a NullPointerException.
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
   * Same uncached lookup for RxErrorHandler, which is read only by the cached presenter.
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
