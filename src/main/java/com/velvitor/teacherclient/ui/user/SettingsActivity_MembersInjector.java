package com.velvitor.teacherclient.ui.user;

import com.velvitor.teacherclient.tools.UpdateTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UpdateTool> updateToolProvider;

  public SettingsActivity_MembersInjector(Provider<UpdateTool> updateToolProvider) {
    this.updateToolProvider = updateToolProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UpdateTool> updateToolProvider) {
    return new SettingsActivity_MembersInjector(updateToolProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each injection asks the provider again, so separate activities may get different UpdateTool
    // objects.
    injectUpdateTool(instance, updateToolProvider.get());
  }

  public static void injectUpdateTool(SettingsActivity instance, UpdateTool updateTool) {
    // The updateTool field must stay non-private for this direct write to compile.
    instance.updateTool = updateTool;
  }
}
