/*
 * Builds the object graph for the device-sharing settings screen and injects it into
 * ShareSetActivity and, through a subcomponent, into its manage-device and accept-device
 * fragments. A Builder collects an AppComponent and a ShareSetContract.View. initialize wires app
 * services and the DeviceShareBl into the model, then the model and those services into the
 * presenter, and sets up cached adapters and item view binders for each fragment. The subcomponent
 * is an inner class that reads this component's providers, so the activity and both fragments
 * receive the same ShareSetPresenter instance. Fragments injected through the subcomponent of a
 * different component instance would get a different presenter.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.di.module.ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideAdapterDeviceFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideAdapterFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideListDeviceFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideListFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideShareAcceptItemViewBinderFactory;
import com.h3c.magic.login.di.module.ShareSetModule_ProvideShareManageItemViewBinderFactory;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.ShareSetModel;
import com.h3c.magic.login.mvp.model.ShareSetModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl_Factory;
import com.h3c.magic.login.mvp.presenter.ShareSetPresenter;
import com.h3c.magic.login.mvp.presenter.ShareSetPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.ShareSetActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareSetActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareAcceptItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareManageItemViewBinder;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetAcceptDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetAcceptDeviceFragment_MembersInjector;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetManageDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetManageDeviceFragment_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShareSetComponent implements ShareSetComponent {
  private Provider<ShareSetModel> shareSetModelProvider;

  private Provider<ShareSetContract.View> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DeviceShareBl> deviceShareBlProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ShareSetPresenter> shareSetPresenterProvider;

  /**
   * One of two separately cached MultiTypeAdapter providers: this one serves the manage-device
   * fragment, adapterDeviceProvider the accept-device fragment, and each keeps its own cache.
   */
  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<ShareManageItemViewBinder> shareManageItemViewBinderProvider;

  /**
   * Same binder type as acceptDeviceEmptyItemViewBinderProvider but held in its own cache,
   * independent of the accept-device one.
   */
  private Provider<SelectDeviceEmptyItemViewBinder> manageDeviceEmptyItemViewBinderProvider;

  private Provider<MultiTypeAdapter> adapterDeviceProvider;

  private Provider<ShareAcceptItemViewBinder> shareAcceptItemViewBinderProvider;

  private Provider<SelectDeviceEmptyItemViewBinder> acceptDeviceEmptyItemViewBinderProvider;

  /**
   * Kept after initialize because the accept-device fragment injection asks it for the AppManager
   * at injection time, not through a provider.
   */
  private AppComponent appComponent;

  /**
   * Reached only via Builder.build, which has already verified that the AppComponent and view are
   * both set.
   */
  private DaggerShareSetComponent(Builder builder) {
    initialize(builder);
  }

  public static ShareSetComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers query the AppComponent on every get(); only the DoubleCheck-wrapped providers
    // cache their result.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck builds the DeviceShareBl on first get() and returns that same instance for the
    // life of this component.
    this.deviceShareBlProvider =
        DoubleCheck.provider(
            DeviceShareBl_Factory.create()
                );

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Has to follow the repository, business-object and app-manager providers it references;
    // placed earlier, the factory would receive null providers.
    this.shareSetModelProvider =
        DoubleCheck.provider(
            ShareSetModel_Factory.create(
                repositoryManagerProvider, deviceShareBlProvider, appManagerProvider));

    // Returns the exact view passed to the Builder on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model provider is passed raw to match the presenter factory's model type.
    this.shareSetPresenterProvider =
        DoubleCheck.provider(
            ShareSetPresenter_Factory.create(
                (Provider) shareSetModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));

    // The six UI providers below take no other providers, so their place after the presenter is
    // not required. DoubleCheck makes each hand out one instance per component.
    this.adapterProvider = DoubleCheck.provider(ShareSetModule_ProvideAdapterFactory.create());
    this.shareManageItemViewBinderProvider =
        DoubleCheck.provider(ShareSetModule_ProvideShareManageItemViewBinderFactory.create());
    this.manageDeviceEmptyItemViewBinderProvider =
        DoubleCheck.provider(ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory.create());
    this.adapterDeviceProvider =
        DoubleCheck.provider(ShareSetModule_ProvideAdapterDeviceFactory.create());
    this.shareAcceptItemViewBinderProvider =
        DoubleCheck.provider(ShareSetModule_ProvideShareAcceptItemViewBinderFactory.create());
    this.acceptDeviceEmptyItemViewBinderProvider =
        DoubleCheck.provider(ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory.create());
    // Only SubShareSetComponentImpl reads this field, to fetch the AppManager for the
    // accept-device fragment.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ShareSetActivity activity) {
    injectShareSetActivity(activity);
  }

  @Override
  public ShareSetComponent.SubShareSetComponent subComponent() {
    return new SubShareSetComponentImpl();
  }

  /**
   * The activity receives only the presenter and a new WaitDialog; the adapters and binders built
   * in initialize are used only by the fragment injections.
   */
  private ShareSetActivity injectShareSetActivity(ShareSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, shareSetPresenterProvider.get());
    ShareSetActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  // Wrappers exposing AppComponent methods as providers.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately with a NullPointerException. build throws
   * IllegalStateException naming the AppComponent first, then the view, for whichever was never
   * set.
   */
  private static final class Builder implements ShareSetComponent.Builder {
    private ShareSetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShareSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShareSetComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            ShareSetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareSetComponent(this);
    }
  }

  /**
   * Non-static, so its methods read the enclosing component's provider fields directly and share
   * their caches.
   */
  private final class SubShareSetComponentImpl implements SubShareSetComponent {
    @Override
    public void injectManageDevice(ShareSetManageDeviceFragment fragment) {
      injectShareSetManageDeviceFragment(fragment);
    }

    @Override
    public void injectAcceptDevice(ShareSetAcceptDeviceFragment fragment) {
      injectShareSetAcceptDeviceFragment(fragment);
    }

    private ShareSetManageDeviceFragment injectShareSetManageDeviceFragment(
        ShareSetManageDeviceFragment instance) {
      // This is the same cached presenter the activity received, so the fragment and activity act
      // on one presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, shareSetPresenterProvider.get());
      ShareSetManageDeviceFragment_MembersInjector.setAdapter(instance, adapterProvider.get());
      ShareSetManageDeviceFragment_MembersInjector.setManageItemBinder(
          instance, shareManageItemViewBinderProvider.get());
      ShareSetManageDeviceFragment_MembersInjector.setEmptyItemBinder(
          instance, manageDeviceEmptyItemViewBinderProvider.get());
      // The item list is requested from the module on every injection; nothing in this component
      // caches it.
      ShareSetManageDeviceFragment_MembersInjector.setItems(
          instance, ShareSetModule_ProvideListFactory.provideItems());
      // Each fragment injection gets its own new YesOrNoDialog2.
      ShareSetManageDeviceFragment_MembersInjector.setDialog(instance, new YesOrNoDialog2());
      return instance;
    }

    private ShareSetAcceptDeviceFragment injectShareSetAcceptDeviceFragment(
        ShareSetAcceptDeviceFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, shareSetPresenterProvider.get());
      ShareSetAcceptDeviceFragment_MembersInjector.setAdapter(
          instance, adapterDeviceProvider.get());
      ShareSetAcceptDeviceFragment_MembersInjector.setAcceptItemBinder(
          instance, shareAcceptItemViewBinderProvider.get());
      ShareSetAcceptDeviceFragment_MembersInjector.setEmptyItemBinder(
          instance, acceptDeviceEmptyItemViewBinderProvider.get());
      ShareSetAcceptDeviceFragment_MembersInjector.setItems(
          instance, ShareSetModule_ProvideListDeviceFactory.provideDeviceItems());
      ShareSetAcceptDeviceFragment_MembersInjector.setDialog(instance, new YesOrNoDialog2());
      // Looked up from the stored AppComponent at each injection rather than through
      // appManagerProvider. A null result throws a NullPointerException after the earlier fields
      // have already been set.
      ShareSetAcceptDeviceFragment_MembersInjector.setAppManager(
          instance,
          Preconditions.checkNotNull(
              appComponent.appManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
