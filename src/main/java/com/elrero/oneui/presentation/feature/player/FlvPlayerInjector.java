/*
 * Contract the generated component implements so the base class can inject a FlvPlayerFragment.
 */
package com.elrero.oneui.presentation.feature.player;

public interface FlvPlayerInjector {
    void injectFlvPlayer(FlvPlayerFragment fragment);
}
