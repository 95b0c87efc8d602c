package com.velvitor.teacherclient.net;

import com.velvitor.teacherclient.App;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OAuthInterceptor, fetching the manager and app from their providers
 * every time.
 */
public final class OAuthInterceptor_Factory implements Factory<OAuthInterceptor> {
  private final Provider<OAuthManager> managerProvider;

  private final Provider<App> appProvider;

  public OAuthInterceptor_Factory(Provider<OAuthManager> managerProvider,
      Provider<App> appProvider) {
    this.managerProvider = managerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OAuthInterceptor get() {
    return newInstance(managerProvider.get(), appProvider.get());
  }

  public static OAuthInterceptor_Factory create(Provider<OAuthManager> managerProvider,
      Provider<App> appProvider) {
    return new OAuthInterceptor_Factory(managerProvider, appProvider);
  }

  public static OAuthInterceptor newInstance(OAuthManager manager, App app) {
    // The arguments must follow the constructor order: manager first, then app.
    return new OAuthInterceptor(manager, app);
  }
}
