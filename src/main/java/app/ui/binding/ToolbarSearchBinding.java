/*
 * Typed references for a collapsing search toolbar: an AppBarLayout root holding a collapsing
 * layout, a toolbar, a search field and four menu icons. Only bind is offered.
 * AddToPlaylistFragmentBinding and SearchMediaFragmentBinding each call it with the root of their
 * appBarCollapse include. bind casts the root, then checks seven children in a fixed order. It
 * returns a complete binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Points at the same AppBarLayout as getRoot(), because bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView menuAdd;

  @NonNull
  public final ImageView menuDelete;

  @NonNull
  public final ImageView menuSave;

  @NonNull
  public final ImageView menuSort;

  /**
   * The AppCompat SearchView; a platform SearchView with this id would fail the cast in the
   * lookup.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ToolbarSearchBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView menuAdd, @NonNull ImageView menuDelete, @NonNull ImageView menuSave,
      @NonNull ImageView menuSort, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.menuAdd = menuAdd;
    this.menuDelete = menuDelete;
    this.menuSave = menuSave;
    this.menuSort = menuSort;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup and unguarded, so a root that is not an AppBarLayout
      // throws ClassCastException before any missing id could be reported; id is not yet assigned
      // here, but no break comes before the first lookup sets it.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.menuAdd;
      ImageView menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }

      id = R.id.menuDelete;
      ImageView menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menuSave;
      ImageView menuSave = ViewBindings.findChildViewById(rootView, id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.menuSort;
      ImageView menuSort = ViewBindings.findChildViewById(rootView, id);
      if (menuSort == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The CollapsingToolbarLayout is looked up last, so a missing one is reported only if all
      // earlier children exist.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as appBar; the four ImageView arguments share
      // one type, so their order must be kept by hand.
      return new ToolbarSearchBinding((AppBarLayout) rootView, appBar, menuAdd, menuDelete, menuSave,
          menuSort, searchView, toolbar, toolbarLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
