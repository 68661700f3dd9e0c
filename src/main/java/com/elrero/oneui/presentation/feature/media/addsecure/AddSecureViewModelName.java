/*
 * Holds the fully qualified AddSecureViewModel class name as a constant for the key provider.
 */
package com.elrero.oneui.presentation.feature.media.addsecure;

public final class AddSecureViewModelName {
  public static String getViewModelName() {
    return "com.elrero.oneui.presentation.feature.media.addsecure.AddSecureViewModel";
  }
}
