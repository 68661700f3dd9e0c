/*
 * Binds a layout that is a single TextView, so the root and the dateText field refer to the same
 * view and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the row_header_date.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class RowHeaderDateBinding implements ViewBinding {
  private final TextView root;

  public final TextView dateText;

  /**
   * Both arguments receive the same object from bind.
   */
  private RowHeaderDateBinding(TextView rootView, TextView dateText) {
    this.root = rootView;
    this.dateText = dateText;
  }

  public static RowHeaderDateBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // built instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView dateText = (TextView) rootView;

    return new RowHeaderDateBinding((TextView) rootView, dateText);
  }

  public static RowHeaderDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_header_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @Override
  public TextView getRoot() {
    return root;
  }
}
