/*
 * Persists the chosen music sort option's index to the data store.
 */
package com.elrero.oneui.presentation.base

import ob.SelectItem as ListOption

internal suspend fun OneUIActivity.saveMusicSort(option: ListOption) {
    oneUIViewModel.dataStoreManager.sortMusicKey.set(option.index)
}
