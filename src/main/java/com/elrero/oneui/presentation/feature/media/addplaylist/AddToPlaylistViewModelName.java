/*
 * Holds the fully qualified AddToPlaylistViewModel class name as a constant string for the key
 * provider.
 */
package com.elrero.oneui.presentation.feature.media.addplaylist;

public final class AddToPlaylistViewModelName {
  public static String getViewModelName() {
    return "com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistViewModel";
  }
}
