/*
 * Static setters that write each dependency straight into a VideoPlayerService field, so those
 * fields must be visible within this package. Nothing here checks for null or the order of calls.
 */
package com.elrero.oneui.presentation.worker.service;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.elrero.oneui.presentation.feature.player.MediaNotificationManager;

import app.prefs.PlayerPreferences;

import repository.SubtitleRepository;

public final class VideoPlayerServiceSetters {

    public static void injectDataStoreManager(VideoPlayerService instance, PlayerPreferences dataStoreManager) {
        // The PlayerPreferences instance lands in the field named dataStoreManager.
        instance.dataStoreManager = dataStoreManager;
    }

    public static void injectPlayerController(VideoPlayerService instance, ExoPlayerManager playerController) {
        // playerController is stored in exoPlayerManager.
        instance.exoPlayerManager = playerController;
    }

    public static void injectAppNotificationManager(VideoPlayerService instance, MediaNotificationManager appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    public static void injectSubtitleRepo(VideoPlayerService instance, SubtitleRepository subtitleRepo) {
        instance.subtitleRepo = subtitleRepo;
    }

    public static void injectImageLoader(VideoPlayerService instance, com.bumptech.glide.RequestManager imageLoader) {
        // imageLoader, a Glide RequestManager, is stored in glideManager.
        instance.glideManager = imageLoader;
    }


}
