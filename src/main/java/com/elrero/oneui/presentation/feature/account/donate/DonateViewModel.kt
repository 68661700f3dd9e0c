/*
 * Empty ViewModel whose only state is a CoroutineDispatcher passed as io.
 */
package com.elrero.oneui.presentation.feature.account.donate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class DonateViewModel(private val io: CoroutineDispatcher): ViewModel() {

}
