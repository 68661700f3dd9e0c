package com.elrero.oneui.presentation.base

/** Callback that ignores its value. */
object BooleanConsumer : (Boolean?) -> Unit {
    /**
     * Null, true and false are all accepted and discarded.
     */
    override fun invoke(value: Boolean?) {}
}
