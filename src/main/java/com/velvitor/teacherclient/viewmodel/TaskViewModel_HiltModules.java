package com.velvitor.teacherclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskViewModel_HiltModules {
  private TaskViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is TaskViewModel's full class name; moving or renaming the class without updating
     * this string breaks lookup by that key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velvitor.teacherclient.viewmodel.TaskViewModel")
    public abstract ViewModel binds(TaskViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvitor.teacherclient.viewmodel.TaskViewModel";
    }
  }
}
