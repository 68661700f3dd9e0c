/*
 * Binds a queue list layout whose root is a ConstraintLayout and exposes five named child views,
 * among them a RecyclerView and a plain View divider. inflate builds the hierarchy and passes it
 * to bind. bind checks the five children in field order and constructs the binding only when all
 * of them exist, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the queue_list_fragment.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class QueueListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, so callers can use constraint APIs without casting.
   */
  private final ConstraintLayout root;

  public final LinearLayout actionModeContainer;

  public final ImageView amClose;

  public final TextView amSelectValue;

  public final View divider;

  public final RecyclerView recyclerView;

  private QueueListFragmentBinding(ConstraintLayout rootView,
      LinearLayout actionModeContainer, ImageView amClose,
      TextView amSelectValue, View divider,
      RecyclerView recyclerView) {
    this.root = rootView;
    this.actionModeContainer = actionModeContainer;
    this.amClose = amClose;
    this.amSelectValue = amSelectValue;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static QueueListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take parent-based layout parameters.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.queue_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QueueListFragmentBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // A miss at any step, for example amSelectValue, breaks out here with id set to
    // R.id.amSelectValue, and later views such as divider are never searched.
    missingId: {
      id = R.id.actionModeContainer;
      LinearLayout actionModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionModeContainer == null) {
        break missingId;
      }

      id = R.id.amClose;
      ImageView amClose = ViewBindings.findChildViewById(rootView, id);
      if (amClose == null) {
        break missingId;
      }

      id = R.id.amSelectValue;
      TextView amSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (amSelectValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class declared under this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout passes every child check
      // and only then fails with ClassCastException.
      return new QueueListFragmentBinding((ConstraintLayout) rootView, actionModeContainer,
          amClose, amSelectValue, divider, recyclerView);
    }
    // The thrown NullPointerException carries the full resource name of the first missing ID, not
    // a list of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
