/*
 * Records when a reading was taken and its source, using kotlin.time's Instant, which needs an
 * experimental opt-in.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading

import kotlin.time.Instant

data class MeterReadingSummary(val time: Instant, val meterReadingSource: MeterReadingSource)
