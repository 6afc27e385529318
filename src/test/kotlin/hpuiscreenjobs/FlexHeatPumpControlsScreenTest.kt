package hpuiscreenjobs

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.theme.BrandTheme
import app.tormevik.model.FentaNiaDeviceId
import heatpump.controls.FlexHeatPumpControlsViewModel
import heatpump.model.HeatPumpMode
import heatpump.ui.FlexHeatPumpControlsScreen
import heatpump.ui.HeatPumpNavigator
import heatpump.ui.R
import heatpumpjobs.FlexHeatPumpControls
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testsupport.releaseUiDispatcher

/**
 * J85 (controls screen): the smart-flex heat pump's screen shows its name and what it is doing, and "view cooling
 * schedules" opens the cooling schedules of that heat pump for its account, with the mode it runs in now.
 */
@RunWith(RobolectricTestRunner::class)
class FlexHeatPumpControlsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val heatPump = FlexHeatPumpControls()

    @After
    fun stop() = heatPump.close()

    /** Runs the main looper (where the screen's view model and the backend's answers land) until [condition] holds. */
    private fun awaitScreen(condition: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            check(System.nanoTime() < deadline) { "screen never got there:\n" + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun theHeatPumpsActivityIsShownAndItsCoolingSchedulesOpenForItsAccount() {
        releaseUiDispatcher()
        // The factory store that app.di6.ScreenModule provides (its constructor is the module's own).
        val store = ComposeViewModelFactoryStore::class.java.getDeclaredConstructor(Map::class.java)
            .apply { isAccessible = true }
            .newInstance(mapOf(FlexHeatPumpControlsViewModel.ViewModelFactory::class.java to heatPump.controlsFactory()))
        // The navigator the app's navigation hands in: here it records what the screen asks of it.
        val navigations = mutableListOf<Pair<String, List<Any?>>>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HeatPumpNavigator::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "HeatPumpNavigator"
                else -> { navigations += method.name to args.orEmpty().toList(); null }
            }
        } as HeatPumpNavigator
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                CompositionLocalProvider(LocalComposeViewModelFactoryStore provides store) {
                    BrandTheme { FlexHeatPumpControlsScreen(FentaNiaDeviceId("hp-flex-1"), navigator) }
                }
            }
            val scheduledHeating = context.getString(R.string.scheduled_heating).uppercase()
            awaitScreen { compose.onAllNodesWithText(scheduledHeating).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Living room heat pump").assertExists()

            // The schedules open with the heat pump's current mode, which comes with its preferences: a tap made before
            // those have arrived is dropped by the view model (as a user's would be), so the tap is made again.
            awaitScreen {
                compose.onNodeWithText(context.getString(R.string.view_cooling_schedules)).performScrollTo().performClick()
                repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
                navigations.any { it.first == "navigateToModeEdit" }
            }
            val (accountNumber, deviceId, viewMode, currentMode) = navigations.first { it.first == "navigateToModeEdit" }.second
            assertEquals(heatPump.account.number, accountNumber)
            assertEquals(FentaNiaDeviceId("hp-flex-1"), deviceId)
            assertEquals(HeatPumpMode.Cooling, viewMode)
            assertEquals(HeatPumpMode.Heating, currentMode)
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
