package com.velvitor.teacherclient.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.velvitor.teacherclient.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers, not values; every get() resolves the repository and DataStore again and
 * constructs a separate TaskViewModel.
 */
public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TaskViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TaskViewModel get() {
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get());
  }

  public static TaskViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TaskViewModel_Factory(apiRepoProvider, dataStoreProvider);
  }

  /**
   * Argument order must match TaskViewModel's constructor; a change there needs matching edits
   * here and in create() and get().
   */
  public static TaskViewModel newInstance(ApiRepository apiRepo, DataStore<Preferences> dataStore) {
    return new TaskViewModel(apiRepo, dataStore);
  }
}
