package com.velvitor.teacherclient.ui.task;

public interface AddTaskActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an AddTaskActivity.
   */
  void injectAddTaskActivity(AddTaskActivity AddTaskActivity);
}
