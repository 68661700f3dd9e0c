/*
 * Supplies ViewModel creation extras, using a caller-supplied producer when there is one and the
 * activity's defaults otherwise.
 */
package com.elrero.oneui.presentation.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The producer runs again on every call.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
