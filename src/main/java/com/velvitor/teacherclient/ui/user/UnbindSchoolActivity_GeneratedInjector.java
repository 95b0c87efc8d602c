package com.velvitor.teacherclient.ui.user;

public interface UnbindSchoolActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an UnbindSchoolActivity.
   */
  void injectUnbindSchoolActivity(UnbindSchoolActivity UnbindSchoolActivity);
}
