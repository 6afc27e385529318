/*
 * Writes and reads the heat pump schedule of one zone. A write is sent to the zone schedule
 * updater only when the selected market is Great Britain. A read takes the account's configuration
 * flow and turns it into a flow of that zone's schedule. The custom Flow and its collector do this
 * mapping for every configuration the upstream emits, so the read keeps following configuration
 * updates.
 */
package app.heatpump.schedule3

import app.account.AccountApi
import app.device.settings.ZoneType
import app.dalvetia.LordeRioInfo
import app.heatpump.apollo.ZoneScheduleUpdater
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpConfiguration
import heatpump.model.Schedule
import heatpump.service.HeatPumpScheduleService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeatpumpScheduleRepositoryImpl(
    private val scheduleService: ZoneScheduleUpdater,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val heatpumpConfigurationRepository: AccountApi,
) : HeatPumpScheduleService {
    /**
     * This is a getter, so the selected market is read again on each access, and each setSchedule
     * call sees the current selection.
     */
    private val region: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override suspend fun setSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        viewHeatPumpMode: HeatPumpMode,
        currentHeatPumpMode: HeatPumpMode,
        schedule: Schedule,
    ) {
        // Every region other than Great Britain throws NotImplementedError, and no update is sent.
        when (region) {
            Market.GreatBritain -> scheduleService.updateZoneSchedule(
                accountNumber = accountNumber,
                euid = euid,
                zoneCode = zoneCode,
                schedule = schedule,
            )
            else -> throw NotImplementedError("Heatpumps are UK only for now")
        }
    }

    override fun observeSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        heatPumpMode: HeatPumpMode,
    ): Flow<Schedule> {
        return heatpumpConfigurationRepository
            .fetchAccountDetails(accountNumber, euid)
            .getZoneScheduleFlow(zone = zoneCode)
    }

    private fun Flow<HeatpumpConfiguration>.getZoneScheduleFlow(zone: ZoneType): Flow<Schedule> {
        return object : Flow<Schedule> {
            override suspend fun collect(collector: FlowCollector<Schedule>) {
                // The qualified this points to the upstream configuration flow, not to the
                // anonymous Flow, so collecting here cannot call itself recursively.
                this@getZoneScheduleFlow.collect(
                    collector = ZoneScheduleCollector<HeatpumpConfiguration>(downstream = collector, zoneCode = zone)
                )
            }
        }
    }

    private class ZoneScheduleCollector<T>(
        private val downstream: FlowCollector<Schedule>,
        private val zoneCode: ZoneType,
    ): FlowCollector<T> {
        /**
         * Each configuration gives one schedule: the operation of the first zone whose code
         * matches. If no zone matches, first throws NoSuchElementException and collection ends
         * with that error.
         */
        override suspend fun emit(value: T) {
            downstream.emit((value as HeatpumpConfiguration)
                .allZones
                .first { it.zone == zoneCode }
                .operation
            )
        }
    }
}
