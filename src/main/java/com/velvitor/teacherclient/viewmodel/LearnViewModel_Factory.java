package com.velvitor.teacherclient.viewmodel;

import com.velvitor.teacherclient.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() asks the provider for a repository on every call, so each LearnViewModel is new;
 * repository sharing follows that provider's scope.
 */
public final class LearnViewModel_Factory implements Factory<LearnViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  public LearnViewModel_Factory(Provider<ApiRepository> apiRepoProvider) {
    this.apiRepoProvider = apiRepoProvider;
  }

  @Override
  public LearnViewModel get() {
    return newInstance(apiRepoProvider.get());
  }

  public static LearnViewModel_Factory create(Provider<ApiRepository> apiRepoProvider) {
    return new LearnViewModel_Factory(apiRepoProvider);
  }

  public static LearnViewModel newInstance(ApiRepository apiRepo) {
    return new LearnViewModel(apiRepo);
  }
}
