/*
 * Typed view references for the add_to_playlist_fragment layout. inflate builds the tree, and bind
 * resolves the included search toolbar and the list, returning a binding or throwing for the first
 * missing view. The coordinator field is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddToPlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarSearchBinding appBarCollapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * Parameters come in a different order from the fields, with rvVideoList before coordinator;
   * their types differ, so swapping them at a call site would not compile.
   */
  private AddToPlaylistFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarSearchBinding appBarCollapse, @NonNull RecyclerView rvVideoList,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.appBarCollapse = appBarCollapse;
    this.coordinator = coordinator;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true value with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.add_to_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlaylistFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      // The include's root is wrapped by ToolbarSearchBinding.bind, which casts it to AppBarLayout
      // and may throw for its own missing children.
      ToolbarSearchBinding binding_appBarCollapse = ToolbarSearchBinding.bind(appBarCollapse);

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported before a wrong root
      // type would be.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new AddToPlaylistFragmentBinding((CoordinatorLayout) rootView, binding_appBarCollapse,
          rvVideoList, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
