/*
 * Wires up the message screen. The builder takes the view and the application component, and
 * initialize links the providers. The activity receives a presenter and a wait dialog, while the
 * sub-component gives the system and device fragments a presenter. The model, presenter and dialog
 * providers are wrapped in DoubleCheck, so each is built on its first get and then reused. As a
 * result, the activity and both fragment kinds share one presenter and one model per component.
 * The repository manager and error handler are fetched from the application component through
 * small adapter providers.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.MessageContract;
import com.h3c.magic.message.mvp.model.MessageModel;
import com.h3c.magic.message.mvp.model.MessageModel_Factory;
import com.h3c.magic.message.mvp.model.business.MessageBl_Factory;
import com.h3c.magic.message.mvp.presenter.MessagePresenter;
import com.h3c.magic.message.mvp.presenter.MessagePresenter_Factory;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity_MembersInjector;
import com.h3c.magic.message.mvp.ui.fragment.MessageDeviceFrag;
import com.h3c.magic.message.mvp.ui.fragment.MessageSystemFrag;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageComponent {
    /**
     * Yields the builder's view on every get; it feeds both the presenter and the dialog
     * providers.
     */
    private Provider<MessageContract.View> viewProvider;

    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    /**
     * Memoized, so one model exists per component no matter how many targets are injected.
     */
    private Provider<MessageModel> messageModelProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private Provider<MessagePresenter> presenterProvider;

    /**
     * Memoized wait dialog: built once from the view's activity on first use.
     */
    private Provider<WaitDialog> provideWaitDialogProvider;

    private DaggerMessageComponent(Builder builder) {

        initialize(builder);
    }

    public static MessageComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Needed because of the raw Provider cast when the presenter provider is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters only where one provider feeds another. The model needs just the repository
        // manager, so viewProvider can be set after it, as long as it comes before the presenter
        // and dialog providers.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
                builder.appComponent);

        // Unlike the device-message wiring, the model here takes no gateway serial number, only
        // the repository manager and the MessageBl_Factory output.
        this.messageModelProvider =
                DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider, MessageBl_Factory.create()));

        this.viewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(
                builder.appComponent);

        // the model is handed over as a raw provider of the contract's model type
        this.presenterProvider = DoubleCheck.provider(
                MessagePresenter_Factory.create((Provider) messageModelProvider, viewProvider, rxErrorHandlerProvider));

        // Reads the view on first get, so the view's activity must be available by the time the
        // activity is injected.
        this.provideWaitDialogProvider =
                DoubleCheck.provider(MessageModule_ProvideWaitDialogFactory.create(viewProvider));
    }

    @Override
    public void inject(MessageActivity activity) {
        injectMessageActivity(activity);
    }

    @Override
    public MessageSubComponent createSubComponent() {
        return new MessageSubComponentImpl();
    }

    /**
     * The presenter is injected before the dialog. Both come from memoized providers, so repeated
     * calls return the same objects.
     */
    private MessageActivity injectMessageActivity(MessageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MessageActivity_MembersInjector.injectWaitDialog(instance, provideWaitDialogProvider.get());
        return instance;
    }

    /**
     * Turns rxErrorHandler() on the application component into a Provider. A null result fails
     * with NullPointerException carrying the message below.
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
     * Turns repositoryManager() into a Provider with the same null check. It is not cached here;
     * caching happens in the memoized model.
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
     * Inner class, not static, so that both fragment inject methods reach the enclosing
     * presenterProvider.
     */
    private final class MessageSubComponentImpl
            implements MessageSubComponent {
        private MessageSubComponentImpl() {
        }

        /**
         * The system fragment receives the same presenter object as the activity.
         */
        @Override
        public void inject(MessageSystemFrag systemFrag) {
            injectMessageSystemFrag(systemFrag);
        }

        private MessageSystemFrag injectMessageSystemFrag(MessageSystemFrag instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * The device fragment likewise shares that one presenter.
         */
        @Override
        public void inject(MessageDeviceFrag deviceFrag) {
            injectMessageDeviceFrag(deviceFrag);
        }

        private MessageDeviceFrag injectMessageDeviceFrag(MessageDeviceFrag instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
            return instance;
        }
    }

    private static final class Builder implements MessageComponent.Builder {
        private MessageContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public MessageComponent.Builder view(MessageContract.View view) {
            this.setView(view);
            return this;
        }

        @Override
        public MessageComponent.Builder appComponent(AppComponent appComponent) {
            this.setAppComponent(appComponent);
            return this;
        }

        @Override
        public MessageComponent build() {
            // The application component is checked before the view, so its name appears first when
            // both are absent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(MessageContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public Builder setView(MessageContract.View view) {
            // A null view is refused here with NullPointerException rather than at build time.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
