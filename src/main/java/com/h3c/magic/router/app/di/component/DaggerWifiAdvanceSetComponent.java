/*
 * Assembles the objects the Wi-Fi advanced settings screen needs and places them in a
 * WifiAdvanceSetActivity. A caller takes a Builder from builder(), passes an AppComponent and the
 * contract View, then calls build(), which runs initialize() to chain the providers. The view
 * feeds gwSn; gwSn and the repository manager feed the model; the model, view, application and
 * error handler feed the presenter. injectWifiAdvanceSetActivity() then gives the activity that
 * presenter plus newly made dialogs. gwSn, the model and the presenter are each made once per
 * component and shared by later injections.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.WifiAdvanceSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;
import com.h3c.magic.router.mvp.model.WifiAdvanceSetModel;
import com.h3c.magic.router.mvp.model.WifiAdvanceSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL_Factory;
import com.h3c.magic.router.mvp.presenter.WifiAdvanceSetPresenter;
import com.h3c.magic.router.mvp.presenter.WifiAdvanceSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiAdvanceSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiAdvanceSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelcetDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWifiAdvanceSetComponent implements WifiAdvanceSetComponent {
    private RepositoryManagerProvider repositoryManager;
    /**
     * Set once in initialize() and read by injectActivity(); providers wrapped in DoubleCheck keep
     * their first result for the life of this component.
     */
    private Provider<WifiAdvancedSetContract.View> view;
    private Provider<String> gwSn;
    private Provider<WifiAdvanceSetModel> model;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private Provider<WifiAdvanceSetPresenter> presenter;
    /**
     * The only way to obtain a Builder, because its constructor is private; both setters must be
     * called before build() succeeds.
     */
    public static WifiAdvanceSetComponent.Builder builder() {
        return new DaggerWifiAdvanceSetComponent.Builder();
    }

    /**
     * Base-class fields go first: the presenter, then the wait dialog, then the activity's own
     * fields. The presenter comes from a cached provider, so a second call on this component hands
     * over the same presenter. The wait dialog and all ten settings dialogs are new objects on
     * every call.
     */
    private WifiAdvanceSetActivity injectActivity(WifiAdvanceSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        // Each of the six confirmation setters gets its own YesOrNoDialog2, so no two fields ever
        // point at the same dialog.
        WifiAdvanceSetActivity_MembersInjector.setThirdYesOrNoDialog(instance, new YesOrNoDialog2());
        WifiAdvanceSetActivity_MembersInjector.setFirstYesOrNoDialog(instance, new YesOrNoDialog2());
        WifiAdvanceSetActivity_MembersInjector.setSecondYesOrNoDialog(instance, new YesOrNoDialog2());
        WifiAdvanceSetActivity_MembersInjector.setFourthYesOrNoDialog(instance, new YesOrNoDialog2());
        WifiAdvanceSetActivity_MembersInjector.setFifthYesOrNoDialog(instance, new YesOrNoDialog2());
        WifiAdvanceSetActivity_MembersInjector.setSixthYesOrNoDialog(instance, new YesOrNoDialog2());
        // The two power dialogs and the two chain dialogs are likewise separate instances.
        WifiAdvanceSetActivity_MembersInjector.setFirstPowerSelectDialog(instance, new WifiPowerSelcetDialog());
        WifiAdvanceSetActivity_MembersInjector.setSecondPowerSelectDialog(instance, new WifiPowerSelcetDialog());
        WifiAdvanceSetActivity_MembersInjector.setFirstChainSelectDialog(instance, new WifiChainSelectDialog());
        WifiAdvanceSetActivity_MembersInjector.setSecondChainSelectDialog(instance, new WifiChainSelectDialog());
        return instance;
    }

    /**
     * Only build() calls this constructor, after checking that neither input is null, so
     * initialize() always works with a real AppComponent and view.
     */
    private DaggerWifiAdvanceSetComponent(DaggerWifiAdvanceSetComponent.Builder builder) {
        this.initialize(builder);
    }

    private void initialize(DaggerWifiAdvanceSetComponent.Builder builder) {
        // The three wrapper providers keep a reference to the AppComponent and
        // only query it when get() is called.
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        // Wraps the object given to setView() so it can be passed where a Provider is expected.
        this.view = InstanceFactory.create(builder.view);
        // gwSn is worked out from the view by the module factory and cached, so the model receives
        // one String per component.
        this.gwSn = DoubleCheck.provider(WifiAdvanceSetModule_ProvideGwSnFactory.create(this.view));
        // The order of these assignments matters, because each create() call receives the provider
        // fields as they stand at that moment. A field still null when it is passed on would leave
        // the model or presenter factory holding null. The model is cached, so the presenter and
        // any later lookup share one instance.
        this.model = DoubleCheck.provider(WifiAdvanceSetModel_Factory.create(this.repositoryManager, this.gwSn, RouterWifiAdvanceBL_Factory.getInstance(), RepeaterStatusBL_Factory.create()));
        this.application = new ApplicationProvider(builder.appComponent);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is cached, so every injection through this component shares one presenter
        // and therefore one model.
        this.presenter = DoubleCheck.provider(WifiAdvanceSetPresenter_Factory.create((Provider) this.model, this.view, this.application, this.rxErrorHandler));
    }

    @Override
    public void injectWifiAdvanceSetActivity(WifiAdvanceSetActivity activity) {
        // Public entry point; it delegates to injectActivity() and drops the returned activity.
        this.injectActivity(activity);
    }

    /**
     * Collects the two required inputs. Each setter throws a NullPointerException from
     * Preconditions.checkNotNull on null and returns this, so calls can be chained.
     */
    private static final class Builder implements WifiAdvanceSetComponent.Builder {
        private WifiAdvancedSetContract.View view;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public WifiAdvanceSetComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WifiAdvanceSetComponent.Builder setView(WifiAdvancedSetContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is checked before the view, so when both are missing the message names
         * AppComponent. The message uses the required type's canonical name.
         */
        @Override
        public WifiAdvanceSetComponent build() {
            if(this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if(this.view == null) {
                throw new IllegalStateException(WifiAdvancedSetContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerWifiAdvanceSetComponent(this);
            }
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on every get(). A null result becomes a
     * NullPointerException with a fixed message rather than reaching the model.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager instance = this.appComponent.repositoryManager();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern for the Application: it is looked up on each get(), and a null result fails at
     * once.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application instance = this.appComponent.application();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern for the RxErrorHandler that the presenter receives.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler instance = this.appComponent.rxErrorHandler();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }
}
