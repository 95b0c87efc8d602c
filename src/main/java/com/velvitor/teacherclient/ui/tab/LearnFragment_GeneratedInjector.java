package com.velvitor.teacherclient.ui.tab;

public interface LearnFragment_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a LearnFragment.
   */
  void injectLearnFragment(LearnFragment LearnFragment);
}
