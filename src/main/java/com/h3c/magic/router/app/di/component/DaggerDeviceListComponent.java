/*
 * Assembles the objects for the device list activity from an AppComponent and the activity's view.
 * build() checks both inputs and runs initialize(), which links providers so that the model
 * depends on the repository manager and a string derived from the view, and the presenter depends
 * on the model, the view and app services. A single inject call then fills the activity with the
 * cached presenter, item binders, adapter and two layout managers, an image loader fetched from
 * the AppComponent, and freshly made dialogs and a diff callback.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.MyLinearLayoutManager;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideDeviceItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideGridLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideHintItemViewBinderFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideLinearLayoutManagerFactory;
import com.h3c.magic.router.app.di.module.DeviceListModule_ProvideSelectItemViewBinderFactory;
import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.model.DeviceListModel;
import com.h3c.magic.router.mvp.model.DeviceListModel_Factory;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL_Factory;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL_Factory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL_Factory;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL_Factory;
import com.h3c.magic.router.mvp.model.business.OptimizationBL_Factory;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL_Factory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.presenter.DeviceListPresenter;
import com.h3c.magic.router.mvp.presenter.DeviceListPresenter_Factory;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.DeviceItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HintItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.utils.DevListDiffCallback;
import com.h3c.magic.router.mvp.ui.system.view.DeviceUpdateDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceListComponent implements DeviceListComponent {
    private Provider<DeviceListContract.View> view;

    /**
     * Cached after its first computation from the view, so the model always sees the value read
     * the first time.
     */
    private Provider<String> gwSn;

    private Provider<DeviceListModel> model;

    private ApplicationProvider application;

    private RxErrorHandlerProvider rxErrorHandler;

    private Provider<DeviceListPresenter> presenter;

    /**
     * Kept so injectActivity() can fetch the image loader directly; it is the same object the
     * three forwarding providers wrap.
     */
    private AppComponent appComponent;

    private Provider<HintItemViewBinder> hintViewBinder;

    private Provider<SelectItemViewBinder> selectViewBinder;

    private Provider<DeviceItemViewBinder> deviceViewBinder;

    private Provider<MultiTypeAdapter> adapter;

    private Provider<MyLinearLayoutManager> linearLayoutManager;

    private Provider<GridLayoutManager> gridLayoutManager;

    private RepositoryManagerProvider repositoryManager;

    private DaggerDeviceListComponent(Builder builder) {
        initialize(builder);
    }

    public static DeviceListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers must exist before the factories that take them: view before gwSn and the two
     * layout managers, gwSn before model, and model before presenter. The appComponent assignment
     * and the binder and adapter providers depend on none of these, so their position is free.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager =
                new RepositoryManagerProvider(builder.appComponent);
        this.view = InstanceFactory.create(builder.view);
        this.gwSn = DoubleCheck.provider(DeviceListModule_ProvideGwSnFactory.create(view));

        // Same nine helper factories the access screen's model receives; only the repository
        // manager and the string differ per component.
        this.model =
                DoubleCheck.provider(
                        DeviceListModel_Factory.create(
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

        this.application = new ApplicationProvider(builder.appComponent);

        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

        // Cached, so repeated inject calls on one component hand out the same presenter; it
        // reaches the model through the provider rather than a built instance.
        this.presenter =
                DoubleCheck.provider(
                        DeviceListPresenter_Factory.create(
                                (Provider) model, view, application, rxErrorHandler));

        this.appComponent = builder.appComponent;

        this.hintViewBinder = DoubleCheck.provider(DeviceListModule_ProvideHintItemViewBinderFactory.create());

        this.selectViewBinder =
                DoubleCheck.provider(DeviceListModule_ProvideSelectItemViewBinderFactory.create());

        this.deviceViewBinder =
                DoubleCheck.provider(DeviceListModule_ProvideDeviceItemViewBinderFactory.create());

        this.adapter = DoubleCheck.provider(DeviceListModule_ProvideAdapterFactory.create());

        // Both layout managers are built from the view and cached, so a second activity injected
        // by this component would receive the same manager objects. A RecyclerView layout manager
        // can be attached to only one RecyclerView at a time, so each activity needs its own
        // component.
        this.linearLayoutManager =
                DoubleCheck.provider(DeviceListModule_ProvideLinearLayoutManagerFactory.create(view));

        this.gridLayoutManager =
                DoubleCheck.provider(DeviceListModule_ProvideGridLayoutManagerFactory.create(view));
    }

    /**
     * The binders, adapter and layout managers come from cached providers and stay the same across
     * repeated inject calls, while the dialogs and diff callback below are made new each time.
     */
    private DeviceListActivity injectActivity(DeviceListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        DeviceListActivity_MembersInjector.injectHintItemViewBinder(instance, hintViewBinder.get());
        DeviceListActivity_MembersInjector.injectSelectItemViewBinder(
                instance, selectViewBinder.get());
        DeviceListActivity_MembersInjector.injectDeviceItemViewBinder(
                instance, deviceViewBinder.get());
        DeviceListActivity_MembersInjector.injectAdapter(instance, adapter.get());
        DeviceListActivity_MembersInjector.injectLinearLayoutManager(
                instance, linearLayoutManager.get());
        DeviceListActivity_MembersInjector.injectGridLayoutManager(
                instance, gridLayoutManager.get());
        // Fetched from the AppComponent on each injection with no caching here; a null image
        // loader throws NullPointerException instead of being stored.
        DeviceListActivity_MembersInjector.injectImageLoader(
                instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        DeviceListActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DeviceListActivity_MembersInjector.injectDiffCallback(instance, new DevListDiffCallback());
        // Three separate YesOrNoDialog2 objects are injected, so the activity holds three
        // independent dialogs at once.
        DeviceListActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
        DeviceListActivity_MembersInjector.injectSecondYesOrNoDialog(
                instance, new YesOrNoDialog2());
        DeviceListActivity_MembersInjector.injectDeviceUpdateDialog(
                instance, new DeviceUpdateDialog());
        DeviceListActivity_MembersInjector.injectThirdYesOrNoDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    @Override
    public void inject(DeviceListActivity instance) {
        injectActivity(instance);
    }

    /**
     * Both setters must be called before build(); each check there throws IllegalStateException
     * naming the missing type, e.g. an unset view yields the View interface's canonical name
     * followed by " must be set".
     */
    private static final class Builder implements DeviceListComponent.Builder {
        private AppComponent appComponent;

        private DeviceListContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(DeviceListContract.View view) {
            // Rejects null at once, so a later build() can fail only because this setter was
            // skipped, never because it was given null.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DeviceListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        DeviceListContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceListComponent(this);
        }
    }

    /**
     * Looks the Application up on every get(); nothing is stored besides the AppComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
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
            // A null repository manager throws here, when the value is first requested, rather
            // than when the component is constructed.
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
            // Not cached here; each request goes to the AppComponent, and a null result throws
            // NullPointerException with the message shown.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
