package com.velvitor.teacherclient;

/**
 * ActivityC implements this, so MainActivity's fields are injected from the activity component.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
