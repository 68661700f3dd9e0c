/*
 * Declares the component for the service scope; its inject method forwards to the abstract
 * injection method, whose body the implementing subclass provides.
 */
package app.inject;

import com.elrero.oneui.presentation.worker.service.VideoPlayerService;
import com.elrero.oneui.presentation.worker.service.VideoPlayerServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service scope: injects the player service (BaseVideoPlayerService casts to the injector).
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent, VideoPlayerServiceInjector {

    public abstract void injectVideoPlayerService(VideoPlayerService videoPlayerService);

    @Override
    public void inject(VideoPlayerService instance) {
        // Only delegates, so both entry points inject the service the same way.
        injectVideoPlayerService(instance);
    }
}
