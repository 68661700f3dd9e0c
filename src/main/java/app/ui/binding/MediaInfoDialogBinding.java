/*
 * Binds the media info dialog: a ConstraintLayout root with label/value text pairs for name, path,
 * size, format, resolution, duration and creation, plus a title, an OK text and a guideline. bind
 * resolves seventeen ids one after another and throws naming the first absent one. Only when all
 * seventeen are found does it build the binding, so every public field is non-null for the
 * object's lifetime. inflate creates the tree from media_info_dialog and then calls bind, so both
 * entry points share the same check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

/**
 * Immutable after construction: every field is final and is set only through the private
 * constructor, which only bind calls.
 */
public final class MediaInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final TextView createLabel;

  @NonNull
  public final TextView createValue;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView formatLabel;

  @NonNull
  public final TextView formatValue;

  /**
   * Found and kept like the text views, so removing the guideline from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView pathLabel;

  @NonNull
  public final TextView pathValue;

  @NonNull
  public final TextView resolutionLabel;

  @NonNull
  public final TextView resolutionValue;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the call in bind. With sixteen TextView parameters, a swapped pair
   * would still compile and wire the wrong view to a field.
   */
  private MediaInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOK,
      @NonNull TextView createLabel, @NonNull TextView createValue, @NonNull TextView durationLabel,
      @NonNull TextView durationValue, @NonNull TextView formatLabel, @NonNull TextView formatValue,
      @NonNull Guideline guideline, @NonNull TextView nameLabel, @NonNull TextView nameValue,
      @NonNull TextView pathLabel, @NonNull TextView pathValue, @NonNull TextView resolutionLabel,
      @NonNull TextView resolutionValue, @NonNull TextView sizeLabel, @NonNull TextView sizeValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.createLabel = createLabel;
    this.createValue = createValue;
    this.durationLabel = durationLabel;
    this.durationValue = durationValue;
    this.formatLabel = formatLabel;
    this.formatValue = formatValue;
    this.guideline = guideline;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.pathLabel = pathLabel;
    this.pathValue = pathValue;
    this.resolutionLabel = resolutionLabel;
    this.resolutionValue = resolutionValue;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields, and the first null breaks here with id set to
    // that view's id. For example, if a layout lacked both sizeLabel and title, the exception
    // would name only sizeLabel.
    missingId: {
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.createLabel;
      TextView createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.createValue;
      TextView createValue = ViewBindings.findChildViewById(rootView, id);
      if (createValue == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.formatLabel;
      TextView formatLabel = ViewBindings.findChildViewById(rootView, id);
      if (formatLabel == null) {
        break missingId;
      }

      id = R.id.formatValue;
      TextView formatValue = ViewBindings.findChildViewById(rootView, id);
      if (formatValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a View subclass, so the generic lookup returns it already typed, with no
      // explicit cast.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.pathLabel;
      TextView pathLabel = ViewBindings.findChildViewById(rootView, id);
      if (pathLabel == null) {
        break missingId;
      }

      id = R.id.pathValue;
      TextView pathValue = ViewBindings.findChildViewById(rootView, id);
      if (pathValue == null) {
        break missingId;
      }

      id = R.id.resolutionLabel;
      TextView resolutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLabel == null) {
        break missingId;
      }

      id = R.id.resolutionValue;
      TextView resolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (resolutionValue == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new MediaInfoDialogBinding((ConstraintLayout) rootView, btnOK, createLabel, createValue,
          durationLabel, durationValue, formatLabel, formatValue, guideline, nameLabel, nameValue,
          pathLabel, pathValue, resolutionLabel, resolutionValue, sizeLabel, sizeValue, title);
    }
    // Reached only through a break. The message uses the resource name so the failing view can be
    // identified without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the caller decides; a null parent with attachToParent true
    // would throw at addView.
    View root = inflater.inflate(R.layout.media_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through bind, so inflate fails in the same way and with the
    // same message as a direct bind.
    return bind(root);
  }
}
