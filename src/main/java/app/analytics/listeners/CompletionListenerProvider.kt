package app.analytics.listeners

import K0.J0_2
import K0.x_2

/**
 * The default listener is the no-op one, so completion goes unobserved.
 */
internal val completionListenerHolder: J0_2<CompletionListener> = x_2.f { createDefaultCompletionListener() }

private fun createDefaultCompletionListener(): CompletionListener = NoOpCompletionListener
