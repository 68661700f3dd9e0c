/*
 * Gives typed access to the select_media_fragment layout. The layout has a LinearLayout, four
 * ImageViews, a TextView, a divider and a RecyclerView under a ConstraintLayout root. inflate
 * creates the tree and calls bind, which finds every required child in order and throws on the
 * first missing ID before the constructor is reached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

public final class SelectMediaBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionModeContainer;

  @NonNull
  public final ImageView amAdd;

  @NonNull
  public final ImageView amClose;

  @NonNull
  public final ImageView amRemove;

  @NonNull
  public final ImageView amSelectAll;

  @NonNull
  public final TextView amSelectValue;

  /**
   * Declared as plain View, so the child with ID divider may be any view class and its typed
   * lookup cannot fail on class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionModeContainer, @NonNull ImageView amAdd,
      @NonNull ImageView amClose, @NonNull ImageView amRemove, @NonNull ImageView amSelectAll,
      @NonNull TextView amSelectValue, @NonNull View divider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionModeContainer = actionModeContainer;
    this.amAdd = amAdd;
    this.amClose = amClose;
    this.amRemove = amRemove;
    this.amSelectAll = amSelectAll;
    this.amSelectValue = amSelectValue;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the fragment root. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.select_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMediaBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.actionModeContainer;
      LinearLayout actionModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionModeContainer == null) {
        break missingId;
      }

      id = R.id.amAdd;
      ImageView amAdd = ViewBindings.findChildViewById(rootView, id);
      if (amAdd == null) {
        break missingId;
      }

      id = R.id.amClose;
      ImageView amClose = ViewBindings.findChildViewById(rootView, id);
      if (amClose == null) {
        break missingId;
      }

      id = R.id.amRemove;
      ImageView amRemove = ViewBindings.findChildViewById(rootView, id);
      if (amRemove == null) {
        break missingId;
      }

      id = R.id.amSelectAll;
      ImageView amSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (amSelectAll == null) {
        break missingId;
      }

      id = R.id.amSelectValue;
      TextView amSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (amSelectValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // The only lookup here with no type constraint beyond View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-ID error.
      return new SelectMediaBinding((ConstraintLayout) rootView, actionModeContainer, amAdd,
          amClose, amRemove, amSelectAll, amSelectValue, divider, recyclerView);
    }
    // Example: with amClose and recyclerView both absent, id still holds R.id.amClose when the
    // block exits, so the message names amClose alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
