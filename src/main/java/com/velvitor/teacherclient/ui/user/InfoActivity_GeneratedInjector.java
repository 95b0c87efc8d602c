package com.velvitor.teacherclient.ui.user;

public interface InfoActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an InfoActivity.
   */
  void injectInfoActivity(InfoActivity InfoActivity);
}
