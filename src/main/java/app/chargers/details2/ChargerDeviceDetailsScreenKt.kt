/*
 * Shows a charger's connection details for one device UUID. It gets a view model for that UUID,
 * collects its state flow, and renders one of three bodies inside a branded scaffold whose back
 * button calls navigator.goBack(). The error state draws an empty body, the loading state draws a
 * centered indicator, and the loaded state lists the BLE pin, the serial number and the
 * access-point password. Each value appears as IxraLorText in a trailing slot with the secondary
 * icon.
 */
package app.chargers.details2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bluetooth.OEChargerBrandingScaffold as ChargerBrandingScaffold
import app.kraken.charging.DrawableIds
import app.chargers.settings.DeviceDetailsViewModel as ChargerDeviceDetailsViewModel
import app.chargers.settings.DeviceDetailsState
import app.ixralor.IxraLorText
import app.mvi.androidArchitectureViewModel
import viewmodel.composeViewModel
import app.navigation13.AccountNavigator
import app.ui.actionrow.ActionMenu
import app.ui.actionrow.ActionRowMenuItem
import coral.ui.ToolbarBackButton as BackButton
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.addTextRowWithDefaults
import coral.theme.CoralTheme

@Composable
fun ChargerDeviceDetailsScreen(
    navigator: AccountNavigator,
    deviceUUID: String
) {
    // The create lambda is remembered per deviceUUID, so recompositions pass the same lambda
    // instance and a new one is built only when the UUID changes.
    val viewModel = composeViewModel<ChargerDeviceDetailsViewModel.DeviceDetailsViewModelFactory, Any, DeviceDetailsState>(
        create = remember(deviceUUID) {
            { factory: ChargerDeviceDetailsViewModel.DeviceDetailsViewModelFactory ->
                factory.createViewModel(
                    deviceUUID,
                )
            }
        }
    )
    // The flow reference is captured on first composition, and collectAsState then recomposes the
    // screen on every emitted state.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value
    // The bound reference is remembered per viewModel, so its identity stays stable across
    // recompositions for as long as the view model is unchanged.
    val onActionReference = remember(viewModel) { viewModel::onAction }
    val (state, onAction) = Pair(viewState, onActionReference)

    ChargerBrandingScaffold(
        navigationButton = { BackButton { navigator.goBack() } },
    ) {
        // Because state is a local val, each branch smart-casts it, so the loaded branch can read
        // blePin, serialNumber and accessPointPassword directly.
        when (state) {
            is DeviceDetailsState.ErrorState -> {}

            is DeviceDetailsState.LoadingState ->
                Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
                    LoadingIndicator()
                }

            is DeviceDetailsState.LoadedState ->
                Column {
                    // onClick does nothing; copying is handled by IxraLorText in the trailing
                    // slot.
                    ActionRowMenuItem(
                        text = "BLE Pin",
                        modifier = Modifier.padding(vertical = 24.dp),
                        onClick = {},
                        trailingIcon = TrailingSlot.Content {
                            IxraLorText(
                                color = CoralTheme.colors.content,
                                text = state.blePin,
                                textStyle = CoralTheme.typography.body,
                                iconRes = DrawableIds.iconSecondary,
                            )
                        }
                    )
                    // Rows are added in builder order: serial number first, then password, each
                    // with a 6dp bottom gap and a no-op click.
                    ActionMenu {
                        addTextRowWithDefaults(
                            text = { "AP SSID/Serial no." },
                            modifier = Modifier.padding(bottom = 6.dp),
                            onClick = {},
                            trailingSlot = {
                                TrailingSlot.Content {
                                    IxraLorText(
                                        color = CoralTheme.colors.content,
                                        text = state.serialNumber,
                                        textStyle = CoralTheme.typography.body,
                                        iconRes = DrawableIds.iconSecondary,
                                    )
                                }
                            }
                        )
                        // The access-point password is shown in plain text, the same way as the
                        // serial number.
                        addTextRowWithDefaults(
                            text = { "Password" },
                            modifier = Modifier.padding(bottom = 6.dp),
                            onClick = {},
                            trailingSlot = {
                                TrailingSlot.Content {
                                    IxraLorText(
                                        color = CoralTheme.colors.content,
                                        text = state.accessPointPassword,
                                        textStyle = CoralTheme.typography.body,
                                        iconRes = DrawableIds.iconSecondary,
                                    )
                                }
                            }
                        )
                    }
                }
        }
    }
}
