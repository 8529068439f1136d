/*
 * Injects the device manager detail activity with a presenter and a loading dialog. The builder
 * requires an AppComponent, but the component keeps nothing from it, because the constructor
 * ignores the builder. No state is held between inject calls.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.SimpleModule_ProvidePresenterFactory;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerDetailActivity;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerDetailActivity_MembersInjector;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSimpleComponent implements SimpleComponent {
  private DaggerSimpleComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeviceManagerDetailActivity deviceManagerDetailActivity) {
    injectDeviceManagerDetailActivity(deviceManagerDetailActivity);
  }

  private DeviceManagerDetailActivity injectDeviceManagerDetailActivity(
      DeviceManagerDetailActivity instance) {
    // SimpleModule returns null, so the activity receives a null presenter. Each injection also
    // builds a new WaitDialog.
    BaseActivity_MembersInjector.injectMPresenter(instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    DeviceManagerDetailActivity_MembersInjector.injectLoadingDialog(
        instance, new WaitDialog());
    return instance;
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The AppComponent check still runs, even though the value is not used after build.
     */
    public SimpleComponent build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleComponent(this);
    }
  }
}
