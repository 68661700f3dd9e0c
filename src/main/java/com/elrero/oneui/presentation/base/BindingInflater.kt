/*
 * Singleton function that inflates ActivityOneUiBinding from a LayoutInflater, so the object
 * itself can be passed where an inflater function is expected.
 */
package com.elrero.oneui.presentation.base

import android.view.LayoutInflater
import app.ui.binding.ActivityOneUiBinding

internal object BindingInflater : (LayoutInflater) -> ActivityOneUiBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOneUiBinding {
        return ActivityOneUiBinding.inflate(inflater)
    }
}
