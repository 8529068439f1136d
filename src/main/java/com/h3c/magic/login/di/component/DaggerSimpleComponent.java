/*
 * Injects three share-invitation activities (records, add-user, add-confirm) that need no view or
 * model, only app services and a shared DeviceShareBl. A Builder takes the AppComponent, and
 * initialize sets up one cached DeviceShareBl provider and keeps the AppComponent for later
 * lookups. Each inject call fills in the base presenter from the module, a new WaitDialog and
 * YesOrNoDialog2, the shared DeviceShareBl and the AppComponent's RxErrorHandler. Activities
 * injected through the same component instance therefore share one DeviceShareBl but each get
 * their own dialogs.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.di.module.SimpleModule_ProvidePresenterFactory;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl_Factory;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddConfirmActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddConfirmActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddUserActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddUserActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIRecordsActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIRecordsActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.base.BaseLoginActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSimpleComponent implements SimpleComponent {
  /**
   * Cached with DoubleCheck, so all three activity types injected by one component share a single
   * DeviceShareBl.
   */
  private Provider<DeviceShareBl> deviceShareBlProvider;

  private AppComponent appComponent;

  private DaggerSimpleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.deviceShareBlProvider =
        DoubleCheck.provider(
            DeviceShareBl_Factory.create()
                );

    // Kept because the RxErrorHandler is fetched from the AppComponent at injection time, not
    // through a provider.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ShareInviteIRecordsActivity activity) {
    injectShareInviteIRecordsActivity(activity);
  }

  @Override
  public void inject(ShareInviteIAddUserActivity activity) {
    injectShareInviteIAddUserActivity(activity);
  }

  @Override
  public void inject(ShareInviteIAddConfirmActivity activity) {
    injectShareInviteIAddConfirmActivity(activity);
  }

  /**
   * The presenter comes from the module's static method on every call and is not cached by this
   * component, unlike the DeviceShareBl.
   */
  private ShareInviteIRecordsActivity injectShareInviteIRecordsActivity(
      ShareInviteIRecordsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseLoginActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ShareInviteIRecordsActivity_MembersInjector.injectYesOrNoDialog(
        instance, new YesOrNoDialog2());
    ShareInviteIRecordsActivity_MembersInjector.injectDeviceShareBl(
        instance, deviceShareBlProvider.get());
    // A null from the AppComponent throws a NullPointerException with the message below, after the
    // activity's earlier fields have already been set.
    ShareInviteIRecordsActivity_MembersInjector.injectRxErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps as the records activity, through this activity's own injector methods for the
   * dialog, business object and error handler.
   */
  private ShareInviteIAddUserActivity injectShareInviteIAddUserActivity(
      ShareInviteIAddUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseLoginActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ShareInviteIAddUserActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    ShareInviteIAddUserActivity_MembersInjector.injectShareBl(
        instance, deviceShareBlProvider.get());
    ShareInviteIAddUserActivity_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps again; the add-confirm activity also gets its own dialogs and the shared
   * DeviceShareBl.
   */
  private ShareInviteIAddConfirmActivity injectShareInviteIAddConfirmActivity(
      ShareInviteIAddConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseLoginActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    ShareInviteIAddConfirmActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    ShareInviteIAddConfirmActivity_MembersInjector.injectDeviceShareBl(
        instance, deviceShareBlProvider.get());
    ShareInviteIAddConfirmActivity_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The private constructor leaves builder() as the only way to get a Builder. setAppComponent
   * rejects null with a NullPointerException, and build throws IllegalStateException if it was
   * never called.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SimpleComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleComponent(this);
    }
  }
}
