/*
 * Implements AboutComponent with Dagger wiring. The Builder collects the view and AppComponent,
 * build() checks both, and the constructor runs initialize() to link a graph of providers. The
 * repository manager and error handler are asked of AppComponent on each get(), while model,
 * presenter, binder, adapter, layout manager, item list and wait dialog are wrapped in DoubleCheck
 * so each is created once per component. inject() then reads these providers to fill
 * AboutActivity's fields.
 */
package com.h3c.magic.router.app.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.AboutModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.AboutModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.AboutModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.AboutModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.AboutModule_ProvideSelectItemViewBinderFactory;
import com.h3c.magic.router.mvp.contract.AboutContract;
import com.h3c.magic.router.mvp.model.AboutModel;
import com.h3c.magic.router.mvp.model.AboutModel_Factory;
import com.h3c.magic.router.mvp.presenter.AboutPresenter;
import com.h3c.magic.router.mvp.presenter.AboutPresenter_Factory;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.aboutmagic.binder.SelectItemViewBinder;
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

public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Has no cache of its own; each get() calls AppComponent.repositoryManager() again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AboutModel> aboutModelProvider;

  private Provider<AboutContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized through DoubleCheck, so every injection through this component receives the same
   * presenter.
   */
  private Provider<AboutPresenter> aboutPresenterProvider;

  private Provider<SelectItemViewBinder> selectItemViewBinderProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<Items> provideListProvider;

  private Provider<WaitDialog> provideLoadingDialogProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * view or AppComponent.
   */
  private DaggerAboutComponent(Builder builder) {

      initialize(builder);
  }

  /**
   * Callers chain setView and setAppComponent, then build(); skipping either setter makes build()
   * throw IllegalStateException.
   */
  public static AboutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any factory that takes it as an argument, because factories
   * capture the field value at creation; viewProvider must exist before the layout manager and
   * dialog factories.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The first get() builds the AboutModel from the repository manager; later calls return that
    // same instance.
    this.aboutModelProvider = DoubleCheck.provider(AboutModel_Factory.create(repositoryManagerProvider));

    // Wraps the view object already checked non-null so it can be passed where a Provider is
    // expected; each get() returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The raw Provider cast skips the compile-time generic check on the model provider's type.
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create((Provider) aboutModelProvider, viewProvider, rxErrorHandlerProvider));

    // getInstance() factories take no inputs, so the binder, adapter and item list depend on
    // neither the view nor AppComponent.
    this.selectItemViewBinderProvider = DoubleCheck.provider(AboutModule_ProvideSelectItemViewBinderFactory.getInstance());

    this.adapterProvider = DoubleCheck.provider(AboutModule_ProvideAdapterFactory.getInstance());

    // This factory and the loading dialog factory are the only module items here built from the
    // view.
    this.provideLinearLayoutManagerProvider = DoubleCheck.provider(AboutModule_ProvideLinearLayoutManagerFactory.create(viewProvider));

    this.provideListProvider = DoubleCheck.provider(AboutModule_ProvideListFactory.getInstance());

    this.provideLoadingDialogProvider = DoubleCheck.provider(AboutModule_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
  }

  /**
   * The presenter goes in first through the base activity injector, then the About fields; the
   * memoized providers hand back shared instances, but the two dialogs are created anew on every
   * injection.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutPresenterProvider.get());
    AboutActivity_MembersInjector.injectSelectItemBinder(instance, selectItemViewBinderProvider.get());
    AboutActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AboutActivity_MembersInjector.injectLayoutManager(instance, provideLinearLayoutManagerProvider.get());
    AboutActivity_MembersInjector.injectItems(instance, provideListProvider.get());
    AboutActivity_MembersInjector.injectWaitDialog(instance, provideLoadingDialogProvider.get());
    AboutActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    AboutActivity_MembersInjector.injectAppUpdateDialog(instance, new AppUpdateDialog());
    return instance;
  }

  /**
   * Setters throw NullPointerException at once on null via checkNotNull, while build() catches
   * setters that were never called.
   */
  private static final class Builder implements AboutComponent.Builder {
    private AboutContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder setView(AboutContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AboutComponent build() {
      // AppComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AboutContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }
  }

  /**
   * Each get() calls through to AppComponent and throws NullPointerException with the given
   * message if the result is null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, applied to AppComponent.rxErrorHandler().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
