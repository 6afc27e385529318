/*
 * Checks the schedule editor's rules for the Living room zone over the real schedule repository
 * and service. The backend heat pump comes from heatPumpOnTheBackend. schedulesScreen refreshes
 * the configuration through accountApi, then builds the view model with a fixed Wednesday clock.
 * Each test dispatches events, waits for matching Schedules states, and then checks the heat-pump
 * area's transactions and stored schedules, which record what was saved.
 */
package heatpumpjobs

import app.device.settings.ZoneType
import app.heatpump.apollo.HeatpumpScheduleService
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactoryImpl
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import app.heatpump.schedule3.HeatpumpScheduleRepositoryImpl
import app.schedule.CopyState
import app.schedule.SelectionState
import app.schedule.ValidationResult
import app.schedule.ZoneAction
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpArea
import stubs.graphql.HeatPumpScheduleArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J93's rules (the edit and save itself: startjobs.HeatPumpJobsTest.j93_schedules): a period too short is refused; a
 * period moved to start at midnight replaces the emptied first one; a day's periods copy to other days.
 */
@RunWith(RobolectricTestRunner::class)
class HeatpumpSchedulesViewModelTest {
    /**
     * The explicit type lets the initializer refer to backend itself. The lambda given to
     * HeatPumpScheduleArea is called later, once backend has been assigned.
     */
    private val backend: HeatPumpBackend = HeatPumpBackend(extraAreas = listOf(HeatPumpScheduleArea { backend.heatPumps })).apply {
        heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend()
    }

    // The device's clock (outside the app): Wednesday 16 December 2026, 10:00 in London.
    private val wednesdayMorning = object : Clock {
        // A fixed Wednesday-morning instant, so the screen opens on Wednesday, which the copy test
        // waits for.
        override fun now() = Instant.parse("2026-12-16T10:00:00Z")
    }

    @After
    fun stop() = backend.close()

    /** The zone's schedules screen as the heat-pump controls open it for Living room (ZONE_1) in heating. */
    private fun schedulesScreen(): ScreenViewModelRunner<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState> {
        // The configuration must be refreshed first, because the schedule repository is built over
        // this same accountApi.
        val accountApi = backend.accountApi()
        // The dashboard has loaded the heat pump's configuration before its schedules screen opens.
        runBlocking { accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id) }
        val krakenSelection = backend.krakenSelection()
        // ServiceProvidersModule.createScheduleRepository over RepositoryModule.provideZoneScheduleUpdater (both out of the build).
        val service = HeatpumpScheduleRepositoryImpl(HeatpumpScheduleService(backend.client), krakenSelection, accountApi)
        val factory = HeatpumpSchedulesViewModelFactoryImpl(service, krakenSelection, wednesdayMorning, FailOnErrorLogger)
        // Opens ZONE_1 with the heating mode passed twice, not as a water zone, with the 7 to 30
        // range.
        return ScreenViewModelRunner(factory.create(
            ownHeatPump.accountNumber, ownHeatPump.id, ZoneType.ZONE_1, HeatPumpMode.Heating, HeatPumpMode.Heating,
            isWaterZone = false, temperatureRangeInCelsius = TemperatureRangeInCelsius(7.0, 30.0, 0.5),
        ))
    }

    /**
     * Reads the stored ZONE_1 schedules straight from the backend, where saves land.
     */
    private fun livingRoomSchedules() = backend.heatPumps.heatPumps.getValue("hp-euid-1").zones.first { it.code == "ZONE_1" }.schedules

    /**
     * Waits for a Schedules state that meets condition and returns it cast, so callers read its
     * fields directly.
     */
    private fun ScreenViewModelRunner<HeatpumpSchedulesEvent, HeatpumpSchedulesViewState>.schedules(condition: (HeatpumpSchedulesViewState.Schedules) -> Boolean) =
        awaitState { it is HeatpumpSchedulesViewState.Schedules && condition(it) } as HeatpumpSchedulesViewState.Schedules

    @Test
    fun periodShorterThanHalfAnHourIsRejectedAndNothingIsSent() {
        val screen = schedulesScreen()
        // Index 0 is the 00:00 to 06:30 period carried over from Tuesday, so index 1 is the 06:30
        // to 22:00 period at 20.5.
        val day = screen.schedules { true }.selectedDaySegments[1]
        screen.dispatch(HeatpumpSchedulesEvent.OnSegmentTapped(day))
        val tapped = screen.schedules { it.scheduleEditState is SelectionState.Active }.scheduleEditState as SelectionState.Active
        // The heating period's range (the zone's 7..30) holds its own 20.5.
        assertEquals(TemperatureRangeInCelsius(7.0, 30.0, 0.5), tapped.selectedSegmentTemperatureRangeInCelsius)

        // 06:30 to 06:45 is under the 30 minutes a period must last.
        screen.dispatch(HeatpumpSchedulesEvent.OnEditingSegment(tapped, ZoneAction.EndTime(LocalTime(6, 45))))
        // Waits until the edited selection is marked Invalid.
        val rejected = screen.schedules { (it.scheduleEditState as? SelectionState.Active)?.selectionValidity is ValidationResult.Invalid }
            .scheduleEditState as SelectionState.Active
        assertEquals(ValidationResult.Invalid(ValidationResult.Invalid.InvalidReason.MinimumAllowedDuration), rejected.selectionValidity)
        assertEquals("the period being edited stays as it was", day, rejected.selectedSegment)

        // Dismissing the dialog makes the selection Valid again; dismissing the edit then leaves
        // the selection Dismissed.
        screen.dispatch(HeatpumpSchedulesEvent.OnInvalidDialogDismissed(rejected))
        screen.schedules { (it.scheduleEditState as? SelectionState.Active)?.selectionValidity == ValidationResult.Valid }
        screen.dispatch(HeatpumpSchedulesEvent.OnSegmentEditDismissed)
        screen.schedules { it.scheduleEditState == SelectionState.Dismissed }
        // No transaction was sent, and the stored schedules still equal the fixture's.
        assertEquals(emptyList<String>(), backend.heatPumps.transactions)
        assertEquals(heatPumpOnTheBackend().zones.first { it.code == "ZONE_1" }.schedules, livingRoomSchedules())
        screen.close()
    }

    @Test
    fun theSecondPeriodMovedToMidnightTakesThePlaceOfTheEmptiedFirst() {
        val screen = schedulesScreen()
        val day = screen.schedules { true }.selectedDaySegments[1]
        screen.dispatch(HeatpumpSchedulesEvent.OnSegmentTapped(day))
        val tapped = screen.schedules { it.scheduleEditState is SelectionState.Active }.scheduleEditState as SelectionState.Active
        // 06:30 to 22:00 now starts at 00:00, so the 00:00 to 06:30 period carried over from Tuesday is gone.
        screen.dispatch(HeatpumpSchedulesEvent.OnEditingSegment(tapped, ZoneAction.StartTime(LocalTime(0, 0))))
        // Waits until the selected segment starts at 00:00.
        val moved = screen.schedules { (it.scheduleEditState as? SelectionState.Active)?.selectedSegment?.startTime?.time == LocalTime(0, 0) }
            .scheduleEditState as SelectionState.Active
        screen.dispatch(HeatpumpSchedulesEvent.OnSaveChangedSegment(moved))
        // Saving sends one transaction; the state wait polls until the backend has it.
        screen.schedules { backend.heatPumps.transactions.size == 1 }
        // days[2] is Wednesday in the Monday-first string; single() requires that exactly one
        // stored schedule covers it.
        assertEquals(
            "Wednesday keeps its 22:00 period",
            listOf(HeatPumpArea.Slot("00:00:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0)),
            livingRoomSchedules().single { it.days[2] == '1' }.slots,
        )
        screen.close()
    }

    @Test
    fun todaysPeriodsAreCopiedToTheChosenDaysButNotOntoToday() {
        // The zones list is edited in place before the screen opens, so the refresh loads these
        // two schedules: "1101111" for every day but Wednesday, "0010000" for Wednesday alone.
        val zones = backend.heatPumps.heatPumps.getValue("hp-euid-1").zones
        val wednesday = listOf(HeatPumpArea.Slot("07:00:00", 19.0), HeatPumpArea.Slot("21:00:00", 16.0))
        zones[0] = zones[0].copy(schedules = listOf(
            HeatPumpArea.Schedule("1101111", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0))),
            HeatPumpArea.Schedule("0010000", wednesday),
        ))
        val screen = schedulesScreen()
        // Today, from the fixed clock, is the selected day.
        screen.schedules { it.selectedDayOfWeek == DayOfWeek.WEDNESDAY }

        screen.dispatch(HeatpumpSchedulesEvent.OnCopyOfSchedulesStart)
        // Picking today does not add it. Saturday is added, and Monday is picked twice, so it ends
        // up unselected; only Saturday stays.
        screen.dispatch(HeatpumpSchedulesEvent.OnDayToCopyToSelected(DayOfWeek.WEDNESDAY))
        screen.dispatch(HeatpumpSchedulesEvent.OnDayToCopyToSelected(DayOfWeek.SATURDAY))
        screen.dispatch(HeatpumpSchedulesEvent.OnDayToCopyToSelected(DayOfWeek.MONDAY))
        screen.dispatch(HeatpumpSchedulesEvent.OnDayToCopyToSelected(DayOfWeek.MONDAY))
        assertEquals(CopyState.Active(setOf(DayOfWeek.SATURDAY)), screen.schedules { it.scheduleCopyState == CopyState.Active(setOf(DayOfWeek.SATURDAY)) }.scheduleCopyState)

        screen.dispatch(HeatpumpSchedulesEvent.OnCopyOfSchedulesConfirm)
        // Waits until copying is Idle and one transaction has been saved.
        screen.schedules { it.scheduleCopyState == CopyState.Idle && backend.heatPumps.transactions.size == 1 }
        // Saturday is position 5: its bit moves from "1101111", giving "1101101", to "0010000",
        // giving "0010010", so Saturday now shares Wednesday's slots.
        assertEquals(
            listOf(
                HeatPumpArea.Schedule("1101101", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0))),
                HeatPumpArea.Schedule("0010010", wednesday),
            ),
            livingRoomSchedules(),
        )
        screen.close()
    }
}
