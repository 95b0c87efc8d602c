package com.velvitor.teacherclient.ui.tab;

public interface TaskFragment_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a TaskFragment.
   */
  void injectTaskFragment(TaskFragment TaskFragment);
}
