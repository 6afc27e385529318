package heatpumpjobs

import app.device.settings.ZoneType
import app.heatpump.apollo.HeatpumpScheduleService
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactoryImpl
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState
import app.heatpump.schedule3.HeatpumpScheduleRepositoryImpl
import app.schedule.SelectionState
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

/** J93: the user opens a zone's heating schedule, raises one period's temperature and saves; the heat pump holds the new schedule. */
@RunWith(RobolectricTestRunner::class)
class HeatpumpSchedulesViewModelTest {
    private val backend: HeatPumpBackend = HeatPumpBackend(extraAreas = listOf(HeatPumpScheduleArea { backend.heatPumps })).apply {
        heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend()
    }

    // The device's clock (outside the app): Wednesday 16 December 2026, 10:00 in London.
    private val wednesdayMorning = object : Clock {
        override fun now() = Instant.parse("2026-12-16T10:00:00Z")
    }

    @After
    fun stop() = backend.close()

    @Test
    fun editedPeriodIsSavedAsTheZonesNewSchedule() {
        val accountApi = backend.accountApi()
        // The dashboard has loaded the heat pump's configuration before its schedules screen opens.
        runBlocking { accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id) }
        val krakenSelection = backend.krakenSelection()
        // ServiceProvidersModule.createScheduleRepository over RepositoryModule.provideZoneScheduleUpdater (both out of the build).
        val service = HeatpumpScheduleRepositoryImpl(HeatpumpScheduleService(backend.client), krakenSelection, accountApi)
        val factory = HeatpumpSchedulesViewModelFactoryImpl(service, krakenSelection, wednesdayMorning, FailOnErrorLogger)
        val screen = ScreenViewModelRunner(factory.create(
            ownHeatPump.accountNumber, ownHeatPump.id, ZoneType.ZONE_1, HeatPumpMode.Heating, HeatPumpMode.Heating,
            isWaterZone = false, temperatureRangeInCelsius = TemperatureRangeInCelsius(7.0, 30.0, 0.5),
        ))

        // Today's periods: Tuesday's 17 °C until 06:30, 20.5 °C from 06:30, 17 °C from 22:00.
        val loaded = screen.awaitState { it is HeatpumpSchedulesViewState.Schedules } as HeatpumpSchedulesViewState.Schedules
        assertEquals(DayOfWeek.WEDNESDAY, loaded.selectedDayOfWeek)
        assertEquals(listOf(17.0, 20.5, 17.0), loaded.selectedDaySegments.map { it.heatSetPointInCelsius })
        val day = loaded.selectedDaySegments[1]
        assertEquals(LocalTime(6, 30) to LocalTime(22, 0), day.startTime.time to day.endTime.time)

        screen.dispatch(HeatpumpSchedulesEvent.OnSegmentTapped(day))
        val tapped = (screen.awaitState { (it as HeatpumpSchedulesViewState.Schedules).scheduleEditState is SelectionState.Active }
            as HeatpumpSchedulesViewState.Schedules).scheduleEditState as SelectionState.Active
        screen.dispatch(HeatpumpSchedulesEvent.OnEditingSegment(tapped, ZoneAction.HeatingAction(21.5)))
        val edited = (screen.awaitState { ((it as HeatpumpSchedulesViewState.Schedules).scheduleEditState as? SelectionState.Active)?.selectedSegment?.heatSetPointInCelsius == 21.5 }
            as HeatpumpSchedulesViewState.Schedules).scheduleEditState as SelectionState.Active
        screen.dispatch(HeatpumpSchedulesEvent.OnSaveChangedSegment(edited))

        val saved = screen.awaitState { it is HeatpumpSchedulesViewState.Schedules && it.scheduleEditState == SelectionState.Idle && backend.heatPumps.transactions.size == 1 }
        assertEquals(listOf(17.0, 21.5, 17.0), (saved as HeatpumpSchedulesViewState.Schedules).selectedDaySegments.map { it.heatSetPointInCelsius })
        // The whole week goes to the heat pump: the other days unchanged, Wednesday with its own periods from midnight.
        assertEquals(
            listOf(
                HeatPumpArea.Schedule("1101111", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0))),
                HeatPumpArea.Schedule("0010000", listOf(HeatPumpArea.Slot("00:00:00", 17.0), HeatPumpArea.Slot("06:30:00", 21.5), HeatPumpArea.Slot("22:00:00", 17.0))),
            ),
            backend.heatPumps.heatPumps.getValue("hp-euid-1").zones.first { it.code == "ZONE_1" }.schedules,
        )
        screen.close()
    }
}
