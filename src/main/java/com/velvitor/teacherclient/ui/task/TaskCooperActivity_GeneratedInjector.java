package com.velvitor.teacherclient.ui.task;

public interface TaskCooperActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a TaskCooperActivity.
   */
  void injectTaskCooperActivity(TaskCooperActivity TaskCooperActivity);
}
