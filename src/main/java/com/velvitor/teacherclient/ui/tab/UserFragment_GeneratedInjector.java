package com.velvitor.teacherclient.ui.tab;

public interface UserFragment_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a UserFragment.
   */
  void injectUserFragment(UserFragment UserFragment);
}
