package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import K0.x_2

/**
 * The default listener is the no-op one, so completion goes unobserved.
 */
internal val completionListenerHolder: ProvidableCompositionLocal<CompletionListener> = x_2.f { createDefaultCompletionListener() }

private fun createDefaultCompletionListener(): CompletionListener = NoOpCompletionListener
