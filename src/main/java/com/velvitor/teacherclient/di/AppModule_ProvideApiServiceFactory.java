package com.velvitor.teacherclient.di;

import com.velvitor.teacherclient.App;
import com.velvitor.teacherclient.net.ApiService;
import com.velvitor.teacherclient.net.OAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new ApiService. Nothing is cached here, so keeping a single
 * instance is up to the caller.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<App> appProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
  }

  @Override
  public ApiService get() {
    // Both dependencies are resolved again on every call, before the module method runs.
    return provideApiService(module, appProvider.get(), oAuthInterceptorProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<App> appProvider, Provider<OAuthInterceptor> oAuthInterceptorProvider) {
    return new AppModule_ProvideApiServiceFactory(module, appProvider, oAuthInterceptorProvider);
  }

  public static ApiService provideApiService(AppModule instance, App app,
      OAuthInterceptor oAuthInterceptor) {
    // If the module returns null, this throws NullPointerException here, so consumers never
    // receive a null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(app, oAuthInterceptor));
  }
}
