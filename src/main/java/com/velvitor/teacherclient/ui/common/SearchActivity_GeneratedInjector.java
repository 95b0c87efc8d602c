package com.velvitor.teacherclient.ui.common;

public interface SearchActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a SearchActivity.
   */
  void injectSearchActivity(SearchActivity SearchActivity);
}
