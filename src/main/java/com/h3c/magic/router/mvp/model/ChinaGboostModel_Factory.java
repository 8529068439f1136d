/*
 * Dagger factory for ChinaGboostModel. get() builds the model from the repository manager and mac
 * providers, then sets application and boostBL through ChinaGboostModel_MembersInjector. The
 * model's constructor already calls its ARouter services with the mac, so those lookups happen
 * inside get() before field injection. boostBL and application are therefore unavailable to the
 * constructor. Each get() creates a new model and asks every provider again.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.ChinaGboostBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChinaGboostModel_Factory implements Factory<ChinaGboostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> macProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChinaGboostBL> boostBLProvider;

  public ChinaGboostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> macProvider, Provider<Application> applicationProvider,
      Provider<ChinaGboostBL> boostBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.macProvider = macProvider;
    this.applicationProvider = applicationProvider;
    this.boostBLProvider = boostBLProvider;
  }

  @Override
  public ChinaGboostModel get() {
    ChinaGboostModel instance = new ChinaGboostModel(repositoryManagerProvider.get(), macProvider.get());
    ChinaGboostModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    ChinaGboostModel_MembersInjector.injectBoostBL(instance, boostBLProvider.get());
    return instance;
  }

  public static ChinaGboostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> macProvider,
      Provider<Application> applicationProvider, Provider<ChinaGboostBL> boostBLProvider) {
    return new ChinaGboostModel_Factory(repositoryManagerProvider, macProvider, applicationProvider, boostBLProvider);
  }
}
