/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a function object.
 */
package com.elrero.oneui.presentation.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryFallback(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
