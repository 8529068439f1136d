/*
 * Dagger factory that makes a new WifiSetModel on each get() from providers of the repository
 * manager, the device id and the two Wi-Fi BL objects.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSetModel_Factory implements Factory<WifiSetModel> {
	private final Provider<IRepositoryManager> managerProvider;

	private final Provider<String> deviceIdProvider;

	private final Provider<RouterWifiSSIDInfoBL> ssidInfoBLProvider;

	private final Provider<RouterWifiAdvanceBL> advanceBLProvider;

	public WifiSetModel_Factory(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<RouterWifiSSIDInfoBL> ssidInfoBLProvider,
			Provider<RouterWifiAdvanceBL> advanceBLProvider) {
		this.managerProvider = managerProvider;
		this.deviceIdProvider = deviceIdProvider;
		this.ssidInfoBLProvider = ssidInfoBLProvider;
		this.advanceBLProvider = advanceBLProvider;
	}

  @Override
	public WifiSetModel get() {
		// The constructor runs with both BL fields null; only its own ARouter services are
		// available there.
		WifiSetModel instance = new WifiSetModel(managerProvider.get(), deviceIdProvider.get());
		// Both BLs are injected after construction and before return, so a model handed out by
		// get() has them set; each get() asks the providers again.
		WifiSetModel_MembersInjector.injectSsidInfoBL(instance, ssidInfoBLProvider.get());
		WifiSetModel_MembersInjector.injectAdvanceBL(instance, advanceBLProvider.get());
		return instance;
	}

	/**
	 * Only stores the four providers; nothing is resolved until get().
	 */
	public static WifiSetModel_Factory create(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<RouterWifiSSIDInfoBL> ssidInfoBLProvider,
			Provider<RouterWifiAdvanceBL> advanceBLProvider) {
		return new WifiSetModel_Factory(managerProvider, deviceIdProvider, ssidInfoBLProvider, advanceBLProvider);
	}
}
