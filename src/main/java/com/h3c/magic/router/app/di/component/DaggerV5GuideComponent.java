/*
 * Wires the V5 setup-guide screens with the same checked builder inputs: module, app component and
 * view. Unlike a cached presenter, createPresenter builds a new V5GuidePresenter for the activity
 * and for each fragment. Those presenters all share the one cached model, which is built from the
 * gateway serial, the app's repository manager and the GuideBL instance, and they share the same
 * view object. The two dialogs are cached per component and created from the view provider.
 * Fragments are injected through an inner subcomponent that reads these fields, so build must
 * succeed before any injection.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.router.app.di.module.V5GuideModule;
import com.h3c.magic.router.app.di.module.V5GuideModule_ProvideGuideModelFactory;
import com.h3c.magic.router.app.di.module.V5GuideModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.V5GuideModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.V5GuideModule_ProvideTwoTitleEditorDialogFactory;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.V5GuideModel;
import com.h3c.magic.router.mvp.model.V5GuideModel_Factory;
import com.h3c.magic.router.mvp.model.business.GuideBL_Factory;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideLanSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterInputFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideRepeaterInputFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v5.fragment.V5GuideWifiSetFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerV5GuideComponent implements V5GuideComponent {
  private Provider<String> gwSn;

  /**
   * Cached by DoubleCheck, so every presenter made by createPresenter works against the same
   * underlying V5GuideModel.
   */
  private Provider<V5GuideModel> guideModel;

  private Provider<V5GuideContract.Model> model;

  /**
   * The view is held twice: this raw field goes straight into createPresenter, while viewProvider
   * wraps the same instance for the dialog factories that take a Provider.
   */
  private V5GuideContract.View view;

  private Provider<V5GuideContract.View> viewProvider;

  private Provider<WaitDialog> loadingDialog;

  private Provider<TwoTitleEditorDialog> twoTitleEditorDialog;

  /**
   * No caching is done, so every call makes a fresh presenter, and state set on the activity's
   * presenter is not seen by any fragment's presenter. This relies on initialize having assigned
   * model and view; before that, model.get() would throw NullPointerException.
   */
  private V5GuidePresenter createPresenter() {
    return new V5GuidePresenter(model.get(), view);
  }

  private DaggerV5GuideComponent(Builder builder) {
    initialize(builder);
  }

  public static V5GuideComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // gwSn must be assigned before guideModel, and guideModel before model, since each create call
    // takes the earlier field. DoubleCheck defers actual construction to the first get.
    this.gwSn =
        DoubleCheck.provider(V5GuideModule_ProvideGwSnFactory.create(builder.module));
    // GuideBL_Factory.getInstance() is passed as a third provider alongside the repository-manager
    // adapter and the cached serial.
    this.guideModel =
        DoubleCheck.provider(
            V5GuideModel_Factory.create(
                new com_jess_arms_di_component_AppComponent_repositoryManager(
                    builder.appComponent),
                gwSn,
                GuideBL_Factory.getInstance()));

    this.model =
        DoubleCheck.provider(
            V5GuideModule_ProvideGuideModelFactory.create(builder.module, guideModel));

    // Copied straight from the builder; build has already refused a null view, so createPresenter
    // never passes null here.
    this.view = builder.view;

    Factory<V5GuideContract.View> viewFactory =
        InstanceFactory.create(builder.view);
    this.viewProvider = viewFactory;

    // Both dialogs are cached, so the activity's wait dialog and the editor dialog given to both
    // repeater fragments each stay a single instance for this component.
    this.loadingDialog =
        DoubleCheck.provider(V5GuideModule_ProvideLoadingDialogFactory.create(viewProvider));
    this.twoTitleEditorDialog =
        DoubleCheck.provider(V5GuideModule_ProvideTwoTitleEditorDialogFactory.create(viewProvider));
  }

  /**
   * The presenter is created new here, the wait dialog is the cached one, and WaitLongDialog is
   * new on every call.
   */
  private V5GuideActivity injectActivity(V5GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    V5GuideActivity_MembersInjector.injectWaitDialog(instance, loadingDialog.get());
    V5GuideActivity_MembersInjector.injectWaitLongDialog(instance, new WaitLongDialog());
    return instance;
  }

  @Override
  public void injectV5GuideActivity(V5GuideActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each call returns a new wrapper, but it reads this component's fields, so dialogs stay shared
   * while each injection still gets its own presenter.
   */
  @Override
  public GuideSubComponent getGuideSubComponent() {
    return new GuideSubComponentImpl();
  }

  /**
   * Setters reject null at once with NullPointerException from checkNotNull. build throws
   * IllegalStateException for the first unset input, checked as module, then app component, then
   * view.
   */
  private static final class Builder implements V5GuideComponent.Builder {
    private V5GuideModule module;

    private AppComponent appComponent;

    private V5GuideContract.View view;
    @Override
    public Builder setView(V5GuideContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setModule(V5GuideModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public V5GuideComponent build() {
      // Example: omitting setModule fails with "com.h3c.magic.router.app.di.module.V5GuideModule
      // must be set" even if the other two were given.
      if (module == null) {
        throw new IllegalStateException(V5GuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(V5GuideContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerV5GuideComponent(this);
    }
  }

  /**
   * Every fragment method below gets its own presenter from createPresenter; the repeater and
   * repeater-input fragments also receive the cached two-title editor dialog.
   */
  private final class GuideSubComponentImpl implements GuideSubComponent {
    @Override
    public void injectV5GuidePppoeFragment(V5GuidePppoeFragment fragment) {
      injectPppoeFragment(fragment);
    }

    @Override
    public void injectV5GuideChooseNetFragment(V5GuideChooseNetFragment fragment) {
      injectChooseNetFragment(fragment);
    }

    @Override
    public void injectV5GuideDhcpFragment(V5GuideDhcpFragment fragment) {
      injectDhcpFragment(fragment);
    }

    @Override
    public void injectV5GuideWifiSetFragment(V5GuideWifiSetFragment fragment) {
      injectWifiSetFragment(fragment);
    }

    @Override
    public void injectV5GuideStaticFragment(V5GuideStaticFragment fragment) {
      injectStaticFragment(fragment);
    }

    @Override
    public void injectV5GuideBridgeFragment(V5GuideBridgeFragment fragment) {
      injectBridgeFragment(fragment);
    }

    @Override
    public void injectV5GuideLanSetFragment(V5GuideLanSetFragment fragment) {
      injectLanSetFragment(fragment);
    }

    @Override
    public void injectV5GuideDhcpWifiSetFragment(V5GuideDhcpWifiSetFragment fragment) {
      injectDhcpWifiSetFragment(fragment);
    }

    @Override
    public void injectV5GuideRepeaterFragment(V5GuideRepeaterFragment fragment) {
      injectRepeaterFragment(fragment);
    }

    @Override
    public void injectV5GuideNetCheckFragment(V5GuideNetCheckFragment fragment) {
      injectNetCheckFragment(fragment);
    }

    @Override
    public void injectV5GuideRepeaterInputFragment(V5GuideRepeaterInputFragment fragment) {
      injectRepeaterInputFragment(fragment);
    }

    private V5GuideChooseNetFragment injectChooseNetFragment(V5GuideChooseNetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuidePppoeFragment injectPppoeFragment(V5GuidePppoeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideDhcpFragment injectDhcpFragment(V5GuideDhcpFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideWifiSetFragment injectWifiSetFragment(V5GuideWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideStaticFragment injectStaticFragment(V5GuideStaticFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideLanSetFragment injectLanSetFragment(V5GuideLanSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideDhcpWifiSetFragment injectDhcpWifiSetFragment(V5GuideDhcpWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideRepeaterFragment injectRepeaterFragment(V5GuideRepeaterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      V5GuideRepeaterFragment_MembersInjector.injectEditorDialog(instance, twoTitleEditorDialog.get());
      return instance;
    }

    private V5GuideNetCheckFragment injectNetCheckFragment(V5GuideNetCheckFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    private V5GuideBridgeFragment injectBridgeFragment(V5GuideBridgeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * Receives the exact TwoTitleEditorDialog given to the repeater fragment, because both read
     * the one cached provider.
     */
    private V5GuideRepeaterInputFragment injectRepeaterInputFragment(V5GuideRepeaterInputFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      V5GuideRepeaterInputFragment_MembersInjector.injectTitleEditorDialog(instance, twoTitleEditorDialog.get());
      return instance;
    }
  }

  /**
   * Adapts the app component's repositoryManager() into a Provider. get asks the app component
   * every time and throws NullPointerException with the given message if it returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
