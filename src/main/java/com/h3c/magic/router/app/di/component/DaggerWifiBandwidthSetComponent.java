/*
 * Assembles the objects the Wi-Fi bandwidth settings screen needs and places them in a
 * WifiBandwidthSetActivity. A caller takes a Builder from builder(), supplies an AppComponent and
 * the contract View, and calls build(), which runs initialize(). initialize() chains the view into
 * gwSn, gwSn and the repository manager into the model, and the model with the view, application
 * and error handler into the presenter. It also creates cached providers for the list adapter, its
 * Items and two view binders. injectWifiBandwidthSetActivity() hands the activity the cached
 * objects plus two new confirmation dialogs.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.WifiBandwidthSetModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.WifiBandwidthSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.WifiBandwidthSetModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory;
import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.model.WifiBandwidthSetModel;
import com.h3c.magic.router.mvp.model.WifiBandwidthSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL_Factory;
import com.h3c.magic.router.mvp.model.business.WifiBandWidthBL_Factory;
import com.h3c.magic.router.mvp.presenter.WifiBandwidthSetPresenter;
import com.h3c.magic.router.mvp.presenter.WifiBandwidthSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiBandwidthSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiBandwidthSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWifiBandwidthSetComponent implements WifiBandwidthSetComponent {
    private RepositoryManagerProvider repositoryManager;
    /**
     * Together with the fields below, filled once in initialize() and read by injectActivity();
     * the DoubleCheck-wrapped ones return the same object on every get() for this component.
     */
    private Provider<WifiBandwidthSetContract.View> view;
    private Provider<String> gwSn;
    private Provider<WifiBandwidthSetModel> model;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private Provider<WifiBandwidthSetPresenter> presenter;
    /**
     * Adapter, items and binders are cached per component, so repeated injections through one
     * component share a single adapter and list.
     */
    private Provider<MultiTypeAdapter> adapter;
    private Provider<Items> list;
    private Provider<WifiItemViewBinder> wifiItemViewBinder;
    private Provider<WifiTitleViewBinder> wifiTitleViewBinder;

    /**
     * The only way to obtain a Builder, because its constructor is private; build() fails unless
     * both setters were called.
     */
    public static WifiBandwidthSetComponent.Builder builder() {
        return new DaggerWifiBandwidthSetComponent.Builder();
    }

    /**
     * The presenter and wait dialog go in first through the base-class injectors, then the
     * activity's own fields. The adapter, items and both binders come from cached providers, so a
     * second call on this component reuses them. Both YesOrNoDialog2 objects are new on each call.
     */
    private WifiBandwidthSetActivity injectActivity(WifiBandwidthSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        WifiBandwidthSetActivity_MembersInjector.injectAdapter(instance, this.adapter.get());
        WifiBandwidthSetActivity_MembersInjector.injectItems(instance, this.list.get());
        WifiBandwidthSetActivity_MembersInjector.injectItemBinder(instance, this.wifiItemViewBinder.get());
        WifiBandwidthSetActivity_MembersInjector.injectTitleBinder(instance, this.wifiTitleViewBinder.get());
        // The dialog and the tips dialog are two separate instances, so each field gets its own.
        WifiBandwidthSetActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
        WifiBandwidthSetActivity_MembersInjector.injectTipsDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    /**
     * Reached only from build(), after the null checks, so initialize() always has a real
     * AppComponent and view.
     */
    private DaggerWifiBandwidthSetComponent(DaggerWifiBandwidthSetComponent.Builder builder) {
        this.initialize(builder);
    }

    private void initialize(DaggerWifiBandwidthSetComponent.Builder builder) {
        // The three wrapper providers keep a reference to the AppComponent and
        // only query it when get() is called.
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        // Wraps the object given to setView() so factories can take it as a Provider.
        this.view = InstanceFactory.create(builder.view);
        // gwSn is worked out from the view by the module factory and cached, giving the model one
        // String per component.
        this.gwSn = DoubleCheck.provider(WifiBandwidthSetModule_ProvideGwSnFactory.create(this.view));
        // Each create() call receives the provider fields as they are at that point, so gwSn and
        // repositoryManager must be assigned first. Otherwise the model factory would hold null.
        // The model is cached, so the presenter and any later lookup share one instance.
        this.model = DoubleCheck.provider(WifiBandwidthSetModel_Factory.create(this.repositoryManager, this.gwSn, RouterWifiAdvanceBL_Factory.getInstance(), WifiBandWidthBL_Factory.create()));
        this.application = new ApplicationProvider(builder.appComponent);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is cached, so every injection through this component shares one presenter
        // and so one model.
        this.presenter = DoubleCheck.provider(WifiBandwidthSetPresenter_Factory.create((Provider) this.model, this.view, this.application, this.rxErrorHandler));
        // These four providers depend on nothing else in the graph, so their position after the
        // presenter does not affect it.
        this.adapter = DoubleCheck.provider(WifiBandwidthSetModule_ProvideAdapterFactory.create());
        this.list = DoubleCheck.provider(WifiBandwidthSetModule_ProvideListFactory.getInstance());
        this.wifiItemViewBinder = DoubleCheck.provider(WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory.getInstance());
        this.wifiTitleViewBinder = DoubleCheck.provider(WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory.getInstance());
    }

    @Override
    public void injectWifiBandwidthSetActivity(WifiBandwidthSetActivity activity) {
        // Public entry point; it delegates to injectActivity() and drops the returned activity.
        this.injectActivity(activity);
    }

    /**
     * Holds the two required inputs. Each setter throws a NullPointerException on null at the
     * moment it is called and returns this for chaining.
     */
    private static final class Builder implements WifiBandwidthSetComponent.Builder {
        private WifiBandwidthSetContract.View view;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public WifiBandwidthSetComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WifiBandwidthSetComponent.Builder setView(WifiBandwidthSetContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is checked before the view, so when both are missing the message names
         * AppComponent. The text uses the required type's canonical name.
         */
        @Override
        public WifiBandwidthSetComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(WifiBandwidthSetContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerWifiBandwidthSetComponent(this);
            }
        }
    }

    /**
     * Looks up the repository manager from the AppComponent on every get(). It turns a null result
     * into a NullPointerException with a fixed message instead of passing null to the model.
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
     * Same pattern for the Application given to the presenter: it is looked up on each get(), and
     * a null result fails at once.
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
     * Same pattern for the RxErrorHandler the presenter receives.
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
