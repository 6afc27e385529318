/*
 * Single-method callback, usable as a lambda, invoked with no arguments on completion.
 */
package app.analytics.listeners

internal fun interface CompletionListener {
    fun onComplete()
}
