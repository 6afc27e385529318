/*
 * Checks that the cost toggle view model first shows a meter's toggle off, and that a Toggle event
 * both flips the shown state and is stored. The view state runs under Molecule in its own Job. A
 * side coroutine idles the Robolectric main looper every 10 ms so that settings listeners fire.
 * Both are cancelled at the end.
 */
package welrano

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.energy.meter.MeterPointId
import app.money2.Currency2
import app.units.MeasureUnit2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.russhwolf.settings.SharedPreferencesSettings
import flagclient.FeatureFlagClientDataStore
import flags.FeatureFlagDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: the cost toggle of a meter switches its usage between energy and cost, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class WelraNoToggleViewModelTest {
    private val meter = MeterPointId("meter-1")

    private fun flagManager(): FeatureFlagDataStore {
        // Points the property launchdarkly.flags at a temporary file that turns
        // cost_of_usage_enabled on.
        val file = File.createTempFile("flags", ".json").apply { writeText("""{"cost_of_usage_enabled": true}""") }
        System.setProperty("launchdarkly.flags", file.path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).mobileKey("key").build()
        // The last argument 0 is how many seconds init waits for flags, so it returns at once.
        return FeatureFlagDataStore(FeatureFlagClientDataStore(LDClient.init(app, config, LDContext.builder("user").build(), 0)))
    }

    private fun repository() = WelraNoToggleRepositoryImpl(
        SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("welrano", 0)),
        Json,
    )

    @Test
    fun toggleShowsCostAndIsKept() = runBlocking {
        // replay = 1 keeps the emitted Toggle for a collector that subscribes after the emit.
        val events = MutableSharedFlow<WelraNoToggleEvent>(replay = 1)
        val viewModel = WelraNoToggleViewModel.DefaultFactory(repository(), flagManager(), CompositeAnalyticsProvider(emptyList()))
            .create(true, meter, Currency2.PoundSterling, MeasureUnit2.EnergyUnit.KilowattHour)
        // One composition for the whole test, as the screen keeps one.
        val composition = Job()
        // Immediate mode recomposes as soon as state changes, without a frame clock.
        val states = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { viewModel.viewState(events) }
        // The settings store tells its listeners on the main looper, which the test thread runs.
        val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        // A missing state fails the test after 30 seconds instead of hanging it.
        withTimeout(30_000) {
            // Skips any state before the enabled one, which needs the flag to be on.
            val shown = states.first { it is WelraNoToggleEnabled } as WelraNoToggleEnabled
            assertEquals(false, shown.toggled)
            events.emit(Toggle(meter, isImport = true))
            states.first { it is WelraNoToggleEnabled && it.toggled }
            assertTrue(repository().isWelraNoToggledFlow(meter, isImport = true).first())
        }
        composition.cancel()
        looper.cancelAndJoin()
    }
}
