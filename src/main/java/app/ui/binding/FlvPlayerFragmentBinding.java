/*
 * Holds typed references to the views of the flv_player_fragment layout: a FrameLayout root
 * containing a VideoView. inflate builds the tree and hands it to bind, which looks the child up
 * once and throws if it is absent. Callers then read the public fields instead of searching by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

import io.vov.vitamio.widget.VideoView;

public final class FlvPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final VideoView videoView;

  private FlvPlayerFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.frame = frame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlvPlayerFragmentBinding bind(@NonNull View rootView) {
    // The root is cast without a check, so a root of another type fails here with
    // ClassCastException before any id is searched.
    FrameLayout frame = (FrameLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FlvPlayerFragmentBinding((FrameLayout) rootView, frame, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlvPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flv_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
