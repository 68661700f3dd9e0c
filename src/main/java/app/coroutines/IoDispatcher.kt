package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that view models run their disk and network work on. */
typealias IoDispatcher = CoroutineDispatcher
