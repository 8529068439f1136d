/*
 * Wires the advanced-settings screen. The builder takes the view and the app-wide component,
 * initialize turns them into a graph of providers, and inject pushes one object from each provider
 * into the activity's fields. The model is made from the repository manager and the gateway serial
 * number read from the view, and the presenter gets the model, the view and the error handler.
 * Most providers are wrapped in DoubleCheck, so each yields one object per component, created on
 * the first get and reused by every later call. The two providers that read from AppComponent ask
 * it again on each call.
 */
package com.h3c.magic.router.app.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.AdvancedSetModule_ProvideSelectItemViewBinderFactory;
import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.h3c.magic.router.mvp.model.AdvancedSetModel;
import com.h3c.magic.router.mvp.model.AdvancedSetModel_Factory;
import com.h3c.magic.router.mvp.presenter.AdvancedSetPresenter;
import com.h3c.magic.router.mvp.presenter.AdvancedSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.advancedset.activity.AdvancedSetActivity;
import com.h3c.magic.router.mvp.ui.advancedset.activity.AdvancedSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.advancedset.binder.SelectItemViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAdvancedSetComponent implements AdvancedSetComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<AdvancedSetContract.View> view;

  private Provider<String> gwSn;

  private Provider<AdvancedSetModel> model;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<AdvancedSetPresenter> presenter;

  private Provider<SelectItemViewBinder> selectItemViewBinder;

  private Provider<MultiTypeAdapter> adapter;

  private Provider<LinearLayoutManager> layoutManager;

  private Provider<Items> items;

  private Provider<WaitDialog> loadingDialog;

  /**
   * Only build() calls this, after it has checked both inputs, so initialize never sees a null
   * view or app component.
   */
  private DaggerAdvancedSetComponent(Builder builder) {

    initialize(builder);
  }

  public static AdvancedSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any line that passes it on, since the
   * factories keep the reference they are given, and a field that is still null here would be
   * captured as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // InstanceFactory returns the same bound view on every get.
    this.view = InstanceFactory.create(builder.view);
    // The serial number is read from the view once, on the first get, and then cached for the
    // model.
    this.gwSn = DoubleCheck.provider(AdvancedSetModule_ProvideGwSnFactory.create(view));
    this.model = DoubleCheck.provider(AdvancedSetModel_Factory.create(repositoryManager, gwSn));
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    // The cast to a raw Provider only drops the generic argument for this call; the model provider
    // passed in is the same object.
    this.presenter = DoubleCheck.provider(AdvancedSetPresenter_Factory.create((Provider) model, view, rxErrorHandler));
    this.selectItemViewBinder = DoubleCheck.provider(AdvancedSetModule_ProvideSelectItemViewBinderFactory.create());
    this.adapter = DoubleCheck.provider(AdvancedSetModule_ProvideAdapterFactory.create());
    this.layoutManager = DoubleCheck.provider(AdvancedSetModule_ProvideLinearLayoutManagerFactory.create(view));
    this.items = DoubleCheck.provider(AdvancedSetModule_ProvideListFactory.create());
    this.loadingDialog = DoubleCheck.provider(AdvancedSetModule_ProvideLoadingDialogFactory.create(view));
  }

  /**
   * Calling get here creates each cached object on the first injection, so a second inject with
   * the same component hands over the same presenter, adapter, items and dialog.
   */
  private AdvancedSetActivity injectMembers(AdvancedSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    AdvancedSetActivity_MembersInjector.injectItemViewBinder(instance, selectItemViewBinder.get());
    AdvancedSetActivity_MembersInjector.injectAdapter(instance, adapter.get());
    AdvancedSetActivity_MembersInjector.injectLayoutManager(instance, layoutManager.get());
    AdvancedSetActivity_MembersInjector.injectItems(instance, items.get());
    AdvancedSetActivity_MembersInjector.injectWaitDialog(instance, loadingDialog.get());
    return instance;
  }

  @Override
  public void inject(AdvancedSetActivity activity) {
    injectMembers(activity);
  }

  private static final class Builder implements AdvancedSetComponent.Builder {
    private AppComponent appComponent;

    private AdvancedSetContract.View view;

    /**
     * The interface setters delegate to the bind methods, which reject null at once rather than at
     * build time.
     */
    @Override
    public Builder view(AdvancedSetContract.View view) {
      this.bindView(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindView(AdvancedSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder bindAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdvancedSetComponent build() {
      // Build fails with an IllegalStateException naming the missing type when either setter was
      // never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AdvancedSetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdvancedSetComponent(this);
    }
  }

  /**
   * Reads the repository manager from the app component on every get and fails at once if that
   * returns null; the error-handler provider below follows the same pattern.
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
