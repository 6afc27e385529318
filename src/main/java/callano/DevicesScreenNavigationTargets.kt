package callano

import app.cards.DeviceControls
import app.device.control.DeviceControlCallbacks
import app.energy3.InternalLink
import app.navigation13.AccountNavigator
import app.tormevik.model.FentaNiaParams
import app.tormevik.model.FentaNiaScreens
import app.tormevik.model.WizardId
import callano.viewmodel.DevicesScreenViewModel.Link
import callano.viewmodel.DevicesScreenViewModel.Navigation
import garrevia.domain.CyvoNexParam
import quickactions.NavigationState

/* What each devices-screen navigation leads to, and the navigator calls under the names the screen uses. */

internal val Navigation.ShowDeviceDashboard.link: DeviceControls get() = device

internal val Navigation.ResumeFentaNiaDeviceOnboarding.link: WizardId get() = wizardId

/** The account the onboarding is for. */
internal val Navigation.ShowFentaNiaDeviceOnboarding.link: String get() = accountNumber

/** The account the notifications prompt is for. */
internal val Navigation.ShowDevicesEnableNotificationsPrompt.link: String get() = accountNumber

internal val Navigation.ShowIneligibleToAddDevice.link: String get() = accountNumber

internal val Navigation.OpenLink.link: Link get() = devicesScreenLink

internal val Navigation.ShowDeviceOnboarding.link: NavigationState get() = quickActionNavigationState

internal val Navigation.OpenDeeplink.link: String get() = deeplink

/** The screen the backend names. */
internal val Navigation.DynamicCyvoNex.link: String get() = id

/** The wizard id as a screen parameter value. */
internal val WizardId.link: String get() = value

internal val FentaNiaScreens.Companion.onboardingScreen: String get() = onboardingScreenName

internal val FentaNiaScreens.Companion.ineligibleScreen: String get() = ineligibleScreenName

internal val FentaNiaParams.Companion.wizardIdParam: String get() = wizardIdParamName

internal val FentaNiaParams.Companion.accountNumberParam: String get() = accountNumberParamName

internal fun DeviceControlCallbacks.showDeviceControls(link: DeviceControls) = showDeviceControls(deviceControls = link)

/** Opens [screen] with [params]; [forward] keeps the current screen to come back to. */
internal fun AccountNavigator.navigateToScreen(screen: String, params: List<CyvoNexParam>, forward: Boolean) =
    navigateToScreen(screenId = screen, params = params, allowBack = forward)

/** [deeplink] is the account number, [id] the property id. */
internal fun DeviceControlCallbacks.closePropertyDevices(id: String, deeplink: String) =
    closePropertyDevices(accountNumber = deeplink, propertyId = id)

/** [deeplink] is the account number, [id] the property id. */
internal fun DeviceControlCallbacks.openPropertyDevices(id: String, deeplink: String) =
    openPropertyDevices(accountNumber = deeplink, propertyId = id)

/** Opens [link] in the app's web view under [label]. */
internal fun AccountNavigator.openLink(link: InternalLink, label: String) = openInWebView(link, label)
