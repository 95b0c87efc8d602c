package com.velvitor.teacherclient.ui.user;

public interface BindSchoolActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a BindSchoolActivity.
   */
  void injectBindSchoolActivity(BindSchoolActivity BindSchoolActivity);
}
