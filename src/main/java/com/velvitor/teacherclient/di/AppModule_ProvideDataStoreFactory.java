package com.velvitor.teacherclient.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.velvitor.teacherclient.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for the preferences DataStore. Any single-instance rule must come
 * from outside this class.
 */
public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideDataStoreFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(module, appProvider.get());
  }

  public static AppModule_ProvideDataStoreFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvideDataStoreFactory(module, appProvider);
  }

  public static DataStore<Preferences> provideDataStore(AppModule instance, App app) {
    // A null DataStore from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(app));
  }
}
