/*
 * Binds a header row whose LinearLayout root holds a shuffle ImageView and a sort TextView.
 * inflate creates the row and passes it to bind. bind checks shuffleAction and then sortAction,
 * and builds the binding only if both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the row_header_play.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class RowHeaderPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout rather than plain View.
   */
  private final LinearLayout root;

  public final ImageView shuffleAction;

  public final TextView sortAction;

  private RowHeaderPlayBinding(LinearLayout rootView, ImageView shuffleAction,
      TextView sortAction) {
    this.root = rootView;
    this.shuffleAction = shuffleAction;
    this.sortAction = sortAction;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static RowHeaderPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters. This addView runs only
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_header_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHeaderPlayBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // If shuffleAction is missing, sortAction is never searched, and the message names
    // shuffleAction even when both are absent.
    missingId: {
      id = R.id.shuffleAction;
      ImageView shuffleAction = ViewBindings.findChildViewById(rootView, id);
      if (shuffleAction == null) {
        break missingId;
      }

      id = R.id.sortAction;
      TextView sortAction = ViewBindings.findChildViewById(rootView, id);
      if (sortAction == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both child checks and then throws
      // ClassCastException here.
      return new RowHeaderPlayBinding((LinearLayout) rootView, shuffleAction, sortAction);
    }
    // The message ends with the full resource name of the missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
