package com.velvitor.teacherclient.viewmodel;

import com.velvitor.teacherclient.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call resolves the repository provider again and builds a fresh ApiViewModel; whether
 * the repository is shared depends on that provider's scope.
 */
public final class ApiViewModel_Factory implements Factory<ApiViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  public ApiViewModel_Factory(Provider<ApiRepository> apiRepoProvider) {
    this.apiRepoProvider = apiRepoProvider;
  }

  @Override
  public ApiViewModel get() {
    return newInstance(apiRepoProvider.get());
  }

  public static ApiViewModel_Factory create(Provider<ApiRepository> apiRepoProvider) {
    return new ApiViewModel_Factory(apiRepoProvider);
  }

  public static ApiViewModel newInstance(ApiRepository apiRepo) {
    return new ApiViewModel(apiRepo);
  }
}
