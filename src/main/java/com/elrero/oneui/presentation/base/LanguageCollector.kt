package com.elrero.oneui.presentation.base

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** Collects the chosen language tag; an empty tag keeps the system language. */
class LanguageCollector(private val activity: OneUIActivity) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        if (value.isNotEmpty()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value))
        }
    }
}
