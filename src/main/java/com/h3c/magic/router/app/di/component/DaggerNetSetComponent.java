/*
 * Builds the object graph for the network-settings screen from a required AppComponent and
 * NetSetContract.View, which go in through the Builder. initialize wires them into a chain of
 * providers that ends in a NetSetPresenter plus the dialogs and list the screens need. Most
 * providers are wrapped in DoubleCheck, so each value is created on first get and then reused for
 * the life of this component. The activity is injected through injectNetSetActivity and its
 * fragments through the subcomponent from getNetSetSubComponent. That subcomponent reads the same
 * providers, so the activity and every fragment injected from one component receive the same
 * presenter instance.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.NetSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.NetSetModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.NetSetModule_ProvideTwoTitleEditorDialogFactory;
import com.h3c.magic.router.app.di.module.NetSetModule_ProvideWaitDialogFactory;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.NetSetModel;
import com.h3c.magic.router.mvp.model.NetSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.NetSetBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL_Factory;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetBridgeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetDhcpFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetPppoeFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetRepeaterFragment;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetRepeaterFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.netset.fragment.NetSetStaticFragment;
import com.h3c.magic.router.mvp.ui.netset.view.NetSketchMapDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNetSetComponent implements NetSetComponent {
  /**
   * Adapters that forward to AppComponent; they are passed to factories as providers, so
   * AppComponent is only asked for a value when a factory calls get.
   */
  private com_jess_arms_di_component_AppComponent_application application1;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager1;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler1;

  /**
   * Wraps the view handed to the builder; every view-dependent provider below reads this one
   * instance.
   */
  private Provider<NetSetContract.View> viewProvider;

  private Provider<NetSetModel> netSetModelProvider;

  /**
   * Scoped with DoubleCheck: the first get builds the presenter, and every later get, from the
   * activity or any fragment, returns that same object.
   */
  private Provider<NetSetPresenter> netSetPresenterProvider;

  private Provider<WaitDialog> provideWaitProgressDialogProvider;

  private Provider<List<NetSetInfo.NetTypeEnum>> provideListProvider;

  private Provider<TwoTitleEditorDialog> provideTwoTitleEditorDialogProvider;

  /**
   * The constructor is private, so a component is only obtained through Builder.build after both
   * required inputs have been checked.
   */
  private DaggerNetSetComponent(Builder builder){
    initialize(builder);
  }

  public static NetSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built from the view by NetSetModule_ProvideGwSnFactory and scoped, so the model receives a
   * value computed once per component.
   */
  private Provider<String> getGwSnProvider;

  /**
   * The assignment order matters because each factory captures the current value of the fields
   * passed to it. repositoryManager1 and getGwSnProvider must be set before the model provider,
   * and the model, rxErrorHandler1 and application1 before the presenter provider; reordering
   * would hand a factory a null provider.
   */
  private void initialize(final Builder builder){
    this.repositoryManager1 =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.viewProvider = InstanceFactory.create(builder.view);
        this.getGwSnProvider =
            DoubleCheck.provider(NetSetModule_ProvideGwSnFactory.create(viewProvider));
        // The two business factories take no inputs from this graph, and because the model itself
        // is scoped, one model serves the whole component.
        this.netSetModelProvider =
        DoubleCheck.provider(NetSetModel_Factory.create(repositoryManager1, getGwSnProvider, NetSetBL_Factory.create(), RouterWifiAdvanceBL_Factory.getInstance()));
        this.rxErrorHandler1 =
            new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.application1 = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.netSetPresenterProvider =
            DoubleCheck.provider(NetSetPresenter_Factory.create((Provider) netSetModelProvider, viewProvider, rxErrorHandler1, application1));
        this.provideWaitProgressDialogProvider =
            DoubleCheck.provider(NetSetModule_ProvideWaitDialogFactory.create(viewProvider));
        // Takes no inputs and is scoped, so all NetSetFragment instances injected from one
        // component share one list object.
        this.provideListProvider =
            DoubleCheck.provider(NetSetModule_ProvideListFactory.create());
        this.provideTwoTitleEditorDialogProvider =
            DoubleCheck.provider(NetSetModule_ProvideTwoTitleEditorDialogFactory.create(viewProvider));
  }

  /**
   * Sets the presenter through the base activity injector first, then the screen's own fields. The
   * wait dialog comes from the scoped provider and is reused; WaitLongDialog and
   * NetSketchMapDialog are new objects on each call.
   */
  private NetSetActivity injectNetSetActivityMembers(NetSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, netSetPresenterProvider.get());
    NetSetActivity_MembersInjector.injectWaitDialog(instance, provideWaitProgressDialogProvider.get());
    NetSetActivity_MembersInjector.injectWaitLongDialog(instance, new WaitLongDialog());
    NetSetActivity_MembersInjector.injectNetSketchMapDialog(instance, new NetSketchMapDialog());
    return instance;
  }

  @Override
  public void injectNetSetActivity(NetSetActivity activity) {
    injectNetSetActivityMembers(activity);
  }

  /**
   * Each call returns a new subcomponent, but being an inner class it reads this component's
   * providers, so all of them hand out the same scoped presenter, list and editor dialog.
   */
  @Override
  public NetSetSubComponent getNetSetSubComponent() {
    return new NetSetSubComponentImpl();
  }

  /**
   * Setters reject null at once via Preconditions.checkNotNull. build rejects a missing input with
   * IllegalStateException naming the absent type; for example, calling build after only
   * appComponent(...) fails with the NetSetContract.View name in the message.
   */
  private static final class Builder implements NetSetComponent.Builder {
    private AppComponent appComponent;

    private NetSetContract.View view;

    @Override
    public NetSetComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            NetSetContract.View.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerNetSetComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent){
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(NetSetContract.View view){
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Forwards to AppComponent on every get without caching; a null result becomes a
   * NullPointerException with the message below instead of being passed on.
   */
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
   * Same forwarding and null check, for the RxErrorHandler the presenter receives.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Same forwarding and null check, for the Application the presenter receives.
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

  /**
   * Non-static, so it uses the enclosing component's provider fields; each inject overload routes
   * to its matching private method.
   */
  private final class NetSetSubComponentImpl implements NetSetSubComponent {
    @Override
    public void inject(NetSetFragment netSetFragment) {
      injectNetSetFragment(netSetFragment);
    }

    @Override
    public void inject(NetSetBridgeFragment netSetBridgeFragment) {
      injectNetSetBridgeFragment(netSetBridgeFragment);
    }

    @Override
    public void inject(NetSetPppoeFragment netSetPppoeFragment) {
      injectNetSetPppoeFragment(netSetPppoeFragment);
    }

    @Override
    public void inject(NetSetDhcpFragment netSetDhcpFragment) {
      injectNetSetDhcpFragment(netSetDhcpFragment);
    }

    @Override
    public void inject(NetSetStaticFragment netSetStaticFragment) {
      injectNetSetStaticFragment(netSetStaticFragment);
    }

    @Override
    public void inject(NetSetRepeaterFragment netSetRepeaterFragment) {
      injectNetSetRepeaterFragment(netSetRepeaterFragment);
    }

    /**
     * Besides the shared presenter, gets the scoped net-type list and a new YesOrNoDialog2 on each
     * injection.
     */
    private NetSetFragment injectNetSetFragment(NetSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      NetSetFragment_MembersInjector.injectNetTypes(instance, provideListProvider.get());
      NetSetFragment_MembersInjector.injectCloseDialog(instance, new YesOrNoDialog2());
      return instance;
    }

    /**
     * The bridge, PPPoE, DHCP and static fragments receive only the shared presenter.
     */
    private NetSetBridgeFragment injectNetSetBridgeFragment(NetSetBridgeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      return instance;
    }

    private NetSetPppoeFragment injectNetSetPppoeFragment(NetSetPppoeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      return instance;
    }

    private NetSetDhcpFragment injectNetSetDhcpFragment(NetSetDhcpFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      return instance;
    }

    private NetSetStaticFragment injectNetSetStaticFragment(NetSetStaticFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      return instance;
    }

    /**
     * The editor dialog is the scoped one shared by this component's repeater fragments, while the
     * confirm dialog is new on each injection.
     */
    private NetSetRepeaterFragment injectNetSetRepeaterFragment(NetSetRepeaterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(
          instance, netSetPresenterProvider.get());
      NetSetRepeaterFragment_MembersInjector.injectEditorDialog(
          instance, provideTwoTitleEditorDialogProvider.get());
      NetSetRepeaterFragment_MembersInjector.injectConfirmDialog(instance, new YesOrNoDialog2());
      return instance;
    }
  }
}
