package com.velvitor.teacherclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearnViewModel_HiltModules {
  private LearnViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds LearnViewModel into the map under its full class name; KeyModule.provide() must return
     * the identical string or the two sets drift apart.
     */
    @Binds
    @IntoMap
    @StringKey("com.velvitor.teacherclient.viewmodel.LearnViewModel")
    public abstract ViewModel binds(LearnViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvitor.teacherclient.viewmodel.LearnViewModel";
    }
  }
}
