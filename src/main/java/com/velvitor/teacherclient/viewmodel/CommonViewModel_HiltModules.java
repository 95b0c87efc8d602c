package com.velvitor.teacherclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonViewModel_HiltModules {
  private CommonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts CommonViewModel into the ViewModel map under its full class name, which must stay equal
     * to the key KeyModule adds to the string set.
     */
    @Binds
    @IntoMap
    @StringKey("com.velvitor.teacherclient.viewmodel.CommonViewModel")
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvitor.teacherclient.viewmodel.CommonViewModel";
    }
  }
}
