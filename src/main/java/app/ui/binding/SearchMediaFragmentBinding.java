/*
 * Typed view references for the search_media_fragment layout. The layout has the same ids as the
 * playlist picker binding: an included search toolbar and a list under a CoordinatorLayout root.
 * inflate builds the tree and passes the root to bind. bind resolves the two children and either
 * returns a complete binding or throws, naming the first missing id.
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

public final class SearchMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarSearchBinding appBarCollapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * The constructor takes rvVideoList before coordinator although the fields are declared the
   * other way round; their types differ, so a swap would not compile.
   */
  private SearchMediaFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static SearchMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMediaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped here; ToolbarSearchBinding.bind casts it
      // to AppBarLayout and may throw for its own children.
      ToolbarSearchBinding binding_appBarCollapse = ToolbarSearchBinding.bind(appBarCollapse);

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      // The coordinator is the root itself, cast only after both lookups, so a missing child is
      // reported before a wrong root type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new SearchMediaFragmentBinding((CoordinatorLayout) rootView, binding_appBarCollapse,
          rvVideoList, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
