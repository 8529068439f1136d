/*
 * Dagger factory that builds a WifiEncryptionSetModel from providers of the repository manager,
 * device id and encryption BL, making a new model on each get().
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.WifiEncryptionBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiEncryptionSetModel_Factory implements Factory<WifiEncryptionSetModel> {
	private final Provider<IRepositoryManager> managerProvider;

	private final Provider<String> deviceIdProvider;

	private final Provider<WifiEncryptionBL> encryptionBLProvider;

	public WifiEncryptionSetModel_Factory(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<WifiEncryptionBL> encryptionBLProvider) {
		this.managerProvider = managerProvider;
		this.deviceIdProvider = deviceIdProvider;
		this.encryptionBLProvider = encryptionBLProvider;
	}

  @Override
	public WifiEncryptionSetModel get() {
		// The constructor arguments come first and the BL is injected afterwards, so the
		// constructor runs while encryptionBL is still null.
		WifiEncryptionSetModel instance = new WifiEncryptionSetModel(managerProvider.get(), deviceIdProvider.get());
		WifiEncryptionSetModel_MembersInjector.injectEncryptionBL(instance, encryptionBLProvider.get());
		return instance;
	}

	/**
	 * Static entry point for wiring the factory; it only stores the providers and calls none of
	 * them.
	 */
	public static WifiEncryptionSetModel_Factory create(
			Provider<IRepositoryManager> managerProvider,
			Provider<String> deviceIdProvider,
			Provider<WifiEncryptionBL> encryptionBLProvider) {
		return new WifiEncryptionSetModel_Factory(managerProvider, deviceIdProvider, encryptionBLProvider);
	}
}
