/*
 * Callback pair for an app moving between background and foreground.
 */
package com.evvatec.soundrecorder.ads;

public interface AppOpenLifeCycleChange {
    void onBackground();
    void onForeground();
}
