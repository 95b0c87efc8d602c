package com.velvitor.teacherclient;

/**
 * Holds no members; other code can only refer to its name and package.
 */
public final class App_ComponentTreeDeps {
}
