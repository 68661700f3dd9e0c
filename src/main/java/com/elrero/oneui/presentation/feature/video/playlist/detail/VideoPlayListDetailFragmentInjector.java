/*
 * The fragment's component is cast to this interface so injectIfNeeded can fill
 * VideoPlayListDetailFragment's members.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail;

public interface VideoPlayListDetailFragmentInjector {

    void inject(VideoPlayListDetailFragment fragment);

}
