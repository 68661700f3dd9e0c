/*
 * Binds a one-line row with a ConstraintLayout root, an icon, a title text and a menu image.
 * inflate creates the row and passes it to bind. bind looks up actionMenu, then icon, then the
 * title, and constructs the binding only when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the row_one_line_with_menu.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class RowOneLineWithMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout rather than plain View.
   */
  private final ConstraintLayout root;

  public final ImageView actionMenu;

  public final ImageView icon;

  /**
   * Filled from the view with ID titleValue, not from an ID named title.
   */
  public final TextView title;

  private RowOneLineWithMenuBinding(ConstraintLayout rootView,
      ImageView actionMenu, ImageView icon, TextView title) {
    this.root = rootView;
    this.actionMenu = actionMenu;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RowOneLineWithMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the root's layout parameters. The
    // conditional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.row_one_line_with_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowOneLineWithMenuBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a null lookup breaks out with id still set to the ID that failed, which skips
    // the constructor.
    missingId: {
      id = R.id.actionMenu;
      ImageView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Because the lookup uses R.id.titleValue, a missing title is reported under the name
      // titleValue.
      id = R.id.titleValue;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a wrong root type throws
      // ClassCastException here.
      return new RowOneLineWithMenuBinding((ConstraintLayout) rootView, actionMenu, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
