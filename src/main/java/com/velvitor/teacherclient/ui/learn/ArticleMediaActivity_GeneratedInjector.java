package com.velvitor.teacherclient.ui.learn;

public interface ArticleMediaActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an ArticleMediaActivity.
   */
  void injectArticleMediaActivity(ArticleMediaActivity ArticleMediaActivity);
}
