/*
 * Shared singleton CompletionListener whose onComplete does nothing; it is
 * completionListenerHolder's default.
 */
package app.analytics.listeners

internal object NoOpCompletionListener : CompletionListener {
    override fun onComplete() = Unit
}
