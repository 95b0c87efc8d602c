package com.velvitor.teacherclient;

import com.velvitor.teacherclient.tools.UpdateTool;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity.updateTool by direct field assignment, so that field must stay non-private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UpdateTool> updateToolProvider;

    public MainActivity_MembersInjector(Provider<UpdateTool> updateToolProvider) {
        this.updateToolProvider = updateToolProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UpdateTool> updateToolProvider) {
        return new MainActivity_MembersInjector(updateToolProvider);
    }

    @Override
    public void injectMembers(MainActivity mainActivity) {
        // Calls the provider on every injection. Whether the same UpdateTool comes back each time
        // depends on how it is bound.
        injectUpdateTool(mainActivity, this.updateToolProvider.get());
    }

    /**
     * Static, so component code can inject without creating this class.
     */
    public static void injectUpdateTool(MainActivity mainActivity, UpdateTool updateTool) {
        mainActivity.updateTool = updateTool;
    }
}
