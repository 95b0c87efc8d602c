package com.velvitor.teacherclient.ui.login;

public interface LoginActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a LoginActivity.
   */
  void injectLoginActivity(LoginActivity LoginActivity);
}
