/*
 * Supplies CreationExtras for ViewModel creation: the optional provider's result when one is set,
 * otherwise the activity's default creation extras.
 */
package com.elrero.oneui.presentation.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return provider?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
