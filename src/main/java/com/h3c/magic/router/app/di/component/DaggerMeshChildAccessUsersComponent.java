/*
 * Builds the object graph for MeshRouterAccessUsersAty from a view and an AppComponent, all within
 * the constructor. Local providers chain the view to gwSn, gwSn and the repository manager to the
 * model, and the model to the presenter; only the providers that inject reads are kept as fields.
 * Each DoubleCheck provider creates its object on the first get and reuses it for the component's
 * life. inject fills six activity members, five from those cached providers and the diff callback
 * newly each time.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.MeshRouterAccessUsersModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory;
import com.h3c.magic.router.app.di.module.MeshRouterAccessUsersModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.MeshRouterAccessUsersModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.model.MeshRouterAccessUsersModel;
import com.h3c.magic.router.mvp.model.MeshRouterAccessUsersModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL_Factory;
import com.h3c.magic.router.mvp.presenter.MeshRouterAccessUsersPresenter;
import com.h3c.magic.router.mvp.presenter.MeshRouterAccessUsersPresenter_Factory;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.MeshAccessListDiffCallback;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshRouterAccessUsersAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshRouterAccessUsersAty_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for MeshRouterAccessUsersAty (a mesh node's users). Model, presenter, gateway SN,
 * adapter, binder, layout manager and loading dialog are created once per component instance.
 */
public final class DaggerMeshChildAccessUsersComponent implements MeshChildAccessUsersComponent {
    /**
     * The fields hold only what inject needs; gwSn and the model live as locals captured by the
     * presenter provider.
     */
    private Provider<MeshRouterAccessUsersPresenter> presenter;
    private Provider<LinearLayoutManager> layoutManager;
    private Provider<DeviceAccessViewBinder> deviceBinder;
    private Provider<MultiTypeAdapter> adapter;
    private Provider<WaitDialog> waitDialog;

    private DaggerMeshChildAccessUsersComponent(Builder builder) {
        Provider<MeshRouterAccessUsersContract.View> view = InstanceFactory.create(builder.view);
        final AppComponent appComponent = builder.appComponent;
        // The AppComponent lambdas look up their object again on every get and throw
        // NullPointerException with this message when it is null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        Provider<Application> application = () -> Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
        Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        // Locals must be declared before the factories that take them, so the compiler forces the
        // order view, gwSn, model, presenter.
        Provider<String> gwSn = DoubleCheck.provider(MeshRouterAccessUsersModule_ProvideGwSnFactory.create(view));
        Provider<MeshRouterAccessUsersModel> model = DoubleCheck.provider(MeshRouterAccessUsersModel_Factory.create(
                repositoryManager, gwSn, SmartMeshAgentBL_Factory.create(), AccessUserInfoBL_Factory.getInstance()));
        this.presenter = DoubleCheck.provider(MeshRouterAccessUsersPresenter_Factory.create(
                (Provider) model, view, application, rxErrorHandler));
        // The layout manager and the wait dialog are built from the view; the binder and the
        // adapter take no inputs.
        this.layoutManager = DoubleCheck.provider(MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory.create(view));
        this.deviceBinder = DoubleCheck.provider(MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory.create());
        this.adapter = DoubleCheck.provider(MeshRouterAccessUsersModule_ProvideAdapterFactory.create());
        this.waitDialog = DoubleCheck.provider(MeshRouterAccessUsersModule_ProvideLoadingDialogFactory.create(view));
    }

    public static MeshChildAccessUsersComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MeshRouterAccessUsersAty instance) {
        // The first call to presenter.get() builds the model and gwSn as well; later calls return
        // the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        // A LinearLayoutManager can be attached to only one RecyclerView at a time, and this one
        // is cached per component, so each activity instance needs its own component.
        MeshRouterAccessUsersAty_MembersInjector.injectLayoutManager(instance, layoutManager.get());
        MeshRouterAccessUsersAty_MembersInjector.injectDeviceBinder(instance, deviceBinder.get());
        MeshRouterAccessUsersAty_MembersInjector.injectAdapter(instance, adapter.get());
        // The diff callback is new on every inject, unlike the cached members around it.
        MeshRouterAccessUsersAty_MembersInjector.injectDiffCallback(instance, new MeshAccessListDiffCallback());
        MeshRouterAccessUsersAty_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    }

    private static final class Builder implements MeshChildAccessUsersComponent.Builder {
        private AppComponent appComponent;
        private MeshRouterAccessUsersContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MeshRouterAccessUsersContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MeshChildAccessUsersComponent build() {
            // appComponent is checked before view; the setters reject null, so build fails here
            // only when a setter was never called, with an IllegalStateException naming the
            // missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(MeshRouterAccessUsersContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerMeshChildAccessUsersComponent(this);
        }
    }
}
