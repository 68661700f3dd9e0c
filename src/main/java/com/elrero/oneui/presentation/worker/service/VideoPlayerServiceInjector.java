/*
 * The service's component is cast to this interface so injectIfNeeded can fill
 * VideoPlayerService's members.
 */
package com.elrero.oneui.presentation.worker.service;

public interface VideoPlayerServiceInjector {

    void inject(VideoPlayerService instance);

}
