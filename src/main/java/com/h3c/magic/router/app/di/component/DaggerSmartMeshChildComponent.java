/*
 * Wires the dependencies of the mesh child router screen: the builder takes the app-wide component
 * and the view, initialize links providers for the repository manager, the provideGwSn string, the
 * model, the application, the error handler, the presenter and two dialogs, and
 * injectMeshChildRouterAty writes them into an activity's fields. DoubleCheck-wrapped providers
 * build their value once per component, so the presenter, model, wait dialog and editor dialog are
 * reused across injections through the same component, while the other five dialogs are created
 * anew each time. The wrapper providers query the app component lazily, on every get.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.SmartMeshChildModule_ProvideEditorDialogFactory;
import com.h3c.magic.router.app.di.module.SmartMeshChildModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.SmartMeshChildModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;
import com.h3c.magic.router.mvp.model.SmartMeshChildModel;
import com.h3c.magic.router.mvp.model.SmartMeshChildModel_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL_Factory;
import com.h3c.magic.router.mvp.presenter.SmartMeshChildPresenter;
import com.h3c.magic.router.mvp.presenter.SmartMeshChildPresenter_Factory;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiStrengthSelcetDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartMeshChildComponent implements SmartMeshChildComponent
{
	private Provider<SmartMeshChildPresenter> smartMeshChildPresenterProvider;
	private Provider<WaitDialog> provideLoadingDialogProvider;
	private Provider<EditorDialog> provideEditorDialogProvider;
	private Provider<String> provideGwSnProvider;
	private Provider<SmartMeshChildModel> smartMeshChildModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<SmartMeshChildContract.View> viewProvider;
	private ApplicationProvider applicationProvider;
	private RxErrorHandlerProvider rxErrorHandlerProvider;
	
	private DaggerSmartMeshChildComponent(Builder builder)
	{
		initialize(builder);
	}
	
	public static SmartMeshChildComponent.Builder builder()
	{
		return new Builder();
	}
	
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder)
	{
		// Order matters because each create call captures the field's value at that moment: the
		// repository manager and view must exist before the provideGwSn and model factories that
		// take them.
		this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
		this.viewProvider = InstanceFactory.create(builder.view);
		this.provideGwSnProvider = DoubleCheck.provider(SmartMeshChildModule_ProvideGwSnFactory
				.create(viewProvider));
		this.smartMeshChildModelProvider =
				DoubleCheck.provider(SmartMeshChildModel_Factory.create(repositoryManagerProvider,
						provideGwSnProvider, SmartMeshAgentBL_Factory.create()));
		// The application and error handler providers only need to precede the presenter factory,
		// the only factory here that takes them.
		this.applicationProvider = new ApplicationProvider(builder.appComponent);
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
		// The cast to a raw Provider is covered by the unchecked suppression; the presenter is
		// created on the first get and then cached for this component.
		this.smartMeshChildPresenterProvider =
				DoubleCheck.provider(SmartMeshChildPresenter_Factory.create((Provider) smartMeshChildModelProvider,
						viewProvider, applicationProvider, rxErrorHandlerProvider));
		// The wait dialog factory takes the view provider, whereas the editor dialog factory takes
		// nothing; both results are cached per component.
		this.provideLoadingDialogProvider =
				DoubleCheck.provider(SmartMeshChildModule_ProvideLoadingDialogFactory.create(viewProvider));
		this.provideEditorDialogProvider =
				DoubleCheck.provider(SmartMeshChildModule_ProvideEditorDialogFactory.create());
	}
	
	@Override
	public void injectMeshChildRouterAty(MeshChildRouterAty activity)
	{
		injectMeshChildRouterAtyMembers(activity);
	}
	
	private MeshChildRouterAty injectMeshChildRouterAtyMembers(MeshChildRouterAty instance)
	{
		// The presenter, wait dialog and editor dialog come from cached providers, so a second
		// activity injected through this component would share them with the first.
		BaseActivity_MembersInjector.injectMPresenter(instance, smartMeshChildPresenterProvider.get());
		MeshChildRouterAty_MembersInjector.injectWaitDialog(instance,
				provideLoadingDialogProvider.get());
		MeshChildRouterAty_MembersInjector.injectEditorDialog(instance,
				provideEditorDialogProvider.get());
		// These five dialogs are newly constructed on every call; the two WifiStrengthSelcetDialog
		// fields each get their own instance, as do the three YesOrNoDialog2 fields.
		MeshChildRouterAty_MembersInjector.injectWifiBreakDialog(instance, new YesOrNoDialog2());
		MeshChildRouterAty_MembersInjector.injectWifi24PowerDialog(instance, new WifiStrengthSelcetDialog());
		MeshChildRouterAty_MembersInjector.injectWifi5GPowerDialog(instance, new WifiStrengthSelcetDialog());
		MeshChildRouterAty_MembersInjector.injectRebootDialog(instance, new YesOrNoDialog2());
		MeshChildRouterAty_MembersInjector.injectResetDialog(instance, new YesOrNoDialog2());
		return instance;
	}
	
	private static final class Builder implements SmartMeshChildComponent.Builder
	{
		private AppComponent appComponent;
		private SmartMeshChildContract.View view;
		
		@Override
		public SmartMeshChildComponent build()
		{
			// build refuses to proceed while either dependency is unset, throwing an
			// IllegalStateException with the missing type's canonical name.
			if(appComponent == null)
			{
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			if(view == null)
			{
				throw new IllegalStateException(SmartMeshChildContract.View.class.getCanonicalName()
						+ " must be set");
			}
			return new DaggerSmartMeshChildComponent(this);
		}
		
		@Override
		public SmartMeshChildComponent.Builder setAppComponent(AppComponent appComponent)
		{
			checkAppComponent(appComponent);
			return this;
		}
		
		@Override
		public SmartMeshChildComponent.Builder setView(SmartMeshChildContract.View view)
		{
			checkView(view);
			return this;
		}
		
		public Builder checkView(SmartMeshChildContract.View view)
		{
			// checkNotNull throws a NullPointerException on null, so a null view never reaches the
			// field and build reports only the never-set case.
			this.view = Preconditions.checkNotNull(view);
			return this;
		}
		
		public Builder checkAppComponent(AppComponent appComponent)
		{
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
	
	private static class RepositoryManagerProvider implements Provider<IRepositoryManager>
	{
		private final AppComponent appComponent;
		
		RepositoryManagerProvider(AppComponent appComponent)
		{
			this.appComponent = appComponent;
		}
		
		@Override
		public IRepositoryManager get()
		{
			// Each get asks the app component anew; a null repository manager fails with a
			// NullPointerException carrying this message.
			return Preconditions.checkNotNull(appComponent.repositoryManager(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
	
	private static class ApplicationProvider implements Provider<Application>
	{
		private final AppComponent appComponent;
		
		ApplicationProvider(AppComponent appComponent)
		{
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get()
		{
			// This uses the same lazy lookup as the other wrappers, here for the Application, and
			// rejects null with the same message.
			return Preconditions.checkNotNull(appComponent.application(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
	
	private static class RxErrorHandlerProvider implements Provider<RxErrorHandler>
	{
		private final AppComponent appComponent;
		
		RxErrorHandlerProvider(AppComponent appComponent)
		{
			this.appComponent = appComponent;
		}
		
		@Override
		public RxErrorHandler get()
		{
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
