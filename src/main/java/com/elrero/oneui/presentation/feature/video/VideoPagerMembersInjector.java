/*
 * Assigns the injected AppNavigator straight into the fragment's listener field, which must
 * therefore be reachable from this package.
 */
package com.elrero.oneui.presentation.feature.video;

import navigation.AppNavigator;

public final class VideoPagerMembersInjector {
  public static void setPrimaryDependency(VideoPagerFragment instance,
      AppNavigator primaryDependency) {
    instance.listener = primaryDependency;
  }
}
