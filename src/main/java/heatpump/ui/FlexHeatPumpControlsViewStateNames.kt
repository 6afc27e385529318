package heatpump.ui

import app.tormevik.model.DeviceTelemetry.HeatPumpTelemetry
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewState
import heatpump.model.HeatpumpZone
import lorrivik.FentaNiaCurrentTemperature
import lorrivik.FentaNiaHeatPumpActivity

// The names the flex heat pump screens read the controls' view state and telemetry by.

/** Whether the heating/cooling selector can be used (no mode switch is blocked). */
val ViewState.Loaded.isModeSelectionEnabled: Boolean get() = isHeatPumpModeSwitchEnabled

/** When the telemetry was last read, if known. */
val ViewState.Loaded.lastUpdated: kotlin.time.Instant? get() = latestTimeStamp

/** Whether the request that turns smart control back on is in flight. */
val ViewState.Loaded.isTurningOnSmartControl: Boolean get() = resumeSmartControlInProgress

/** The current temperature readings, one per zone. */
val HeatPumpTelemetry.temperatures: List<FentaNiaCurrentTemperature> get() = currentTemperatures

/** What the heat pump is doing now (pre-heating, scheduled cooling, ...). */
val HeatPumpTelemetry.status: FentaNiaHeatPumpActivity get() = activity

val HeatpumpZone.TemperatureRangeInCelsius.min: Double get() = minimum

val HeatpumpZone.TemperatureRangeInCelsius.max: Double get() = maximum

val HeatpumpZone.TemperatureRangeInCelsius.step: Double get() = increment
