package com.velvitor.teacherclient.tools;

import dagger.internal.Factory;

public final class UpdateTool_Factory implements Factory<UpdateTool> {
  @Override
  public UpdateTool get() {
    return newInstance();
  }

  /**
   * The holder class creates the single factory on first call. get() still builds new UpdateTools.
   */
  public static UpdateTool_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateTool newInstance() {
    return new UpdateTool();
  }

  private static final class InstanceHolder {
    private static final UpdateTool_Factory INSTANCE = new UpdateTool_Factory();
  }
}
