/*
 * Builds the object graph for LinkCheckActivity from a LinkCheckModule and an AppComponent. Here
 * the module supplies the view, the gwSn and the final model, and the two nested provider classes
 * forward to the AppComponent. The presenter is made from the model, view and error handler only,
 * with no Application. Providers wrapped in DoubleCheck build their object once per component, on
 * the first get.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.app.di.module.LinkCheckModule;
import com.h3c.magic.router.app.di.module.LinkCheckModule_ProvideGwsnFactory;
import com.h3c.magic.router.app.di.module.LinkCheckModule_ProvideModelFactory;
import com.h3c.magic.router.app.di.module.LinkCheckModule_ProvideViewFactory;
import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.h3c.magic.router.mvp.model.LinkCheckModel;
import com.h3c.magic.router.mvp.model.LinkCheckModel_Factory;
import com.h3c.magic.router.mvp.presenter.LinkCheckPresenter;
import com.h3c.magic.router.mvp.presenter.LinkCheckPresenter_Factory;
import com.h3c.magic.router.mvp.ui.linkcheck.LinkCheckActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires LinkCheckActivity: the module hands out the view and its gwSn, the model is built from the
 * app's repository manager and that gwSn.
 */
public final class DaggerLinkCheckComponent implements LinkCheckComponent {
  private Provider<IRepositoryManager> repositoryManager;
  private Provider<String> gwSn;
  private Provider<LinkCheckModel> linkCheckModel;
  private Provider<LinkCheckContract.Model> model;
  private Provider<LinkCheckContract.View> view;
  private Provider<RxErrorHandler> rxErrorHandler;
  private Provider<LinkCheckPresenter> presenter;

  private DaggerLinkCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // AppComponentRepositoryManager is a plain provider: every get asks the AppComponent again,
    // with no caching.
    this.repositoryManager = new AppComponentRepositoryManager(builder.appComponent);
    this.gwSn = DoubleCheck.provider(LinkCheckModule_ProvideGwsnFactory.create(builder.linkCheckModule));
    // linkCheckModel is unscoped and builds a model on each get; it is reached through the
    // DoubleCheck-wrapped model provider, which calls the module once and keeps the result.
    this.linkCheckModel = LinkCheckModel_Factory.create(repositoryManager, gwSn);
    this.model = DoubleCheck.provider(
        LinkCheckModule_ProvideModelFactory.create(builder.linkCheckModule, linkCheckModel));
    this.view = DoubleCheck.provider(LinkCheckModule_ProvideViewFactory.create(builder.linkCheckModule));
    this.rxErrorHandler = new AppComponentRxErrorHandler(builder.appComponent);
    // The presenter factory takes the model, view and error-handler fields, so those must already
    // be assigned at this point.
    this.presenter = DoubleCheck.provider(LinkCheckPresenter_Factory.create(model, view, rxErrorHandler));
  }

  @Override
  public void inject(LinkCheckActivity activity) {
    // The first inject builds the presenter and everything it depends on; later calls on the same
    // component reuse it.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  /**
   * Builder is public here and reached through the public builder(); its constructor is private,
   * so builder() is the only way to create one.
   */
  public static final class Builder {
    private LinkCheckModule linkCheckModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder linkCheckModule(LinkCheckModule linkCheckModule) {
      this.linkCheckModule = Preconditions.checkNotNull(linkCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LinkCheckComponent build() {
      // The module is checked before the app component; the setters reject null with
      // NullPointerException, so these checks catch only setters that were never called.
      if (linkCheckModule == null) {
        throw new IllegalStateException(LinkCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkCheckComponent(this);
    }
  }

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
   * Like AppComponentRepositoryManager, this forwards each get to the AppComponent and throws
   * NullPointerException with the given message if the result is null.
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
