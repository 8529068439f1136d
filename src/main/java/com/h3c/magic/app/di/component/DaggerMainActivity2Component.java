/*
 * Injects MainActivity2 with a presenter and three dialogs. The builder requires an AppComponent
 * before build, and nothing is cached, so each inject call creates new objects.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.di.module.MainActivity2Module_ProvidePresenterFactory;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2_MembersInjector;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMainActivity2Component implements MainActivity2Component {
  private DaggerMainActivity2Component(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity2 activity) {
    injectActivity(activity);
  }

  /**
   * Each call gets the presenter from the module's static providePresenter and constructs each
   * dialog fresh, so injecting twice replaces all four fields.
   */
  private MainActivity2 injectActivity(MainActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, MainActivity2Module_ProvidePresenterFactory.providePresenter());
    MainActivity2_MembersInjector.injectYesOrNoDialog2(instance, new YesOrNoDialog2());
    MainActivity2_MembersInjector.injectAppUpdateDialog(instance, new AppUpdateDialog());
    MainActivity2_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set; calling appComponent(null)
     * already fails with a NullPointerException.
     */
    public MainActivity2Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivity2Component(this);
    }
  }
}
