package welbenia

import time.CalendarDate

/**
 * Inverter telemetry items together with the time they were read.
 */
data class FentaNiaInverterTelemetryData(
    val data: List<FentaNiaInverterTelemetryItem>,
    val readAt: CalendarDate?
)
