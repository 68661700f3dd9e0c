package com.elrero.oneui.presentation.worker.service;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.elrero.oneui.presentation.feature.player.MediaNotificationManager;

import app.prefs.PlayerPreferences;

import repository.SubtitleRepository;

/**
 * Setter parameter names differ from the fields: repository goes to dataStoreManager,
 * playerController to exoPlayerManager, playerViewModel to appNotificationManager, dataSource to
 * subtitleRepo.
 */
public final class VideoPlayerServiceSetters {

    public static void injectRepository(VideoPlayerService instance, PlayerPreferences repository) {
        instance.dataStoreManager = repository;
    }

    public static void injectPlayerController(VideoPlayerService instance, ExoPlayerManager playerController) {
        instance.exoPlayerManager = playerController;
    }

    public static void injectPlayerViewModel(VideoPlayerService instance, MediaNotificationManager playerViewModel) {
        instance.appNotificationManager = playerViewModel;
    }

    public static void injectDataSource(VideoPlayerService instance, SubtitleRepository dataSource) {
        instance.subtitleRepo = dataSource;
    }

    public static void injectImageLoader(VideoPlayerService instance, com.bumptech.glide.RequestManager imageLoader) {
        instance.glideManager = imageLoader;
    }


}
