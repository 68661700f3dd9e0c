/*
 * Caches the views of the general settings screen behind one CoordinatorLayout root: an app bar, a
 * toolbar, a scroll area, and two rows that each pair a layout with a value text. bind resolves
 * each id below the root in a fixed order. It either returns a complete binding or throws on the
 * first id it cannot find, so no field is ever null. inflate creates the tree from
 * general_settings_fragment and routes it through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

public final class GeneralSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarCollapse;

  @NonNull
  public final LinearLayout displayThemeLayout;

  @NonNull
  public final TextView displayThemeValue;

  @NonNull
  public final LinearLayout preferenceLayout;

  @NonNull
  public final TextView preferenceValue;

  @NonNull
  public final NestedScrollView rv;

  /**
   * Holds the root itself, so this field and getRoot() return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialToolbar toolbar;

  private GeneralSettingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarCollapse, @NonNull LinearLayout displayThemeLayout,
      @NonNull TextView displayThemeValue, @NonNull LinearLayout preferenceLayout,
      @NonNull TextView preferenceValue, @NonNull NestedScrollView rv,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarCollapse = appBarCollapse;
    this.displayThemeLayout = displayThemeLayout;
    this.displayThemeValue = displayThemeValue;
    this.preferenceLayout = preferenceLayout;
    this.preferenceValue = preferenceValue;
    this.rv = rv;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, and id still holds the
    // failed value for the message below. If displayThemeValue and rv were both absent, only
    // displayThemeValue is reported, because it is checked first.
    missingId: {
      id = R.id.appBarCollapse;
      AppBarLayout appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }

      id = R.id.displayThemeLayout;
      LinearLayout displayThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayThemeLayout == null) {
        break missingId;
      }

      id = R.id.displayThemeValue;
      TextView displayThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (displayThemeValue == null) {
        break missingId;
      }

      id = R.id.preferenceLayout;
      LinearLayout preferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferenceLayout == null) {
        break missingId;
      }

      id = R.id.preferenceValue;
      TextView preferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (preferenceValue == null) {
        break missingId;
      }

      id = R.id.rv;
      NestedScrollView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no id and cannot trigger the missing-view path.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GeneralSettingsFragmentBinding((CoordinatorLayout) rootView, appBarCollapse,
          displayThemeLayout, displayThemeValue, preferenceLayout, preferenceValue, rv, coordinator,
          toolbar);
    }
    // getResourceName yields the full "package:id/entry" form, so the message ends with something
    // like ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GeneralSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater build layout params for the parent, while
    // attaching stays under this method's control. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.general_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
