/*
 * Wraps an already existing app bar view and exposes its toolbar and three image buttons as
 * fields. Only bind is offered, so the caller must supply the root view itself. bind checks the
 * four IDs in order and returns the binding only if all are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an included app_bar_collapse layout: a toolbar with sort, add and more buttons. There is no
 * inflate; the root must be an AppBarLayout.
 */
public final class AppBarCollapseBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final MaterialToolbar toolbar;

  public final ImageView menuSort;

  public final ImageView menuAdd;

  public final ImageView menuMore;

  private AppBarCollapseBinding(AppBarLayout rootView, MaterialToolbar toolbar, ImageView menuSort,
      ImageView menuAdd, ImageView menuMore) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.menuSort = menuSort;
    this.menuAdd = menuAdd;
    this.menuMore = menuMore;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppBarCollapseBinding bind(View rootView) {
    int id;
    // id is set before each search so the failing ID is known after a break; the first missing one
    // in the order toolbar, menuSort, menuAdd, menuMore is the one reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.menuSort;
      ImageView menuSort = ViewBindings.findChildViewById(rootView, id);
      if (menuSort == null) {
        break missingId;
      }

      id = R.id.menuAdd;
      ImageView menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }

      id = R.id.menuMore;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      return new AppBarCollapseBinding((AppBarLayout) rootView, toolbar, menuSort, menuAdd,
          menuMore);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
