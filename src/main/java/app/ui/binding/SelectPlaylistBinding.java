/*
 * Gives typed access to the select_playlist_dialog_fragment layout: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView and a title TextView. inflate creates the tree and calls bind,
 * which checks the three children in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

public final class SelectPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAction;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView title;

  private SelectPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAction, @NonNull RecyclerView rvPlaylist,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerAction = containerAction;
    this.rvPlaylist = rvPlaylist;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.select_playlist_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaylistBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which ID was absent.
    int id;
    missingId: {
      id = R.id.containerAction;
      LinearLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another class throws
      // ClassCastException here.
      return new SelectPlaylistBinding((ConstraintLayout) rootView, containerAction, rvPlaylist,
          title);
    }
    // Example: if only title is missing, the first two checks pass and id holds R.id.title. Its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
