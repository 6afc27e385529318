package inhomedevicejobs

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsViewModel
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.navigation13.AccountNavigator
import app.resources.R
import app.setup.di.ProvisioningRepositoryFactory
import app.theme.BrandTheme
import appconfig.AndroidAppConfigFetcher
import devicemanagement2.OBROVELBluetoothDeviceManagerImpl
import java.lang.reflect.Proxy
import obrovel.ApolloOEGBSmartDevicesService
import obrovel.ApolloProvisioningService
import onboarding.OBROVELOnboardingScreen
import onboarding.OnboardingViewModel
import onboarding.SetupMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.FailOnErrorLogger
import utility.consumption.UtilityResource

/** The in-home display's onboarding screen inside a navigation destination, its view model from the factory store. */
@RunWith(RobolectricTestRunner::class)
class OBROVELOnboardingScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = InHomeBackend()

    @After
    fun stop() = backend.close()

    private val navigation = mutableListOf<String>()

    /** Records which navigation the screen asks for. */
    private val navigator: AccountNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountNavigator::class.java)) { proxy, method, args ->
        when (method.name) {
            // The screen remembers callbacks keyed on the navigator, which compares it with itself.
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "navigator"
            else -> {
                navigation += method.name
                null
            }
        }
    } as AccountNavigator

    /** J100 (screen): the set-up opens on its terms; continuing from them asks for the location permission next. */
    @Test
    fun continuingFromTheTermsAsksForTheLocationPermission() {
        val analytics = CompositeAnalyticsProvider(emptyList())
        val factory = OnboardingViewModel.DefaultFactory(
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            bluetoothDeviceManager = OBROVELBluetoothDeviceManagerImpl(FakeBleDevice()),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
            provisioningRepository = ProvisioningRepositoryFactory.createProvisioningRepository(ApolloProvisioningService(backend.client)),
            smartDeviceRepository = ProvisioningRepositoryFactory.createSmartDevicesRepository(ApolloOEGBSmartDevicesService(backend.client), backend.krakens),
            appConfigFetcher = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext(), false, "", "https://store.example/app", "", "", ""),
            analyticsProvider = analytics,
            logger = FailOnErrorLogger,
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(
                        LocalComposeViewModelFactoryStore provides ComposeViewModelFactoryStore(mapOf(OnboardingViewModel.Factory::class.java to factory)),
                    ) {
                        NavHost(rememberNavController(), startDestination = "onboarding") {
                            composable("onboarding") {
                                OBROVELOnboardingScreen(
                                    navigator, SetupMode.StandardMode, backend.accountNumber, "P-1", "00-1A-2B-3C-4D-5E-6F-7F",
                                    arrayListOf(UtilityResource.Electricity),
                                )
                            }
                        }
                    }
                }
            }
            val locationTitle = context.getString(R.string.change_wifi_location_permission_title)
            compose.onNodeWithText(context.getString(R.string.change_wifi_standard_body)).assertExists()
            assertEquals(0, compose.onAllNodesWithText(locationTitle).fetchSemanticsNodes().size)

            compose.onNodeWithText(context.getString(R.string.change_wifi_continue_button)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(locationTitle).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(emptyList<String>(), navigation)
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
