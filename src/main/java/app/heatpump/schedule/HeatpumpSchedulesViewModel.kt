/*
 * Builds the state for a heat pump schedule screen from a stream of user events. The factory
 * creates the view model by pairing per-screen values (account, device, zone, both heat pump
 * modes, water-zone flag and temperature range) with shared services. The composable viewState
 * passes the event flow and every one of those values to a viewState overload with matching
 * parameters, which yields either Loading or Schedules. The events cover choosing a day, editing
 * and saving segments, and copying a schedule to other days, which the Schedules state reflects.
 */
package app.heatpump.schedule

import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import androidx.compose.runtime.Composable
import kotlinx.datetime.DayOfWeek
import app.device.settings.ZoneType
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.schedule.CopyState
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import app.schedule.ZoneAction
import app.selection.SelectionRepository
import app.time.Clock
import heatpump.model.HeatPumpMode
import heatpump.model.Schedule
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius
import heatpump.service.HeatPumpScheduleService
import kotlinx.coroutines.flow.Flow

/**
 * Declares only read-only constructor properties, and each of them is forwarded unchanged every
 * time viewState is composed.
 */
class HeatpumpSchedulesViewModel(
    private val accountNumber: String,
    private val deviceId: String,
    private val zoneCode: ZoneType,
    private val viewHeatPumpMode: HeatPumpMode,
    private val currentHeatPumpMode: HeatPumpMode,
    private val isWaterZone: Boolean,
    private val temperatureRangeInCelsius: TemperatureRangeInCelsius,
    private val heatpumpSchedulesRepository: HeatPumpScheduleService,
    private val krakenRepository: SelectionRepository,
    private val clock: Clock,
    private val logger: AppLogger
) : ComposeViewModel<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState>() {

    /**
     * Callers supply only the screen-specific values, and the implementing class adds the
     * services, so call sites never handle the repositories, clock or logger.
     */
    interface HeatpumpSchedulesViewModelFactory : ComposeViewModelFactory<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState> {
        fun create(
            accountNumber: String,
            deviceId: String,
            zoneCode: ZoneType,
            viewHeatPumpMode: HeatPumpMode,
            currentHeatPumpMode: HeatPumpMode,
            isWaterZone: Boolean,
            temperatureRangeInCelsius: TemperatureRangeInCelsius,
        ): ComposeViewModel<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState>
    }

    /**
     * Each create call returns a new HeatpumpSchedulesViewModel. The krakenSelectionRepository
     * held here becomes its krakenRepository, and every view model this factory creates shares the
     * same four service instances.
     */
    class HeatpumpSchedulesViewModelFactoryImpl(
        private val heatpumpSchedulesRepository: HeatPumpScheduleService,
        private val krakenSelectionRepository: SelectionRepository,
        private val clock: Clock,
        private val logger: AppLogger,
    ) : HeatpumpSchedulesViewModelFactory {

        override fun create(
            accountNumber: String,
            deviceId: String,
            zoneCode: ZoneType,
            viewHeatPumpMode: HeatPumpMode,
            currentHeatPumpMode: HeatPumpMode,
            isWaterZone: Boolean,
            temperatureRangeInCelsius: TemperatureRangeInCelsius,
        ): ComposeViewModel<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState> = HeatpumpSchedulesViewModel(
            accountNumber,
            deviceId,
            zoneCode,
            viewHeatPumpMode,
            currentHeatPumpMode,
            isWaterZone,
            temperatureRangeInCelsius,
            heatpumpSchedulesRepository,
            krakenSelectionRepository,
            clock,
            logger,
        )
    }

    /**
     * Loading is a singleton with no data, while Schedules carries what the screen shows for one
     * chosen day.
     */
    sealed interface HeatpumpSchedulesViewState {
        data object Loading : HeatpumpSchedulesViewState
        /**
         * scheduleEditState and scheduleCopyState are separate fields, so one state value can
         * describe an in-progress segment edit and the copy flow at the same time.
         */
        data class Schedules(
            val isWaterZone: Boolean,
            val temperatureRangeInCelsius: TemperatureRangeInCelsius,
            val selectedDayOfWeek: DayOfWeek,
            val selectedDaySegments: List<ScheduleSegment>,
            val scheduleEditState: SelectionState,
            val scheduleCopyState: CopyState,
        ) : HeatpumpSchedulesViewState {

            /**
             * Computed once per instance from scheduleCopyState: false for CopyState.Idle and true
             * for any other copy state. Because it is declared in the body, it is left out of
             * equals, hashCode, toString and the copy parameters, though copy recomputes it.
             */
            val copyAvailable = scheduleCopyState != CopyState.Idle
        }
    }

    /**
     * OnEditingSegment, OnInvalidDialogDismissed and OnSaveChangedSegment carry a
     * SelectionState.Active snapshot, so handlers receive the edit being worked on rather than
     * reading it back from state. The data objects signal actions that have no payload.
     */
    sealed class HeatpumpSchedulesEvent {
        data class OnDaySelected(val day: DayOfWeek) : HeatpumpSchedulesEvent()
        data class OnSegmentTapped(val segment: ScheduleSegment) : HeatpumpSchedulesEvent()
        data class OnEditingSegment(val scheduleEditState: SelectionState.Active, val editType: ZoneAction) : HeatpumpSchedulesEvent()
        data object OnSegmentEditDismissed : HeatpumpSchedulesEvent()
        data class OnInvalidDialogDismissed(val scheduleEditState: SelectionState.Active) : HeatpumpSchedulesEvent()
        data class OnSaveChangedSegment(val scheduleEditState: SelectionState.Active) : HeatpumpSchedulesEvent()
        data class OnDayToCopyToSelected(val day: DayOfWeek) : HeatpumpSchedulesEvent()
        data object OnCopyOfSchedulesStart : HeatpumpSchedulesEvent()
        data object OnCopyOfSchedulesCancel : HeatpumpSchedulesEvent()
        data object OnCopyOfSchedulesConfirm : HeatpumpSchedulesEvent()
        data object OnDismissComplete : HeatpumpSchedulesEvent()
    }

    /**
     * Loaded wraps a whole Schedule from the heat pump model, and Loading carries nothing.
     */
    sealed class ScheduleLoadState {
        data class Loaded(val schedule: Schedule) : ScheduleLoadState()
        data object Loading : ScheduleLoadState()
    }

    /**
     * Marked Composable so it runs inside composition. It only forwards, passing the events flow
     * first and then the eleven constructor values in declaration order.
     */
    @Composable
    override fun viewState(events: Flow<HeatpumpSchedulesEvent>): HeatpumpSchedulesViewState = viewState(
        events,
        accountNumber,
        deviceId,
        zoneCode,
        viewHeatPumpMode,
        currentHeatPumpMode,
        isWaterZone,
        temperatureRangeInCelsius,
        heatpumpSchedulesRepository,
        krakenRepository,
        clock,
        logger,
    )
}
