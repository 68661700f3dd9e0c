/*
 * Gives typed access to the secure_folder_fragment layout, which holds pattern-lock views and a
 * RecyclerView under one FrameLayout root. inflate creates the tree and calls bind, which looks up
 * each required child in order and wraps the app bar view in its own AppBarCollapseBinding. bind
 * throws on the first missing ID. The root appears both as getRoot and as the frame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;
import com.itsxtt.patternlock.PatternLockView;

public final class SecureFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built by AppBarCollapseBinding.bind from the child with ID appBarCollapse.
   */
  @NonNull
  public final AppBarCollapseBinding appBarCollapse;

  @NonNull
  public final ConstraintLayout patternContainer;

  @NonNull
  public final TextView patternGuideLabel;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView patternStatusValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout recyclerViewContainer;

  /**
   * The root itself, cast in bind; the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout frame;

  private SecureFolderBinding(@NonNull FrameLayout rootView, @NonNull AppBarCollapseBinding appBarCollapse,
      @NonNull ConstraintLayout patternContainer, @NonNull TextView patternGuideLabel,
      @NonNull PatternLockView patternLockView, @NonNull TextView patternStatusValue,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout recyclerViewContainer,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.appBarCollapse = appBarCollapse;
    this.patternContainer = patternContainer;
    this.patternGuideLabel = patternGuideLabel;
    this.patternLockView = patternLockView;
    this.patternStatusValue = patternStatusValue;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the fragment's own root. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.secure_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureFolderBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so that a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      // Kept as a plain View because it goes on to AppBarCollapseBinding.bind. The appBarCollapse field
      // exposes that nested binding, not this view.
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      // Built right after the view is found and before the remaining lookups, so any failure
      // inside the nested bind surfaces before patternContainer is checked.
      AppBarCollapseBinding binding_appBarCollapse = AppBarCollapseBinding.bind(appBarCollapse);

      id = R.id.patternContainer;
      ConstraintLayout patternContainer = ViewBindings.findChildViewById(rootView, id);
      if (patternContainer == null) {
        break missingId;
      }

      id = R.id.patternGuideLabel;
      TextView patternGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (patternGuideLabel == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      // The class comes from the pattern-lock library; a child with this ID of any other class
      // throws ClassCastException here.
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.patternStatusValue;
      TextView patternStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (patternStatusValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      CoordinatorLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      // Cast after all lookups, so a root that is not a FrameLayout throws ClassCastException only
      // once every child has been found.
      FrameLayout frame = (FrameLayout) rootView;

      return new SecureFolderBinding((FrameLayout) rootView, binding_appBarCollapse, patternContainer,
          patternGuideLabel, patternLockView, patternStatusValue, recyclerView,
          recyclerViewContainer, frame);
    }
    // Example: if patternLockView is missing, the block exits at its check and id holds
    // R.id.patternLockView. The message names that resource, and recyclerView and
    // recyclerViewContainer are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
