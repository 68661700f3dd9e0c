/*
 * Typed references for an action toolbar: an AppBarLayout root with a toolbar, a divider and six
 * menu icons. Only bind is offered, so the views must already be inflated, for example by an
 * enclosing layout that includes this one. bind checks eight children in a fixed order and returns
 * a binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarActionsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView menuAdd;

  @NonNull
  public final ImageView menuDelete;

  @NonNull
  public final ImageView menuDone;

  /**
   * The same id name as the menuMore in MenuToolbarBinding; each binding looks it up only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView menuSave;

  @NonNull
  public final ImageView menuSort;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarActionsBinding(@NonNull AppBarLayout rootView, @NonNull View divider,
      @NonNull ImageView menuAdd, @NonNull ImageView menuDelete, @NonNull ImageView menuDone,
      @NonNull ImageView menuMore, @NonNull ImageView menuSave, @NonNull ImageView menuSort,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.menuAdd = menuAdd;
    this.menuDelete = menuDelete;
    this.menuDone = menuDone;
    this.menuMore = menuMore;
    this.menuSave = menuSave;
    this.menuSort = menuSort;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be an AppBarLayout holding all eight ids; the root cast is in the return, so it
   * is checked only after every child is found.
   */
  @NonNull
  public static ToolbarActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With several views absent, only the first in this order is reported, so fixing one may
    // reveal the next on the following run.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.menuDone;
      ImageView menuDone = ViewBindings.findChildViewById(rootView, id);
      if (menuDone == null) {
        break missingId;
      }

      id = R.id.menuMore;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters one for one; all six icons share
      // the ImageView type, so a swap here would compile and bind the wrong views.
      return new ToolbarActionsBinding((AppBarLayout) rootView, divider, menuAdd, menuDelete,
          menuDone, menuMore, menuSave, menuSort, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
