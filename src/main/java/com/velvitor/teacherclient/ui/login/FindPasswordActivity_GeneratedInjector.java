package com.velvitor.teacherclient.ui.login;

public interface FindPasswordActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a FindPasswordActivity.
   */
  void injectFindPasswordActivity(FindPasswordActivity FindPasswordActivity);
}
