/*
 * Builds and holds the object graph for the device access screen: an activity plus online and
 * offline fragments that share one presenter. A caller gets a Builder, supplies the AppComponent
 * and the view, and build() runs initialize(). initialize() wires providers in dependency order,
 * from the view and the app-wide services up to the model and the presenter.
 * inject(DeviceAccessAty) then fills the activity. deviceAccessSubComponent() returns an inner
 * object whose inject methods fill each fragment from the same cached providers, so the activity
 * and both fragments receive one presenter instance per component.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideAdapterDeviceFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideListDeviceFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideOfflineMarginViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceAccessModule_ProvideOnlineMarginViewBinderFactory;
import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
import com.h3c.magic.router.mvp.model.DeviceAccessModel;
import com.h3c.magic.router.mvp.model.DeviceAccessModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL_Factory;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL_Factory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.presenter.DeviceAccessPresenter;
import com.h3c.magic.router.mvp.presenter.DeviceAccessPresenter_Factory;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty_MembersInjector;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;
import com.h3c.magic.router.mvp.ui.access.fragment.OfflineDeviceAccessFrag;
import com.h3c.magic.router.mvp.ui.access.fragment.OfflineDeviceAccessFrag_MembersInjector;
import com.h3c.magic.router.mvp.ui.access.fragment.OnlineDeviceAccessFrag;
import com.h3c.magic.router.mvp.ui.access.fragment.OnlineDeviceAccessFrag_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceAccessComponent implements DeviceAccessComponent {
    /**
     * Wraps the exact View passed to the Builder, so every get() returns that object; the string
     * provider and the presenter both read the view through it.
     */
    private Provider<DeviceAccessContract.View> view;

    private Provider<String> gwSn;

    /**
     * Held behind DoubleCheck, so the first get() builds the model and later calls on this
     * component return the same instance; the presenter, adapters and binders below follow the
     * same rule.
     */
    private Provider<DeviceAccessModel> model;

    /**
     * Unlike the cached providers, these three adapters to AppComponent keep no instance of their
     * own and forward each get() to it.
     */
    private ApplicationProvider application;

    private RxErrorHandlerProvider rxErrorHandler;

    private Provider<DeviceAccessPresenter> presenter;

    private Provider<MultiTypeAdapter> adapter;

    private Provider<DeviceAccessViewBinder> onlineViewBinder;

    private Provider<MarginViewBinder> onlineMarginViewBinder;

    private Provider<MultiTypeAdapter> offlineAdapter;

    private Provider<DeviceAccessViewBinder> offlineViewBinder;

    private Provider<MarginViewBinder> offlineMarginViewBinder;

    private RepositoryManagerProvider repositoryManager;

    private DaggerDeviceAccessComponent(Builder builder) {
        initialize(builder);
    }

    public static DeviceAccessComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider objects passed to it, so a provider must be assigned
     * before any factory that uses it is created: repositoryManager and gwSn before model, and
     * model before presenter. Moving a line above its dependency would hand a still-null field to
     * the factory.
     */
    private void initialize(final Builder builder) {

        this.repositoryManager =
                new RepositoryManagerProvider(builder.appComponent);
        this.view = InstanceFactory.create(builder.view);
        // The string comes from the view through the module method; it is computed once, on first
        // demand, then reused by the model.
        this.gwSn = DoubleCheck.provider(DeviceAccessModule_ProvideGwSnFactory.create(view));

        // The model receives the repository manager, the string above and nine business-logic
        // helper factories, passed here without arguments, so the model's own factory decides when
        // each helper is built.
        this.model =
                DoubleCheck.provider(
                        DeviceAccessModel_Factory.create(
                                repositoryManager,
                                gwSn,
                                RepeaterStatusBL_Factory.create(),
                                AccessUserInfoBL_Factory.getInstance(),
                                DeviceIconBL_Factory.create(),
                                RouterSpeedBL_Factory.create(),
                                AccessDeleteBL_Factory.getInstance(),
                                RouterUpdateBL_Factory.getInstance(),
                                OptimizationBL_Factory.create(),
                                BlackWhiteListBL_Factory.getInstance(),
                                SmartMeshBL_Factory.getInstance()));

        // Built now but only read when the presenter is first requested; the AppComponent is not
        // asked for the Application until then.
        this.application = new ApplicationProvider(builder.appComponent);

        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

        // Depends on model, view, Application and RxErrorHandler; because it is cached, the
        // activity and both fragments get one shared instance for the life of this component.
        this.presenter =
                DoubleCheck.provider(
                        DeviceAccessPresenter_Factory.create(
                                (Provider) model, view, application, rxErrorHandler));

        // The online and offline screens use separate adapter and binder providers, so each
        // fragment gets its own MultiTypeAdapter and binders rather than sharing one set.
        this.adapter = DoubleCheck.provider(DeviceAccessModule_ProvideAdapterFactory.create());

        this.onlineViewBinder =
                DoubleCheck.provider(DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory.create());

        this.onlineMarginViewBinder =
                DoubleCheck.provider(DeviceAccessModule_ProvideOnlineMarginViewBinderFactory.create());

        this.offlineAdapter = DoubleCheck.provider(DeviceAccessModule_ProvideAdapterDeviceFactory.create());

        this.offlineViewBinder =
                DoubleCheck.provider(
                        DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory.create());

        this.offlineMarginViewBinder =
                DoubleCheck.provider(DeviceAccessModule_ProvideOfflineMarginViewBinderFactory.create());
    }

    /**
     * The presenter is set first through the base activity injector; both dialogs are created with
     * new on every call, so no two injected activities share a dialog.
     */
    private DeviceAccessAty injectActivity(DeviceAccessAty instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        DeviceAccessAty_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DeviceAccessAty_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    @Override
    public void inject(DeviceAccessAty instance) {
        injectActivity(instance);
    }

    /**
     * A new inner object is returned on each call, but it holds no providers of its own and reads
     * this component's fields, so every instance injects the same cached objects.
     */
    @Override
    public DeviceAccessSubComponent deviceAccessSubComponent() {
        return new DeviceAccessSubComponentImpl();
    }

    /**
     * Non-static, so it reaches the outer component's providers directly; it can only be created
     * after initialize() has run.
     */
    private final class DeviceAccessSubComponentImpl implements DeviceAccessSubComponent {
        @Override
        public void inject(OnlineDeviceAccessFrag instance) {
            injectOnlineFrag(instance);
        }

        private OnlineDeviceAccessFrag injectOnlineFrag(OnlineDeviceAccessFrag instance) {
            // Same presenter the activity received, since both read the one cached provider.
            BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
            OnlineDeviceAccessFrag_MembersInjector.injectAdapter(instance, adapter.get());
            OnlineDeviceAccessFrag_MembersInjector.injectDeviceBinder(instance, onlineViewBinder.get());
            OnlineDeviceAccessFrag_MembersInjector.injectMarginBinder(instance, onlineMarginViewBinder.get());
            // The item list comes from a direct module call each time a fragment is injected, with
            // no caching in this component.
            OnlineDeviceAccessFrag_MembersInjector.injectItems(
                    instance, DeviceAccessModule_ProvideListFactory.provideList());
            return instance;
        }

        @Override
        public void inject(OfflineDeviceAccessFrag instance) {
            injectOfflineFrag(instance);
        }

        private OfflineDeviceAccessFrag injectOfflineFrag(OfflineDeviceAccessFrag instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
            OfflineDeviceAccessFrag_MembersInjector.injectAdapter(instance, offlineAdapter.get());
            OfflineDeviceAccessFrag_MembersInjector.injectDeviceBinder(instance, offlineViewBinder.get());
            OfflineDeviceAccessFrag_MembersInjector.injectMarginBinder(
                    instance, offlineMarginViewBinder.get());
            OfflineDeviceAccessFrag_MembersInjector.injectItems(
                    instance, DeviceAccessModule_ProvideListDeviceFactory.provideListDevice());
            return instance;
        }
    }

    /**
     * Setters may be called in any order, but build() must come last; a null argument to a setter
     * fails at once with NullPointerException rather than at build time.
     */
    private static final class Builder implements DeviceAccessComponent.Builder {
        private AppComponent appComponent;

        private DeviceAccessContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(DeviceAccessContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DeviceAccessComponent build() {
            // Catches a setter that was never called; without an AppComponent the application,
            // repository and error-handler lookups would have nothing to ask.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        DeviceAccessContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceAccessComponent(this);
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Each get() calls appComponent.application() again; a null result throws
            // NullPointerException with this message instead of passing null on to the presenter.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
