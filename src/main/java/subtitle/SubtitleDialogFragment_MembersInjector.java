package subtitle;

import app.subtitle.SubtitleDialogFragment;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

/**
 * Sets the injected fields of {@link SubtitleDialogFragment}; AppComponent calls it.
 */
public final class SubtitleDialogFragment_MembersInjector {

    public static void injectPlayer(SubtitleDialogFragment instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }
}
