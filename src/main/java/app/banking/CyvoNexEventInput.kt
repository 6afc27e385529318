/*
 * Carries a required event id and optional, nullable key-value params for an event.
 */
package app.banking

import com.apollographql.apollo.api.Optional


data class CyvoNexEventInput(
    val eventId: kotlin.String,
    val params: Optional<List<KeyValueInput?>?>
)
