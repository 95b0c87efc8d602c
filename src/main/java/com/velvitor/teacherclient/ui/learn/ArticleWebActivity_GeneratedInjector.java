package com.velvitor.teacherclient.ui.learn;

public interface ArticleWebActivity_GeneratedInjector {
  /**
   * Lets a component fill the injected fields of an ArticleWebActivity.
   */
  void injectArticleWebActivity(ArticleWebActivity ArticleWebActivity);
}
