/*
 * Wires the room list screen. The builder takes the AppComponent and the room list view, and
 * build() rejects either one if it is missing. initialize() links the room management object, app
 * manager and repository manager into the model, then into the presenter. The room management
 * object, model, presenter and MultiTypeAdapter are memoized, created on first use and shared for
 * this component's life. inject() fills the activity's fields, mixing those shared objects with a
 * binder, item list, yes/no dialog and wait dialog that are made on every call.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.di.module.RoomListModule_ProvideAdapterFactory;
import com.h3c.magic.login.di.module.RoomListModule_ProvideListFactory;
import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.h3c.magic.login.mvp.model.RoomListModel;
import com.h3c.magic.login.mvp.model.RoomListModel_Factory;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.business.RoomManageBl_Factory;
import com.h3c.magic.login.mvp.presenter.RoomListPresenter;
import com.h3c.magic.login.mvp.presenter.RoomListPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.RoomListActivity;
import com.h3c.magic.login.mvp.ui.activity.RoomListActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomItemViewBinder;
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

public final class DaggerRoomListComponent implements RoomListComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<RoomManageBl> roomManageBl;

  private AppManagerProvider appManager;

  private Provider<RoomListModel> roomListModel;

  private Provider<RoomListContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private ApplicationProvider application;

  private Provider<RoomListPresenter> presenter;

  private Provider<MultiTypeAdapter> adapter;

  private DaggerRoomListComponent(Builder builder) {
    initialize(builder);
  }

  public static RoomListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // Uses getInstance() rather than create(). Either way, the DoubleCheck wrapper keeps one room
    // management object per component.
    this.roomManageBl = DoubleCheck.provider(RoomManageBl_Factory.getInstance());
    this.appManager = new AppManagerProvider(builder.appComponent);
    // The app manager provider is shared by this model and the presenter below. It must be
    // assigned first so that neither factory receives null.
    this.roomListModel = DoubleCheck.provider(RoomListModel_Factory.create(repositoryManager, roomManageBl, appManager));
    // Each get() returns the one view given to the builder. build() has already refused a null
    // view.
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.presenter = DoubleCheck.provider(RoomListPresenter_Factory.create((Provider) roomListModel, view, rxErrorHandler, appManager, application));
    // The adapter factory takes no inputs, so the adapter is built without the view, binder or
    // item list.
    this.adapter = DoubleCheck.provider(RoomListModule_ProvideAdapterFactory.create());
  }

  @Override
  public void inject(RoomListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Only the presenter and adapter come from memoized providers, so repeated injections on the
   * same component reuse them. The other four values are made fresh on every call.
   */
  private RoomListActivity injectActivity(RoomListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    RoomListActivity_MembersInjector.injectAdapter(instance, adapter.get());
    RoomListActivity_MembersInjector.injectRoomItemBinder(instance, new SelectRoomItemViewBinder());
    // provideItems() is called directly on each injection with no memoizing wrapper, so this
    // component does not hold on to the item list.
    RoomListActivity_MembersInjector.injectItems(instance, RoomListModule_ProvideListFactory.provideItems());
    RoomListActivity_MembersInjector.injectYesNoDialog(instance, new YesOrNoDialog2());
    // A new WaitDialog is created per injection, unlike the local device scan screen, where the
    // wait dialog is memoized.
    RoomListActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  private static final class Builder implements RoomListComponent.Builder {
    private AppComponent appComponent;

    private RoomListContract.View view;

    @Override
    public RoomListComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public RoomListComponent.Builder view(RoomListContract.View view) {
      setView(view);
      return this;
    }

    /**
     * Checks the AppComponent first and then the view. Each missing value raises an
     * IllegalStateException that names its type.
     */
    @Override
    public RoomListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RoomListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomListComponent(this);
    }

    public Builder setView(RoomListContract.View view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    /**
     * Throws NullPointerException at once on null. A value that was never set is caught later in
     * build().
     */
    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent again and rejects a null result with NullPointerException.
   * The three provider classes below follow the same pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
