package com.velvitor.teacherclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers UserViewModel under its full class name; the string KeyModule.provide() returns
     * must stay identical to this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velvitor.teacherclient.viewmodel.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvitor.teacherclient.viewmodel.UserViewModel";
    }
  }
}
