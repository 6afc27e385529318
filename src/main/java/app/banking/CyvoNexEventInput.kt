package app.banking

import M4.X_2

/**
 * Neither field has a default, so both must be passed when constructing.
 */
data class CyvoNexEventInput(
    val eventId: kotlin.String,
    val params: X_2<List<KeyValueInput>>
)
