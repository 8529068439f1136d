/*
 * Dagger factory that produces a new WifiGusetSetModel on each get() from providers of the
 * repository manager, device id and guest Wi-Fi BL.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterGuestWifiBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiGusetSetModel_Factory implements Factory<WifiGusetSetModel> {
	private final Provider<IRepositoryManager> managerProvider;

	private final Provider<String> deviceIdProvider;

	private final Provider<RouterGuestWifiBL> guestWifiBLProvider;

	public WifiGusetSetModel_Factory(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<RouterGuestWifiBL> guestWifiBLProvider) {
		this.managerProvider = managerProvider;
		this.deviceIdProvider = deviceIdProvider;
		this.guestWifiBLProvider = guestWifiBLProvider;
	}

  @Override
	public WifiGusetSetModel get() {
		// The constructor runs first and reads its services; guestWifiBL is assigned only on the
		// next line, so it is null inside the constructor.
		WifiGusetSetModel instance = new WifiGusetSetModel(managerProvider.get(), deviceIdProvider.get());
		WifiGusetSetModel_MembersInjector.injectGuestWifiBL(instance, guestWifiBLProvider.get());
		return instance;
	}

	/**
	 * Only stores the three providers; none of them is called until get().
	 */
	public static WifiGusetSetModel_Factory create(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<RouterGuestWifiBL> guestWifiBLProvider) {
		return new WifiGusetSetModel_Factory(managerProvider, deviceIdProvider, guestWifiBLProvider);
	}
}
