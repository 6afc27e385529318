/*
 * Builds the device management settings screen state in Compose. The view model waits for the
 * current account, then combines three pieces into one Loaded state: an add-device section shown
 * only when its flag is on, a settings section built from the account's manageable devices, and a
 * navigation destination driven by incoming events. Each piece is a remembered State read inside
 * derivedStateOf, so the combined state recomputes when any piece changes. A device refresh and
 * screen-view tracking run as launched effects alongside.
 */
package devicemanagement.settings

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.kraken.charging.ChargePoint
import app.devices2.Device
import app.error.DomainException
import app.flags.AddSmartDeviceQrScannerEnabledFlag
import app.flags.OeChargerSettingsMenuEnabledFlag as ChargerSettingsMenuEnabledFlag
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import obrovel.OBROVELDevice as CadDevice
import devicemanagement.settings.OEDeviceManagementSettingsMenuSection as DeviceManagementMenuSection
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow

/**
 * All work happens in the overridden viewState; the dependencies are passed on to top-level
 * composables, which keep their own remembered state.
 */
class DeviceManagementSettingsViewModel(
    private val accountRepository: AccountRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val manageableSmartDevicesUseCase: ManageableSmartDevicesUseCase,
    private val refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<DeviceManagementEvent, ViewState>() {
    @Composable
    override fun viewState(events: Flow<DeviceManagementEvent>): ViewState {
        // This is called on every composition, but the effect inside is keyed on the lifecycle, so
        // recomposition does not restart tracking.
        analyticsProvider.trackAnalytics()
        // The flow is remembered per repository so recomposition does not resubscribe; until the
        // first emission the account is null and the screen shows Loading.
        val account by remember(accountRepository) {
            accountRepository.observeCurrentAccount()
        }.collectAsState(initial = null)
        // Binding to a local val lets the smart cast hand a non-null Account to accountLoaded.
        return when (val currentAccount = account) {
            null -> ViewState.Loading
            else -> accountLoaded(
                events = events,
                account = currentAccount,
                featureFlagManager = featureFlagManager,
                manageableSmartDevicesUseCase = manageableSmartDevicesUseCase,
                refreshManageableSmartDevicesUseCase = refreshManageableSmartDevicesUseCase,
                logger = logger,
            )
        }
    }
}

@Composable
private fun accountLoaded(
    events: Flow<DeviceManagementEvent>,
    account: Account,
    featureFlagManager: FeatureFlagManager,
    manageableSmartDevicesUseCase: ManageableSmartDevicesUseCase,
    refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
    logger: AppLogger,
): ViewState {
    val addDeviceItem = addDeviceMenuItem(featureFlagManager = featureFlagManager)
    val deviceSection = deviceSection(
        account = account,
        manageableSmartDevicesUseCase = manageableSmartDevicesUseCase,
        refreshManageableSmartDevicesUseCase = refreshManageableSmartDevicesUseCase,
        featureFlagManager = featureFlagManager,
        logger = logger,
    )
    val navigationState = produceNavigationState(events, account)

    // The remember is keyed on the State objects, not their values; derivedStateOf reads the
    // values, so a change in any of them yields a new Loaded. listOfNotNull drops hidden sections,
    // for example flag off with devices present gives only the Settings section.
    return remember(addDeviceItem, deviceSection, navigationState) {
        derivedStateOf {
            val menuSections = listOfNotNull(addDeviceItem.value, deviceSection.value)
            ViewState.Loaded(
                navigationState = navigationState.value,
                menuSections = menuSections,
            )
        }
    }.value
}

@Composable
private fun addDeviceMenuItem(featureFlagManager: FeatureFlagManager): State<DeviceManagementMenuSection?> {
    // Returns null when the QR scanner flag is disabled, which leaves the Main section out of the
    // menu.
    return remember(featureFlagManager) {
        derivedStateOf {
            DeviceManagementMenuSection(
                title = DeviceManagementMenuSection.MenuSectionType.Main,
                items = listOf(DeviceManagementMenuSection.MenuItem.AddDevice),
            ).takeIf { featureFlagManager.isEnabled(AddSmartDeviceQrScannerEnabledFlag) }
        }
    }
}

@Composable
private fun deviceMenuItems(
    account: Account,
    manageableSmartDevicesUseCase: ManageableSmartDevicesUseCase,
    refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
    featureFlagManager: FeatureFlagManager,
    logger: AppLogger,
): State<List<DeviceManagementMenuSection.MenuItem.DeviceItem>> {
    // The flow is remembered per account number and starts as an empty list, so the Settings
    // section stays hidden until devices arrive.
    val devices = remember(account.number) { manageableSmartDevicesUseCase(account.number) }
        .collectAsState(emptyList())

    // Keyed on the whole account, so a new Account instance runs another refresh; only
    // DomainException is caught and reported, and other exceptions leave the effect.
    LaunchedEffect(account) {
        try {
            refreshManageableSmartDevicesUseCase.invoke(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    return remember(featureFlagManager, devices) {
        derivedStateOf {
            mapMenuItems(devices, featureFlagManager)
        }
    }
}

/**
 * Only ChargePoint and CadDevice entries are kept. Chargers appear only when the charger settings
 * flag is on, and a charger with a null uuid gets an empty string id. Every CadDevice maps to the
 * same OBROVEL settings, so two such devices give two equal items.
 */
private fun mapMenuItems(
    devices: State<List<Device>>,
    featureFlagManager: FeatureFlagManager,
): List<DeviceManagementMenuSection.MenuItem.DeviceItem> = devices.value.mapNotNull { dev ->
    when (dev) {
        is ChargePoint -> DeviceManagementMenuSection.MenuItem.DeviceItem(
            deviceSettings = OeDevice.OECharger(deviceUUID = dev.uuid.orEmpty()),
        ).takeIf { featureFlagManager.isEnabled(ChargerSettingsMenuEnabledFlag) }

        is CadDevice -> DeviceManagementMenuSection.MenuItem.DeviceItem(
            deviceSettings = OeDevice.OBROVEL,
        )

        else -> null
    }
}.toList()

@Composable
private fun deviceSection(
    account: Account,
    manageableSmartDevicesUseCase: ManageableSmartDevicesUseCase,
    refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase,
    featureFlagManager: FeatureFlagManager,
    logger: AppLogger,
): State<DeviceManagementMenuSection?> {
    val items = deviceMenuItems(
        account = account,
        manageableSmartDevicesUseCase = manageableSmartDevicesUseCase,
        refreshManageableSmartDevicesUseCase = refreshManageableSmartDevicesUseCase,
        featureFlagManager = featureFlagManager,
        logger = logger,
    )

    // takeIf hides the Settings section when no device maps to an item, for example when the
    // account has only unsupported devices.
    return remember(items) {
        derivedStateOf {
            DeviceManagementMenuSection(
                title = DeviceManagementMenuSection.MenuSectionType.Settings,
                items = items.value,
            ).takeIf { it.items.isNotEmpty() }
        }
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<DeviceManagementEvent>,
    account: Account,
): State<DeviceManagementDestination?> {
    // null means there is no pending navigation; remember keeps the value across recompositions.
    val navigationState = remember {
        mutableStateOf<DeviceManagementDestination?>(null)
    }

    val latestAccount by rememberUpdatedState(account)

    // Restarts only when the events flow instance changes. Destinations use the current account
    // at the time of each event.
    LaunchedEffect(events) {
        events.collect { event ->
            val destination = when (event) {
                is DeviceManagementEvent.DeviceSettingsClicked ->
                    DeviceManagementDestination.DeviceSettings(event.deviceSettings, latestAccount)

                DeviceManagementEvent.AddDeviceClicked ->
                    DeviceManagementDestination.AddDevice

                DeviceManagementEvent.NavigationComplete -> null
            }
            // NavigationComplete resets the value to null, so a later click on the same item sets
            // the destination again.
            navigationState.value = destination
        }
    }

    return navigationState
}

@Composable
private fun AnalyticsProvider.trackAnalytics() {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        // The effect restarts only when the lifecycle instance changes; trackScreen runs inside
        // lifecycle.repeat.
        lifecycle.repeat {
            trackScreen(screen = AnalyticsScreen.SmartDeviceList)
        }
    }
}
