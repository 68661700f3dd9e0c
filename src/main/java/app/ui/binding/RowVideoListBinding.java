/*
 * Typed references for one row of the video list built from row_video_list. inflate creates the
 * row detached, attaches it only when asked, and passes its root to bind. bind looks up ten
 * children in a fixed order, including a menu icon, a check icon and their shared FrameLayout. It
 * returns only when all ten exist; the first one missing stops the search and is named in the
 * thrown exception. The binding keeps no state beyond these final references, so all behaviour of
 * the row is set by the caller through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMenu;

  /**
   * Kept next to actionMenu; both icons must be in the layout, because bind fails if either is
   * absent.
   */
  @NonNull
  public final ImageView actionMenuCheck;

  /**
   * Resolved as its own id, separate from the two icons, so the container and both icons are
   * checked on their own.
   */
  @NonNull
  public final FrameLayout actionMenuLayout;

  /**
   * Typed as a plain View because only its id is needed; any view class with this id passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rowContent;

  @NonNull
  public final TextView rowDuration;

  /**
   * A third TextView beside rowContent and rowDuration; all three are looked up by their own ids,
   * so renaming one in the layout breaks bind at that step.
   */
  @NonNull
  public final TextView rowSum;

  @NonNull
  public final ImageView rowThumbnail;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final FrameLayout thumbnailContainer;

  private RowVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionMenu,
      @NonNull ImageView actionMenuCheck, @NonNull FrameLayout actionMenuLayout,
      @NonNull View divider, @NonNull TextView rowContent, @NonNull TextView rowDuration,
      @NonNull TextView rowSum, @NonNull ImageView rowThumbnail, @NonNull TextView rowTitle,
      @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuCheck = actionMenuCheck;
    this.actionMenuLayout = actionMenuLayout;
    this.divider = divider;
    this.rowContent = rowContent;
    this.rowDuration = rowDuration;
    this.rowSum = rowSum;
    this.rowThumbnail = rowThumbnail;
    this.rowTitle = rowTitle;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false as the third argument gives the row layout parameters from the
    // parent without attaching it; addView below attaches only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order of the checks matters only for the error: with both divider and rowTitle absent, the
    // break at divider leaves id there and only divider is named.
    missingId: {
      id = R.id.actionMenu;
      ImageView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.actionMenuCheck;
      ImageView actionMenuCheck = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuCheck == null) {
        break missingId;
      }

      id = R.id.actionMenuLayout;
      // The generic lookup casts to FrameLayout at this assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      FrameLayout actionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rowContent;
      TextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      TextView rowDuration = ViewBindings.findChildViewById(rootView, id);
      if (rowDuration == null) {
        break missingId;
      }

      id = R.id.rowSum;
      TextView rowSum = ViewBindings.findChildViewById(rootView, id);
      if (rowSum == null) {
        break missingId;
      }

      id = R.id.rowThumbnail;
      ImageView rowThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rowThumbnail == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed; the argument
      // order must match the constructor parameters one for one.
      return new RowVideoListBinding((ConstraintLayout) rootView, actionMenu, actionMenuCheck,
          actionMenuLayout, divider, rowContent, rowDuration, rowSum, rowThumbnail, rowTitle,
          thumbnailContainer);
    }
    // Only reached by a break, so id here always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
