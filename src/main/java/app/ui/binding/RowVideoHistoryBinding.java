/*
 * Gives one row of a video history list typed access to its thumbnail, texts, progress bar and
 * menu icon. inflate builds the row from row_video_history and hands the root to bind. bind
 * resolves seven children by id in field order. It returns a binding only when every child is
 * found; otherwise it throws, naming the first id not found. Fields are final and set once in the
 * private constructor, so a binding always refers to the same views as the row it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMenu;

  @NonNull
  public final TextView rowContent;

  @NonNull
  public final TextView rowDuration;

  /**
   * Only the reference is held; this binding sets no range or value, so callers own the bar's max
   * and progress.
   */
  @NonNull
  public final ProgressBar rowProgressBar;

  @NonNull
  public final ImageView rowThumbnail;

  @NonNull
  public final TextView rowTitle;

  /**
   * Looked up separately from rowThumbnail, and both must be present or bind throws.
   */
  @NonNull
  public final FrameLayout thumbnailContainer;

  private RowVideoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMenu, @NonNull TextView rowContent, @NonNull TextView rowDuration,
      @NonNull ProgressBar rowProgressBar, @NonNull ImageView rowThumbnail,
      @NonNull TextView rowTitle, @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.rowContent = rowContent;
    this.rowDuration = rowDuration;
    this.rowProgressBar = rowProgressBar;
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
  public static RowVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: any break leaves it with id naming the view that failed, and the code after
    // the block builds the error; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.actionMenu;
      ImageView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.rowContent;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // with this id of another class throws ClassCastException rather than reaching the
      // missing-view path.
      TextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      TextView rowDuration = ViewBindings.findChildViewById(rootView, id);
      if (rowDuration == null) {
        break missingId;
      }

      id = R.id.rowProgressBar;
      ProgressBar rowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rowProgressBar == null) {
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

      // The root is cast to ConstraintLayout only here, so a wrong root type throws
      // ClassCastException only when all children were found.
      return new RowVideoHistoryBinding((ConstraintLayout) rootView, actionMenu, rowContent,
          rowDuration, rowProgressBar, rowThumbnail, rowTitle, thumbnailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
