/*
 * Renders the charging preferences card for each state of the preferences view model and turns
 * taps into its events. The Loaded and ReadOnlyDeviceHack branches first hand any pending
 * navigation state to HandleNavigation, and Loaded also passes its overlay on; each then sends the
 * matching handled event so the view model can clear it. The Loaded, ReadOnlyDeviceHack and Error
 * branches draw inside PreferencesSurface, which adds the title row and info button, with rows
 * drawn by PreferenceRow. Loading shows only an indicator and Hidden draws nothing.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.ChargePreference
import app.charging.ui.ChargeDialogContract
import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.flex.device.FlexDevicePreferencesViewModel.NavigationState
import app.flex.device.FlexDevicePreferencesViewModel.ViewState
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.CoralButton
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import garmebex.R

/**
 * The charging preferences card of [state]: each preference with its current value (a tap starts
 * editing it while the controls are enabled) and the footer's charge button. The state's pending
 * navigation goes to [onOpenExplainer] or [onOpenApp] and its overlay to [onShowOverlay]; each is
 * reported handled once passed on.
 */
@Composable
fun ControlsCard(
    state: ViewState,
    onAction: (Event) -> Unit,
    onShowOverlay: (ChargeDialogContract) -> Unit,
    onOpenExplainer: (deviceId: String) -> Unit,
    onOpenApp: (androidAppPackageUri: String, iosAppLinkUri: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is ViewState.Loaded -> {
            HandleNavigation(state.navigationState, onAction, onOpenExplainer, onOpenApp)
            val overlay = state.overlay
            // Keyed on the overlay, so the effect runs once per distinct overlay value: an equal
            // overlay in a later state is not shown again, and a null overlay does nothing.
            // OnOverlayHandled is sent only after the overlay has been passed on.
            LaunchedEffect(overlay) {
                if (overlay != null) {
                    onShowOverlay(overlay)
                    onAction(Event.OnOverlayHandled)
                }
            }
            // Every row gets the same enabled flag, so either all preferences can be tapped or
            // none can; each tap sends OnPreferenceClicked carrying that row's preference.
            PreferencesSurface(modifier, onInfoClick = { onAction(Event.OnInfoButtonClicked) }) {
                state.preferenceControls.forEach { preference ->
                    PreferenceRow(
                        preference = preference,
                        enabled = state.arePreferenceControlsEnabled,
                        onClick = { onAction(Event.OnPreferenceClicked(preference)) },
                    )
                }
                // With no footer there is no button. The button shows a spinner while its state is
                // Loading and is tappable only when the footer's button says it is enabled.
                state.footer?.let { footer ->
                    // The footer's button starts a boost charge.
                    CoralButton(
                        text = stringResource(R.string.charge_history_boost_charge),
                        onClick = { onAction(Event.OnTapFooterButton(footer)) },
                        modifier = Modifier.fillMaxWidth(),
                        isLoading = footer.button.state == app.charge.BumpChargeState.ChargeButton.ButtonState.Loading,
                        isEnabled = footer.button.isEnabled,
                    )
                }
            }
        }

        is ViewState.ReadOnlyDeviceHack -> {
            // The read-only state handles navigation like Loaded but carries no overlay, so
            // nothing here calls onShowOverlay.
            HandleNavigation(state.navigationState, onAction, onOpenExplainer, onOpenApp)
            PreferencesSurface(modifier, onInfoClick = { onAction(Event.OnInfoButtonClicked) }) {
                // Rows are always disabled with an empty click handler, so the read-only device
                // shows its values without starting an edit.
                state.preferenceModels.forEach { preference ->
                    PreferenceRow(preference = preference, enabled = false, onClick = {})
                }
                // The only action in this state is this button, which sends
                // OnReadOnlyDeviceHackClicked.
                CoralButton(
                    text = stringResource(BrisaTecStrings.title),
                    onClick = { onAction(Event.OnReadOnlyDeviceHackClicked) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        is ViewState.Error -> {
            // The error card keeps the title and info button but has no rows, and no navigation is
            // handled in this state.
            PreferencesSurface(modifier, onInfoClick = { onAction(Event.OnInfoButtonClicked) }) {
                Text(
                    text = stringResource(
                        when (state.message) {
                            // Each error message maps to its own string: an unreachable network to
                            // the network error text, a GenericError to the API error text.
                            ViewState.Error.ErrorMessage.NetworkUnreachable -> BrisaTecStrings.networkError
                            ViewState.Error.ErrorMessage.GenericError -> BrisaTecStrings.apiError
                        }
                    ),
                    style = CoralTheme.typography.body,
                )
            }
        }

        // Only the caller's modifier is widened to full width; no surface or title is drawn while
        // loading.
        ViewState.Loading -> LoadingIndicator(modifier.fillMaxWidth())

        // Hidden draws nothing and handles no navigation or overlay.
        ViewState.Hidden -> Unit
    }
}

@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    onAction: (Event) -> Unit,
    onOpenExplainer: (deviceId: String) -> Unit,
    onOpenApp: (androidAppPackageUri: String, iosAppLinkUri: String) -> Unit,
) {
    // Keyed on the navigation state, so a given destination is opened once; when an equal state
    // arrives again the effect does not rerun.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.GoToExternalApp ->
                onOpenApp(navigationState.androidAppPackageUri, navigationState.iosAppLinkUri)
            is NavigationState.GoToFentaNiaExplainedScreen -> onOpenExplainer(navigationState.deviceId)
            // With no pending navigation the effect returns early, so OnNavigationHandled is sent
            // only after a destination has been opened.
            null -> return@LaunchedEffect
        }
        onAction(Event.OnNavigationHandled)
    }
}

/**
 * The shared frame for every card state with content: a medium-shaped surface in the theme's
 * surface colours, 16dp padding, and 12dp between the title row and each child.
 */
@Composable
private fun PreferencesSurface(
    modifier: Modifier,
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = CoralTheme.colors.surface,
        contentColor = CoralTheme.colors.onSurface,
        shape = CoralTheme.shapes.medium,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Title on the left, info button on the right; the button calls onInfoClick, which
            // every caller in this file sets to send OnInfoButtonClicked.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(BrisaTecStrings.title), style = CoralTheme.typography.heading)
                IconButton(onClick = onInfoClick) {
                    Icon(Icons.Filled.Info, contentDescription = stringResource(BrisaTecStrings.infoContentDescription))
                }
            }
            content()
        }
    }
}

@Composable
private fun PreferenceRow(
    preference: ChargePreference,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Clickability follows enabled, so a disabled row ignores taps; every row carries the same
    // test tag, so tests find the rows as a group.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 8.dp)
            .testTag("chargePreference"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each preference kind shows a title on the left and its current value on the right.
        when (preference) {
            is ChargePreference.BoundedTimePreference -> {
                Text(stringResource(BrisaTecStrings.TITLE), style = CoralTheme.typography.body)
                // The time is shown through its toString, with no formatting applied here.
                Text(preference.currentTime.toString(), style = CoralTheme.typography.body)
            }

            is ChargePreference.PercentagePreference -> {
                // Absolute and relative percentage preferences differ only in their title.
                Text(
                    stringResource(
                        when (preference) {
                            is ChargePreference.PercentagePreference.Absolute -> BrisaTecStrings.absolutePreferenceTitle
                            is ChargePreference.PercentagePreference.Relative -> BrisaTecStrings.relativePreferenceTitle
                        }
                    ),
                    style = CoralTheme.typography.body,
                )
                // The percentage gets a percent sign appended, so a currentPercentage of 80 reads
                // 80%.
                Text("${preference.currentPercentage}%", style = CoralTheme.typography.body)
            }
        }
    }
}
