/*
 * Renders the device status section from a FlexDeviceStatusViewState: a titled surface holding a
 * shimmering placeholder while loading, an error card with a retry button, or a status card built
 * from the loaded data. An optional markdown hint follows outside the surface. User actions and
 * one-time acknowledgements go back through onAction as FlexDeviceStatusEvent values. When the
 * loaded state carries a navigation target or an overlay, effects pass it to the caller's
 * callbacks and then report it handled. The private extensions at the end map the CTA, hint, error
 * and message enums to string resources during composition.
 */
package controls.status

import androidx.compose.ui.res.stringResource
import app.charging.ui.ChargeDialogContract
import app.charging.ui.ChargingIcon
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.charging.ui.LoadedFlexDeviceStatusCard.CardCta
import app.charging.ui.LoadedFlexDeviceStatusCard.HintTextType
import app.charging.ui.LoadedFlexDeviceStatusCard.MessageType
import app.charging.ui.SpinnerVisual
import app.ixralor.MarkdownText
import app.ixralor.PlaceholderSpacer
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusEvent
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Error
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Error.ErrorMessage
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Loaded
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Loading
import app.flex.device.FlexDeviceStatusViewModel.NavigationState
import app.ui.actionrow.Asset
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.StatusAction
import app.ui.actionrow.statusCard
import coral.theme.CoralTheme
import coral.theme.shimmer
import garmebex.BillingViewState
import garmebex.Icons
import garmebex.toDrawableRes
import garmebex.toLottieRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own: it reads only state and reports through the callbacks, so the caller
 * has to supply the updated state after each event for the screen to change.
 */
@Composable
fun FlexDeviceStatus(
    state: FlexDeviceStatusViewState,
    onAction: (FlexDeviceStatusEvent) -> Unit,
    onNavigateToFentaNiaOnboardingScreen: (wizardId: String) -> Unit,
    onNavigateToFentaNiaReAuthScreen: (wizardId: String) -> Unit,
    onShowOverlay: (ChargeDialogContract) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column stacks the surface and the optional hint 12dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        Surface(
            color = CoralTheme.colors.surface,
            contentColor = CoralTheme.colors.onSurface,
            shape = CoralTheme.shapes.medium,
        ) {
            // animateContentSize smooths the height change when the content switches between the
            // placeholder, the error card and the status card.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 20.dp,
                    )
                    .animateContentSize(),
            ) {
                // The title shows in every state, so only the area below it changes with state.
                Text(
                    stringResource(BillingViewState.deviceStatusTitle),
                    style = CoralTheme.typography.headline,
                )
                when (state) {
                    Loading -> {
                        // Placeholder is as tall as one line of body text plus 32dp.
                        val placeholderHeight = with(LocalDensity.current) {
                            // The measured text height is in pixels, so it is converted to dp with
                            // the current density before the 32dp is added. For example, a 40px
                            // line at density 2.0 gives 20dp + 32dp = 52dp.
                            rememberTextMeasurer()
                                .measure("", style = CoralTheme.typography.body)
                                .size.height.toDp()
                        } + 32.dp
                        // The shimmer colour is drawn at 20% alpha over the placeholder colour.
                        PlaceholderSpacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(placeholderHeight),
                            placeHolderColor = CoralTheme.colors.placeholder,
                            animationColor = CoralTheme.colors.shimmer.copy(alpha = 0.2f),
                        )
                    }

                    is Error -> {
                        // The error text comes from the ErrorMessage mapping further down. The
                        // retry button only sends Refresh and leaves the reload to the handler of
                        // that event.
                        ErrorCard(
                            message = state.message.localizedMessage,
                            onAction = { onAction(FlexDeviceStatusEvent.Refresh) },
                        )
                    }

                    is Loaded -> {
                        // The CTA's enabled flag comes from the state, not from the card, so the
                        // same card can appear with its button disabled.
                        DeviceStatusCard(
                            card = state.statusCard,
                            enabled = state.isStatusCardCtaEnabled,
                            onAction = onAction,
                        )

                        // Navigation happens in an effect keyed on navigationState, so it runs
                        // once per new non-null navigationState rather than on every
                        // recomposition, and OnNavigationHandled then clears it.
                        HandleNavigation(
                            navigationState = state.navigationState,
                            onNavigateToFentaNiaOnboardingScreen = onNavigateToFentaNiaOnboardingScreen,
                            onNavigateToFentaNiaReAuthScreen = onNavigateToFentaNiaReAuthScreen,
                            onNavigationHandled = { onAction(FlexDeviceStatusEvent.OnNavigationHandled) },
                        )

                        // Keyed on the overlay value: a new non-null overlay is shown once and
                        // then acknowledged with OnOverlayHandled. A later state holding an equal
                        // overlay does not restart the effect, and a null overlay does nothing.
                        LaunchedEffect(state.overlay) {
                            state.overlay?.let {
                                onShowOverlay(it)
                                onAction(FlexDeviceStatusEvent.OnOverlayHandled)
                            }
                        }
                    }
                }
            }
        }

        // The hint sits outside the surface and appears only for a Loaded state whose card has a
        // hintTextType. Loading and Error never show one.
        when (state) {
            is Error,
            Loading,
                -> Unit

            is Loaded -> state.statusCard.hintTextType?.let {
                HintText(
                    text = it.localizedMessage,
                )
            }
        }
    }
}

@Composable
private fun HintText(
    text: String,
) {
    // Rendered as markdown in caption style. The 16dp horizontal padding matches the start and end
    // padding of the surface's content.
    MarkdownText(
        content = text,
        style = CoralTheme.typography.caption,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    onNavigateToFentaNiaOnboardingScreen: (wizardId: String) -> Unit,
    onNavigateToFentaNiaReAuthScreen: (wizardId: String) -> Unit,
    onNavigationHandled: () -> Unit,
) {
    // Each change of navigationState restarts this effect. The when has to list null because the
    // parameter is nullable.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.ShowFentaNiaOnboardingScreen -> {
                // For example, ShowFentaNiaOnboardingScreen with wizardId "w1" calls the
                // onboarding callback with "w1" and then onNavigationHandled.
                onNavigateToFentaNiaOnboardingScreen(navigationState.wizardId)
            }

            is NavigationState.ShowFentaNiaReAuthScreen -> {
                onNavigateToFentaNiaReAuthScreen(navigationState.wizardId)
            }

            null -> Unit
        }
        // The acknowledgement is sent only after a real navigation, so a null state sends no extra
        // OnNavigationHandled event.
        navigationState?.let {
            onNavigationHandled()
        }
    }
}

@Composable
private fun DeviceStatusCard(
    card: LoadedFlexDeviceStatusCard,
    enabled: Boolean,
    onAction: (FlexDeviceStatusEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // As an expression this when must be exhaustive, so a new kind of card icon will not
        // compile until it gets a branch here. ChargingIcon becomes a static drawable and
        // SpinnerVisual becomes a Lottie animation.
        val asset = when (val visual = card.icon) {
            is ChargingIcon -> Asset.ImageAsset(visual.toDrawableRes(), null)
            is SpinnerVisual -> Asset.LottieAsset(visual.toLottieRes())
        }

        // The MessageType is resolved to a string before it reaches statusCard, which receives
        // plain text.
        val message = card.message.localizedMessage()
        statusCard(
            asset = asset,
            message = message,
            modifier = Modifier.fillMaxWidth(),
            ctaAction = card.cta?.let {
                // No button is built when card.cta is null. A click sends OnCtaClick carrying the
                // original CardCta, so CTAs that share a label still produce different events.
                StatusAction(
                    text = stringResource(it.localizedActionText),
                    buttonStyle = ButtonStyle.Primary,
                    onClick = { onAction(FlexDeviceStatusEvent.OnCtaClick(it)) },
                    enabled = enabled,
                )
            },
        )

        // Extra status info is drawn under the card only when the card has some.
        card.statusInfo?.let { statusInfo(it) }
    }
}

@Composable
private fun ErrorCard(
    message: String,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the status card, the error card always has a button, and it passes no enabled value,
    // so retry is never tied to isStatusCardCtaEnabled.
    statusCard(
        asset = Asset.ImageAsset(Icons.Error),
        message = message,
        modifier = modifier.fillMaxWidth(),
        ctaAction = StatusAction(
            text = stringResource(BillingViewState.errorCardCta),
            buttonStyle = ButtonStyle.Primary,
            onClick = onAction,
        ),
    )
}

/**
 * Several CTAs share one label. StopBumpCharge and Disable both show ctaStopOrDisable, and
 * ResolveTestChargeFail, ConnectionInProgress and ReAuth all show ctaResolve. A new CardCta value
 * needs a branch here before it will compile.
 */
private val CardCta.localizedActionText: Int
    get() = when (this) {
        CardCta.StartTest -> BillingViewState.ctaStartTest
        CardCta.FinishSignUp -> BillingViewState.ctaFinishSignUp
        CardCta.StopBumpCharge -> BillingViewState.ctaStopOrDisable
        CardCta.SwitchSmartControlOn -> BillingViewState.ctaSwitchSmartControlOn
        CardCta.ResolveTestChargeFail -> BillingViewState.ctaResolve
        CardCta.Disable -> BillingViewState.ctaStopOrDisable
        CardCta.ConnectionInProgress -> BillingViewState.ctaResolve
        CardCta.ReAuth -> BillingViewState.ctaResolve
    }

private val HintTextType.localizedMessage: String
    /**
     * The getter is composable because stringResource reads the current resources, so this
     * property can only be read during composition. StartTestInfo is the only hint type handled.
     */
    @Composable get() = when (this) {
        HintTextType.StartTestInfo -> stringResource(BillingViewState.hintStartTestInfo)
    }

private val FlexDeviceStatusViewState.Error.ErrorMessage.localizedMessage: String
    /**
     * GenericError is the only ErrorMessage handled, so every error state shows the same text.
     */
    @Composable get() = when (this) {
        ErrorMessage.GenericError -> stringResource(BillingViewState.errorGeneric)
    }

@Composable
private fun MessageType.localizedMessage(): String = when (this) {
    MessageType.Charging -> stringResource(BillingViewState.messageCharging)
    MessageType.Discharging -> stringResource(BillingViewState.messageDischarging)
    MessageType.DischargingToHome -> stringResource(BillingViewState.messageDischargingToHome)
    MessageType.DischargingToGrid -> stringResource(BillingViewState.messageDischargingToGrid)
    MessageType.ChargingViaSolar -> stringResource(BillingViewState.messageChargingViaSolar)
    MessageType.ChargingViaGrid -> stringResource(BillingViewState.messageChargingViaGrid)
    MessageType.SetupComplete -> stringResource(BillingViewState.messageSetupComplete)
    MessageType.Idle -> stringResource(BillingViewState.messageIdle)
    MessageType.TestChargeProgress -> stringResource(BillingViewState.messageTestChargeProgress)
    MessageType.BumpCharging -> stringResource(BillingViewState.messageBumpCharging)
    MessageType.AwaitingTestChargeStart -> stringResource(BillingViewState.messageAwaitingTestChargeStart)
    MessageType.LostConnection -> stringResource(BillingViewState.messageLostConnection)
    MessageType.TormeVik -> stringResource(BillingViewState.messageTormeVik)
    MessageType.Connected -> stringResource(BillingViewState.messageConnected)
    MessageType.SmartControlReady -> stringResource(BillingViewState.messageSmartControlReady)
    MessageType.TestChargeNotAvailable -> stringResource(BillingViewState.messageTestChargeNotAvailable)
    MessageType.SmartControlNotAvailable -> stringResource(BillingViewState.messageSmartControlNotAvailable)
    MessageType.TestChargeFailed -> stringResource(BillingViewState.messageTestChargeFailed)
    MessageType.ConnectionInProgress -> stringResource(BillingViewState.messageConnectionInProgress)
    MessageType.SmartControl -> stringResource(BillingViewState.messageSmartControl)
    MessageType.SmartControlOff -> stringResource(BillingViewState.messageSmartControlOff)
    MessageType.Disconnected -> stringResource(BillingViewState.messageDisconnected)
}
