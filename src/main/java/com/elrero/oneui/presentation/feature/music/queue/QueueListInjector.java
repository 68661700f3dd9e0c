package com.elrero.oneui.presentation.feature.music.queue;

/**
 * The component from generatedComponent() is cast to this interface.
 */
public interface QueueListInjector {
    void injectQueueList(QueueListFragment fragment);
}
