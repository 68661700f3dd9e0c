/*
 * Supplies Settings by calling Settings.get() each time it is invoked.
 */
package com.elrero.oneui.presentation.base

import tb.Settings

object SettingsProvider : () -> Settings {
    override fun invoke(): Settings = Settings.get()
}
