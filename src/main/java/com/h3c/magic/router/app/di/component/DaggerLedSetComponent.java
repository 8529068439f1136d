/*
 * Builds and holds the object graph for LedSetActivity from a view and an AppComponent given to
 * its builder. initialize chains the providers in order: the view yields gwSn, gwSn and the
 * repository manager feed the model, and the model, view, application and error handler feed the
 * presenter. Each DoubleCheck provider builds its object on the first get and returns that same
 * object afterwards, so the graph is lazy and shared within one component. inject then places the
 * presenter and new dialogs into the activity.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.LedSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.LedSetContract;
import com.h3c.magic.router.mvp.model.LedSetModel;
import com.h3c.magic.router.mvp.model.LedSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.RouterLedBL_Factory;
import com.h3c.magic.router.mvp.presenter.LedSetPresenter;
import com.h3c.magic.router.mvp.presenter.LedSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the LED settings screen: gwSn from the view, the model with its RouterLedBL, and the
 * presenter, each built once per component.
 */
public final class DaggerLedSetComponent implements LedSetComponent {
  private Provider<LedSetContract.View> view;

  private Provider<String> gwSn;

  private Provider<LedSetModel> model;

  private Provider<LedSetPresenter> presenter;

  private DaggerLedSetComponent(Builder builder) {
    initialize(builder);
  }

  public static LedSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw (Provider) cast passed to the presenter factory is an unchecked conversion, which this
   * annotation silences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // These lambdas call the AppComponent again on every get and throw NullPointerException with
    // this message if it returns null; nothing is cached here.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> application = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.view = InstanceFactory.create(builder.view);
    // Fields are assigned in dependency order; moving a line above the one that sets a field it
    // reads would hand a null provider to the factory.
    this.gwSn = DoubleCheck.provider(LedSetModule_ProvideGwSnFactory.create(view));
    this.model = DoubleCheck.provider(
        LedSetModel_Factory.create(repositoryManager, gwSn, RouterLedBL_Factory.create()));
    this.presenter = DoubleCheck.provider(
        LedSetPresenter_Factory.create((Provider) model, view, application, rxErrorHandler));
  }

  @Override
  public void inject(LedSetActivity activity) {
    // presenter.get() builds the whole chain on the first inject and returns the same presenter on
    // later calls, while each call creates new dialogs.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    BaseRouterActivity_MembersInjector.injectWaitDialog(activity, new WaitDialog());
    LedSetActivity_MembersInjector.injectYesOrNoDialog(activity, new YesOrNoDialog2());
  }

  private static final class Builder implements LedSetComponent.Builder {
    private LedSetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(LedSetContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LedSetComponent build() {
      // appComponent is checked before view; the setters already reject null, so these checks
      // catch only a setter that was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LedSetContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLedSetComponent(this);
    }
  }
}
