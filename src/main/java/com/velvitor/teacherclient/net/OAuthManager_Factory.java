package com.velvitor.teacherclient.net;

import dagger.internal.Factory;

public final class OAuthManager_Factory implements Factory<OAuthManager> {
  @Override
  public OAuthManager get() {
    return newInstance();
  }

  /**
   * One shared factory is created on first use, but get() still returns a new manager each time.
   */
  public static OAuthManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OAuthManager newInstance() {
    return new OAuthManager();
  }

  private static final class InstanceHolder {
    private static final OAuthManager_Factory INSTANCE = new OAuthManager_Factory();
  }
}
