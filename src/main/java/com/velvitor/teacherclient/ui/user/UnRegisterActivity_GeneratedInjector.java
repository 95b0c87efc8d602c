package com.velvitor.teacherclient.ui.user;

public interface UnRegisterActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an UnRegisterActivity.
   */
  void injectUnRegisterActivity(UnRegisterActivity UnRegisterActivity);
}
