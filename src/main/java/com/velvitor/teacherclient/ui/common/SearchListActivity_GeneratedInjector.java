package com.velvitor.teacherclient.ui.common;

public interface SearchListActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a SearchListActivity.
   */
  void injectSearchListActivity(SearchListActivity SearchListActivity);
}
