/*
 * Function object that returns the activity's default ViewModel factory, looked up from the
 * activity on every call.
 */
package com.elrero.oneui.presentation.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
