package com.elrero.oneui.presentation.base


/** Collects the preferred tab and selects it in the bottom navigation that is shown. */
class TabCollector(private val activity: OneUIActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        val nav = activity.currentBottomNav()
        if (value in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(value).itemId
        }
    }
}
