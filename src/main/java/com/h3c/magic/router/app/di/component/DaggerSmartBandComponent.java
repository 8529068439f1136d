/*
 * Builds the object graph for the smart band screen: the builder collects the app-wide component
 * and the view, initialize wires providers for the repository manager, the provideGwSn string, the
 * model, the error handler and the presenter, and injectSmartBandActivity fills an activity's
 * presenter and dialog fields. Providers wrapped by DoubleCheck run their factory at most once per
 * component, so the model, the string and the presenter are shared by every injection through one
 * component, while the dialogs are new on each injection. build must succeed before any injection
 * can happen.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.SmartbandModule_ProvideGwSnFactory;
import com.h3c.magic.router.mvp.contract.SmartbandContract;
import com.h3c.magic.router.mvp.model.SmartBandModel;
import com.h3c.magic.router.mvp.model.SmartBandModel_Factory;
import com.h3c.magic.router.mvp.model.business.SmartBandBL_Factory;
import com.h3c.magic.router.mvp.presenter.SmartBandPresenter;
import com.h3c.magic.router.mvp.presenter.SmartBandPresenter_Factory;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.smartband.view.BandSelectDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmartBandComponent implements SmartBandComponent
{
	private Provider<SmartBandModel> smartBandModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<String> provideGwSnProvider;
	private Provider<SmartbandContract.View> viewProvider;
	private RxErrorHandlerProvider rxErrorHandlerProvider;
	private Provider<SmartBandPresenter> smartBandPresenterProvider;
	
	private DaggerSmartBandComponent(Builder builder)
	{
		initialize(builder);
	}
	
	public static SmartBandComponent.Builder builder()
	{
		return new Builder();
	}
	
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder)
	{
		
		// Each factory receives the field values as they stand at its call, so dependencies are
		// assigned first; moving a line below the line that uses it would hand that factory null.
		this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
		this.viewProvider = InstanceFactory.create(builder.view);
		this.provideGwSnProvider = DoubleCheck.provider(SmartbandModule_ProvideGwSnFactory
				.create(viewProvider));
		this.smartBandModelProvider =
				DoubleCheck.provider(SmartBandModel_Factory.create(repositoryManagerProvider,
						provideGwSnProvider, SmartBandBL_Factory.getInstance()));
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
		// The raw Provider cast is what the unchecked suppression on this method covers;
		// DoubleCheck yields one presenter per component, built on its first get from the model,
		// view and error handler providers.
		this.smartBandPresenterProvider =
				DoubleCheck.provider(SmartBandPresenter_Factory.create((Provider) smartBandModelProvider, viewProvider,
						rxErrorHandlerProvider));
	}
	
	@Override
	public void injectSmartBandActivity(SmartBandActivity activity)
	{
		injectSmartBandActivityMembers(activity);
	}
	
	private SmartBandActivity injectSmartBandActivityMembers(SmartBandActivity instance)
	{
		// The first get builds and caches the presenter; later injections through this component
		// receive that same instance.
		BaseActivity_MembersInjector.injectMPresenter(instance, smartBandPresenterProvider.get());
		// Both dialogs are constructed fresh on every injection, unlike the cached presenter.
		SmartBandActivity_MembersInjector.injectLoadingDialog(instance, new WaitDialog());
		SmartBandActivity_MembersInjector.injectBandSelectDialog(instance, new BandSelectDialog());
		return instance;
	}
	
	private static final class Builder implements SmartBandComponent.Builder
	{
		private AppComponent appComponent;
		private SmartbandContract.View view;
		
		@Override
		public SmartBandComponent build()
		{
			// Either missing dependency fails here with an IllegalStateException naming the type,
			// before any provider is wired.
			if(appComponent == null)
			{
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			if(view == null)
			{
				throw new IllegalStateException(SmartbandContract.View.class.getCanonicalName()
						+ " must be set");
			}
			return new DaggerSmartBandComponent(this);
		}
		
		@Override
		public SmartBandComponent.Builder setAppComponent(AppComponent appComponent)
		{
			checkAppComponent(appComponent);
			return this;
		}
		
		@Override
		public SmartBandComponent.Builder setView(SmartbandContract.View view)
		{
			checkView(view);
			return this;
		}
		
		public Builder checkView(SmartbandContract.View view)
		{
			// checkNotNull rejects null at set time with a NullPointerException, so build only
			// ever sees the never-set case.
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
			// The app component is asked on every get rather than once, and a null result becomes
			// a NullPointerException with this message.
			return Preconditions.checkNotNull(appComponent.repositoryManager(),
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
