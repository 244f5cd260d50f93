package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Dispatchers the app's background work runs on. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}

/** Makes scopes for long-lived helpers: one failing child does not cancel the others. */
object ScopeFactory {
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Where a countdown ticks. */
object TimerMode {
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
