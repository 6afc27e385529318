/*
 * Serializes the receiver's a() entries into a JSON object string whose values each wrap one
 * setup_future_usage string.
 */
package payment.setup

import com.stripe.android.paymentsheet.o_2
import json.JsonUtils

internal fun o_2.o_3.e_2.a_2.b_2.encodeSetupFutureUsage(): String {
    // If two keys share the same D, mapKeys keeps the later entry.
    return a()
        .mapKeys { it.key.D }
        .mapValues { (_, value) ->
            val setupFutureUsage = when (value) {
                o_2.o_3.g_2.OffSession -> "off_session"
                o_2.o_3.g_2.OnSession -> "on_session"
                o_2.o_3.g_2.None -> "none"
            }
            mapOf("setup_future_usage" to setupFutureUsage)
        }
        .let { JsonUtils.mapToJsonObject(it) }
        .toString()
}
