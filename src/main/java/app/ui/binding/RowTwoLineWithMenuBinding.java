/*
 * Gives typed access to the row_two_line_with_menu layout: a menu image, an icon and two text
 * views. inflate creates the row and passes it to bind, which searches the IDs in a fixed order.
 * It builds the binding only when all four are found, and the first absent ID is named in a
 * NullPointerException.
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

/** A view binding class for the row_two_line_with_menu.xml layout: a title over a subtitle. */
public final class RowTwoLineWithMenuBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView actionMenu;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  /**
   * The constructor is private, so instances come only from bind, which ensures none of the views
   * are null.
   */
  private RowTwoLineWithMenuBinding(ConstraintLayout rootView, ImageView actionMenu,
      ImageView icon, TextView title, TextView subtitle) {
    this.root = rootView;
    this.actionMenu = actionMenu;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RowTwoLineWithMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_two_line_with_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Like the one-line row, title and subtitle are bound to the titleValue and subTitleValue IDs. */
  public static RowTwoLineWithMenuBinding bind(View rootView) {
    int id;
    // id is updated before each lookup; for example, with icon present but no titleValue view, the
    // block breaks with id equal to R.id.titleValue, and that is what the exception names.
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

      id = R.id.titleValue;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitleValue;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RowTwoLineWithMenuBinding((ConstraintLayout) rootView, actionMenu, icon, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
