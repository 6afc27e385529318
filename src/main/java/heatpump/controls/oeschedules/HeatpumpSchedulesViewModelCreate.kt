package heatpump.controls.oeschedules

import app.device.settings.ZoneType
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import app.mvi.ComposeViewModel
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius

/**
 * The schedules view model for one zone, under the argument names the schedules screen uses: the device viewed,
 * its zone, the mode viewed and the mode demanded, and whether the zone is the hot water.
 */
internal fun HeatpumpSchedulesViewModelFactory.create(
    accountNumber: String,
    viewDeviceId: String,
    viewZone: ZoneType,
    viewMode: HeatPumpMode,
    demandedMode: HeatPumpMode,
    isHotWater: Boolean,
    temperatureRange: TemperatureRangeInCelsius,
): ComposeViewModel<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState> = create(
    accountNumber = accountNumber,
    deviceId = viewDeviceId,
    zoneCode = viewZone,
    viewHeatPumpMode = viewMode,
    currentHeatPumpMode = demandedMode,
    isWaterZone = isHotWater,
    temperatureRangeInCelsius = temperatureRange,
)
