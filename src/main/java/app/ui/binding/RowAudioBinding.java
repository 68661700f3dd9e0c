/*
 * Binds one audio list row whose root is a ConstraintLayout. It gives direct access to title and
 * content text, a RoundedImageView thumbnail and its FrameLayout container, a divider, two menu
 * images and a menu FrameLayout. inflate creates the row and defers to bind, which verifies all
 * eight children before building the object, so every field is non-null once construction
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrero.core.presentation.base.view.rounded.RoundedImageView;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the row_audio.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class RowAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout rather than plain View.
   */
  private final ConstraintLayout root;

  public final ImageView actionMenu;

  public final ImageView actionMenuCheck;

  public final FrameLayout actionMenuLayout;

  public final View divider;

  public final TextView rowContent;

  public final RoundedImageView rowThumbnail;

  public final TextView rowTitle;

  public final FrameLayout thumbnailContainer;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private RowAudioBinding(ConstraintLayout rootView, ImageView actionMenu,
      ImageView actionMenuCheck, FrameLayout actionMenuLayout,
      View divider, TextView rowContent,
      RoundedImageView rowThumbnail, TextView rowTitle,
      FrameLayout thumbnailContainer) {
    this.root = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuCheck = actionMenuCheck;
    this.actionMenuLayout = actionMenuLayout;
    this.divider = divider;
    this.rowContent = rowContent;
    this.rowThumbnail = rowThumbnail;
    this.rowTitle = rowTitle;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RowAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the root's layout parameters. The
    // conditional addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so with attachToParent true a row
    // missing a child is already added to parent.
    return bind(root);
  }

  public static RowAudioBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: the first null lookup breaks out with id left on that view's ID, and no later
    // child is searched.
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

      id = R.id.rowThumbnail;
      // The generic lookup is assigned to RoundedImageView, so a view of another class under
      // rowThumbnail throws ClassCastException here rather than the missing-view error.
      RoundedImageView rowThumbnail = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, so a wrong root type fails only after all eight children are
      // found.
      return new RowAudioBinding((ConstraintLayout) rootView, actionMenu, actionMenuCheck,
          actionMenuLayout, divider, rowContent, rowThumbnail, rowTitle, thumbnailContainer);
    }
    // If both rowContent and rowTitle are absent, the message names only rowContent, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
