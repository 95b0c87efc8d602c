package com.velvitor.teacherclient.ui.learn;

public interface TeacherBackFragment_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a TeacherBackFragment.
   */
  void injectTeacherBackFragment(TeacherBackFragment TeacherBackFragment);
}
