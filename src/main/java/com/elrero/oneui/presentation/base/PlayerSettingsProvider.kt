/*
 * Supplies PlayerSettings by calling PlayerSettings.get() each time it is invoked.
 */
package com.elrero.oneui.presentation.base

import tb.PlayerSettings

object PlayerSettingsProvider : () -> PlayerSettings {
    override fun invoke(): PlayerSettings = PlayerSettings.get()
}
