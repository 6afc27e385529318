/*
 * Shows a scrolling list of smart devices of a single device type under a screen title, with every
 * row reading the one connection state held in the view state. Tapping a row sends a
 * DeviceSelected event for that row's device. Each row's content depends on the connection state:
 * a loading indicator while connecting, the name plus an error caption when disconnected or
 * unknown, and, once connected, the journey-complete event followed by onDeviceConnected.
 * Extension functions map each DeviceType to its icon and name resources.
 */
package app.devicelist

import app.ble.ConnectionState
import app.ixralor.ScreenTitle
import app.ixralor.StandardCard
import app.devices2.DeviceType
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import smartdevice.devicelist.SmartDeviceListViewModel.Event
import smartdevice.devicelist.SmartDeviceListViewModel.ViewState

@Composable
private fun DeviceListItem(
    deviceType: DeviceType,
    connectionState: ConnectionState,
    onDeviceConnected: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Every card, including the first one under the title, gets 40dp of top padding, and the whole
    // card is the click target for selection.
    StandardCard(
        modifier =
            Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
        onClick = onSelect,
        containerColor = CoralTheme.colors.cardBackground,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier =
                        Modifier
                            .padding(0.dp)
                            .background(CoralTheme.colors.iconBackground),
                ) {
                    Image(
                        painter = painterResource(deviceType.getDeviceTypeIconRes()),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp),
                    )
                }
                // These branches run while the row composes, not on a click, so in the Connected
                // state each composed row calls both callbacks.
                when (connectionState) {
                    is ConnectionState.Connected -> {
                        // A connected device ends the journey and is reported to the caller.
                        onDismiss()
                        onDeviceConnected()
                    }
                    is ConnectionState.Connecting -> {
                        LoadingIndicator(
                            modifier = Modifier.fillMaxWidth(),
                            size = IndicatorSize.ExtraSmall,
                        )
                    }
                    is ConnectionState.Disconnected, ConnectionState.Unknown -> DeviceNameContent(
                        deviceType,
                        isSelected = true,
                    )
                    else -> DeviceNameContent(deviceType)
                }
            }
            // The trailing icon is left out only while Connecting; in every other state it sits at
            // the far end of the card.
            if (connectionState != ConnectionState.Connecting) {
                Row(
                    horizontalArrangement = Arrangement.End,
                ) {
                    Icon(
                        painter = painterResource(DrawableRes.trailingIcon),
                        contentDescription = null,
                        tint = CoralTheme.colors.iconTint,
                    )
                }
            }
        }
    }
}

@Composable
private fun DeviceName(
    modifier: Modifier = Modifier,
    deviceType: DeviceType,
) {
    Text(
        text = stringResource(deviceType.getDeviceTypeNameRes()),
        modifier = modifier,
        style = CoralTheme.typography.body,
    )
}

/**
 * isSelected controls only the error caption, and the device name is always shown.
 */
@Composable
private fun DeviceNameContent(
    deviceType: DeviceType,
    isSelected: Boolean = false,
) {
    Column(
        modifier =
            Modifier.padding(
                start = 14.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp,
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        DeviceName(Modifier, deviceType)
        AnimatedVisibility(visible = isSelected) {
            ErrorText()
        }
    }
}

/**
 * Draws the device-list error message as a caption in the theme's error colour, with a small
 * bottom padding.
 */
@Composable
internal fun ErrorText() {
    Text(
        text = stringResource(StringRes.deviceListError),
        modifier = Modifier.padding(bottom = 2.dp),
        color = CoralTheme.colors.error,
        style = CoralTheme.typography.caption,
    )
}

/**
 * The title is the first lazy item, so it scrolls together with the rows, and an empty devices
 * list leaves only the title.
 */
@Composable
fun ListOfSmartDevices(
    deviceType: DeviceType,
    viewState: ViewState,
    title: String,
    actionEmitter: (Event) -> Unit,
    onDeviceConnected: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(24.dp),
    ) {
        item {
            ScreenTitle(title)
        }
        // Every row gets the same deviceType and the shared connection state; only the selection
        // event differs, because it captures that row's smartDevice.
        items(viewState.devices) { smartDevice ->
            DeviceListItem(
                deviceType = deviceType,
                connectionState = viewState.deviceConnectionState,
                onDeviceConnected = onDeviceConnected,
                onSelect = { actionEmitter(Event.DeviceSelected(smartDevice)) },
                onDismiss = { actionEmitter(Event.OnDeviceListJourneyComplete) },
            )
        }
    }
}

/**
 * The when has no else branch, so it compiles only while it covers every DeviceType value, and a
 * new type needs an icon mapping here.
 */
internal fun DeviceType.getDeviceTypeIconRes(): Int =
    when (this) {
        DeviceType.OHM -> DrawableRes.ohmIcon
        DeviceType.HeatpumpController -> DrawableRes.heatpumpControllerIcon
    }

/**
 * This follows the same exhaustive rule as the icon mapping, so each DeviceType must also be given
 * a name string here.
 */
internal fun DeviceType.getDeviceTypeNameRes(): Int =
    when (this) {
        DeviceType.OHM -> StringRes.ohmName
        DeviceType.HeatpumpController -> StringRes.heatpumpControllerName
    }
