/*
 * Wires up the device-message screen. The builder collects the view and the application component,
 * and initialize links a chain of providers. inject then hands the activity its presenter and wait
 * dialog, and the sub-component hands a fragment the same presenter. Providers wrapped in
 * DoubleCheck build their object on the first get and return that object afterwards. So within one
 * component, the activity and any fragment injected through createSubComponent share one
 * presenter, one model and one gateway serial number. No model, presenter or dialog is created
 * until the first inject call.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.model.DeviceMessageModel;
import com.h3c.magic.message.mvp.model.DeviceMessageModel_Factory;
import com.h3c.magic.message.mvp.model.business.MessageBl_Factory;
import com.h3c.magic.message.mvp.presenter.DeviceMessagePresenter;
import com.h3c.magic.message.mvp.presenter.DeviceMessagePresenter_Factory;
import com.h3c.magic.message.mvp.ui.activity.DeviceMessageActivity;
import com.h3c.magic.message.mvp.ui.activity.DeviceMessageActivity_MembersInjector;
import com.h3c.magic.message.mvp.ui.fragment.DeviceMessageFrag;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceMessageComponent implements DeviceMessageComponent {
    /**
     * Returns the view passed to the builder on every get; every provider that needs the view
     * reads it from here.
     */
    private Provider<DeviceMessageContract.View> viewProvider;

    /**
     * Asks the application component again on each get, with no caching of its own.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<DeviceMessageModel> messageModelProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private Provider<DeviceMessagePresenter> presenterProvider;

    /**
     * Memoized: the serial number is read from the view once, on first use. Later changes on the
     * view side never reach the model.
     */
    private Provider<String> provideGwSnProvider;

    private Provider<WaitDialog> provideWaitDialogProvider;

    /**
     * Only build() calls this, and only after both builder fields are known to be non-null.
     */
    private DaggerDeviceMessageComponent(Builder builder) {

        initialize(builder);
    }

    public static DeviceMessageComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Silences the unchecked warning raised by the raw Provider cast used for the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Must come first, because the serial-number, presenter and dialog providers all take
        // viewProvider as an argument.
        this.viewProvider = InstanceFactory.create(builder.view);

        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
                builder.appComponent);

        // Built before the model provider because the model factory takes it as an argument.
        // Swapping these two steps would pass a null provider in.
        this.provideGwSnProvider = DoubleCheck.provider(DeviceMessageModule_ProvideGwSnFactory.create(viewProvider));

        // On the first get, the repository manager, the MessageBl_Factory output and the serial
        // number are combined into one model, which is kept for later calls.
        this.messageModelProvider = DoubleCheck.provider(
                DeviceMessageModel_Factory.create(repositoryManagerProvider, MessageBl_Factory.create(),
                        provideGwSnProvider));

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(
                builder.appComponent);

        // the model is handed over as a raw provider of the contract's model type
        this.presenterProvider = DoubleCheck.provider(
                DeviceMessagePresenter_Factory.create((Provider) messageModelProvider, viewProvider, rxErrorHandlerProvider));

        // Also memoized, so one dialog is built from view.getActivity() on first injection and
        // reused.
        this.provideWaitDialogProvider =
                DoubleCheck.provider(DeviceMessageModule_ProvideWaitDialogFactory.create(viewProvider));
    }

    @Override
    public void inject(DeviceMessageActivity activity) {
        injectDeviceMessageActivity(activity);
    }

    @Override
    public DeviceMessageSubComponent createSubComponent() {
        // Each call returns a new sub-component object, but all of them read the outer
        // presenterProvider. Every fragment therefore gets the activity's presenter.
        return new DeviceMessageSubComponentImpl();
    }

    /**
     * Sets the presenter, then the wait dialog. Because both providers are memoized, two inject
     * calls on one component hand both targets the same presenter and dialog.
     */
    private DeviceMessageActivity injectDeviceMessageActivity(DeviceMessageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        DeviceMessageActivity_MembersInjector.injectWaitDialog(instance, provideWaitDialogProvider.get());
        return instance;
    }

    /**
     * Adapts the application component's rxErrorHandler() to a Provider. A null result throws
     * NullPointerException with the message below instead of reaching the presenter.
     */
    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
            implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for the repository manager: a null result throws rather than being passed
     * to the model.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Non-static inner class so it can reach the enclosing component's presenterProvider; it holds
     * no state of its own.
     */
    private final class DeviceMessageSubComponentImpl
            implements DeviceMessageSubComponent {
        private DeviceMessageSubComponentImpl() {
        }

        @Override
        public void inject(DeviceMessageFrag deviceMessageFrag) {
            injectDeviceMessageFrag(deviceMessageFrag);
        }

        private DeviceMessageFrag injectDeviceMessageFrag(DeviceMessageFrag instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
            return instance;
        }
    }

    private static final class Builder implements DeviceMessageComponent.Builder {
        private DeviceMessageContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public DeviceMessageComponent.Builder view(DeviceMessageContract.View view) {
            this.setView(view);
            return this;
        }

        @Override
        public DeviceMessageComponent.Builder appComponent(AppComponent appComponent) {
            this.setAppComponent(appComponent);
            return this;
        }

        @Override
        public DeviceMessageComponent build() {
            // appComponent is checked first, so when both fields are missing the error names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(DeviceMessageContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceMessageComponent(this);
        }

        public Builder setView(DeviceMessageContract.View view) {
            // Rejects null at once with NullPointerException, so build only has to catch a setter
            // that was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
