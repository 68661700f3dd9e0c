/*
 * Holds typed references to the views of the activity_one_ui layout, so callers do not repeat id
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id, wraps the two included player layouts in their own bindings, and
 * passes everything to the private constructor. An instance can only come from inflate or bind,
 * and bind either returns a fully populated object or throws, so every public field is non-null
 * once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOneUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as the root, because bind casts rootView itself instead of looking up a
   * child, so content and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout dragView;

  /**
   * Nested binding for the included music player layout; checking that layout's own views is left
   * to MusicPlayerBinding.bind.
   */
  @NonNull
  public final MusicPlayerBinding dragViewMusic;

  @NonNull
  public final VideoPlayerBinding dragViewVideo;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final BottomNavigationView navViewMusic;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private ActivityOneUiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout dragView, @NonNull MusicPlayerBinding dragViewMusic,
      @NonNull VideoPlayerBinding dragViewVideo, @NonNull BottomNavigationView navView,
      @NonNull BottomNavigationView navViewMusic, @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.content = content;
    this.dragView = dragView;
    this.dragViewMusic = dragViewMusic;
    this.dragViewVideo = dragViewVideo;
    this.navView = navView;
    this.navViewMusic = navViewMusic;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout parameters from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityOneUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but passing parent still lets it build the root's
    // layout parameters; attaching is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_one_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup and is unguarded, so a root that is not a
      // FrameLayout throws ClassCastException before any missing id could be reported.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.dragView;
      FrameLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.dragViewMusic;
      // Found as a plain View because it is the root of an included layout;
      // MusicPlayerBinding.bind then resolves the views inside it and may throw for one of those.
      View dragViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (dragViewMusic == null) {
        break missingId;
      }
      MusicPlayerBinding binding_dragViewMusic = MusicPlayerBinding.bind(dragViewMusic);

      id = R.id.dragViewVideo;
      View dragViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (dragViewVideo == null) {
        break missingId;
      }
      VideoPlayerBinding binding_dragViewVideo = VideoPlayerBinding.bind(dragViewVideo);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_music;
      BottomNavigationView navViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (navViewMusic == null) {
        break missingId;
      }

      id = R.id.slidingLayout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      return new ActivityOneUiBinding((FrameLayout) rootView, content, dragView,
          binding_dragViewMusic, binding_dragViewVideo, navView, navViewMusic, slidingLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. Checks run in a
    // fixed order, so if both dragView and nav_view are absent only dragView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
