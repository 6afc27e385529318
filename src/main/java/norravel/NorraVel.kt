/*
 * Renders the loaded list of device cards and turns the view state's navigation state into a
 * one-time selection callback. Taps on a card do not call onDeviceSelected directly. They go to
 * onAction as DeviceTapped events. onDeviceSelected is reached only when navigationState becomes
 * HandleDeviceSelected, after which a NavigationHandled event follows. DeviceStatusItem and
 * getMessage turn a StatusIndicator into an optional tinted leading icon and a localized pill
 * label.
 */
package norravel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.DeviceCard
import app.cards.StatusIndicator
import app.cards.StatusIndicator.AuthenticationFailed
import app.cards.StatusIndicator.Boosting
import app.cards.StatusIndicator.Charging
import app.cards.StatusIndicator.Connected
import app.cards.StatusIndicator.Discharging
import app.cards.StatusIndicator.Disconnected
import app.cards.StatusIndicator.Idle
import app.cards.StatusIndicator.LostConnection
import app.cards.StatusIndicator.Offline
import app.cards.StatusIndicator.Onboarding
import app.cards.StatusIndicator.TormeVik
import app.cards.StatusIndicator.SmartControl
import app.cards.StatusIndicator.SmartControlNotAvailable
import app.cards.StatusIndicator.SmartControlOff
import app.cards.StatusIndicator.SmartControlReady
import app.cards.StatusIndicator.TestChargeFailed
import app.cards.StatusIndicator.TestChargeNotAvailable
import app.device.control.DeviceControlRenderers
import app.resources.R
import callano.viewmodel.NorraVelViewModel.NorraVelEvent
import callano.viewmodel.NorraVelViewModel.NorraVelEvent.DeviceTapped
import callano.viewmodel.NorraVelViewModel.NorraVelEvent.NavigationHandled
import callano.viewmodel.NorraVelViewModel.NorraVelViewState
import callano.viewmodel.NorraVelViewModel.NavigationState

/**
 * Lays out an optional leading icon and a status pill in a row spaced 8dp apart; color tints only
 * the icon, never the pill.
 */
@Composable
fun DeviceStatusItem(
    status: StatusIndicator,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without the icon the pill sits first in the row, so the row is narrower rather than
        // leaving an empty slot.
        if (status.showLeadingIcon) {
            Image(
                painter = painterResource(R.drawable.ic_status_indicator),
                contentDescription = stringResource(R.string.status_indicator_icon_description),
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(color)
            )
        }
        // The minimum width follows font size, so at fontScale 1.3 the pill is at least 130dp wide
        // and longer labels keep room.
        StatusPill(
            modifier = Modifier.widthIn(min = 100.dp.growWithFontSize()),
            text = status.getMessage(),
            statusType = status.type,
        )
    }
}

/**
 * Draws the device controls and, in the same composition, watches navigationState, so list
 * rendering and navigation share one viewState snapshot.
 */
@Composable
fun NorraVel(
    viewState: NorraVelViewState.Loaded,
    onAction: (NorraVelEvent) -> Unit,
    onDeviceSelected: (DeviceCard) -> Unit,
    devicesSlotUi: DeviceControlRenderers
) {
    val devices = viewState.devices
    // A tap becomes a DeviceTapped event instead of an immediate selection; selection comes back
    // later through navigationState.
    val onDeviceClicked = { device: DeviceCard ->
        onAction(DeviceTapped(device))
    }
    // Passed to HandleNavigation and sent only after a selection has been delivered.
    val defaultAction = {
        onAction(NavigationHandled)
    }

    // 1. Render the Loaded State
    NorraVelLoaded(
        devices = devices,
        onDeviceClicked = onDeviceClicked,
        devicesSlotUi = devicesSlotUi
    )

    // 2. Handle Navigation (Side Effects)
    HandleNavigation(
        navigationState = viewState.navigationState,
        onDeviceSelected = onDeviceSelected,
        onNavigationHandled = defaultAction
    )
}

/**
 * Stateless list renderer: each card's controls are built entirely by devicesSlotUi, which also
 * receives the tap callback.
 */
@Composable
private fun NorraVelLoaded(
    devices: List<DeviceCard>,
    onDeviceClicked: (DeviceCard) -> Unit,
    devicesSlotUi: DeviceControlRenderers
) {
    // A plain Column composes every card at once, with no lazy loading, so all cards are laid out
    // even when off screen.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cards render in list order, one renderDeviceControls call each; an empty list yields an
        // empty Column.
        devices.forEach { device ->
            devicesSlotUi.renderDeviceControls(
                deviceCard = device,
                onDeviceSelected = onDeviceClicked
            )
        }
    }
}

/**
 * Runs as an effect keyed on the navigation state, so it fires once per HandleDeviceSelected
 * state rather than on every recomposition.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    onDeviceSelected: (DeviceCard) -> Unit,
    onNavigationHandled: () -> Unit
) {
    LaunchedEffect(navigationState) {
        // Null and every other navigation state do nothing, so only a selection triggers
        // callbacks.
        if (navigationState is NavigationState.HandleDeviceSelected) {
            // The selection is delivered first, then NavigationHandled is sent so the state can
            // leave HandleDeviceSelected.
            onDeviceSelected(navigationState.device)
            onNavigationHandled()
        }
    }
}

@Composable
fun StatusIndicator.getMessage(): String {
    // This when is returned as a value and has no else branch, so it must cover every
    // StatusIndicator subtype; adding a subtype needs a matching string here.
    return when (this) {
        is AuthenticationFailed -> stringResource(R.string.status_authentication_failed)
        is Boosting -> stringResource(R.string.status_boosting)
        is Charging -> stringResource(R.string.status_charging)
        is Connected -> stringResource(R.string.status_connected)
        is Discharging -> stringResource(R.string.status_discharging)
        is Disconnected -> stringResource(R.string.status_disconnected)
        is Idle -> stringResource(R.string.status_idle)
        is LostConnection -> stringResource(R.string.status_lost_connection)
        is Offline -> stringResource(R.string.status_offline)
        is Onboarding -> stringResource(R.string.status_onboarding)
        is TormeVik -> stringResource(R.string.status_smart_charging)
        is SmartControl -> stringResource(R.string.status_smart_control)
        is SmartControlNotAvailable -> stringResource(R.string.status_smart_control_not_available)
        is SmartControlOff -> stringResource(R.string.status_smart_control_off)
        is SmartControlReady -> stringResource(R.string.status_smart_control_ready)
        is TestChargeFailed -> stringResource(R.string.status_test_charge_failed)
        is TestChargeNotAvailable -> stringResource(R.string.status_test_charge_not_available)
    }
}
