/*
 * Binds the subtitle dialog, whose LinearLayout root holds a title, a cancel text, two subtitle
 * action texts, a checkbox, a subtitle row with its value text, and a divider. bind looks the
 * eight children up in a fixed order and throws naming the first absent one, so a returned binding
 * has all eight set. inflate builds the tree from subtitle_dialog_fragment and routes it through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

public final class SubtitleDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView grdCancel;

  @NonNull
  public final TextView grdTitle;

  @NonNull
  public final TextView openSubtitleAction;

  @NonNull
  public final TextView searchSubtitleAction;

  /**
   * The view at this id must be a CheckBox or a subclass; any other class fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CheckBox subtitleCheck;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final TextView subtitleValue;

  private SubtitleDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView grdCancel, @NonNull TextView grdTitle, @NonNull TextView openSubtitleAction,
      @NonNull TextView searchSubtitleAction, @NonNull CheckBox subtitleCheck,
      @NonNull LinearLayout subtitleLayout, @NonNull TextView subtitleValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.grdCancel = grdCancel;
    this.grdTitle = grdTitle;
    this.openSubtitleAction = openSubtitleAction;
    this.searchSubtitleAction = searchSubtitleAction;
    this.subtitleCheck = subtitleCheck;
    this.subtitleLayout = subtitleLayout;
    this.subtitleValue = subtitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here. For example, a layout without grdTitle and subtitleValue
    // would report only grdTitle, the earlier of the two.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grdCancel;
      TextView grdCancel = ViewBindings.findChildViewById(rootView, id);
      if (grdCancel == null) {
        break missingId;
      }

      id = R.id.grdTitle;
      TextView grdTitle = ViewBindings.findChildViewById(rootView, id);
      if (grdTitle == null) {
        break missingId;
      }

      id = R.id.openSubtitleAction;
      TextView openSubtitleAction = ViewBindings.findChildViewById(rootView, id);
      if (openSubtitleAction == null) {
        break missingId;
      }

      id = R.id.searchSubtitleAction;
      TextView searchSubtitleAction = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtitleAction == null) {
        break missingId;
      }

      id = R.id.subtitleCheck;
      CheckBox subtitleCheck = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCheck == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.subtitleValue;
      TextView subtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subtitleValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root class fails only
      // now, after all eight lookups have passed.
      return new SubtitleDialogFragmentBinding((LinearLayout) rootView, divider, grdCancel, grdTitle,
          openSubtitleAction, searchSubtitleAction, subtitleCheck, subtitleLayout, subtitleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubtitleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params, but attaching is left
    // to the step below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.subtitle_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
