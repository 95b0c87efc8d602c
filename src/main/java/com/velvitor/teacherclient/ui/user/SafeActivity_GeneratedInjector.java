package com.velvitor.teacherclient.ui.user;

public interface SafeActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a SafeActivity.
   */
  void injectSafeActivity(SafeActivity SafeActivity);
}
