package com.velvitor.teacherclient.ui.login;

public interface RegisterActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a RegisterActivity.
   */
  void injectRegisterActivity(RegisterActivity RegisterActivity);
}
