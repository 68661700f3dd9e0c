/*
 * Supplies the activity's ViewModelStore, reading it from the activity on each call rather than
 * capturing it once.
 */
package com.elrero.oneui.presentation.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
