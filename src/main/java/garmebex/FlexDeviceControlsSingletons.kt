/*
 * Supplies composable lambdas for the flex device controls screen: a public one that draws a
 * design-system icon, and a private one that renders the full controls content from a fixed, fully
 * loaded sample state. The screen path builds each sub-state (preferences, device status, header
 * image, charge summary, telemetry) and nests them into one controls view state. It hands that
 * state to DeviceControlsContent with an action handler that discards every action and renderers
 * whose slots draw nothing. Each lambda is a property of an object, so it is created once and the
 * same instance is reused by every caller.
 */
package garmebex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.charge.ChargePreference
import app.charging.ui.ChargeStates
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.charging.ui.LoadedFlexDeviceStatusCard.CardCta
import app.charging.ui.LoadedFlexDeviceStatusCard.HintTextType
import app.charging.ui.LoadedFlexDeviceStatusCard.MessageType
import design.DesignDrawables
import design.DesignStrings
import app.device.control.DeviceControlRenderers
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel
import app.flex.device.FlexDeviceChargeSummaryViewModel
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageState
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewState
import app.flex.device.FlexDevicePreferencesViewModel
import app.flex.device.FlexDeviceStatusViewModel
import app.flex.device.FlexDeviceTelemetryViewModel
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalTime
import quickactions.QuickActionEvent
import tariff.TariffSwitchCard
import beldelia.ui.PromoAction
import coral.theme.CoralTheme

/**
 * Composable lambdas shared by the flex device controls screen.
 */
object FlexDeviceControlsSingletons {
    /**
     * Public entry for the icon; the lambda only delegates to renderIcon, so changes to the icon
     * belong there.
     */
    val iconComposable: @Composable () -> Unit =
        @Composable { renderIcon() }

    /**
     * The run block just yields the lambda, so the property stores a single lambda that forwards
     * to renderScreen each time it is composed.
     */
    private val screenComposable: @Composable () -> Unit =
        run {
            @Composable {
                renderScreen()
            }
        }

    @Composable
    private fun renderScreen() {
        // The Box paints the theme background behind the whole controls content, so the sample
        // renders on the same colour as a themed screen.
        Box(Modifier.background(CoralTheme.colors.background)) {
            // Preferences sample with one ready-by time control set to 07:30 in a range from 04:00
            // to 11:00 with 30-minute steps; the range is seven hours wide, giving 14 steps, and
            // 07:30 sits exactly 7 steps after 04:00. Controls are enabled, and there is no
            // overlay, footer or navigation.
            val preferencesState = FlexDevicePreferencesViewModel.ViewState.Loaded(
                overlay = null,
                headerTitle = FlexDevicePreferencesViewModel.ViewState.HeaderTitle.ChargingPreferences,
                preferenceControls = listOf(
                    ChargePreference.BoundedTimePreference(
                        title = ChargePreference.ChargeState.ReadyByTime,
                        currentTime = LocalTime(7, 30),
                        range = LocalTime(4, 0)..LocalTime(11, 0),
                        step = DateTimePeriod(minutes = 30),
                    )
                ),
                preferenceEditState = FlexDevicePreferencesViewModel.PreferenceEditState.Idle,
                footer = null,
                arePreferenceControlsEnabled = true,
                navigationState = null
            )
            // Status sample: a connected message with a finish-sign-up call to action, a
            // start-test hint and the charging plug icon, with no extra status info.
            val deviceStatusState = FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Loaded(
                statusCard = LoadedFlexDeviceStatusCard(
                    message = MessageType.Connected,
                    cta = CardCta.FinishSignUp,
                    statusInfo = null,
                    hintTextType = HintTextType.StartTestInfo,
                    icon = ChargeStates.ChargingPlug
                )
            )
            // The header image is shown as loaded with the setup-complete charge state, not as
            // loading or hidden.
            val headerState = HeaderImageState.Loaded(ChargeStates.SetupComplete)
            // No last charge session is supplied, but the view-history button is still requested,
            // so the summary shows the button without session details.
            val chargeSummaryState = FlexDeviceChargeSummaryViewModel.ViewState.LoadedState(
                lastChargeSession = null,
                showViewChargeHistoryButton = true,
                navigationState = null
            )
            // Telemetry is loaded but empty, so the telemetry section gets a loaded state with no
            // entries.
            val telemetryState = FlexDeviceTelemetryViewModel.ViewState.LoadedViewState(
                telemetry = emptyList(),
            )
            // Assembles every sub-state into the loaded controls state; alert, overlay, navigation
            // and the sylaRa card are null, and the charge history promo is hidden.
            val controlsState = FlexDeviceControlsViewState.Loaded(
                navigationState = null,
                deviceAlert = null,
                deviceName = "test device",
                headerImage = headerState,
                status = deviceStatusState,
                preferences = preferencesState,
                telemetry = telemetryState,
                chargeSummary = chargeSummaryState,
                chargeHistoryPromoState = FlexDeviceChargeHistoryPromoViewModel.PromoViewState.PromoHiddenState,
                sylaRa = null,
                overlay = null,
            )

            // Actions go to noOpAction and every renderer body is empty, so device cards, quick
            // actions and the action sheet draw nothing and taps change nothing.
            DeviceControlsContent(
                state = controlsState,
                onAction = ::noOpAction,
                renderers = object : DeviceControlRenderers {
                    @Composable
                    override fun renderDeviceControls(deviceCard: DeviceCard, onDeviceClicked: (DeviceCard) -> Unit) {}

                    @Composable
                    override fun renderQuickActions(enabled: Boolean, deviceQuickAction: DeviceCardEventBase, onAction: (QuickActionEvent) -> Unit) {}

                    @Composable
                    override fun renderActionSheet(
                        sylaRaCard: TariffSwitchCard,
                        promoAction: PromoAction?,
                        onAction: (FlexDeviceControlsAction) -> Unit,
                    ) { }
                }
            )
        }
    }

    /**
     * Accepts and ignores every action, so interaction with the rendered content has no effect.
     */
    private fun noOpAction(action: FlexDeviceControlsAction) {}

    @Composable
    private fun renderIcon() {
        // The painter and the localized description are both resolved from resources during
        // composition.
        Icon(painterResource(DesignDrawables.icon), stringResource(DesignStrings.icon_description))
    }
}
