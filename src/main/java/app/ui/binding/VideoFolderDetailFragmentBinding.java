/*
 * Binds the folder detail screen: a CoordinatorLayout root with a toolbar section, a loading view
 * and a list. The toolbar section is found as a plain view and handed to
 * ToolbarActionsBinding.bind, so callers reach its views through a nested binding. The loading
 * view and list are then looked up directly, and the first absent id ends bind with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.core.presentation.base.view.loading.LoadingView;
import com.elrero.videoplayer.R;

public final class VideoFolderDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view; its own root is the view found at appBarCollapse.
   */
  @NonNull
  public final ToolbarActionsBinding appBarCollapse;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private VideoFolderDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarActionsBinding appBarCollapse, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarCollapse = appBarCollapse;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFolderDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      // Called as soon as the section is found, before loadingView and recyclerView are searched,
      // so the nested bind runs first.
      ToolbarActionsBinding binding_appBarCollapse = ToolbarActionsBinding.bind(appBarCollapse);

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VideoFolderDetailFragmentBinding((CoordinatorLayout) rootView,
          binding_appBarCollapse, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoFolderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is inflated unattached and
    // then added with parent.addView.
    View root = inflater.inflate(R.layout.video_folder_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
