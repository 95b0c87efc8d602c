package com.velvitor.teacherclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class puts off building the one shared factory until create() first runs; Java
   * class initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final ApiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
