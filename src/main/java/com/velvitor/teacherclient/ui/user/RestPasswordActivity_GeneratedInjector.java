package com.velvitor.teacherclient.ui.user;

public interface RestPasswordActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a RestPasswordActivity.
   */
  void injectRestPasswordActivity(RestPasswordActivity RestPasswordActivity);
}
