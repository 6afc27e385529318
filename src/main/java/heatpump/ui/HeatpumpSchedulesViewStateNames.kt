package heatpump.ui

import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import app.schedule.SelectionState
import heatpump.model.HeatpumpZone

// The names the flex heat pump schedules screen reads the schedules' view state by.

/** Whether a copy of the shown day's schedule is being set up or saved. */
val HeatpumpSchedulesViewState.Schedules.isCopyAvailable: Boolean get() = copyAvailable

/** The temperature range the selected segment can be set within. */
val SelectionState.Active.temperatureRange: HeatpumpZone.TemperatureRangeInCelsius
    get() = selectedSegmentTemperatureRangeInCelsius
