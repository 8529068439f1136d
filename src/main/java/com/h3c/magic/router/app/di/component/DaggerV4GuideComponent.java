/*
 * Wires the V4 setup-guide screens. A builder collects a module, the app-wide component and the
 * view, and build refuses to finish until all three are set. initialize then chains lazily cached
 * providers: the gateway serial feeds the GuideModel, the model and view feed one presenter, and
 * the view feeds the two dialogs. Because the presenter provider is cached per component, the
 * activity and every fragment injected through the inner subcomponent receive that same presenter
 * instance.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.router.app.di.module.V4GuideModule;
import com.h3c.magic.router.app.di.module.V4GuideModule_ProvideGuideModelFactory;
import com.h3c.magic.router.app.di.module.V4GuideModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.V4GuideModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.app.di.module.V4GuideModule_ProvideTwoTitleEditorDialogFactory;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;
import com.h3c.magic.router.mvp.model.GuideModel_Factory;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl_Factory;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideBridgeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideChooseNetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideDhcpWifiSetFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideNetCheckFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuidePppoeFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideRepeaterFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideRepeaterFragment_MembersInjector;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideStaticFragment;
import com.h3c.magic.router.mvp.ui.guide.v4.fragment.V4GuideWifiSetFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerV4GuideComponent implements V4GuideComponent {
  /**
   * Each DoubleCheck-wrapped provider in this class caches its first result, so one component
   * yields one gateway serial, model, presenter and dialog of each kind.
   */
  private Provider<String> gwSn;

  private Provider<GuideModel> guideModel;

  /**
   * Interface-typed form of guideModel as returned by the module's provide method; the presenter
   * factory is given this provider, not the concrete GuideModel one.
   */
  private Provider<GuideContract.Model> model;

  /**
   * Not wrapped in DoubleCheck because InstanceFactory already returns the exact object passed to
   * setView on every get.
   */
  private Provider<V4GuideContract.View> view;

  private Provider<V4GuidePresenterImpl> presenter;

  private Provider<WaitDialog> loadingDialog;

  private Provider<TwoTitleEditorDialog> twoTitleEditorDialog;

  /**
   * Private, so the only way in is builder().build(), which has already checked that module, app
   * component and view are non-null.
   */
  private DaggerV4GuideComponent(Builder builder) {
    initialize(builder);
  }

  public static V4GuideComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create call receives an earlier field;
   * moving the presenter line above the model line would hand it a null provider. Nothing is
   * constructed here, since each object is made on its provider's first get.
   */
  private void initialize(final Builder builder) {
    this.gwSn =
        DoubleCheck.provider(V4GuideModule_ProvideGwSnFactory.create(builder.module));
    // The repository manager comes through an adapter that asks the app component on each of its
    // own get calls, while the serial comes from the cached gwSn provider.
    this.guideModel =
        DoubleCheck.provider(
            GuideModel_Factory.create(
                new com_jess_arms_di_component_AppComponent_repositoryManager(
                    builder.appComponent),
                gwSn));

    this.model =
        DoubleCheck.provider(
            V4GuideModule_ProvideGuideModelFactory.create(builder.module, guideModel));

    Factory<V4GuideContract.View> viewFactory =
        InstanceFactory.create(builder.view);
    this.view = viewFactory;

    // Cached, so the activity and all fragments share one presenter and whatever state it holds.
    this.presenter =
        DoubleCheck.provider(V4GuidePresenterImpl_Factory.create(model, view));

    this.loadingDialog =
        DoubleCheck.provider(V4GuideModule_ProvideLoadingDialogFactory.create(view));

    this.twoTitleEditorDialog =
        DoubleCheck.provider(V4GuideModule_ProvideTwoTitleEditorDialogFactory.create(view));
  }

  /**
   * The presenter is set first, then the cached wait dialog. WaitLongDialog is created fresh on
   * every call, so injecting twice gives a different long dialog but the same wait dialog and
   * presenter.
   */
  private V4GuideActivity injectActivity(V4GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    V4GuideActivity_MembersInjector.injectWaitDialog(instance, loadingDialog.get());
    V4GuideActivity_MembersInjector.injectWaitLongDialog(instance, new WaitLongDialog());
    return instance;
  }

  @Override
  public void injectV4GuideActivity(V4GuideActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns a new wrapper on each call, but as a non-static inner class it reads this component's
   * providers, so every wrapper hands out the same presenter and editor dialog.
   */
  @Override
  public V4GuideSubComponent getV4GuideSubComponent() {
    return new V4GuideSubComponentImpl();
  }

  /**
   * Setters reject null at once via checkNotNull, which throws NullPointerException. build then
   * throws IllegalStateException naming the first unset input, checked in the order module, app
   * component, view.
   */
  private static final class Builder implements V4GuideComponent.Builder {
    private V4GuideModule module;

    private AppComponent appComponent;

    private V4GuideContract.View view;

    @Override
    public Builder setView(V4GuideContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setModule(V4GuideModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public V4GuideComponent build() {
      // Example: calling only setView and setAppComponent fails here with
      // "com.h3c.magic.router.app.di.module.V4GuideModule must be set".
      if (module == null) {
        throw new IllegalStateException(V4GuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(V4GuideContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerV4GuideComponent(this);
    }
  }

  /**
   * Every fragment method below sets the shared presenter; only the repeater fragment also
   * receives the two-title editor dialog.
   */
  private final class V4GuideSubComponentImpl implements V4GuideSubComponent {
    @Override
    public void injectV4GuideWifiSetFragment(V4GuideWifiSetFragment fragment) {
      injectWifiSetFragment(fragment);
    }

    @Override
    public void injectV4GuideStaticFragment(V4GuideStaticFragment fragment) {
      injectStaticFragment(fragment);
    }

    @Override
    public void injectV4GuideDhcpFragment(V4GuideDhcpFragment fragment) {
      injectDhcpFragment(fragment);
    }

    @Override
    public void injectV4GuideChooseNetFragment(V4GuideChooseNetFragment fragment) {
      injectChooseNetFragment(fragment);
    }

    @Override
    public void injectV4GuideNetCheckFragment(V4GuideNetCheckFragment fragment) {
      injectNetCheckFragment(fragment);
    }

    @Override
    public void injectV4GuideRepeaterFragment(V4GuideRepeaterFragment fragment) {
      injectRepeaterFragment(fragment);
    }

    @Override
    public void injectV4GuidePppoeFragment(V4GuidePppoeFragment fragment) {
      injectPppoeFragment(fragment);
    }

    @Override
    public void injectV4GuideBridgeFragment(V4GuideBridgeFragment fragment) {
      injectBridgeFragment(fragment);
    }

    @Override
    public void injectV4GuideDhcpWifiSetFragment(V4GuideDhcpWifiSetFragment fragment) {
      injectDhcpWifiSetFragment(fragment);
    }

    private V4GuideWifiSetFragment injectWifiSetFragment(V4GuideWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideStaticFragment injectStaticFragment(V4GuideStaticFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideDhcpFragment injectDhcpFragment(V4GuideDhcpFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideChooseNetFragment injectChooseNetFragment(V4GuideChooseNetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideNetCheckFragment injectNetCheckFragment(V4GuideNetCheckFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuidePppoeFragment injectPppoeFragment(V4GuidePppoeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideDhcpWifiSetFragment injectDhcpWifiSetFragment(V4GuideDhcpWifiSetFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    private V4GuideBridgeFragment injectBridgeFragment(V4GuideBridgeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }

    /**
     * The editor dialog comes from the component-wide cached provider, so a second repeater
     * fragment injected from this component gets the same dialog object.
     */
    private V4GuideRepeaterFragment injectRepeaterFragment(V4GuideRepeaterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      V4GuideRepeaterFragment_MembersInjector.injectEditorDialog(instance, twoTitleEditorDialog.get());
      return instance;
    }
  }

  /**
   * Adapts the app component's repositoryManager() into a Provider. get does not cache and asks
   * the app component every time, throwing NullPointerException with the given message if the
   * result is null.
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
