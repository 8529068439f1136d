/*
 * Wires the Wi-Fi settings screen the same way as the guest screen: a Builder takes AppComponent
 * and the view, and initialize() chains view, gwSn, model and presenter. Here the model receives
 * the repository manager, gwSn, and the objects from RouterWifiSSIDInfoBL_Factory.getInstance()
 * and RouterWifiAdvanceBL_Factory.getInstance(). injectWifiSetActivity hands the activity the
 * memoized presenter, a new WaitDialog and four new YesOrNoDialog2 objects.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.WifiSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.WifiSetContract;
import com.h3c.magic.router.mvp.model.WifiSetModel;
import com.h3c.magic.router.mvp.model.WifiSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL_Factory;
import com.h3c.magic.router.mvp.presenter.WifiSetPresenter;
import com.h3c.magic.router.mvp.presenter.WifiSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWifiSetComponent implements WifiSetComponent {
  /**
   * Pass-through providers over AppComponent: each get() asks AppComponent again and rejects a
   * null result with NullPointerException.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  private com_jess_arms_di_component_AppComponent_application application;

  /**
   * Holds the exact view object given to the builder.
   */
  private Provider<WifiSetContract.View> view;

  /**
   * Derived from the view by WifiSetModule on first use; DoubleCheck then returns the same string
   * for this component's lifetime.
   */
  private Provider<String> gwSn;

  private Provider<WifiSetModel> model;

  private Provider<WifiSetPresenter> presenter;

  private DaggerWifiSetComponent(Builder builder) {

    initialize(builder);

  }

  public static WifiSetComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order is required: the gwSn, model and presenter factories capture the fields set
   * before them. Building presenter before model would hand it a null provider.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandler =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.repositoryManager =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.application = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    this.view = InstanceFactory.create(builder.view);
    this.gwSn = DoubleCheck.provider(WifiSetModule_ProvideGwSnFactory.create(view));
    this.model = DoubleCheck.provider(WifiSetModel_Factory.create(repositoryManager, gwSn,
        RouterWifiSSIDInfoBL_Factory.getInstance(), RouterWifiAdvanceBL_Factory.getInstance()));
    this.presenter = DoubleCheck.provider(
        WifiSetPresenter_Factory.create((Provider) model, view, application, rxErrorHandler));

  }

  @Override
  public void injectWifiSetActivity(WifiSetActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter gets its own new YesOrNoDialog2, so the four fields never share one object. They
   * are recreated on every injection while the presenter is reused. For example, two injections
   * yield one presenter and eight dialogs.
   */
  private WifiSetActivity injectActivity(WifiSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    WifiSetActivity_MembersInjector.setBreakTipDialog(instance, new YesOrNoDialog2());
    WifiSetActivity_MembersInjector.setHide24Dialog(instance, new YesOrNoDialog2());
    WifiSetActivity_MembersInjector.setHide5Dialog(instance, new YesOrNoDialog2());
    WifiSetActivity_MembersInjector.setHideDualDialog(instance, new YesOrNoDialog2());
    return instance;
  }

  /**
   * view and appComponent reject null immediately. build() refuses to proceed until both are set,
   * checking AppComponent first.
   */
  private static final class Builder implements WifiSetComponent.Builder {
    private WifiSetContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WifiSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WifiSetComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WifiSetContract.View.class.getCanonicalName()
            + " must be set");
      }

      return new DaggerWifiSetComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The null check runs lazily, when the presenter is first built during injection, not when
      // the component is built.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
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
   * Supplies Application to the presenter factory through AppComponent.application(), with the
   * same non-null check as the other adapters.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
