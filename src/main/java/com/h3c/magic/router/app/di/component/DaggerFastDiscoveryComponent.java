/*
 * Builds the object graph for the fast discovery flow. The builder takes the app-wide component
 * and the view, and initialize wires scoped providers for the model, presenter and loading dialog.
 * inject fills a FastDiscoveryActivity, while the subcomponent from fastDiscoverySubComponent()
 * injects the flow's three fragments from the same presenter provider. As a result, the activity
 * and all fragments injected through one component instance share a single presenter. Scoped
 * values are created on the first get(); the exit and update dialogs are new objects on every
 * activity injection.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.FastDiscoveryModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.h3c.magic.router.mvp.model.entity.FastDiscoveryModel;
import com.h3c.magic.router.mvp.model.entity.FastDiscoveryModel_Factory;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter_Factory;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.AutoConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.ManualConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.SearchDevFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFastDiscoveryComponent implements FastDiscoveryComponent {
  private Provider<WaitDialog> loadingDialog;

  private Provider<FastDiscoveryModel> model;

  private Provider<FastDiscoveryContract.View> contractView;

  private AppComponentRxErrorHandler rxErrorHandler;

  private AppComponentApplication application;

  private Provider<FastDiscoveryPresenter> presenter;

  private AppComponentRepositoryManager repositoryManager;

  /**
   * Reached only through Builder.build(), so builder.appComponent and builder.view are non-null
   * when initialize reads them.
   */
  private DaggerFastDiscoveryComponent(Builder builder) {
    initialize(builder);
  }

  public static FastDiscoveryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the warning from the raw Provider cast applied to the model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters where a factory takes a provider field: repositoryManager before model, and
    // model, contractView, rxErrorHandler and application before presenter. loadingDialog only
    // needs contractView, so it can stay last.
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);

    // The model's only input is the repository manager, which is fetched from AppComponent when
    // the model is first built.
    this.model =
        DoubleCheck.provider(FastDiscoveryModel_Factory.create(repositoryManager));

    this.contractView = InstanceFactory.create(builder.view);

    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);

    this.application = new AppComponentApplication(builder.appComponent);

    // Scoped, so the first get() creates the presenter from the cached model, the view, the error
    // handler and the Application, and every later get() returns that instance.
    this.presenter =
        DoubleCheck.provider(
            FastDiscoveryPresenter_Factory.create(
                (Provider) model,
                contractView,
                rxErrorHandler,
                application));

    this.loadingDialog =
        DoubleCheck.provider(FastDiscoveryModule_ProvideLoadingDialogFactory.create(contractView));
  }

  @Override
  public FastDiscoverySubComponent fastDiscoverySubComponent() {
    return new FastDiscoverySubComponentImpl();
  }

  @Override
  public void inject(FastDiscoveryActivity fastDiscoveryActivity) {
    injectFastDiscoveryActivity(fastDiscoveryActivity);
  }

  /**
   * The presenter and wait dialog come from scoped providers, so injecting again through this
   * component returns the same objects. The two YesOrNoDialog2 are separate new instances, so the
   * exit and update dialogs never share one object.
   */
  private FastDiscoveryActivity injectFastDiscoveryActivity(
      FastDiscoveryActivity fastDiscoveryActivity) {
    BaseActivity_MembersInjector.injectMPresenter(fastDiscoveryActivity, presenter.get());
    FastDiscoveryActivity_MembersInjector.injectWaitDialog(
        fastDiscoveryActivity, loadingDialog.get());
    FastDiscoveryActivity_MembersInjector.injectExitDialog(
        fastDiscoveryActivity, new YesOrNoDialog2());
    FastDiscoveryActivity_MembersInjector.injectUpdateDialog(
        fastDiscoveryActivity, new YesOrNoDialog2());
    return fastDiscoveryActivity;
  }

  /**
   * Non-static so it can reach the outer component's presenter field; it has no providers of its
   * own.
   */
  private final class FastDiscoverySubComponentImpl implements FastDiscoverySubComponent {
    @Override
    public void inject(ManualConnectFragment fragment) {
      injectManualConnectFragment(fragment);
    }

    @Override
    public void inject(SearchDevFragment fragment) {
      injectSearchDevFragment(fragment);
    }

    @Override
    public void inject(AutoConnectFragment fastDiscoveryFragment) {
      injectAutoConnectFragment(fastDiscoveryFragment);
    }

    /**
     * Each fragment gets only the presenter, through the base fragment injector, and it is the
     * same instance the activity received.
     */
    private AutoConnectFragment injectAutoConnectFragment(
        AutoConnectFragment fastDiscoveryFragment) {
      BaseFragment_MembersInjector.injectMPresenter(
          fastDiscoveryFragment, DaggerFastDiscoveryComponent.this.presenter.get());
      return fastDiscoveryFragment;
    }

    private ManualConnectFragment injectManualConnectFragment(ManualConnectFragment fragment) {
      BaseFragment_MembersInjector.injectMPresenter(
          fragment, DaggerFastDiscoveryComponent.this.presenter.get());
      return fragment;
    }

    private SearchDevFragment injectSearchDevFragment(SearchDevFragment fragment) {
      BaseFragment_MembersInjector.injectMPresenter(
          fragment, DaggerFastDiscoveryComponent.this.presenter.get());
      return fragment;
    }
  }

  private static final class Builder implements FastDiscoveryComponent.Builder {
    private AppComponent appComponent;

    private FastDiscoveryContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FastDiscoveryContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both inputs are required. A missing one raises an IllegalStateException naming its type;
     * setters already reject null with a NullPointerException.
     */
    @Override
    public FastDiscoveryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FastDiscoveryContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerFastDiscoveryComponent(this);
    }
  }

  /**
   * Supplies the Application to the presenter by asking AppComponent on each get(), failing with
   * this message if it returns null.
   */
  private static class AppComponentApplication implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read when the model is first built; it does not cache, and it rejects a null from
   * AppComponent.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read when the presenter is first built, with the same null check as the other adapters.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
