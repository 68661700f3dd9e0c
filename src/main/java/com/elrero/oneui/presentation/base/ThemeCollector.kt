package com.elrero.oneui.presentation.base

import navigation.BaseNavigator

/** Collects the stored theme (THEME_VALUE) and applies it. */
class ThemeCollector(private val activity: OneUIActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        BaseNavigator.applyTheme(value)
    }
}
