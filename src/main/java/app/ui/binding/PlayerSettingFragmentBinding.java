/*
 * Wraps an inflated player settings layout whose root is a LinearLayout and exposes its ten named
 * child views as final fields. inflate builds the view hierarchy and hands it to bind. bind finds
 * every child by ID, stops at the first one it cannot find, and only then calls the private
 * constructor, so a finished binding never holds a null field. getRoot returns the top view, typed
 * as LinearLayout, for placing on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the player_setting_fragment.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class PlayerSettingFragmentBinding implements ViewBinding {
  /**
   * Top of the hierarchy, kept private and handed out by getRoot typed as LinearLayout rather than
   * plain View.
   */
  private final LinearLayout root;

  public final LinearLayout equalizerLayout;

  public final LinearLayout loopLayout;

  public final TextView loopValue;

  public final LinearLayout pipLayout;

  public final LinearLayout speedLayout;

  public final TextView speedValue;

  public final LinearLayout subtitleLayout;

  public final TextView subtitleValue;

  public final LinearLayout timerLayout;

  public final TextView timerValue;

  /**
   * Private, so every instance comes out of bind after all ten lookups have returned non-null
   * views.
   */
  private PlayerSettingFragmentBinding(LinearLayout rootView,
      LinearLayout equalizerLayout, LinearLayout loopLayout,
      TextView loopValue, LinearLayout pipLayout,
      LinearLayout speedLayout, TextView speedValue,
      LinearLayout subtitleLayout, TextView subtitleValue,
      LinearLayout timerLayout, TextView timerValue) {
    this.root = rootView;
    this.equalizerLayout = equalizerLayout;
    this.loopLayout = loopLayout;
    this.loopValue = loopValue;
    this.pipLayout = pipLayout;
    this.speedLayout = speedLayout;
    this.speedValue = speedValue;
    this.subtitleLayout = subtitleLayout;
    this.subtitleValue = subtitleValue;
    this.timerLayout = timerLayout;
    this.timerValue = timerValue;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PlayerSettingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // parameters for the root, and the manual addView below does the attaching. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.player_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required child is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  public static PlayerSettingFragmentBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched for,
    // which skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.equalizerLayout;
      LinearLayout equalizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.loopLayout;
      LinearLayout loopLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopLayout == null) {
        break missingId;
      }

      id = R.id.loopValue;
      TextView loopValue = ViewBindings.findChildViewById(rootView, id);
      if (loopValue == null) {
        break missingId;
      }

      id = R.id.pipLayout;
      LinearLayout pipLayout = ViewBindings.findChildViewById(rootView, id);
      if (pipLayout == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedValue;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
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

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerValue;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout with a different root type
      // throws ClassCastException here, while a missing child is reported before that.
      return new PlayerSettingFragmentBinding((LinearLayout) rootView, equalizerLayout, loopLayout,
          loopValue, pipLayout, speedLayout, speedValue, subtitleLayout, subtitleValue, timerLayout,
          timerValue);
    }
    // getResourceName gives the full name in package:type/entry form. With loopValue and
    // timerValue both absent, the checks run in field order and the message names only loopValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
