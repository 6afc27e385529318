/*
 * Carries requested settings for one zone: zone and mode are required, while set point and end
 * time default to null.
 */
@file:OptIn(ExperimentalTime::class)

package heatpump.model

import app.device.settings.OperationMode
import app.device.settings.ZoneType
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

data class HeatpumpZoneParameters(
    val zone: ZoneType,
    val mode: OperationMode,
    val setPointCelsius: Double? = null,
    val endAt: Instant? = null
)
