/*
 * Compose composition local supplying a CompletionListener; unless a provider overrides it, reads
 * return NoOpCompletionListener, so onComplete calls do nothing.
 */
package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val completionListenerHolder: ProvidableCompositionLocal<CompletionListener> = staticCompositionLocalOf { createDefaultCompletionListener() }

private fun createDefaultCompletionListener(): CompletionListener = NoOpCompletionListener
