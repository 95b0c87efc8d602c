package com.velvitor.teacherclient.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.velvitor.teacherclient.net.OAuthManager;
import com.velvitor.teacherclient.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() resolves all four providers again and builds a new UserViewModel; whether those
 * dependencies are shared depends on each provider's scope.
 */
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  private final Provider<Gson> gsonProvider;

  public UserViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<OAuthManager> oAuthManagerProvider,
      Provider<Gson> gsonProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), oAuthManagerProvider.get(), gsonProvider.get());
  }

  public static UserViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<OAuthManager> oAuthManagerProvider, Provider<Gson> gsonProvider) {
    return new UserViewModel_Factory(apiRepoProvider, dataStoreProvider, oAuthManagerProvider, gsonProvider);
  }

  /**
   * Passes its arguments to UserViewModel's constructor in the same order; a constructor change
   * needs matching edits to this signature, create() and get().
   */
  public static UserViewModel newInstance(ApiRepository apiRepo, DataStore<Preferences> dataStore,
      OAuthManager oAuthManager, Gson gson) {
    return new UserViewModel(apiRepo, dataStore, oAuthManager, gson);
  }
}
