/*
 * Suspending extension that finishes the given OneUIActivity whenever it is called.
 */
package com.elrero.oneui.presentation.base

internal suspend fun OneUIActivity.emitFinish(flag: Boolean) {
    finish()
}
