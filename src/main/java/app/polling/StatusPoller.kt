/*
 * Contract for polling a Stripe intent's status. start takes the caller's scope and stop ends
 * polling. state holds the latest status or null, and fetchStatus fetches one status on demand.
 */
package app.polling

import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface StatusPoller {
    val state: StateFlow<StripeIntent.Status?>

    data class Config(
        val clientSecret: String,
        val maxAttempts: Int,
    )

    fun start(scope: CoroutineScope)

    suspend fun fetchStatus(): StripeIntent.Status

    fun stop()
}
