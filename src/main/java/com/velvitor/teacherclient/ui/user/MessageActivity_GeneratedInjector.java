package com.velvitor.teacherclient.ui.user;

public interface MessageActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of a MessageActivity.
   */
  void injectMessageActivity(MessageActivity MessageActivity);
}
