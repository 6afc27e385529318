package hpmiscscreenjobs

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import android.os.Looper
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.heatpump.apollo.HeatpumpScheduleService
import app.heatpump.navigation.HeatpumpNavigator
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory
import app.heatpump.schedule.HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactoryImpl
import app.heatpump.schedule3.HeatpumpScheduleRepositoryImpl
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.theme.BrandTheme
import heatpump.controls.oeschedules.OEHeatpumpSchedulesScreen
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import heatpump.model.Schedule
import heatpumpjobs.HeatPumpBackend
import heatpumpjobs.heatPumpOnTheBackend
import heatpumpjobs.ownHeatPump
import java.lang.reflect.Proxy
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpArea
import stubs.graphql.HeatPumpScheduleArea
import testsupport.FailOnErrorLogger

/** J85: the user opens a heat-pump zone's schedules and picks another day in the day selector; that day's periods are shown. */
@RunWith(RobolectricTestRunner::class)
class OEHeatpumpSchedulesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // Living room: 06:30 to 22:00 every day but Saturday, which runs 08:15 to 23:00.
    private val backend: HeatPumpBackend = HeatPumpBackend(extraAreas = listOf(HeatPumpScheduleArea { backend.heatPumps })).apply {
        val heatPump = heatPumpOnTheBackend()
        heatPump.zones[0] = heatPump.zones[0].copy(schedules = listOf(
            HeatPumpArea.Schedule("1111101", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0))),
            HeatPumpArea.Schedule("0000010", listOf(HeatPumpArea.Slot("08:15:00", 19.0), HeatPumpArea.Slot("23:00:00", 16.0))),
        ))
        heatPumps.heatPumps["hp-euid-1"] = heatPump
    }

    // The device's clock (outside the app): Wednesday 16 December 2026, 10:00 in London.
    private val wednesdayMorning = object : Clock {
        override fun now() = Instant.parse("2026-12-16T10:00:00Z")
    }

    @After
    fun stop() = backend.close()

    /** Waits (the main looper pumped) until some text node reads [text]. */
    private fun showsText(text: String) {
        try {
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("no \"$text\" in:\n" + compose.onRoot(useUnmergedTree = true).printToString(), e)
        }
    }

    @Test
    fun pickingSaturdayShowsSaturdaysPeriods() {
        val accountApi = backend.accountApi()
        // The dashboard has loaded the heat pump's configuration before its schedules screen opens.
        runBlocking { accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id) }
        val krakenSelection = backend.krakenSelection()
        // ServiceProvidersModule.createScheduleRepository and ScreenModule's factory store (both out of the build).
        val service = HeatpumpScheduleRepositoryImpl(HeatpumpScheduleService(backend.client), krakenSelection, accountApi)
        val factories = ComposeViewModelFactoryStore(
            mapOf(HeatpumpSchedulesViewModelFactory::class.java to HeatpumpSchedulesViewModelFactoryImpl(service, krakenSelection, wednesdayMorning, FailOnErrorLogger)),
        )
        // The Living room zone as the heat-pump dashboard hands it to the screen.
        val livingRoom = HeatpumpZenvoVel(
            ZoneType.ZONE_1, "Living room", "SENSOR01", HeatpumpZone.Operation(OperationMode.AUTO, 20.5), null,
            isDemandingHeat = false, isInEmergencyMode = false, sensors = emptyList(),
            temperatureRangeInCelsius = HeatpumpZone.TemperatureRangeInCelsius(7.0, 30.0, 0.5), schedule = Schedule(emptyList()),
        )
        // The app's navigator drives the NavHost of the whole app; a stand-in that does nothing takes its place.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HeatpumpNavigator::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "HeatpumpNavigator"
                else -> null
            }
        } as HeatpumpNavigator
        // An earlier test may have left the UI dispatchers counting a dispatch that never runs.
        testsupport.releaseUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(LocalComposeViewModelFactoryStore provides factories) {
                        // The screen keeps its view model on its navigation back-stack entry, as in the app's NavHost.
                        NavHost(rememberNavController(), startDestination = "schedules") {
                            composable("schedules") { OEHeatpumpSchedulesScreen(ownHeatPump, livingRoom, navigator) }
                        }
                    }
                }
            }

            // Today (Wednesday) first: its period from 06:30 to 22:00 (each period's text is its start and end).
            showsText("06:30 - 22:00")
            compose.onNodeWithText("08:15 - 23:00", useUnmergedTree = true).assertDoesNotExist()

            // The day buttons run Monday to Sunday, each with its initial: the first "S" is Saturday.
            compose.onAllNodesWithText("S")[0].performClick()
            showsText("08:15 - 23:00")
            compose.onNodeWithText("06:30 - 22:00", useUnmergedTree = true).assertDoesNotExist()
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
