package com.velvitor.teacherclient;

/**
 * SingletonC implements this, so App's fields are injected from the root component.
 */
public interface App_GeneratedInjector {
    void injectApp(App app);
}
