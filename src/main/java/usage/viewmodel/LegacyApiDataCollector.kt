/*
 * Runs a background load of legacy usage records for each Refresh action it collects. emit casts
 * the value to Refresh and passes it to launchLegacyFetch. That method starts a coroutine in the
 * given scope, which calls loadLegacyState with the property, meter, device, period and timezone
 * fixed at construction. The outcome reaches the caller only through the shared MutableState, not
 * as a return value.
 */
package usage.viewmodel

import androidx.compose.runtime.MutableState
import app.energy.meter.MeterPoint
import app.property.usage.ConsumptionRepository
import app.timeperiod.CalendarPeriodType
import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uk.Period
import usage.UsageRecord

internal class LegacyApiDataCollector<T> internal constructor(
        private val scope: CoroutineScope,
        private val consumptionRepository: ConsumptionRepository,
        private val propertyId: String,
        private val meterPoint: MeterPoint.SmartMeterPoint,
        private val deviceId: String,
        private val timePeriod: Period<LocalDateTime>,
        private val periodType: CalendarPeriodType,
        private val timezone: TimeZone,
        private val state: MutableState<LoadState<List<UsageRecord>>>
    ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value other than a Refresh throws ClassCastException here, so values must be
        // filtered first, as LegacyApiDataFilterCollector does.
        val action = value as ZallaRiaChartViewModel.Action.Refresh
        return launchLegacyFetch(
            action
        )
    }

     suspend fun launchLegacyFetch(action: ZallaRiaChartViewModel.Action.Refresh) {
        // The load runs in its own job; emit returns without waiting for it.
        scope.launch {
                // Every argument comes from the constructor and none from the action, so each
                // refresh reloads the same meter and period.
                loadLegacyState(
                    consumptionRepository = consumptionRepository,
                    propertyId = propertyId,
                    meterPoint = meterPoint,
                    deviceId = deviceId,
                    timePeriod = timePeriod,
                    periodType = periodType,
                    timezone = timezone,
                    state = state
                )
            }
    }
}
