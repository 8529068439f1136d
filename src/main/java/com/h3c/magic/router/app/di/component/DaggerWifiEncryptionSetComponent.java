/*
 * Assembles the objects the Wi-Fi encryption settings screen needs and places them in a
 * WifiEncryptionSetActivity. A caller gets a Builder from builder(), passes an AppComponent and
 * the contract View, and calls build(), which runs initialize(). initialize() links the view to
 * gwSn, then gwSn, the repository manager and a WifiEncryptionBL factory to the model, then the
 * model, view, application and error handler to the presenter. It also creates cached providers
 * for an adapter, its Items and three view binders. injectWifiEncryptionSetActivity() gives the
 * activity those cached objects, a new wait dialog and one new confirmation dialog.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory;
import com.h3c.magic.router.app.di.module.WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory;
import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.model.WifiEncryptionSetModel;
import com.h3c.magic.router.mvp.model.WifiEncryptionSetModel_Factory;
import com.h3c.magic.router.mvp.model.business.WifiEncryptionBL_Factory;
import com.h3c.magic.router.mvp.presenter.WifiEncryptionSetPresenter;
import com.h3c.magic.router.mvp.presenter.WifiEncryptionSetPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiEncryptionSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiEncryptionSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiMethodViewBinder;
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

public final class DaggerWifiEncryptionSetComponent implements WifiEncryptionSetComponent {
    private RepositoryManagerProvider repositoryManager;
    /**
     * Like the fields around it, assigned once in initialize() and read by injectActivity(); the
     * DoubleCheck-wrapped ones keep their first result for this component's lifetime.
     */
    private Provider<WifiEncryptionSetContract.View> view;
    private Provider<String> gwSn;
    private Provider<WifiEncryptionSetModel> model;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private Provider<WifiEncryptionSetPresenter> presenter;
    /**
     * The adapter, items and three binders are cached per component, so injecting twice through
     * one component reuses the same adapter and list.
     */
    private Provider<MultiTypeAdapter> adapter;
    private Provider<Items> list;
    private Provider<WifiItemViewBinder> wifiItemViewBinder;
    private Provider<WifiTitleViewBinder> wifiTitleViewBinder;
    private Provider<WifiMethodViewBinder> wifiMethodViewBinder;

    /**
     * The only way to obtain a Builder, because its constructor is private; build() throws unless
     * both setters were called first.
     */
    public static WifiEncryptionSetComponent.Builder builder() {
        return new DaggerWifiEncryptionSetComponent.Builder();
    }

    /**
     * Base-class injectors run first for the presenter and the wait dialog, then the activity's
     * own fields. The adapter, items and item, title and method binders all come from cached
     * providers, so a second call on this component hands over the same objects. The wait dialog
     * and the YesOrNoDialog2 are created anew on each call.
     */
    private WifiEncryptionSetActivity injectActivity(WifiEncryptionSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        WifiEncryptionSetActivity_MembersInjector.injectAdapter(instance, this.adapter.get());
        WifiEncryptionSetActivity_MembersInjector.injectItems(instance, this.list.get());
        WifiEncryptionSetActivity_MembersInjector.injectItemBinder(instance, this.wifiItemViewBinder.get());
        WifiEncryptionSetActivity_MembersInjector.injectTitleBinder(instance, this.wifiTitleViewBinder.get());
        // The method binder is the extra binder this screen has beyond the item and title binders.
        WifiEncryptionSetActivity_MembersInjector.injectMethodBinder(instance, this.wifiMethodViewBinder.get());
        WifiEncryptionSetActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    /**
     * Called only from build(), after both inputs were found non-null, so initialize() never works
     * with a missing AppComponent or view.
     */
    private DaggerWifiEncryptionSetComponent(DaggerWifiEncryptionSetComponent.Builder builder) {
        this.initialize(builder);
    }

    private void initialize(DaggerWifiEncryptionSetComponent.Builder builder) {
        // The three wrapper providers keep a reference to the AppComponent and
        // only query it when get() is called.
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        // Wraps the object given to setView() so factories can take it as a Provider.
        this.view = InstanceFactory.create(builder.view);
        // gwSn is worked out from the view by the module factory and cached, giving the model one
        // String per component.
        this.gwSn = DoubleCheck.provider(WifiEncryptionSetModule_ProvideGwSnFactory.create(this.view));
        // The model takes three inputs here: the repository manager, gwSn and the WifiEncryptionBL
        // factory. Each create() call receives the provider fields as they stand at that moment,
        // so both must already be assigned or the factory would hold null. The model is cached and
        // shared.
        this.model = DoubleCheck.provider(WifiEncryptionSetModel_Factory.create(this.repositoryManager, this.gwSn, WifiEncryptionBL_Factory.getInstance()));
        this.application = new ApplicationProvider(builder.appComponent);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is cached, so all injections through this component share one presenter
        // and thus one model.
        this.presenter = DoubleCheck.provider(WifiEncryptionSetPresenter_Factory.create((Provider) this.model, this.view, this.application, this.rxErrorHandler));
        // These five providers do not depend on other providers in this component, so placing them
        // after the presenter changes nothing.
        this.adapter = DoubleCheck.provider(WifiEncryptionSetModule_ProvideAdapterFactory.getInstance());
        this.list = DoubleCheck.provider(WifiEncryptionSetModule_ProvideListFactory.getInstance());
        this.wifiItemViewBinder = DoubleCheck.provider(WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory.getInstance());
        this.wifiTitleViewBinder = DoubleCheck.provider(WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory.getInstance());
        this.wifiMethodViewBinder = DoubleCheck.provider(WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory.getInstance());
    }

    @Override
    public void injectWifiEncryptionSetActivity(WifiEncryptionSetActivity activity) {
        // Public entry point; it delegates to injectActivity() and ignores the returned activity.
        this.injectActivity(activity);
    }

    /**
     * Gathers the two required inputs. Each setter throws a NullPointerException from
     * Preconditions.checkNotNull as soon as it is given null, and returns this so calls chain.
     */
    private static final class Builder implements WifiEncryptionSetComponent.Builder {
        private WifiEncryptionSetContract.View view;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public WifiEncryptionSetComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WifiEncryptionSetComponent.Builder setView(WifiEncryptionSetContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is checked before the view, so with both unset the message names
         * AppComponent. Each message uses the missing type's canonical name.
         */
        @Override
        public WifiEncryptionSetComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(WifiEncryptionSetContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerWifiEncryptionSetComponent(this);
            }
        }
    }

    /**
     * Asks the AppComponent for its repository manager on every get(). A null result becomes a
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
     * Same pattern for the Application: it is fetched on each get(), and a null result fails at
     * once instead of reaching the presenter.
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
     * Same pattern for the RxErrorHandler passed to the presenter; a null result is rejected
     * before it is returned.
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
