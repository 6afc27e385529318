/*
 * Builds the heat pump schedule screen's view state inside Compose. viewState shows Loading until
 * the service emits its first non-null schedule, then switches to the loaded branch. That branch
 * keeps the selected day, the edit selection, the copy state and a working copy of the schedule in
 * remembered state, and collects UI events that change them. Two effects copy those values into a
 * single SchedulesViewState that is returned on every composition. Saving a segment or confirming
 * a copy rewrites the local schedule first and then sends it to the service through
 * updateZoneSchedules.
 */
package app.heatpump.schedule

import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules as SchedulesViewState
import app.heatpump.schedule.HeatpumpSchedulesViewModel.ScheduleLoadState
import app.heatpump.schedule.mapper.buildSegments
import app.heatpump.schedule.mapper.updateScheduleSegment
import app.region.RegionRepository
import app.region.selectedRegion
import app.device.settings.PowerSwitch
import app.device.settings.ZoneType
import app.logging.AppLogger
import app.logging.reportError
import app.math.roundToMultiple
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius
import heatpump.model.Schedule
import heatpump.service.HeatPumpScheduleService
import app.schedule.CopyState
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import app.schedule.ValidationResult
import app.schedule.ZoneAction
import app.schedule.validateSegment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.toLocalDateTime
import app.clock.Clock

/**
 * The result stays Loading on each composition until mapToInitialState's effect stores a schedule.
 * From then on the loaded branch receives that schedule.
 */
@Composable
internal fun viewState(events: Flow<HeatpumpSchedulesEvent>, accountNumber: String, deviceId: String, zoneCode: ZoneType, viewHeatPumpMode: HeatPumpMode, currentHeatPumpMode: HeatPumpMode, isWaterZone: Boolean, defaultTemperatureRangeInCelsius: TemperatureRangeInCelsius, heatpumpSchedulesRepository: HeatPumpScheduleService, regionRepository: RegionRepository, clock: Clock, logger: AppLogger): HeatpumpSchedulesViewState {
  val scheduleLoadState = mapToInitialState(accountNumber, deviceId, zoneCode, viewHeatPumpMode, heatpumpSchedulesRepository)
  return when(scheduleLoadState) {
    is ScheduleLoadState.Loaded -> mapToSchedulesLoaded(events, accountNumber, scheduleLoadState.schedule, deviceId, zoneCode, viewHeatPumpMode, currentHeatPumpMode, isWaterZone, defaultTemperatureRangeInCelsius, heatpumpSchedulesRepository, regionRepository, clock, logger)
    is ScheduleLoadState.Loading -> {
      HeatpumpSchedulesViewState.Loading
    }
  }
}

// Keeps the edited setpoint at least 3 degrees away from the segment's other setpoint.
public fun temperatureRangeFor(defaultTemperatureRangeInCelsius: TemperatureRangeInCelsius, segmentCoolSetPointInCelsius: Double?, segmentHeatSetPointInCelsius: Double?, viewHeatPumpMode: HeatPumpMode): TemperatureRangeInCelsius = when(viewHeatPumpMode) {
  // Heating example: with a default range of 5–30 and a cool setpoint of 24, the range becomes
  // 5–21; with no cool setpoint, the default maximum is kept. Modes other than Heating and Cooling
  // throw UnsupportedOperationException.
  HeatPumpMode.Heating -> TemperatureRangeInCelsius(defaultTemperatureRangeInCelsius.minimum, if(segmentCoolSetPointInCelsius != null) segmentCoolSetPointInCelsius - 3 else defaultTemperatureRangeInCelsius.maximum, defaultTemperatureRangeInCelsius.increment)
  // Cooling example: with a heat setpoint of 20, the minimum becomes 23 and the default maximum
  // and increment are kept.
  HeatPumpMode.Cooling -> TemperatureRangeInCelsius(if(segmentHeatSetPointInCelsius != null) segmentHeatSetPointInCelsius + 3 else defaultTemperatureRangeInCelsius.minimum, defaultTemperatureRangeInCelsius.maximum, defaultTemperatureRangeInCelsius.increment)
  else -> throw UnsupportedOperationException()
}

@Composable
private fun mapToInitialState(accountNumber: String, deviceId: String, zoneCode: ZoneType, viewHeatPumpMode: HeatPumpMode, heatpumpSchedulesRepository: HeatPumpScheduleService): ScheduleLoadState {
  // remember keeps the load state across recompositions, so Loading is created only once.
  val scheduleFlowInitialState = remember {
    mutableStateOf<ScheduleLoadState>(ScheduleLoadState.Loading)
  }
  // The effect is keyed on Unit, so it runs once while this call stays in composition. first()
  // takes only the first non-null emission, and later schedule emissions are ignored.
  LaunchedEffect(Unit) {
    val schedule = heatpumpSchedulesRepository.observeSchedule(accountNumber, deviceId, zoneCode, viewHeatPumpMode).filterNotNull().first()
    scheduleFlowInitialState.value = ScheduleLoadState.Loaded(schedule)
  }
  return scheduleFlowInitialState.value
}

@Composable
private fun mapToSchedulesLoaded(events: Flow<HeatpumpSchedulesEvent>, accountNumber: String, schedule: Schedule, deviceId: String, zoneCode: ZoneType, viewHeatPumpMode: HeatPumpMode, currentHeatPumpMode: HeatPumpMode, isWaterZone: Boolean, defaultTemperatureRangeInCelsius: TemperatureRangeInCelsius, heatpumpSchedulesRepository: HeatPumpScheduleService, regionRepository: RegionRepository, clock: Clock, logger: AppLogger): SchedulesViewState {
  // The weekday is taken in the selected region's time zone. It only seeds selectedDay, because
  // remember ignores it on later compositions.
  val currentDay = clock.now().toLocalDateTime(regionRepository.selectedRegion.timeZone).dayOfWeek
  var selectedDay by remember {
    mutableStateOf(currentDay)
  }
  var selectionState by remember {
    mutableStateOf<SelectionState>(SelectionState.Idle)
  }
  val copyState = remember {
    mutableStateOf<CopyState>(CopyState.Idle)
  }
  // A plain set rather than Compose state, so changing it never triggers recomposition on its own.
  // Its contents reach the UI only through the snapshot stored in copyState.
  val daysToCopyTo = remember {
    LinkedHashSet<DayOfWeek>()
  }
  var scheduleState by remember {
    mutableStateOf(schedule)
  }
  // Built once from the loaded schedule. After that, only the two effects below replace its
  // fields.
  var viewStateState by remember {
    mutableStateOf(SchedulesViewState(isWaterZone, defaultTemperatureRangeInCelsius, selectedDay,
      buildSegments(schedule, selectedDay), selectionState, copyState.value))
  }
  // Restarts whenever the selection or the copy state changes, and copies both into the view
  // state.
  LaunchedEffect(selectionState, copyState.value) {
    viewStateState = viewStateState.copy(scheduleEditState = selectionState, scheduleCopyState = copyState.value)
  }
  // Rebuilds the visible segments whenever the working schedule or the selected day changes.
  LaunchedEffect(scheduleState, selectedDay) {
    viewStateState = viewStateState.copy(selectedDayOfWeek = selectedDay, selectedDaySegments = buildSegments(scheduleState, selectedDay))
  }
  // Events are handled one at a time in this coroutine. While a save suspends inside
  // updateZoneSchedules, later events wait.
  LaunchedEffect(events) {
    events.collect { event ->
      when (event) {
        is HeatpumpSchedulesEvent.OnDaySelected -> selectedDay = event.day
        is HeatpumpSchedulesEvent.OnSegmentTapped -> {
          selectionState = SelectionState.Active(event.segment, temperatureRangeFor(defaultTemperatureRangeInCelsius,
            event.segment.coolSetPointInCelsius, event.segment.heatSetPointInCelsius, viewHeatPumpMode))
        }
        is HeatpumpSchedulesEvent.OnEditingSegment -> {
          val updatedSegment = applyZoneAction(defaultTemperatureRangeInCelsius.increment, event)
          // The edited segment is checked against the segments currently shown for the selected
          // day.
          val validation = validateSegment(updatedSegment, viewStateState.selectedDaySegments)

          // Invalid keeps the selection from before the edit and only attaches the failure, so the
          // change is dropped. ValidWithCorrectedTime adopts the corrected start and end times.
          // Both valid outcomes recompute the allowed range from the new setpoints.
          selectionState = when(validation) {
            is ValidationResult.Invalid -> event.scheduleEditState.copy(selectionValidity = validation)
            is ValidationResult.ValidWithCorrectedTime -> SelectionState.Active(updatedSegment.copy(startTime = validation.startTime, endTime = validation.endTime),
              temperatureRangeFor(defaultTemperatureRangeInCelsius, updatedSegment.coolSetPointInCelsius, updatedSegment.heatSetPointInCelsius, viewHeatPumpMode))
            ValidationResult.Valid -> SelectionState.Active(updatedSegment,
              temperatureRangeFor(defaultTemperatureRangeInCelsius, updatedSegment.coolSetPointInCelsius, updatedSegment.heatSetPointInCelsius, viewHeatPumpMode))
          }
        }
        is HeatpumpSchedulesEvent.OnSaveChangedSegment -> {
          // Saved can be observed only while setSchedule is suspended. Idle follows even if the
          // save failed, because updateZoneSchedules does not rethrow.
          selectionState = SelectionState.Saved(event.scheduleEditState.selectedSegment)
          // The local schedule is updated before the network call, so the screen shows the edit
          // whether or not the save succeeds.
          scheduleState = updateScheduleSegment(scheduleState, selectedDay, event.scheduleEditState.selectedSegment)
          updateZoneSchedules(accountNumber, deviceId, zoneCode, viewHeatPumpMode, currentHeatPumpMode, heatpumpSchedulesRepository, logger, scheduleState)
          selectionState = SelectionState.Idle
        }
        is HeatpumpSchedulesEvent.OnSegmentEditDismissed -> selectionState = SelectionState.Dismissed
        is HeatpumpSchedulesEvent.OnInvalidDialogDismissed -> selectionState = event.scheduleEditState.copy(selectionValidity = ValidationResult.Valid)
        // Ends the Dismissed state that the segment-dismiss event set earlier.
        HeatpumpSchedulesEvent.OnDismissComplete -> selectionState = SelectionState.Idle
        HeatpumpSchedulesEvent.OnCopyOfSchedulesStart -> {
          // A repeated start does not replace an Active state, so days already picked are kept.
          if (copyState.value !is CopyState.Active) {
            copyState.value = CopyState.Active()
          }
        }
        HeatpumpSchedulesEvent.OnCopyOfSchedulesCancel -> {
          copyState.value = CopyState.Idle
          // Clearing the targets here means the next copy session starts with none selected.
          daysToCopyTo.clear()
        }
        is HeatpumpSchedulesEvent.OnCopyOfSchedulesConfirm -> {
          copyState.value = CopyState.Saving
          // Copies the selected day's settings to every picked target day, then saves the whole
          // schedule.
          scheduleState = scheduleState.copySlotSettings(selectedDay, daysToCopyTo)
          updateZoneSchedules(accountNumber, deviceId, zoneCode, viewHeatPumpMode, currentHeatPumpMode, heatpumpSchedulesRepository, logger, scheduleState)
          copyState.value = CopyState.Idle
          // The targets are cleared only after the save returns, since the set is read while the
          // copy is built.
          daysToCopyTo.clear()
        }
        is HeatpumpSchedulesEvent.OnDayToCopyToSelected -> {
          // The day being copied from cannot be a copy target.
          if (event.day == selectedDay) {
            return@collect
          }
          // Tapping a day that is already picked removes it, so each tap toggles that day.
          if (daysToCopyTo.contains(event.day)) {
            daysToCopyTo.remove(event.day)
          } else {
            daysToCopyTo.add(event.day)
          }
          // toSet() stores a snapshot, so the published state does not share the mutable set.
          copyState.value = CopyState.Active(daysToCopyTo.toSet())
        }
      }
    }
  }
  // The derived state reads only viewStateState, so the returned value follows it directly.
  return remember { derivedStateOf { viewStateState } }.value
}

/**
 * Each ZoneAction changes one aspect of the selected segment and leaves the other fields as they
 * are. The off action clears both setpoints.
 */
private fun applyZoneAction(temperatureIncrementCelsius: Double, event: HeatpumpSchedulesEvent.OnEditingSegment): ScheduleSegment = when(event.editType) {
  is ZoneAction.StartTime -> event.scheduleEditState.selectedSegment.copy(startTime = event.scheduleEditState.selectedSegment.startTime.copy(time = event.editType.newTime))
  is ZoneAction.EndTime -> event.scheduleEditState.selectedSegment.copy(endTime = event.scheduleEditState.selectedSegment.endTime.copy(time = event.editType.newTime))
  is ZoneAction.OffAction -> event.scheduleEditState.selectedSegment.copy(heatSetPointInCelsius = null, coolSetPointInCelsius = null, zoneState = PowerSwitch.OFF)
  is ZoneAction.HeatingAction -> {
    // The requested setpoint is snapped to the range's increment. Setting heat leaves the cool
    // setpoint unchanged and switches the zone on.
    val heatSetPoint = roundToMultiple(event.editType.newSetpointInCelsius, temperatureIncrementCelsius)
    val segment = event.scheduleEditState.selectedSegment
    val power = PowerSwitch.ON
    segment.copy(heatSetPointInCelsius = heatSetPoint, zoneState = power)
  }
  is ZoneAction.CoolingAction -> {
    // Same as the heating branch, but only the cool setpoint is replaced.
    val coolSetPoint = roundToMultiple(event.editType.newSetpointInCelsius, temperatureIncrementCelsius)
    val segment = event.scheduleEditState.selectedSegment
    val power = PowerSwitch.ON
    segment.copy(coolSetPointInCelsius = coolSetPoint, zoneState = power)
  }
}

private suspend fun updateZoneSchedules(accountNumber: String, deviceId: String, zoneCode: ZoneType, viewHeatPumpMode: HeatPumpMode, currentHeatPumpMode: HeatPumpMode, heatpumpSchedulesRepository: HeatPumpScheduleService, logger: AppLogger, schedule: Schedule) {
  // Any failure is reported to the logger and swallowed. Callers therefore go on to reset their
  // states, and the local schedule keeps the unsaved change.
  try {
    heatpumpSchedulesRepository.setSchedule(accountNumber, deviceId, zoneCode, viewHeatPumpMode, currentHeatPumpMode, schedule)
  } catch (e: Throwable) {
    logger.reportError(e)
  }
}
