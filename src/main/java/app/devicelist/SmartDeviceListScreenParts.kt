package app.devicelist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics4.AnalyticsScreen
import app.devices2.DeviceType
import app.ixralor.Illustration
import faq.Email
import smartdevice.devicelist.SmartDeviceListViewModel

/*
 * The views of the smart device list under the parameter names SmartDeviceListScreen passes; each
 * hands its arguments on to the shared view.
 */

/**
 * The list's view model with the support email parts: [deviceTitle] is its address, [pageTitle] its
 * subject and [deviceInfoBuilder] writes its body (a device not yet known gives an empty id).
 */
internal fun SmartDeviceListViewModel.Factory.create(
    deviceType: DeviceType,
    analyticsScreen: AnalyticsScreen,
    deviceTitle: Email.Address,
    pageTitle: Email.Subject,
    deviceInfoBuilder: (String, String, String, String, String) -> Email.Body,
): SmartDeviceListViewModel = create(
    deviceType = deviceType,
    analyticsScreen = analyticsScreen,
    emailAddress = deviceTitle,
    emailSubject = pageTitle,
    emailBody = { accountNumber, versionName, platform, osVersion, deviceId ->
        deviceInfoBuilder(accountNumber, versionName, platform, osVersion, deviceId.orEmpty())
    },
)

/** The button screen under a toolbar holding [closeButton]. */
@Composable
internal fun ButtonScreen(
    title: String?,
    subtitle: String?,
    illustration: Illustration?,
    closeButton: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AppToolbar(actions = closeButton) },
    ) { paddingValues ->
        app.ixralor.ButtonScreen(
            modifier = Modifier.padding(paddingValues),
            title = title,
            subtitle = subtitle,
            illustration = illustration,
            content = { content() },
        )
    }
}

@Composable
internal fun AppToolbar(actions: @Composable () -> Unit) = coral.ui.AppToolbar(actions = { actions() })

@Composable
internal fun DravaTecContentContainer(
    scrollable: Boolean,
    illustration: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) = dravatec.DravaTecContentContainer(
    scrollable = scrollable,
    headerContent = illustration,
    cardContent = actions,
    footerContent = bottomContent,
)

/** The in-home display's no-devices view: [onRefresh] searches again, [onNeedHelp] opens the help sheet. */
@Composable
internal fun NoDevicesFoundView(onRefresh: () -> Unit, onNeedHelp: () -> Unit) =
    devicemanagement2.NoDevicesFoundView(onRefreshClick = onRefresh, onHelpClick = onNeedHelp)

/** The heat pump's no-devices view, which offers refresh alone. */
@Composable
internal fun NoDevicesFoundView2(onRefresh: () -> Unit) =
    devicemanagement.NoDevicesFoundView(onRefreshClick = onRefresh)

@Composable
internal fun BrandingScaffold(closeButton: @Composable () -> Unit, actions: @Composable () -> Unit) =
    devicemanagement.BrandingScaffold(navigationButton = closeButton, content = actions)

@Composable
internal fun BrandingScaffold2(closeButton: @Composable () -> Unit, actions: @Composable () -> Unit) =
    devicemanagement2.BrandingScaffold(navigationButton = closeButton, content = actions)

/** The factory reset help sheet: [onTellMeMore] is its email action, [onDismiss] closes it. */
@Composable
internal fun FactoryResetModal(isVisible: Boolean, onTellMeMore: () -> Unit, onDismiss: () -> Unit) =
    devicemanagement2.FactoryResetModal(visible = isVisible, onEmailClick = onTellMeMore, onModalDismissed = onDismiss)
