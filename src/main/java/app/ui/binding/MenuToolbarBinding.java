/*
 * Typed references for a toolbar layout whose root is an AppBarLayout holding a toolbar and a row
 * of menu icons. Only bind is offered, so the views must already exist, as when this layout is
 * included in another and its root is handed over. bind looks up the four children in a fixed
 * order. It either returns a binding holding all of them or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private MenuToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout menuLayout,
      @NonNull ImageView menuMore, @NonNull ImageView menuSearch,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.menuMore = menuMore;
    this.menuSearch = menuSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be an AppBarLayout; the cast happens in the return, after all lookups, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static MenuToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the error code after the block, with id
    // set to the view just looked up.
    missingId: {
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuMore;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuToolbarBinding((AppBarLayout) rootView, menuLayout, menuMore, menuSearch,
          toolbar);
    }
    // getResourceName turns the numeric id that failed into its resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
