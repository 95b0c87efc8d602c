package com.velvitor.teacherclient.ui.user;

public interface EditorInfoActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an EditorInfoActivity.
   */
  void injectEditorInfoActivity(EditorInfoActivity EditorInfoActivity);
}
