/*
 * Models a metering point as a sealed interface with two variants, so callers can branch
 * exhaustively with when. Smart meter points add live-reading support, a minimum reading interval
 * and a reporting delay. Dumb meter points always allow manual readings.
 */
package app.energy.meter

import utility.consumption.UtilityResource

sealed interface MeterPoint {
    val id: MeterPointId
    val supplyPointId: String
    val physicalId: String?
    val meteredResource: UtilityResource
    val allowsMeterReadingHistory: Boolean
    val allowsManualMeterReadings: Boolean
    val allowsMeterUsageHistory: Boolean
    /**
     * resolveMeteredResource treats an electricity point whose set contains Export as an export
     * meter.
     */
    val meteredDirections: Set<FlowDirection>

    /**
     * Unlike the dumb variant, manual-reading permission here comes from the caller.
     */
    data class SmartMeterPoint(
        override val id: MeterPointId,
        override val supplyPointId: String,
        override val physicalId: String?,
        override val meteredResource: UtilityResource,
        override val allowsManualMeterReadings: Boolean,
        override val allowsMeterReadingHistory: Boolean,
        override val allowsMeterUsageHistory: Boolean,
        override val meteredDirections: Set<FlowDirection>,
        val supportsLiveReadings: Boolean,
        val minimumReadingInterval: kotlinx.datetime.DateTimePeriod,
        val reportingDelay: kotlinx.datetime.DateTimePeriod,
    ) : MeterPoint

    data class DumbMeterPoint(
        override val id: MeterPointId,
        override val supplyPointId: String,
        override val physicalId: String?,
        override val meteredResource: UtilityResource,
        override val allowsMeterReadingHistory: Boolean,
        override val allowsMeterUsageHistory: Boolean,
        override val meteredDirections: Set<FlowDirection>,
    ) : MeterPoint {
        /**
         * Fixed to true rather than taken as a constructor parameter, so every dumb meter point
         * accepts manual readings.
         */
        override val allowsManualMeterReadings: Boolean
            get() = true
    }
}
