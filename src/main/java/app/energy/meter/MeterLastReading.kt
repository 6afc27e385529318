/*
 * Holds a meter's latest reading and its time; both may be null.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.meter

data class MeterLastReading(
    val value: String?,
    val readAt: kotlin.time.Instant?,
)
