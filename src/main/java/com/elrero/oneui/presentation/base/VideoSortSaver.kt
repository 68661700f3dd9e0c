/*
 * Persists the chosen video sort option's index under sortByKey in the data store.
 */
package com.elrero.oneui.presentation.base

import ob.SelectItem as ListOption

internal suspend fun OneUIActivity.saveVideoSort(option: ListOption) {
    oneUIViewModel.dataStoreManager.sortByKey.set(option.index)
}
