package chartsscreenjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.callato.CallatoViewModel
import app.callato.service.ApolloCallatoService
import app.energy.meter.SmartMeterPoint
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelStore
import app.theme.BrandTheme
import app.timeperiod.UsagePeriod
import callato.GatedCallatoRepository
import care.ui.CallatoScreen
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.OctocareStrings
import rewardjobs.selectedMarket
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.releaseUiDispatcher
import usage.viewmodel.LiveUsageViewModel

/**
 * J64 (screen): a carer opening the care screen for a cared-for home with no meter device yet is
 * offered to set one up, and the set-up button takes them to the device set-up for that home.
 */
@RunWith(RobolectricTestRunner::class)
class CallatoScreenTest {
    private val area = RewardsArea().apply {
        caredForAccounts["user-1"] = listOf("A-CARED002")
        caredForHomes["A-CARED002"] = RewardsArea.CaredForHome("P-78", "3 MILL LANE", meterDeviceId = null)
    }
    private val backend = signedInBackend(area)

    /** The homes the screen asked the app to start the device set-up for. */
    private val setUpFor = mutableListOf<String?>()

    /** The app's navigator, as far as this screen uses it: it records the set-up it is asked for. */
    private val navigator: SoldeLiaSetupNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SoldeLiaSetupNavigator::class.java)) { proxy, method, args ->
        when (method.name) {
            "goToSoldeLiaSetup" -> { setUpFor += args?.firstOrNull() as String?; null }
            // Compose compares the parameters it is given.
            "equals" -> proxy === args?.firstOrNull()
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "navigator"
            else -> null
        }
    } as SoldeLiaSetupNavigator

    @After
    fun stop() = backend.close()

    /**
     * Runs the main looper, its clock moving on, until [condition] holds: the view model's state and
     * the screen's frames are made on the Android UI dispatcher, whose frames are posted ahead in time.
     */
    private fun pumpUntil(condition: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < deadline) { "the screen did not get there in 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /** The clickable element of the screen that reads [text] (its merged semantics, as accessibility sees it). */
    private fun ComponentActivity.clickableWithText(text: String): SemanticsNode? =
        window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    @Test
    fun theSetUpButtonStartsTheDeviceSetUpForTheCaredForHome() {
        val repository = GatedCallatoRepository(ApolloCallatoService(signedInClient(backend, "token-of-user-1")), selectedMarket())
        // The home screen refreshes the cared-for accounts before this screen watches them.
        runBlocking { repository.refresh() }
        val viewModel = CallatoViewModel(
            repository, FailOnErrorLogger,
            // The live usage chart is shown only for a home with a registered meter device, not here.
            object : LiveUsageViewModel.LiveUsageViewModelFactory {
                override fun create(meter: SmartMeterPoint, deviceId: String, liveDataWindow: UsagePeriod, timeZone: TimeZone) =
                    error("no live chart without a meter device")
            },
        )
        // The UI dispatchers are process-wide: they are let go of the earlier tests' main looper.
        releaseUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(LocalComposeViewModelStore provides ComposeViewModelStore(mapOf(CallatoViewModel::class.java to viewModel))) {
                        NavHost(rememberNavController(), startDestination = "care") {
                            composable("care") { CallatoScreen(navigator) }
                        }
                    }
                }
            }
            val setUp = ApplicationProvider.getApplicationContext<Context>().getString(OctocareStrings.buttonText)
            pumpUntil { activity.get().clickableWithText(setUp) != null }
            activity.get().clickableWithText(setUp)!!.config[SemanticsActions.OnClick].action!!.invoke()
            pumpUntil { setUpFor.isNotEmpty() }
            assertEquals(setOf("P-78"), setUpFor.toSet())
        } finally {
            // Clears the destination's view models, so no work of theirs is left on the main looper.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
