/*
 * Wires the objects for the V3 guide flow from a builder that takes a V3GuideModule, an
 * AppComponent and the guide view. The module supplies a gateway serial string for a GuideModel
 * and turns that GuideModel into the GuideContract.Model the presenter uses. injectV3GuideActivity
 * gives the activity the presenter, a shared wait dialog and a new WaitLongDialog.
 * getV3GuideSubComponent returns an inner injector that gives each guide fragment that same
 * presenter. The presenter provider is memoized and the inner class reads it from the outer
 * instance, so the activity and its fragments share one presenter when they use the same
 * component.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.router.app.di.module.V3GuideModule;
import com.h3c.magic.router.app.di.module.V3GuideModule_ProvideGuideModelFactory;
import com.h3c.magic.router.app.di.module.V3GuideModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.V3GuideModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.V3GuideModule_ProvideTwoTitleEditorDialogFactory;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;
import com.h3c.magic.router.mvp.model.GuideModel_Factory;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl_Factory;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideRepeaterFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v3.fragment.V3GuideWifiSetFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerV3GuideComponent implements V3GuideComponent {
  private Provider<V3GuideContract.View> view;

  private Provider<GuideModel> guideModel;

  private Provider<GuideContract.Model> model;

  private Provider<V3GuidePresenterImpl> presenter;

  private Provider<WaitDialog> loadingDialog;

  private RepositoryManagerProvider repositoryManager;

  private Provider<String> gwSn;

  private Provider<TwoTitleEditorDialog> twoTitleEditorDialog;

  private DaggerV3GuideComponent(Builder builder) {
    initialize(builder);
  }

  public static V3GuideComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: repositoryManager and gwSn must be set before guideModel, whose factory takes
   * both. guideModel must come before model, and model and view before presenter; otherwise a
   * factory would receive a still-null field.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck means the module's serial-number method runs at most once per component, and
    // later gets reuse that string.
    this.gwSn =
        DoubleCheck.provider(V3GuideModule_ProvideGwSnFactory.create(builder.module));
    this.guideModel =
        DoubleCheck.provider(GuideModel_Factory.create(repositoryManager, gwSn));
    // The module receives the memoized GuideModel provider, and its GuideContract.Model result is
    // memoized in turn, so the presenter always sees the same model object.
    this.model =
        DoubleCheck.provider(
            V3GuideModule_ProvideGuideModelFactory.create(builder.module, guideModel));
    this.view = InstanceFactory.create(builder.view);
    this.presenter =
        DoubleCheck.provider(
            V3GuidePresenterImpl_Factory.create(model, view));
    this.loadingDialog =
        DoubleCheck.provider(V3GuideModule_ProvideLoadingDialogFactory.create(view));
    // This editor dialog is injected only into the repeater fragment, not the activity or the
    // other fragments.
    this.twoTitleEditorDialog =
        DoubleCheck.provider(V3GuideModule_ProvideTwoTitleEditorDialogFactory.create(view));
  }

  @Override
  public void injectV3GuideActivity(V3GuideActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the base-class presenter, then the activity's wait dialog and long wait dialog, and
   * returns the same instance.
   */
  private V3GuideActivity injectActivity(V3GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    V3GuideActivity_MembersInjector
        .injectWaitDialog(instance, loadingDialog.get());
    // Unlike the other values, WaitLongDialog is built directly here, so every activity injection
    // gets a new dialog rather than a shared one.
    V3GuideActivity_MembersInjector.injectWaitLongDialog(instance, new WaitLongDialog());
    return instance;
  }

  /**
   * Each call creates a new inner injector. It keeps no providers of its own and reads the outer
   * component's, so any number of them still share the presenter and editor dialog.
   */
  @Override
  public V3GuideSubComponent getV3GuideSubComponent() {
    return new V3GuideSubComponentImpl();
  }

  /**
   * Asks the AppComponent for its repository manager on each get and throws NullPointerException
   * if that call returns null.
   */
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

  /**
   * All three setters reject null. build checks module, then appComponent, then view, so the first
   * unset one in that order is named in the IllegalStateException.
   */
  private static final class Builder implements V3GuideComponent.Builder {
    private V3GuideModule module;

    private AppComponent appComponent;

    private V3GuideContract.View view;

    @Override
    public Builder setModule(V3GuideModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setView(V3GuideContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public V3GuideComponent build() {
      if (module == null) {
        throw new IllegalStateException(V3GuideModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(
            V3GuideContract.View.class.getCanonicalName() + " must be set");
      }

      return new DaggerV3GuideComponent(this);
    }
  }

  /**
   * An inner rather than static class, so it can reach the outer component's presenter and
   * twoTitleEditorDialog providers.
   */
  private final class V3GuideSubComponentImpl implements V3GuideSubComponent {
    @Override
    public void injectV3GuideStaticFragment(V3GuideStaticFragment fragment) {
      injectV3GuideStaticFragment2(fragment);
    }

    /**
     * Every fragment method follows this pattern: the public override delegates to a private
     * method that sets the BaseFragment presenter field and returns the fragment. Only the
     * repeater method adds a further field.
     */
    private V3GuideStaticFragment injectV3GuideStaticFragment2(V3GuideStaticFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuideDhcpFragment(V3GuideDhcpFragment fragment) {
      injectV3GuideDhcpFragment2(fragment);
    }

    private V3GuideDhcpFragment injectV3GuideDhcpFragment2(V3GuideDhcpFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuidePppoeFragment(V3GuidePppoeFragment fragment) {
      injectV3GuidePppoeFragment2(fragment);
    }

    private V3GuidePppoeFragment injectV3GuidePppoeFragment2(V3GuidePppoeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuideChooseNetFragment(V3GuideChooseNetFragment fragment) {
      injectV3GuideChooseNetFragment2(fragment);
    }

    private V3GuideChooseNetFragment injectV3GuideChooseNetFragment2(
        V3GuideChooseNetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuideBridgeFragment(V3GuideBridgeFragment fragment) {
      injectV3GuideBridgeFragment2(fragment);
    }

    private V3GuideBridgeFragment injectV3GuideBridgeFragment2(V3GuideBridgeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuideWifiSetFragment(V3GuideWifiSetFragment fragment) {
      injectV3GuideWifiSetFragment2(fragment);
    }

    private V3GuideWifiSetFragment injectV3GuideWifiSetFragment2(V3GuideWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectV3GuideRepeaterFragment(V3GuideRepeaterFragment fragment) {
      injectV3GuideRepeaterFragment2(fragment);
    }

    /**
     * Besides the shared presenter, the repeater fragment also receives the memoized two-title
     * editor dialog. Repeated injections through one component get the same dialog object.
     */
    private V3GuideRepeaterFragment injectV3GuideRepeaterFragment2(V3GuideRepeaterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      V3GuideRepeaterFragment_MembersInjector.injectEditorDialog(
          instance, twoTitleEditorDialog.get());
      return instance;
    }
  }
}
