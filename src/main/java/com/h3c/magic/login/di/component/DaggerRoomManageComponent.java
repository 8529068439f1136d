/*
 * Builds the object graph for the room-management screen and fills a RoomManageActivity's fields
 * from it. A Builder collects an AppComponent and a RoomManageContract.View. The constructor's
 * initialize step then links providers in dependency order: app-level services from the
 * AppComponent and the business object feed the model, and the model, view and app services feed
 * the presenter. inject pulls the cached presenter and adapter from those providers and creates
 * the dialogs and view binder on each call. The presenter, model, business object and adapter are
 * each built at most once per component instance, so every activity injected by the same component
 * shares them.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.RoomManageModule_ProvideAdapterFactory;
import com.h3c.magic.login.di.module.RoomManageModule_ProvideListFactory;
import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.h3c.magic.login.mvp.model.RoomManageModel;
import com.h3c.magic.login.mvp.model.RoomManageModel_Factory;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.business.RoomManageBl_Factory;
import com.h3c.magic.login.mvp.presenter.RoomManagePresenter;
import com.h3c.magic.login.mvp.presenter.RoomManagePresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.RoomManageActivity;
import com.h3c.magic.login.mvp.ui.activity.RoomManageActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomDeviceViewBinder;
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

public final class DaggerRoomManageComponent implements RoomManageComponent {
  private Provider<RoomManageModel> roomManageModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<RoomManageBl> roomManageBlProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<RoomManageContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RoomManagePresenter> roomManagePresenterProvider;

  private Provider<MultiTypeAdapter> multiTypeAdapterProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing AppComponent or
   * view, so initialize reads both without further checks.
   */
  private DaggerRoomManageComponent(Builder builder) {
    initialize(builder);
  }

  public static RoomManageComponent.Builder builder() {
    return new DaggerRoomManageComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent wrapper calls the AppComponent on every get() and caches nothing; caching
    // exists only where DoubleCheck wraps a factory.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes this a lazy singleton: the first get() builds the RoomManageBl and every
    // later call on this component returns that same object.
    this.roomManageBlProvider =
        DoubleCheck.provider(
            RoomManageBl_Factory.getInstance()
                );

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Must come after the repository, business-object and app-manager providers, because the
    // factory keeps references to them; creating it earlier would hand it null providers.
    this.roomManageModelProvider =
        DoubleCheck.provider(
            RoomManageModel_Factory.create(
                repositoryManagerProvider, roomManageBlProvider, appManagerProvider));

    // Wraps the view already given to the Builder, so get() always returns that one object and
    // never creates a view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model provider is passed raw to match the presenter factory's model type.
    this.roomManagePresenterProvider =
        DoubleCheck.provider(
            RoomManagePresenter_Factory.create(
                (Provider) roomManageModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));

    // Cached, so every activity injected through this component receives the same adapter
    // instance.
    this.multiTypeAdapterProvider =
        DoubleCheck.provider(RoomManageModule_ProvideAdapterFactory.create());
  }

  @Override
  public void inject(RoomManageActivity activity) {
    injectRoomManageActivity(activity);
  }

  /**
   * Presenter and adapter come from cached providers. The binder and both dialogs are created anew
   * on each call, and the item list is requested from the module each time without caching here.
   * Two activities injected by one component therefore share a presenter but not dialogs.
   */
  private RoomManageActivity injectRoomManageActivity(RoomManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomManagePresenterProvider.get());
    RoomManageActivity_MembersInjector.injectAdapter(instance, multiTypeAdapterProvider.get());
    RoomManageActivity_MembersInjector.injectRoomDeviceBinder(
        instance, new SelectRoomDeviceViewBinder());
    RoomManageActivity_MembersInjector.injectItems(
        instance, RoomManageModule_ProvideListFactory.provideItems());
    RoomManageActivity_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    RoomManageActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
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
      // A null from the AppComponent raises a NullPointerException with the message below, instead
      // of passing null on to the model or presenter.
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
   * Both setters reject null at once with a NullPointerException. build throws
   * IllegalStateException for whichever required value was never set, and it checks the
   * AppComponent first, so with both missing the message names AppComponent.
   */
  private static final class Builder implements RoomManageComponent.Builder {
    private RoomManageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RoomManageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RoomManageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            RoomManageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomManageComponent(this);
    }
  }
}
