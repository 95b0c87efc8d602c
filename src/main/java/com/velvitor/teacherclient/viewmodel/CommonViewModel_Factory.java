package com.velvitor.teacherclient.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.velvitor.teacherclient.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers rather than instances, so every get() resolves all three dependencies again and
 * returns a new CommonViewModel.
 */
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  public CommonViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), gsonProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
    return new CommonViewModel_Factory(apiRepoProvider, dataStoreProvider, gsonProvider);
  }

  /**
   * Arguments pass straight through in constructor order; if CommonViewModel's constructor
   * changes, this signature, create() and get() must change with it.
   */
  public static CommonViewModel newInstance(ApiRepository apiRepo,
      DataStore<Preferences> dataStore, Gson gson) {
    return new CommonViewModel(apiRepo, dataStore, gson);
  }
}
