/*
 * Builds the object graph for the first switch detail screen and fills its injected fields. The
 * Builder takes an AppComponent and a SwitchView, and build() checks both. initialize() then links
 * the repository manager and SmartDeviceManageBl into SmartDevDetailModel, the module's contract
 * Model and finally SmartDevDetailPresenter. DoubleCheck providers keep one instance per component
 * object, so repeated injections through the same component share the presenter and model, while
 * every dialog is created anew on each injection.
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
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch1Aty;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch1Aty_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartDevSwitch1Component implements SmartDevSwitch1Component {
  /**
   * Not memoized: every get() calls AppComponent.repositoryManager() again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<SmartDeviceManageBl> smartDeviceManageBlProvider;

  private Provider<SmartDevDetailModel> smartDevDetailModelProvider;

  private Provider<SmartDevDetailContract.Model> modelProvider;

  /**
   * Returns the SwitchView given to the Builder, unchanged, on every get().
   */
  private Provider<SmartDevDetailContract.SwitchView> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<SmartDevDetailPresenter> presenterProvider;

  /**
   * Reached only from build(), which has already rejected a missing appComponent or view.
   */
  private DaggerSmartDevSwitch1Component(Builder builder) {
    initialize(builder);
  }

  public static SmartDevSwitch1Component.Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers set on earlier lines, so the order of the assignments must be
   * kept.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.smartDeviceManageBlProvider = DoubleCheck.provider(SmartDeviceManageBl_Factory.create());
    this.smartDevDetailModelProvider =
        DoubleCheck.provider(
            SmartDevDetailModel_Factory.create(repositoryManagerProvider, smartDeviceManageBlProvider));
    // The module comes from build(), which creates a default one if none is set, so it is not null
    // here.
    this.modelProvider =
        DoubleCheck.provider(
            SmartDevDetailModule_ProvideModelFactory.create(
                builder.smartDevDetailModule, smartDevDetailModelProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Memoized, so one SmartDevDetailPresenter serves every injection made through this component.
    this.presenterProvider =
        DoubleCheck.provider(
            SmartDevDetailPresenter_Factory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectSmartdevSwitch1Aty(SmartdevSwitch1Aty switch1Aty) {
    injectSmartdevSwitch1Aty2(switch1Aty);
  }

  /**
   * The presenter is taken from the shared provider, but each dialog below is a new object on
   * every call.
   */
  private SmartdevSwitch1Aty injectSmartdevSwitch1Aty2(SmartdevSwitch1Aty instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    // This subclass field gets its own WaitDialog, a second object separate from the one given to
    // the base-class field just above.
    SmartdevSwitch1Aty_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    SmartdevSwitch1Aty_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    SmartdevSwitch1Aty_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * Wraps AppComponent.repositoryManager(); a null return raises NullPointerException with the
   * message shown.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Wraps AppComponent.rxErrorHandler() with the same null check.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * appComponent and view must be supplied; the module is defaulted inside build().
   */
  private static final class Builder implements SmartDevSwitch1Component.Builder {
    private AppComponent appComponent;

    private SmartDevDetailModule smartDevDetailModule;

    private SmartDevDetailContract.SwitchView view;

    private Builder() {}

    @Override
    public Builder view(SmartDevDetailContract.SwitchView view) {
      // Rejects null at once with NullPointerException; calling the setter again replaces the
      // earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SmartDevSwitch1Component build() {
      // There is no module setter, so each build() uses a new SmartDevDetailModule.
      if (smartDevDetailModule == null) {
        smartDevDetailModule = new SmartDevDetailModule();
      }
      // Both checks throw IllegalStateException built from the missing type's canonical name plus
      // "must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SmartDevDetailContract.SwitchView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevSwitch1Component(this);
    }
  }
}
