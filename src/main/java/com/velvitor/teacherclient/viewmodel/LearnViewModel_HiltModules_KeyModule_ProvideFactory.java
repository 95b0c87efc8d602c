package com.velvitor.teacherclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearnViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single factory instance is built lazily on the first create() call; Java class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final LearnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
