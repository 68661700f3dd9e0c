/*
 * Gives typed access to the views of the music player screen, built only through bind from a tree
 * the caller has already inflated, since no inflate method is offered. bind checks the children
 * one by one in a fixed order and stops at the first missing ID, reporting it with a
 * NullPointerException. Otherwise it passes every view to the private constructor. The root
 * LinearLayout is reachable both through getRoot and through the container field, which refer to
 * the same object. The collapse controls and the main controls are looked up under different IDs
 * and checked independently, so the layout must define both sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.core.presentation.base.view.rounded.RoundedImageView;
import com.elrero.videoplayer.R;

public final class MusicPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the same cast root as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Not a child lookup: it is the root view itself, so container and getRoot() are the same object
   * for any binding.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView musicCurrentValue;

  @NonNull
  public final TextView musicEndTimeValue;

  @NonNull
  public final ImageView musicMoreAction;

  @NonNull
  public final ImageView musicNextAction;

  @NonNull
  public final ImageView musicPauseOrPlayAction;

  @NonNull
  public final TextView musicPlayerAlbumValue;

  @NonNull
  public final ImageView musicPlayerCollapseCloseAction;

  @NonNull
  public final TextView musicPlayerCollapseNameValue;

  @NonNull
  public final LinearLayout musicPlayerCollapseNameValueContainer;

  @NonNull
  public final ImageView musicPlayerCollapseNextAction;

  @NonNull
  public final ImageView musicPlayerCollapsePauseAction;

  @NonNull
  public final ImageView musicPlayerCollapsePreviousAction;

  /**
   * Typed as the app's RoundedImageView, so the child with this ID must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView musicPlayerIcon;

  @NonNull
  public final FrameLayout musicPlayerIconContainer;

  @NonNull
  public final TextView musicPlayerTitleValue;

  @NonNull
  public final ImageView musicPreviousAction;

  @NonNull
  public final ImageView musicQueueAction;

  @NonNull
  public final ImageView musicRepeatAction;

  @NonNull
  public final SeekBar musicSeekbar;

  @NonNull
  public final ImageView musicShuffleAction;

  /**
   * A TextView, unlike the neighbouring ImageView controls, so the layout must declare this ID on
   * a text view.
   */
  @NonNull
  public final TextView musicTimerAction;

  @NonNull
  public final ImageView musicVolumeAction;

  /**
   * A required FrameLayout; bind fails when the layout lacks this ID, the same as for any other
   * view here.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  private MusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout container, @NonNull TextView musicCurrentValue,
      @NonNull TextView musicEndTimeValue, @NonNull ImageView musicMoreAction,
      @NonNull ImageView musicNextAction, @NonNull ImageView musicPauseOrPlayAction,
      @NonNull TextView musicPlayerAlbumValue, @NonNull ImageView musicPlayerCollapseCloseAction,
      @NonNull TextView musicPlayerCollapseNameValue,
      @NonNull LinearLayout musicPlayerCollapseNameValueContainer,
      @NonNull ImageView musicPlayerCollapseNextAction,
      @NonNull ImageView musicPlayerCollapsePauseAction,
      @NonNull ImageView musicPlayerCollapsePreviousAction,
      @NonNull RoundedImageView musicPlayerIcon, @NonNull FrameLayout musicPlayerIconContainer,
      @NonNull TextView musicPlayerTitleValue, @NonNull ImageView musicPreviousAction,
      @NonNull ImageView musicQueueAction, @NonNull ImageView musicRepeatAction,
      @NonNull SeekBar musicSeekbar, @NonNull ImageView musicShuffleAction,
      @NonNull TextView musicTimerAction, @NonNull ImageView musicVolumeAction,
      @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.musicCurrentValue = musicCurrentValue;
    this.musicEndTimeValue = musicEndTimeValue;
    this.musicMoreAction = musicMoreAction;
    this.musicNextAction = musicNextAction;
    this.musicPauseOrPlayAction = musicPauseOrPlayAction;
    this.musicPlayerAlbumValue = musicPlayerAlbumValue;
    this.musicPlayerCollapseCloseAction = musicPlayerCollapseCloseAction;
    this.musicPlayerCollapseNameValue = musicPlayerCollapseNameValue;
    this.musicPlayerCollapseNameValueContainer = musicPlayerCollapseNameValueContainer;
    this.musicPlayerCollapseNextAction = musicPlayerCollapseNextAction;
    this.musicPlayerCollapsePauseAction = musicPlayerCollapsePauseAction;
    this.musicPlayerCollapsePreviousAction = musicPlayerCollapsePreviousAction;
    this.musicPlayerIcon = musicPlayerIcon;
    this.musicPlayerIconContainer = musicPlayerIconContainer;
    this.musicPlayerTitleValue = musicPlayerTitleValue;
    this.musicPreviousAction = musicPreviousAction;
    this.musicQueueAction = musicQueueAction;
    this.musicRepeatAction = musicRepeatAction;
    this.musicSeekbar = musicSeekbar;
    this.musicShuffleAction = musicShuffleAction;
    this.musicTimerAction = musicTimerAction;
    this.musicVolumeAction = musicVolumeAction;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a root that is a LinearLayout and that contains every ID listed below as a descendant.
   * The root's own ID is not searched, because findChildViewById looks only through the children.
   */
  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    // Records the ID about to be searched, so the code after the labelled block can name whichever
    // lookup failed.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent: the first in this
      // sequence wins.
      id = R.id.bottomLayout;
      // findChildViewById returns null for a missing view, which the check turns into a break. A
      // view of the wrong class instead throws ClassCastException at this assignment.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Cast once here and again in the return statement. A root of another class throws
      // ClassCastException after bottomLayout has already passed, so the missing-ID message never
      // appears in that case.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.musicCurrentValue;
      TextView musicCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (musicCurrentValue == null) {
        break missingId;
      }

      id = R.id.musicEndTimeValue;
      TextView musicEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (musicEndTimeValue == null) {
        break missingId;
      }

      id = R.id.musicMoreAction;
      ImageView musicMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (musicMoreAction == null) {
        break missingId;
      }

      id = R.id.musicNextAction;
      ImageView musicNextAction = ViewBindings.findChildViewById(rootView, id);
      if (musicNextAction == null) {
        break missingId;
      }

      id = R.id.musicPauseOrPlayAction;
      ImageView musicPauseOrPlayAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPauseOrPlayAction == null) {
        break missingId;
      }

      id = R.id.musicPlayerAlbumValue;
      TextView musicPlayerAlbumValue = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerAlbumValue == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapseCloseAction;
      ImageView musicPlayerCollapseCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapseCloseAction == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapseNameValue;
      TextView musicPlayerCollapseNameValue = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapseNameValue == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapseNameValueContainer;
      // Found separately from musicPlayerCollapseNameValue, so each of the two IDs must exist on
      // its own.
      LinearLayout musicPlayerCollapseNameValueContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapseNameValueContainer == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapseNextAction;
      ImageView musicPlayerCollapseNextAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapseNextAction == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapsePauseAction;
      ImageView musicPlayerCollapsePauseAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapsePauseAction == null) {
        break missingId;
      }

      id = R.id.musicPlayerCollapsePreviousAction;
      ImageView musicPlayerCollapsePreviousAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerCollapsePreviousAction == null) {
        break missingId;
      }

      id = R.id.musicPlayerIcon;
      // findChildViewById is generic, so the RoundedImageView type here comes from the variable,
      // not from the call.
      RoundedImageView musicPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerIcon == null) {
        break missingId;
      }

      id = R.id.musicPlayerIconContainer;
      FrameLayout musicPlayerIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerIconContainer == null) {
        break missingId;
      }

      id = R.id.musicPlayerTitleValue;
      TextView musicPlayerTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerTitleValue == null) {
        break missingId;
      }

      id = R.id.musicPreviousAction;
      ImageView musicPreviousAction = ViewBindings.findChildViewById(rootView, id);
      if (musicPreviousAction == null) {
        break missingId;
      }

      id = R.id.musicQueueAction;
      ImageView musicQueueAction = ViewBindings.findChildViewById(rootView, id);
      if (musicQueueAction == null) {
        break missingId;
      }

      id = R.id.musicRepeatAction;
      ImageView musicRepeatAction = ViewBindings.findChildViewById(rootView, id);
      if (musicRepeatAction == null) {
        break missingId;
      }

      id = R.id.musicSeekbar;
      SeekBar musicSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekbar == null) {
        break missingId;
      }

      id = R.id.musicShuffleAction;
      ImageView musicShuffleAction = ViewBindings.findChildViewById(rootView, id);
      if (musicShuffleAction == null) {
        break missingId;
      }

      id = R.id.musicTimerAction;
      TextView musicTimerAction = ViewBindings.findChildViewById(rootView, id);
      if (musicTimerAction == null) {
        break missingId;
      }

      id = R.id.musicVolumeAction;
      ImageView musicVolumeAction = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeAction == null) {
        break missingId;
      }

      // Last check before construction; a binding is returned only if it passes.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, such as the ImageView actions, so a swap would compile and bind
      // the wrong view to a field.
      return new MusicPlayerBinding((LinearLayout) rootView, bottomLayout, container,
          musicCurrentValue, musicEndTimeValue, musicMoreAction, musicNextAction,
          musicPauseOrPlayAction, musicPlayerAlbumValue, musicPlayerCollapseCloseAction,
          musicPlayerCollapseNameValue, musicPlayerCollapseNameValueContainer,
          musicPlayerCollapseNextAction, musicPlayerCollapsePauseAction,
          musicPlayerCollapsePreviousAction, musicPlayerIcon, musicPlayerIconContainer,
          musicPlayerTitleValue, musicPreviousAction, musicQueueAction, musicRepeatAction,
          musicSeekbar, musicShuffleAction, musicTimerAction, musicVolumeAction, nativeAdContainer);
    }
    // Example: if bottomLayout is absent, id is still R.id.bottomLayout and getResourceName turns
    // it into the fully qualified resource name. The NullPointerException message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
