package com.velvitor.teacherclient.ui.task;

public interface TaskSelfActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a TaskSelfActivity.
   */
  void injectTaskSelfActivity(TaskSelfActivity TaskSelfActivity);
}
