/*
 * Assembles RoomFragment's dependencies. The builder takes an AppComponent and the room view and
 * supplies a default RoomModule. initialize chains RoomModel through the module into the
 * presenter. inject then hands the fragment its presenter, a multi-type adapter, an item list, six
 * item binders and an editor dialog. Everything except the editor dialog sits behind a DoubleCheck
 * provider, so one component gives the same adapter, list and binders to every fragment it
 * injects. A new EditorDialog is created on each call.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.RoomModule;
import com.h3c.magic.app.di.module.RoomModule_ProvideAdapterFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideBottomTypeFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideListFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomCurtainItemTypeFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomDefaultItemTypeFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomEmptyTypeFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomModelFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomSwitch2ItemTypeFactory;
import com.h3c.magic.app.di.module.RoomModule_ProvideRoomSwitchItemTypeFactory;
import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.model.RoomModel;
import com.h3c.magic.app.mvp.model.RoomModel_Factory;
import com.h3c.magic.app.mvp.presenter.RoomPresenter;
import com.h3c.magic.app.mvp.presenter.RoomPresenter_Factory;
import com.h3c.magic.app.mvp.ui.fragment.RoomFragment;
import com.h3c.magic.app.mvp.ui.fragment.RoomFragment_MembersInjector;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRoomComponent implements RoomComponent {
  /**
   * Concrete model, created once from the repository manager; it reaches the presenter only
   * through modelContract.
   */
  private Provider<RoomModel> model;

  private RepositoryManagerProvider repositoryManager;

  /**
   * The model as the presenter sees it: the module's provideRoomModel receives the RoomModel
   * provider, and its result is memoized.
   */
  private Provider<RoomContract.Model> modelContract;

  private Provider<RoomContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<RoomPresenter> presenter;

  private Provider<RoomSwitchItemViewBinder> switchItemViewBinder;

  private Provider<MultiTypeAdapter> adapter;

  private Provider<Items> items;

  private Provider<RoomSwitch2ItemViewBinder> switch2ItemViewBinder;

  private Provider<RoomCurtainItemViewBinder> curtainItemViewBinder;

  private Provider<RoomDefaultItemViewBinder> defaultItemViewBinder;

  private Provider<RoomEmptyItemViewBinder> emptyItemViewBinder;

  private Provider<BottomItemViewBinder> bottomItemViewBinder;

  private DaggerRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static RoomComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields at creation, so assignments run in dependency order.
   * model needs repositoryManager, modelContract needs model, and presenter needs modelContract,
   * view and rxErrorHandler. The adapter, list and binder factories take no arguments, so their
   * order is free.
   */
  private void initialize(final Builder builder) {
    this.model =
        DoubleCheck.provider(RoomModel_Factory.create(repositoryManager = new RepositoryManagerProvider(builder.appComponent)));
    // builder.module cannot be null here, because build fills it in before calling the
    // constructor.
    this.modelContract = DoubleCheck.provider(RoomModule_ProvideRoomModelFactory.create(builder.module, model));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        DoubleCheck.provider(RoomPresenter_Factory.create(modelContract, view, rxErrorHandler));
    // The adapter and the list are created independently, and nothing in this component registers
    // the binders or the list with the adapter.
    this.adapter = DoubleCheck.provider(RoomModule_ProvideAdapterFactory.create());
    this.items = DoubleCheck.provider(RoomModule_ProvideListFactory.create());
    this.switchItemViewBinder = DoubleCheck.provider(RoomModule_ProvideRoomSwitchItemTypeFactory.create());
    this.switch2ItemViewBinder = DoubleCheck.provider(RoomModule_ProvideRoomSwitch2ItemTypeFactory.create());
    this.curtainItemViewBinder = DoubleCheck.provider(RoomModule_ProvideRoomCurtainItemTypeFactory.create());
    this.defaultItemViewBinder = DoubleCheck.provider(RoomModule_ProvideRoomDefaultItemTypeFactory.create());
    this.emptyItemViewBinder = DoubleCheck.provider(RoomModule_ProvideRoomEmptyTypeFactory.create());
    this.bottomItemViewBinder = DoubleCheck.provider(RoomModule_ProvideBottomTypeFactory.create());
  }

  @Override
  public void inject(RoomFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter goes in first through the base injector, then the adapter, list and binders. All
   * of these return memoized instances, so repeated injection through one component reuses the
   * same adapter and list, and entries already in the list remain.
   */
  private RoomFragment injectFragment(RoomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    RoomFragment_MembersInjector.injectAdapter(instance, adapter.get());
    RoomFragment_MembersInjector.injectItems(instance, items.get());
    RoomFragment_MembersInjector.injectSwitchBinder(instance, switchItemViewBinder.get());
    RoomFragment_MembersInjector.injectSwitch2Binder(instance, switch2ItemViewBinder.get());
    RoomFragment_MembersInjector.injectCurtainBinder(instance, curtainItemViewBinder.get());
    RoomFragment_MembersInjector.injectDefaultBinder(instance, defaultItemViewBinder.get());
    RoomFragment_MembersInjector.injectEmptyBinder(instance, emptyItemViewBinder.get());
    RoomFragment_MembersInjector.injectBottomBinder(instance, bottomItemViewBinder.get());
    // Constructed directly rather than through a provider, so each inject call supplies a new
    // EditorDialog.
    RoomFragment_MembersInjector.injectEditorDialog(instance, new EditorDialog());
    return instance;
  }

  /**
   * The view and AppComponent are required; the module is optional and gets a default at build
   * time.
   */
  private static final class Builder implements RoomComponent.Builder {
    private RoomContract.View view;

    private RoomModule module;

    private AppComponent appComponent;

    @Override
    public RoomComponent build() {
      // This builder has no setter for module, so build always installs a new RoomModule.
      if (module == null) {
        this.module = new RoomModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RoomContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomComponent(this);
    }

    @Override
    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder withView(RoomContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Reads the repository manager from the AppComponent on every get(). If the result is null, it
   * throws a NullPointerException with the message below.
   */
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

  /**
   * Same per-call lookup and null check, for the error handler passed to the presenter.
   */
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
}
