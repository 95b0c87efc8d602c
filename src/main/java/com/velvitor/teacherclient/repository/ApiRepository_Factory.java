package com.velvitor.teacherclient.repository;

import com.velvitor.teacherclient.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() fetches an ApiService from the provider and wraps it in a new ApiRepository. No
 * instance is kept.
 */
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiProvider;

  public ApiRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ApiService> apiProvider) {
    return new ApiRepository_Factory(apiProvider);
  }

  public static ApiRepository newInstance(ApiService api) {
    return new ApiRepository(api);
  }
}
