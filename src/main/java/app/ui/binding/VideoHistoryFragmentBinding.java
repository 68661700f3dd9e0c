/*
 * Binds the history screen: a text view and a list under a ConstraintLayout root. bind resolves
 * labelNoContent and then rvVideoList, throwing on the first absent one. inflate creates the tree
 * from video_history_fragment and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

public final class VideoHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required just like the list. The lookup ignores visibility, so a hidden label still satisfies
   * bind, but removing it from the layout makes bind throw.
   */
  @NonNull
  public final TextView labelNoContent;

  @NonNull
  public final RecyclerView rvVideoList;

  private VideoHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelNoContent, @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.labelNoContent = labelNoContent;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in declaration order; if both ids were absent, only labelNoContent would be
    // reported.
    missingId: {
      id = R.id.labelNoContent;
      TextView labelNoContent = ViewBindings.findChildViewById(rootView, id);
      if (labelNoContent == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      return new VideoHistoryFragmentBinding((ConstraintLayout) rootView, labelNoContent,
          rvVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, since attaching is done by
    // parent.addView below.
    View root = inflater.inflate(R.layout.video_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
