package com.velvitor.teacherclient.ui.user;

public interface SettingsActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a SettingsActivity.
   */
  void injectSettingsActivity(SettingsActivity SettingsActivity);
}
