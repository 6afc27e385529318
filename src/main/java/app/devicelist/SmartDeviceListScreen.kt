/*
 * Drives the smart-device discovery flow by picking one of three screens (searching, devices
 * found, no devices found) from the view model's search state. SmartDeviceListScreen gets a
 * SmartDeviceListViewModel.Factory from the composition's factory store and builds the view model
 * through it. It then collects the view state and passes any pending Email to emailHandler. User
 * taps flow back as SmartDeviceListViewModel.Event values through one dispatch lambda that is
 * handed down to every branch. Strings, drawables and layouts are chosen per DeviceType, with
 * separate OHM and HeatpumpController variants.
 */
package app.devicelist

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics4.AnalyticsScreen
import app.ble.SearchState
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devices2.DeviceType
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.resources.R
import app.smartdevice.deviceTypeSubtitle
import app.smartdevice.deviceTypeSupportInfo
import app.smartdevice.deviceTypeTitle
import app.smartdevice.headerContent
import coral.ui.AppToolbar
import coral.ui.closeButton as OnCloseButton
import devicemanagement.BrandingScaffold
import devicemanagement2.FactoryResetModal
import devicemanagement.NoDevicesFoundView
import devicemanagement2.BrandingScaffold as BrandingScaffold2
import devicemanagement.NoDevicesFoundView as NoDevicesFoundView2
import devicemanagement2.R as HeatpumpR
import faq.Email
import dravatec.DravaTecContentContainer
import smartdevice.devicelist.SmartDeviceListViewModel

/**
 * Shows the searching state: the title, subtitle and animated illustration come from the per-type
 * helpers below, and the illustration is capped at 300dp tall.
 */
@Composable
fun OnDeviceSearching(deviceType: DeviceType, closeButton: @Composable () -> Unit) {
    val title = deviceSearchingTitle(deviceType)
    val subtitle = deviceSearchingBottomSubtitle(deviceType)
    ButtonScreen(
        title = title,
        subtitle = subtitle,
        illustration = Illustration.AnimatedIllustration(
            deviceSearchingIllustration(deviceType),
            maxHeight = 300.dp,
        ),
        closeButton = closeButton,
        content = { OnDeviceSearchingBody(deviceType) },
    )
}

@Composable
private fun OnDeviceSearchingBody(deviceType: DeviceType) {
    headerContent(deviceType)
}

/**
 * The Scaffold's inner padding is passed into the content as paddingValues, so the device list is
 * laid out below the toolbar instead of under it.
 */
@Composable
fun OnDevicesFound(
    viewState: SmartDeviceListViewModel.ViewState,
    deviceType: DeviceType,
    function: (SmartDeviceListViewModel.Event) -> Unit,
    onDeviceConnected: () -> Unit,
    closeButton: @Composable () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            OnDevicesFoundAppBar(
                closeButton = closeButton,
            )
        },
        content = {
            OnDevicesFoundContent(
                deviceType = deviceType,
                viewState = viewState,
                function = function,
                onDeviceConnected = onDeviceConnected,
                paddingValues = it,
            )
        },
    )
}

@Composable
private fun OnDevicesFoundAppBar(closeButton: @Composable () -> Unit) {
    AppToolbar(
        actions = closeButton,
    )
}

@Composable
private fun OnDevicesFoundContent(
    deviceType: DeviceType,
    viewState: SmartDeviceListViewModel.ViewState,
    function: (SmartDeviceListViewModel.Event) -> Unit,
    onDeviceConnected: () -> Unit,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier.padding(paddingValues = paddingValues),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // The container does not scroll and its bottom slot is empty, so the header illustration
        // and the device list fill the whole padded area.
        DravaTecContentContainer(
            scrollable = false,
            illustration = {
                OnDevicesFoundIllustration(deviceType = deviceType)
            },
            actions = {
                OnDevicesFoundActions(
                    deviceType = deviceType,
                    viewState = viewState,
                    function = function,
                    onDeviceConnected = onDeviceConnected,
                )
            },
            bottomContent = {},
        )
    }
}

@Composable
private fun OnDevicesFoundIllustration(deviceType: DeviceType) {
    headerContent(deviceType)
}

@Composable
private fun OnDevicesFoundActions(
    deviceType: DeviceType,
    viewState: SmartDeviceListViewModel.ViewState,
    function: (SmartDeviceListViewModel.Event) -> Unit,
    onDeviceConnected: () -> Unit,
) {
    val title = deviceFoundTitle(deviceType)
    // The shared dispatch lambda is passed as actionEmitter, so list taps reach the same view
    // model as the other screens; onDeviceConnected is forwarded unchanged.
    ListOfSmartDevices(
        deviceType = deviceType,
        viewState = viewState,
        title = title,
        actionEmitter = function,
        onDeviceConnected = onDeviceConnected,
    )
}

@Composable
fun SmartDeviceListScreen(
    deviceType: DeviceType,
    analyticsScreen: AnalyticsScreen,
    onCloseClicked: () -> Unit,
    onDeviceConnected: () -> Unit,
    emailHandler: (Email) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on deviceType, analyticsScreen and context, so a new creation lambda is built whenever
    // any of them changes.
    val createViewModel = remember(deviceType, analyticsScreen, context) {
        { factory: SmartDeviceListViewModel.Factory ->
            CreateViewModel(deviceType, analyticsScreen, context, factory)
        }
    }
    // Resolves the factory from the composition's factory store and wraps the created view model.
    val viewModelKey = SmartDeviceListViewModel.Factory::class.qualifiedName
    // The keyless remember below runs only once, so it reads the creation lambda through this
    // State, which always holds the newest createViewModel.
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // checkNotNull throws IllegalStateException with this message when no factory store has been
    // provided above this screen.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // This remember has no keys, so composeViewModel is built once per entry into the composition.
    // Later changes to deviceType or analyticsScreen do not rebuild it. The cast throws
    // ClassCastException if the store returns an object that is not a
    // SmartDeviceListViewModel.Factory.
    val composeViewModel = remember {
        val factory = factoryStore.get(SmartDeviceListViewModel.Factory::class.java)
        val create = lambdaOf(currentCreateViewModel)
        create(factory as SmartDeviceListViewModel.Factory)
    }
    // The instance is looked up under the Factory's qualified class name in the back-stack store
    // owner; the factory built from composeViewModel is used when one has to be made.
    val viewModelInstance = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        viewModelFactory(composeViewModel, viewModelStoreOwner),
    )
    // Remembered without a key, so the flow taken from the first view model instance is the one
    // collected for as long as this call stays in composition.
    val viewStateFlow = remember { viewModelInstance.viewStateFlow }
    // collectAsState recomposes this screen on every emitted state; the cast throws if the flow
    // emits anything other than a ViewState.
    val viewState = viewStateFlow.collectAsState().value as SmartDeviceListViewModel.ViewState
    // Keyed on the instance, so dispatch and the wrapping lambda below keep the same identity
    // across recompositions until the view model changes.
    val dispatch = remember(viewModelInstance) { viewModelInstance::onAction }
    val function = remember(dispatch) { { action: SmartDeviceListViewModel.Event -> dispatch(action) } }
    val closeButton: @Composable () -> Unit = {
        OnCloseButton(onClick = { onCloseClicked() })
    }

    // Only an Email value reaches emailHandler; any other result of consume(), including null, is
    // ignored. This runs during composition, before the screen is chosen.
    when (val email = viewState.email.consume()) {
        is Email -> emailHandler(email)
        else -> Unit
    }

    DeviceListScreen(
        viewState = viewState,
        onDeviceFound = {
            OnDevicesFound(
                viewState = viewState,
                deviceType = deviceType,
                function = function,
                onDeviceConnected = onDeviceConnected,
                closeButton = closeButton,
            )
        },
        onDeviceSearching = {
            OnDeviceSearching(
                deviceType = deviceType,
                closeButton = closeButton,
            )
        },
        onNoDeviceFound = {
            DeviceListContent(
                deviceType = deviceType,
                closeButton = closeButton,
                viewState = viewState,
                function = function,
            )
        },
    )
}

@Composable
fun DeviceListScreen(
    viewState: SmartDeviceListViewModel.ViewState,
    onDeviceFound: @Composable () -> Unit,
    onDeviceSearching: @Composable () -> Unit,
    onNoDeviceFound: @Composable () -> Unit,
) {
    // Idle shares the searching screen with Searching, and Failed shares the no-devices screen
    // with NotFound. For example, a NotFound state composes onNoDeviceFound.
    when (viewState.searchState) {
        is SearchState.Searching, is SearchState.Idle -> onDeviceSearching()
        is SearchState.Found -> onDeviceFound()
        is SearchState.Failed, is SearchState.NotFound -> onNoDeviceFound()
    }
}

/**
 * These per-type helpers use when as an expression with no else branch, so each new DeviceType
 * needs a branch in every one of them.
 */
@Composable
private fun deviceFoundTitle(deviceType: DeviceType): String =
    when (deviceType) {
        DeviceType.OHM -> stringResource(R.string.strings_found_device_title)
        DeviceType.HeatpumpController -> stringResource(R.string.heat_pump_strings_device_found_title)
    }

@Composable
private fun deviceSearchingBottomSubtitle(deviceType: DeviceType): String =
    when (deviceType) {
        DeviceType.OHM -> stringResource(R.string.strings_looking_device_subtitle)
        DeviceType.HeatpumpController -> stringResource(R.string.heat_pump_strings_device_searching_subtitle)
    }

/**
 * Returns a drawable resource id rather than text; the heat-pump drawable comes from the
 * devicemanagement2 resources, not from app.resources.
 */
@Composable
private fun deviceSearchingIllustration(deviceType: DeviceType): Int =
    when (deviceType) {
        DeviceType.OHM -> R.drawable.ill_loading_screen_modem
        DeviceType.HeatpumpController -> HeatpumpR.drawable.ill_loading_screen_tablet
    }

@Composable
private fun deviceSearchingTitle(deviceType: DeviceType): String =
    when (deviceType) {
        DeviceType.OHM -> stringResource(R.string.strings_looking_device_title)
        DeviceType.HeatpumpController -> stringResource(R.string.heat_pump_strings_device_searching_title)
    }

/**
 * Refresh sends OnRefreshClick, and help sends OnFactoryResetModalHelpTapped, which the OHM branch
 * below pairs with the factory-reset modal.
 */
@Composable
private fun OhmActions(function: (SmartDeviceListViewModel.Event) -> Unit) {
    NoDevicesFoundView(
        onRefresh = { EmitPrimaryAction(function) },
        onNeedHelp = { EmitSecondaryAction(function) },
    )
}

/**
 * Plain non-composable helper, so it can run from click callbacks; it just invokes the dispatch
 * lambda with the given event.
 */
private fun EmitAction(
    function: (SmartDeviceListViewModel.Event) -> Unit,
    action: SmartDeviceListViewModel.Event,
) = function(action)

private fun EmitPrimaryAction(function: (SmartDeviceListViewModel.Event) -> Unit) {
    EmitAction(
        function = function,
        action = SmartDeviceListViewModel.Event.OnRefreshClick,
    )
}

/**
 * Sent when the factory-reset modal is dismissed.
 */
private fun EmitQuaternaryAction(function: (SmartDeviceListViewModel.Event) -> Unit) {
    EmitAction(
        function = function,
        action = SmartDeviceListViewModel.Event.OnFactoryResetModalHelpDone,
    )
}

private fun EmitSecondaryAction(function: (SmartDeviceListViewModel.Event) -> Unit) {
    return EmitAction(
        function = function,
        action = SmartDeviceListViewModel.Event.OnFactoryResetModalHelpTapped,
    )
}

/**
 * Sent from the modal's tell-me-more action; an Email that comes back in the view state is then
 * handled by the email check in SmartDeviceListScreen.
 */
private fun EmitTertiaryAction(function: (SmartDeviceListViewModel.Event) -> Unit) {
    return EmitAction(
        function = function,
        action = SmartDeviceListViewModel.Event.OnEmailSupportClick,
    )
}

@Composable
private fun DeviceListContent(
    deviceType: DeviceType,
    closeButton: @Composable () -> Unit,
    viewState: SmartDeviceListViewModel.ViewState,
    function: (SmartDeviceListViewModel.Event) -> Unit,
) {
    // OHM stacks the branding scaffold and the factory-reset modal in one Box. The modal is
    // declared second, so it draws on top, and its visibility comes from
    // viewState.isFactoryResetModalVisible. The heat-pump branch has no modal and offers only
    // refresh.
    when (deviceType) {
        DeviceType.OHM -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false
            ) {
                BrandingScaffold(
                    closeButton = closeButton,
                    actions = {
                        OhmActions(function = function)
                    },
                )
                FactoryResetModal(
                    isVisible = viewState.isFactoryResetModalVisible,
                    onTellMeMore = { EmitTertiaryAction(function) },
                    onDismiss = { EmitQuaternaryAction(function) },
                )
            }
        }
        DeviceType.HeatpumpController -> {
            BrandingScaffold2(
                closeButton = closeButton,
                actions = {
                    HeatpumpActions(function = function)
                },
            )
        }
    }
}

/**
 * Sends the same OnRefreshClick event as EmitPrimaryAction; only the heat-pump retry button uses
 * it.
 */
private fun EmitPrimaryActionRetry(function: (SmartDeviceListViewModel.Event) -> Unit) {
    function(SmartDeviceListViewModel.Event.OnRefreshClick)
}

@Composable
private fun HeatpumpActions(function: (SmartDeviceListViewModel.Event) -> Unit) {
    NoDevicesFoundView2(
        onRefresh = { EmitPrimaryActionRetry(function) },
    )
}

/**
 * The device and page titles are resolved with the context once, when the view model is created.
 * deviceInfoBuilder captures deviceType and context but builds nothing until the view model calls
 * it with account, version, platform, OS and device id.
 */
private fun CreateViewModel(
    deviceType: DeviceType,
    analyticsScreen: AnalyticsScreen,
    context: Context,
    factory: SmartDeviceListViewModel.Factory,
): ComposeViewModel<SmartDeviceListViewModel.Event, SmartDeviceListViewModel.ViewState> {
    return factory.create(
        deviceType = deviceType,
        analyticsScreen = analyticsScreen,
        deviceTitle = deviceTypeTitle(deviceType, context),
        pageTitle = deviceTypeSubtitle(deviceType, context),
        deviceInfoBuilder = { accountNumber, versionName, platform, osVersion, deviceId ->
            BuildDeviceInfo(
                deviceType,
                context,
                accountNumber,
                versionName,
                platform,
                osVersion,
                deviceId
            )
        }
    )
}

/**
 * Forwards all values to deviceTypeSupportInfo, passing versionName as appVersionName and platform
 * as platformName.
 */
private fun BuildDeviceInfo(
    deviceType: DeviceType,
    context: Context,
    accountNumber: String,
    versionName: String,
    platform: String,
    osVersion: String,
    deviceId: String
) = deviceTypeSupportInfo(
    deviceType = deviceType,
    context = context,
    accountNumber = accountNumber,
    appVersionName = versionName,
    platformName = platform,
    osVersion = osVersion,
    deviceId = deviceId
)
