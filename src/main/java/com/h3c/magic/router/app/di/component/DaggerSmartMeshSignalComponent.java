/*
 * Builds the object graph for MeshNodeSignalAty from a view and an AppComponent, all in the
 * constructor. The view yields gwSn and a wait dialog, gwSn plus the repository manager feed the
 * model, and the model, view, application and error handler feed the presenter. DoubleCheck makes
 * each of these build once, on the first get; inject then hands the presenter and the wait dialog
 * to the activity.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.SmartMeshSignalModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.SmartMeshSignalModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;
import com.h3c.magic.router.mvp.model.SmartMeshSignalModel;
import com.h3c.magic.router.mvp.model.SmartMeshSignalModel_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.presenter.SmartMeshSignalPresenter;
import com.h3c.magic.router.mvp.presenter.SmartMeshSignalPresenter_Factory;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MeshNodeSignalAty to its presenter, model and wait dialog, for the view given to the builder.
 */
public final class DaggerSmartMeshSignalComponent implements SmartMeshSignalComponent {
    /**
     * Only the presenter and the wait dialog are kept; every other provider is a local captured by
     * these two.
     */
    private Provider<SmartMeshSignalPresenter> presenter;
    private Provider<WaitDialog> waitDialog;

    private DaggerSmartMeshSignalComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<SmartMeshSignalContract.View> view = InstanceFactory.create(builder.view);
        // gwSn comes from the view through the module and, being wrapped in DoubleCheck, is
        // produced only once per component.
        Provider<String> gwSn = DoubleCheck.provider(SmartMeshSignalModule_ProvideGwSnFactory.create(view));
        // The repository manager lambda asks the AppComponent on each get and throws
        // NullPointerException with this message if it returns null.
        Provider<SmartMeshSignalModel> model = DoubleCheck.provider(SmartMeshSignalModel_Factory.create(
                () -> Preconditions.checkNotNull(app.repositoryManager(), "Cannot return null from a non-@Nullable component method"),
                gwSn, SmartMeshBL_Factory.getInstance()));
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(),
                "Cannot return null from a non-@Nullable component method");
        // The model provider is cast to the raw Provider type for the presenter factory; the error
        // handler is looked up lazily, in the same way as the repository manager.
        this.presenter = DoubleCheck.provider(SmartMeshSignalPresenter_Factory.create((Provider) model, view, application,
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), "Cannot return null from a non-@Nullable component method")));
        this.waitDialog = DoubleCheck.provider(SmartMeshSignalModule_ProvideLoadingDialogFactory.create(view));
    }

    public static SmartMeshSignalComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectMeshNodeSignalAty(MeshNodeSignalAty activity) {
        // The first inject builds the presenter and the model; calling it again on the same
        // component reuses both, along with the same wait dialog.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
        MeshNodeSignalAty_MembersInjector.injectWaitDialog(activity, waitDialog.get());
    }

    private static final class Builder implements SmartMeshSignalComponent.Builder {
        private AppComponent appComponent;
        private SmartMeshSignalContract.View view;

        @Override
        public SmartMeshSignalComponent.Builder setView(SmartMeshSignalContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SmartMeshSignalComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SmartMeshSignalComponent build() {
            // The setters reject null at once, so build fails only if a setter was never called,
            // checking appComponent before view.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SmartMeshSignalContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerSmartMeshSignalComponent(this);
        }
    }
}
