package com.velvitor.teacherclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApiViewModel_HiltModules {
  private ApiViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule.provide() returns; both are the class's full
     * name, so a rename or move must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.velvitor.teacherclient.viewmodel.ApiViewModel")
    public abstract ViewModel binds(ApiViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvitor.teacherclient.viewmodel.ApiViewModel";
    }
  }
}
