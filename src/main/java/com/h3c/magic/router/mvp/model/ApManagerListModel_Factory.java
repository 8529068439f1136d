/*
 * Dagger factory for ApManagerListModel. get() builds the model from the repository manager and
 * mac providers, then sets apManagerBL through ApManagerListModel_MembersInjector. Because that
 * field is set only after the constructor, the model's constructor cannot use apManagerBL. Its
 * request methods, which reach the field only on subscribe, can. Each get() yields a new instance.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.APManagerBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApManagerListModel_Factory implements Factory<ApManagerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> macProvider;

  private final Provider<APManagerBL> apManagerBLProvider;

  public ApManagerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> macProvider, Provider<APManagerBL> apManagerBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.macProvider = macProvider;
    this.apManagerBLProvider = apManagerBLProvider;
  }

  @Override
  public ApManagerListModel get() {
    ApManagerListModel instance = new ApManagerListModel(repositoryManagerProvider.get(), macProvider.get());
    ApManagerListModel_MembersInjector.injectApManagerBL(instance, apManagerBLProvider.get());
    return instance;
  }

  public static ApManagerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> macProvider,
      Provider<APManagerBL> apManagerBLProvider) {
    return new ApManagerListModel_Factory(repositoryManagerProvider, macProvider, apManagerBLProvider);
  }
}
