/*
 * Gives typed access to the views of the donate_fragment layout. inflate creates the tree and
 * passes its root to bind. bind looks up each required child in a fixed order, throws on the first
 * one absent, and hands the results to the private constructor. The root is exposed both by
 * getRoot and by the coordinator field, which hold the same CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

public final class DonateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Taken from the child whose ID is appBarCollapse.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Taken from the child whose ID is donateNSV.
   */
  @NonNull
  public final NestedScrollView donateScroll;

  @NonNull
  public final TextView donateStatus;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView menuAdd;

  @NonNull
  public final ImageView menuDelete;

  @NonNull
  public final ImageView menuDone;

  @NonNull
  public final ImageView menuSave;

  @NonNull
  public final RecyclerView rvDonates;

  @NonNull
  public final MaterialToolbar toolbar;

  private DonateBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView donateScroll, @NonNull TextView donateStatus,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView menuAdd,
      @NonNull ImageView menuDelete, @NonNull ImageView menuDone, @NonNull ImageView menuSave,
      @NonNull RecyclerView rvDonates, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.donateScroll = donateScroll;
    this.donateStatus = donateStatus;
    this.coordinator = coordinator;
    this.menuAdd = menuAdd;
    this.menuDelete = menuDelete;
    this.menuDone = menuDone;
    this.menuSave = menuSave;
    this.rvDonates = rvDonates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then adding the view lets the parent supply layout params while bind still
    // receives the inflated root. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.donate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out of the block it still holds the
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      // findChildViewById searches only the descendants of rootView, and its result is cast to the
      // local's type. A child of the wrong class therefore throws ClassCastException instead of
      // reaching the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.donateNSV;
      NestedScrollView donateScroll = ViewBindings.findChildViewById(rootView, id);
      if (donateScroll == null) {
        break missingId;
      }

      id = R.id.donateStatus;
      TextView donateStatus = ViewBindings.findChildViewById(rootView, id);
      if (donateStatus == null) {
        break missingId;
      }

      // The root is the coordinator, so it is cast instead of looked up. A root of another class
      // throws ClassCastException here, before menuAdd is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      id = R.id.menuSave;
      ImageView menuSave = ViewBindings.findChildViewById(rootView, id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.rvDonates;
      RecyclerView rvDonates = ViewBindings.findChildViewById(rootView, id);
      if (rvDonates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DonateBinding((CoordinatorLayout) rootView, appBar, donateScroll, donateStatus,
          coordinator, menuAdd, menuDelete, menuDone, menuSave, rvDonates, toolbar);
    }
    // Example: with menuAdd and menuDone both absent, the block exits at menuAdd and id still
    // holds R.id.menuAdd. The message names only that resource, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
