/*
 * Wraps a lambda as an Observer whose equality and hash follow the wrapped lambda.
 */
package com.elrero.oneui.presentation.base

import androidx.lifecycle.Observer

internal class ObserverDelegate<T>(private val function: (T) -> Unit) : Observer<T> {
    val functionDelegate = function
    override fun onChanged(value: T) = function(value)
    /**
     * A new wrapper around the same lambda equals one already registered, so it can match that one
     * in lookups or removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ObserverDelegate<*> && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
