package energy.octopus.prirelin.dashboard

import fa0.h_2
import meter.MeterStatus

/**
 * Passes null as the meter status, so consumers must accept a missing value.
 */
internal suspend fun emitNullState(collector: h_2<MeterStatus?>) {
    collector.a(null)
}
