/*
 * Gives typed access to the two text views of the row_playlist_select layout under a LinearLayout
 * root. inflate creates the row and hands it to bind, which looks up tvName and then tvCount. The
 * binding is constructed only if both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding class for the row_playlist_select.xml layout: a playlist's name and count. */
public final class RowPlaylistSelectBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView tvName;

  public final TextView tvCount;

  private RowPlaylistSelectBinding(LinearLayout rootView, TextView tvName, TextView tvCount) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvCount = tvCount;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static RowPlaylistSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView below does it only on request.
    View root = inflater.inflate(R.layout.row_playlist_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowPlaylistSelectBinding bind(View rootView) {
    // Holds the ID being searched, so after a break it names the missing view; if both are
    // missing, tvName is the one reported.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new RowPlaylistSelectBinding((LinearLayout) rootView, tvName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
