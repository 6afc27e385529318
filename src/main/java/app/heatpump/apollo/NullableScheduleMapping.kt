package app.heatpump.apollo

import account.tariffcodes.OctoHeatPumpGetConfigurationQuery as HeatPumpGetConfigurationQuery
import heatpump.model.SlotSetting

/**
 * The slot settings of a zone's schedule entry; a null entry in the zone's schedule list gives
 * none.
 */
internal fun HeatPumpGetConfigurationQuery.Schedule?.mapSchedules(
    isZenvoVel: Boolean,
): List<SlotSetting> = this?.mapSchedules(isZenvoVel).orEmpty()
