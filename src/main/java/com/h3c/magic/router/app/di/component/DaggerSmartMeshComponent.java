/*
 * Assembles the smart mesh screen: the builder gathers the app-wide component and the view,
 * initialize chains providers from the repository manager and view through the provideGwSn string
 * and the model to the presenter, and separately sets up an adapter, three view binders and an
 * item list, and injectSmartMeshActivity writes everything into an activity. DoubleCheck-wrapped
 * providers compute their value once per component and return it on later gets, so the presenter,
 * adapter, binders and Items are shared by all injections through one component. The wait dialog
 * and the twelve other dialog fields are constructed with new on every injection.
 */
package com.h3c.magic.router.app.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.AddChildRouteDialog;
import com.h3c.magic.commonres.dialog.AddChildRouterWaitDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideAdapterFactory;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideGwSnFactory;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideListFactory;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideMeshRouterViewBinderFactory;
import com.h3c.magic.router.app.di.module.SmartMeshModule_ProvideMeshTitleViewBinderFactory;
import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.model.SmartMeshModel;
import com.h3c.magic.router.mvp.model.SmartMeshModel_Factory;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL_Factory;
import com.h3c.magic.router.mvp.presenter.SmartMeshPresenter;
import com.h3c.magic.router.mvp.presenter.SmartMeshPresenter_Factory;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.view.MeshUpdateDialog;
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

public final class DaggerSmartMeshComponent implements SmartMeshComponent
{
	/**
	 * Provider fields live as long as the component; each DoubleCheck-wrapped one holds the single
	 * cached value it hands out.
	 */
	private Provider<SmartMeshModel> smartMeshModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<String> provideGwSnProvider;
	private Provider<SmartMeshContract.View> viewProvider;
	private ApplicationProvider applicationProvider;
	private RxErrorHandlerProvider rxErrorHandlerProvider;
	private Provider<SmartMeshPresenter> smartMeshPresenterProvider;
	private Provider<MultiTypeAdapter> provideAdapterProvider;
	private Provider<MeshRouterViewBinder> provideMeshRouterViewBinderProvider;
	private Provider<MeshTitleViewBinder> provideMeshTitleViewBinderProvider;
	private Provider<AutoRoleRouterViewBinder> provideAutoRoleRouterViewBinderProvider;
	private Provider<Items> provideListProvider;
	
	private DaggerSmartMeshComponent(Builder builder)
	{
		initialize(builder);
	}
	
	public static SmartMeshComponent.Builder builder()
	{
		return new Builder();
	}
	
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder)
	{
		
		// Assignment order follows dependencies, since every create call reads the field at that
		// moment; the repository manager and view come before the provideGwSn factory, which
		// precedes the model factory.
		this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
		this.viewProvider = InstanceFactory.create(builder.view);
		this.provideGwSnProvider = DoubleCheck.provider(SmartMeshModule_ProvideGwSnFactory
				.create(viewProvider));
		// The model takes three inputs: the repository manager, the provideGwSn string and
		// whatever SmartMeshBL_Factory.getInstance returns.
		this.smartMeshModelProvider =
				DoubleCheck.provider(SmartMeshModel_Factory.create(repositoryManagerProvider,
						provideGwSnProvider, SmartMeshBL_Factory.getInstance()));
		this.applicationProvider = new ApplicationProvider(builder.appComponent);
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
		// The raw Provider cast is what the unchecked suppression on initialize covers; the
		// presenter takes the model, view, application and error handler, and is built once on the
		// first get.
		this.smartMeshPresenterProvider =
				DoubleCheck.provider(SmartMeshPresenter_Factory.create((Provider) smartMeshModelProvider, viewProvider,
						applicationProvider, rxErrorHandlerProvider));
		// These five providers take nothing from the graph, so their place after the presenter
		// does not matter; each still yields one cached object per component.
		this.provideAdapterProvider = DoubleCheck.provider(SmartMeshModule_ProvideAdapterFactory.create());
		this.provideMeshRouterViewBinderProvider =
				DoubleCheck.provider(SmartMeshModule_ProvideMeshRouterViewBinderFactory.create());
		this.provideMeshTitleViewBinderProvider =
				DoubleCheck.provider(SmartMeshModule_ProvideMeshTitleViewBinderFactory.create());
		this.provideAutoRoleRouterViewBinderProvider =
				DoubleCheck.provider(SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory.create());
		this.provideListProvider = DoubleCheck.provider(SmartMeshModule_ProvideListFactory.create());
	}
	
	@Override
	public void injectSmartMeshActivity(SmartMeshActivity activity)
	{
		injectSmartMeshActivityMembers(activity);
	}
	
	private SmartMeshActivity injectSmartMeshActivityMembers(SmartMeshActivity instance)
	{
		// The first get builds and caches the presenter; any later injection through this
		// component hands the same presenter to the new activity.
		BaseActivity_MembersInjector.injectMPresenter(instance, smartMeshPresenterProvider.get());
		// The wait dialog is set through the BaseRouterActivity injector rather than
		// SmartMeshActivity's, and it is freshly constructed on each call.
		BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
		SmartMeshActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
		SmartMeshActivity_MembersInjector.injectRouterBinder(instance,
				provideMeshRouterViewBinderProvider.get());
		SmartMeshActivity_MembersInjector.injectTitleBinder(instance,
				provideMeshTitleViewBinderProvider.get());
		SmartMeshActivity_MembersInjector.injectAutoRoleBinder(instance,
				provideAutoRoleRouterViewBinderProvider.get());
		// Each of the nine YesOrNoDialog2 fields, here and below, receives its own new instance
		// rather than a shared one.
		SmartMeshActivity_MembersInjector.injectEighthDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectFourthDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectSixthDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectThirdDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectFirstDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectOtherDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectAddChildRouteDialog(instance, new AddChildRouteDialog());
		SmartMeshActivity_MembersInjector.injectAddChildRouterWaitDialog(instance,
				new AddChildRouterWaitDialog());
		SmartMeshActivity_MembersInjector.injectMeshUpdateDialog(instance, new MeshUpdateDialog());
		SmartMeshActivity_MembersInjector.injectSeventhDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectFifthDialog(instance, new YesOrNoDialog2());
		SmartMeshActivity_MembersInjector.injectSecondDialog(instance, new YesOrNoDialog2());
		// The Items list is the cached one, so a second activity injected through this component
		// would get the same list object.
		SmartMeshActivity_MembersInjector.injectItems(instance, provideListProvider.get());
		return instance;
	}
	
	private static final class Builder implements SmartMeshComponent.Builder
	{
		private AppComponent appComponent;
		private SmartMeshContract.View view;
		
		@Override
		public SmartMeshComponent build()
		{
			// A missing app component or view fails here with an IllegalStateException, so the
			// constructor and initialize always run with both set.
			if(appComponent == null)
			{
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			if(view == null)
			{
				throw new IllegalStateException(SmartMeshContract.View.class.getCanonicalName()
						+ " must be set");
			}
			return new DaggerSmartMeshComponent(this);
		}
		
		@Override
		public SmartMeshComponent.Builder setAppComponent(AppComponent appComponent)
		{
			checkAppComponent(appComponent);
			return this;
		}
		
		@Override
		public SmartMeshComponent.Builder setView(SmartMeshContract.View view)
		{
			checkView(view);
			return this;
		}
		
		public Builder checkView(SmartMeshContract.View view)
		{
			// checkNotNull rejects a null argument at once with a NullPointerException, and the
			// field is left unchanged.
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
			// The repository manager is looked up from the app component on every get, not stored;
			// null yields a NullPointerException with this message.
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
			// The Application is fetched lazily the same way, with the same null check.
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
			// The error handler is likewise fetched on each get and null-checked.
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
