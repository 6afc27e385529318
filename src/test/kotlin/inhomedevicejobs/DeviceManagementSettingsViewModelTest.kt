package inhomedevicejobs

import app.analytics4.CompositeAnalyticsProvider
import app.kraken.charging.ApolloBackendChargePointsService
import app.kraken.charging.ApolloChargePointsService
import app.kraken.charging.SelectingChargePointsRepository
import devicemanagement.settings.DeviceManagementDestination
import devicemanagement.settings.DeviceManagementEvent
import devicemanagement.settings.DeviceManagementSettingsViewModel
import devicemanagement.settings.ManageableSmartDevicesUseCaseImpl
import devicemanagement.settings.OEDeviceManagementSettingsMenuSection as Section
import devicemanagement.settings.OeDevice
import devicemanagement.settings.RefreshManageableSmartDevicesUseCaseImpl
import devicemanagement.settings.ViewState
import kotlinx.coroutines.runBlocking
import obrovel.ApolloOEGBSmartDevicesService
import obrovel.OBROVELDevicesUseCaseImpl
import obrovel.RefreshOBROVELDevicesUseCaseImpl
import obrovel.SmartDevicesRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.InHomeArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** The device-management settings screen, its use cases joined as app/di4/DomainModule and app/setup/di join them. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementSettingsViewModelTest {
    private val backend = InHomeBackend()

    @After
    fun stop() = backend.close()

    private fun settingsScreen(flagsJson: String): ScreenViewModelRunner<DeviceManagementEvent, ViewState> {
        val client = backend.client
        val smartDevices = SmartDevicesRepositoryImpl(ApolloOEGBSmartDevicesService(client), backend.krakens)
        val chargers = SelectingChargePointsRepository(backend.krakens, ApolloChargePointsService(client), ApolloBackendChargePointsService(client))
        val refresh = RefreshManageableSmartDevicesUseCaseImpl(RefreshOBROVELDevicesUseCaseImpl(backend.properties, smartDevices), chargers)
        // Signing in loads the accounts; the screen refreshes the account's devices itself.
        runBlocking { backend.accounts.refreshAccounts() }
        return ScreenViewModelRunner(
            DeviceManagementSettingsViewModel(
                accountRepository = backend.accounts,
                featureFlagManager = featureFlags(flagsJson),
                manageableSmartDevicesUseCase = ManageableSmartDevicesUseCaseImpl(chargers, OBROVELDevicesUseCaseImpl(backend.properties, smartDevices)),
                refreshManageableSmartDevicesUseCase = refresh,
                analyticsProvider = CompositeAnalyticsProvider(emptyList()),
                logger = FailOnErrorLogger,
            ),
        )
    }

    /** J103: the account's in-home device is listed to manage (its meter is not), and tapping it opens its settings. */
    @Test
    fun inHomeDeviceIsListedAndOpensItsSettings() {
        backend.inHome.propertyDevices["P-1"] = listOf(
            InHomeArea.SmartDevice("00-1A-2B-3C-4D-5E-6F-70", "E470", "ESME", InHomeArea.Meter("m-1", "21E1234567", "1012345678910")),
            InHomeArea.SmartDevice("00-1A-2B-3C-4D-5E-6F-71", "CADLite", "CAD"),
        )
        val screen = settingsScreen("""{"add_smart_device_qr_scanner_enabled": true}""")

        val loaded = screen.awaitState { it is ViewState.Loaded && it.menuSections.size == 2 } as ViewState.Loaded
        assertEquals(
            listOf(
                Section(Section.MenuSectionType.Main, listOf(Section.MenuItem.AddDevice)),
                Section(Section.MenuSectionType.Settings, listOf(Section.MenuItem.DeviceItem(OeDevice.OBROVEL))),
            ),
            loaded.menuSections,
        )

        screen.dispatch(DeviceManagementEvent.DeviceSettingsClicked(OeDevice.OBROVEL))
        val opened = screen.awaitState { (it as ViewState.Loaded).navigationState != null } as ViewState.Loaded
        val destination = opened.navigationState as DeviceManagementDestination.DeviceSettings
        assertEquals(OeDevice.OBROVEL, destination.deviceSettings)
        assertEquals(backend.accountNumber, destination.account.number)

        screen.dispatch(DeviceManagementEvent.NavigationComplete)
        screen.awaitState { (it as ViewState.Loaded).navigationState == null }
        screen.close()
    }
}
