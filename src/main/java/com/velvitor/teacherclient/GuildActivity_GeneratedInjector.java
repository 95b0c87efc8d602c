package com.velvitor.teacherclient;

/**
 * ActivityC implements this, so GuildActivity's fields are injected from the activity component.
 */
public interface GuildActivity_GeneratedInjector {
    void injectGuildActivity(GuildActivity guildActivity);
}
