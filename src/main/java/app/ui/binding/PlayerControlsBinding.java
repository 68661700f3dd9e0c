/*
 * Collects the player overlay controls under one ConstraintLayout root: top, middle and bottom
 * control groups, navigation and action icons, a play/pause icon, position and duration texts, a
 * time bar and the video name. Unlike the other bindings here it offers only bind, so it is
 * applied to a view tree that already exists. bind resolves seventeen ids in order and uses the
 * root as the container field. It throws on the first absent id, so a returned binding has every
 * field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.elrero.videoplayer.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionFullscreen;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ImageView actionNext;

  @NonNull
  public final ImageView actionPrev;

  @NonNull
  public final ImageView actionReSizeScreen;

  @NonNull
  public final ImageView actionRotate;

  @NonNull
  public final TextView actionTimer;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  /**
   * The root itself, so container and getRoot() return the same object and never go through the id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPlayAndPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * DefaultTimeBar is the ExoPlayer UI time bar. The lookup's result is assigned to this type, so
   * the view at exo_progress must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout middleControlLayout;

  @NonNull
  public final ConstraintLayout topControlLayout;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Nineteen parameters whose order must match the call in bind exactly. Several neighbouring
   * parameters share a type, so a swap would compile silently.
   */
  private PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
      @NonNull ImageView actionFullscreen, @NonNull ImageView actionLock,
      @NonNull ImageView actionMore, @NonNull ImageView actionNext, @NonNull ImageView actionPrev,
      @NonNull ImageView actionReSizeScreen, @NonNull ImageView actionRotate,
      @NonNull TextView actionTimer, @NonNull ConstraintLayout bottomControlLayout,
      @NonNull ConstraintLayout container, @NonNull TextView exoDuration,
      @NonNull ImageView exoPlayAndPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout middleControlLayout,
      @NonNull ConstraintLayout topControlLayout, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionFullscreen = actionFullscreen;
    this.actionLock = actionLock;
    this.actionMore = actionMore;
    this.actionNext = actionNext;
    this.actionPrev = actionPrev;
    this.actionReSizeScreen = actionReSizeScreen;
    this.actionRotate = actionRotate;
    this.actionTimer = actionTimer;
    this.bottomControlLayout = bottomControlLayout;
    this.container = container;
    this.exoDuration = exoDuration;
    this.exoPlayAndPause = exoPlayAndPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.middleControlLayout = middleControlLayout;
    this.topControlLayout = topControlLayout;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an existing view tree rather than inflating one. The root passed in must be a
   * ConstraintLayout, and every id below must exist beneath it.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id left at the failing view. Earlier lookups are
    // reported first, so if actionLock and tvVideoName were both absent, only actionLock is named.
    missingId: {
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionFullscreen;
      ImageView actionFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (actionFullscreen == null) {
        break missingId;
      }

      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.actionMore;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.actionNext;
      ImageView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.actionPrev;
      ImageView actionPrev = ViewBindings.findChildViewById(rootView, id);
      if (actionPrev == null) {
        break missingId;
      }

      id = R.id.actionReSizeScreen;
      ImageView actionReSizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (actionReSizeScreen == null) {
        break missingId;
      }

      id = R.id.actionRotate;
      ImageView actionRotate = ViewBindings.findChildViewById(rootView, id);
      if (actionRotate == null) {
        break missingId;
      }

      id = R.id.actionTimer;
      TextView actionTimer = ViewBindings.findChildViewById(rootView, id);
      if (actionTimer == null) {
        break missingId;
      }

      id = R.id.bottomControlLayout;
      ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLayout == null) {
        break missingId;
      }

      // Placed between lookups but involves no id, so a wrong root type throws ClassCastException
      // here instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The three exo_ ids keep underscore names while their fields are camel case, so a failure
      // here reports ":id/exo_duration", not exoDuration.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exoPlayAndPause;
      ImageView exoPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayAndPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.middleControlLayout;
      LinearLayout middleControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleControlLayout == null) {
        break missingId;
      }

      id = R.id.topControlLayout;
      ConstraintLayout topControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (topControlLayout == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast again for the rootView
      // field.
      return new PlayerControlsBinding((ConstraintLayout) rootView, actionBack, actionFullscreen,
          actionLock, actionMore, actionNext, actionPrev, actionReSizeScreen, actionRotate,
          actionTimer, bottomControlLayout, container, exoDuration, exoPlayAndPause, exoPosition,
          exoProgress, middleControlLayout, topControlLayout, tvVideoName);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
