package platform

import app.mvi.PlatformLifecycle
import kotlinx.coroutines.CoroutineScope
import app.mvi.repeat as repeatWhileStarted

/** Runs [block] each time the lifecycle is started and cancels it when it stops (app.mvi.repeat). */
suspend fun PlatformLifecycle.repeat(block: suspend CoroutineScope.() -> Unit) = repeatWhileStarted(block)
