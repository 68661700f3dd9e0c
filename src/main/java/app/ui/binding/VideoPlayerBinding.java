/*
 * Gives typed access to the video player views, built only through bind because no inflate method
 * is offered, so the caller supplies an inflated tree. bind casts the root to LinearLayout first,
 * then finds each required child in order. It throws on the first missing ID and otherwise hands
 * every view to the private constructor. The container field and getRoot return the same root
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elrero.oneui.presentation.feature.player.exoview.YouTubeOverlay;
import com.elrero.videoplayer.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child; bind casts rootView into it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView gestureIcon;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final TextView gestureValue;

  @NonNull
  public final TextView playVideoName;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * ExoPlayer's StyledPlayerView; the child with ID playerView must be that class or a subclass.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView videoCloseMiniAction;

  @NonNull
  public final ConstraintLayout videoMiniInfoLayout;

  @NonNull
  public final ImageView videoPausePlayMiniAction;

  /**
   * Must be the app's YouTubeOverlay class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final YouTubeOverlay youTubeOverlay;

  private VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView gestureIcon, @NonNull LinearLayout gestureLayout,
      @NonNull TextView gestureValue, @NonNull TextView playVideoName,
      @NonNull FrameLayout playerContainer, @NonNull StyledPlayerView playerView,
      @NonNull ImageView videoCloseMiniAction, @NonNull ConstraintLayout videoMiniInfoLayout,
      @NonNull ImageView videoPausePlayMiniAction, @NonNull YouTubeOverlay youTubeOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.gestureIcon = gestureIcon;
    this.gestureLayout = gestureLayout;
    this.gestureValue = gestureValue;
    this.playVideoName = playVideoName;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.videoCloseMiniAction = videoCloseMiniAction;
    this.videoMiniInfoLayout = videoMiniInfoLayout;
    this.videoPausePlayMiniAction = videoPausePlayMiniAction;
    this.youTubeOverlay = youTubeOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout holding every listed ID among its descendants;
   * findChildViewById never matches rootView itself.
   */
  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup. Every break follows an assignment and the block
    // otherwise ends in a return, so Java's definite-assignment rules accept its use after the
    // block.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before a single ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gestureIcon;
      ImageView gestureIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureIcon == null) {
        break missingId;
      }

      id = R.id.gestureLayout;
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.gestureValue;
      TextView gestureValue = ViewBindings.findChildViewById(rootView, id);
      if (gestureValue == null) {
        break missingId;
      }

      id = R.id.playVideoName;
      TextView playVideoName = ViewBindings.findChildViewById(rootView, id);
      if (playVideoName == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view with this ID but another class throws ClassCastException at this assignment rather
      // than reaching the null check.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoCloseMiniAction;
      ImageView videoCloseMiniAction = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseMiniAction == null) {
        break missingId;
      }

      id = R.id.videoMiniInfoLayout;
      ConstraintLayout videoMiniInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMiniInfoLayout == null) {
        break missingId;
      }

      id = R.id.videoPausePlayMiniAction;
      ImageView videoPausePlayMiniAction = ViewBindings.findChildViewById(rootView, id);
      if (videoPausePlayMiniAction == null) {
        break missingId;
      }

      id = R.id.youTubeOverlay;
      YouTubeOverlay youTubeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (youTubeOverlay == null) {
        break missingId;
      }

      // Several arguments share a type, such as the ImageViews and TextViews. Their order must
      // follow the constructor parameters exactly, or views land in the wrong fields without a
      // compile error.
      return new VideoPlayerBinding((LinearLayout) rootView, container, gestureIcon, gestureLayout,
          gestureValue, playVideoName, playerContainer, playerView, videoCloseMiniAction,
          videoMiniInfoLayout, videoPausePlayMiniAction, youTubeOverlay);
    }
    // Example: if gestureValue is absent, gestureIcon and gestureLayout have passed and id holds
    // R.id.gestureValue. The NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
