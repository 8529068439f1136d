/*
 * Builds the Dagger graph for the guide flow, which serves GuideActivity directly and seven guide
 * fragment types through a subcomponent. The builder takes a GuideModule, the AppComponent and a
 * GuideContract.View instance; the view is bound as given and feeds the presenter proxy and both
 * dialog factories. Because GuideSubComponentImpl is an inner class that reads this component's
 * DoubleCheck providers, the activity and every fragment injected through one component receive
 * the same GuidePresenterProxy. Unlike the Gboost components, this one asks AppComponent only for
 * the repository manager.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.router.app.di.module.GuideModule;
import com.h3c.magic.router.app.di.module.GuideModule_ProvideGuideModelFactory;
import com.h3c.magic.router.app.di.module.GuideModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.GuideModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.GuideModule_ProvideTwoTitleEditorDialogFactory;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;
import com.h3c.magic.router.mvp.model.GuideModel_Factory;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy_Factory;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideRepeaterFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.fragment.GuideWifiSetFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
  private Provider<String> gwSnProvider;

  private Provider<GuideModel> modelProvider;

  private Provider<GuideContract.Model> provideGuideModelProvider;

  /**
   * Holds the exact view passed to the builder rather than a module-made one.
   */
  private Provider<GuideContract.View> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * One proxy per component, shared by the activity and all fragments.
   */
  private Provider<GuidePresenterProxy> guidePresenterProxyProvider;

  /**
   * The loading dialog is cached too, so repeated activity injections reuse one WaitDialog.
   */
  private Provider<WaitDialog> provideLoadingDialogProvider;

  private Provider<TwoTitleEditorDialog> provideTwoTitleEditorDialogProvider;

  private DaggerGuideComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type. Builder is private, so callers see only the GuideComponent.Builder
   * methods.
   */
  public static GuideComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned in dependency order, because each create call captures the current provider fields;
    // viewProvider must exist before the presenter and both dialog providers are made.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gwSnProvider = DoubleCheck.provider(GuideModule_ProvideGwSnFactory.create(builder.guideModule));
    this.modelProvider =
        DoubleCheck.provider(GuideModel_Factory.create(repositoryManagerProvider, gwSnProvider));
    this.provideGuideModelProvider =
        DoubleCheck.provider(
            GuideModule_ProvideGuideModelFactory.create(builder.guideModule, modelProvider));
    // Wraps the builder's view; build has already ensured it is not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The proxy depends only on the contract-typed model and the view, not on an error handler or
    // the Application.
    this.guidePresenterProxyProvider =
        DoubleCheck.provider(GuidePresenterProxy_Factory.create(provideGuideModelProvider, viewProvider));
    this.provideLoadingDialogProvider =
        DoubleCheck.provider(GuideModule_ProvideLoadingDialogFactory.create(viewProvider));
    this.provideTwoTitleEditorDialogProvider =
        DoubleCheck.provider(GuideModule_ProvideTwoTitleEditorDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(GuideActivity activity) {
    injectGuideActivity(activity);
  }

  /**
   * Creates a new subcomponent on every call. It holds no state of its own, so all its injections
   * still share this component's cached objects.
   */
  @Override
  public GuideSubComponent guideSubComponent() {
    return new GuideSubComponentImpl();
  }

  private GuideActivity injectGuideActivity(GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
    GuideActivity_MembersInjector.injectWaitDialog(instance, provideLoadingDialogProvider.get());
    // Unlike the WaitDialog above, the WaitLongDialog is newly constructed on each inject.
    GuideActivity_MembersInjector.injectWaitLongDialog(instance, new WaitLongDialog());
    return instance;
  }

  private static final class Builder implements GuideComponent.Builder {
    private GuideModule guideModule;

    private AppComponent appComponent;

    private GuideContract.View view;

    /**
     * All three inputs are required. The first missing one, checked in this order, raises
     * IllegalStateException naming its type.
     */
    @Override
    public GuideComponent build() {
      if (guideModule == null) {
        throw new IllegalStateException(GuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GuideContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    @Override
    public Builder module(GuideModule guideModule) {
      // A null module throws NullPointerException immediately; each setter returns this builder so
      // calls can be chained.
      this.guideModule = Preconditions.checkNotNull(guideModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(GuideContract.View view) {
      // A null view is rejected here, before InstanceFactory ever sees it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Non-static, so its methods reach the enclosing component's provider fields. That is how
   * fragments obtain the same presenter instance the activity got.
   */
  private final class GuideSubComponentImpl implements GuideSubComponent {
    @Override
    public void inject(GuideStaticFragment fragment) {
      injectGuideStaticFragment(fragment);
    }

    @Override
    public void inject(GuideBridgeFragment fragment) {
      injectGuideBridgeFragment(fragment);
    }

    @Override
    public void inject(GuidePppoeFragment fragment) {
      injectGuidePppoeFragment(fragment);
    }

    @Override
    public void inject(GuideDhcpFragment fragment) {
      injectGuideDhcpFragment(fragment);
    }

    @Override
    public void inject(GuideRepeaterFragment fragment) {
      injectGuideRepeaterFragment(fragment);
    }

    @Override
    public void inject(GuideWifiSetFragment fragment) {
      injectGuideWifiSetFragment(fragment);
    }

    @Override
    public void inject(GuideChooseNetFragment fragment) {
      injectGuideChooseNetFragment(fragment);
    }

    /**
     * Six of the seven fragment injectors set only the presenter; the repeater fragment below is
     * the only one that also gets a dialog.
     */
    private GuideStaticFragment injectGuideStaticFragment(GuideStaticFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }

    private GuideBridgeFragment injectGuideBridgeFragment(GuideBridgeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }

    private GuidePppoeFragment injectGuidePppoeFragment(GuidePppoeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }

    private GuideDhcpFragment injectGuideDhcpFragment(GuideDhcpFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }

    private GuideRepeaterFragment injectGuideRepeaterFragment(GuideRepeaterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      // The editor dialog is cached per component and built from the bound view, so injecting the
      // repeater fragment again reuses the same dialog.
      GuideRepeaterFragment_MembersInjector.injectEditorDialog(instance, provideTwoTitleEditorDialogProvider.get());
      return instance;
    }

    private GuideWifiSetFragment injectGuideWifiSetFragment(GuideWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }

    private GuideChooseNetFragment injectGuideChooseNetFragment(GuideChooseNetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, guidePresenterProxyProvider.get());
      return instance;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries AppComponent on each get; a null repository manager throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
