/*
 * Gives typed access to the views of the row_donate layout: an icon, a title, a subtitle and a
 * status image. inflate builds the tree and passes it to bind. bind finds the four child views by
 * ID in order and throws a NullPointerException naming the first one absent.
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

/** A view binding class for the row_donate.xml layout. The root itself is the container. */
public final class RowDonateBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * No lookup fills this field, so changes made through it and through getRoot affect one and the
   * same view.
   */
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView status;

  private RowDonateBinding(ConstraintLayout rootView, ImageView icon, TextView title,
      TextView subtitle, ImageView status) {
    this.root = rootView;
    this.container = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RowDonateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout parameters here; when attachToParent is true the view is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowDonateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new RowDonateBinding((ConstraintLayout) rootView, icon, title, subtitle, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
