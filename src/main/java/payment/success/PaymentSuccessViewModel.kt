/*
 * Builds the payment-success screen state from a flow of user events. The class holds its
 * dependencies and the payment details, and a factory supplies the dependencies while the caller
 * passes the amount and referring screen. viewState hands everything to a private composable that
 * sends analytics, collects events into a remembered navigation state and returns a
 * PaymentSuccessViewState with the formatted amount. A navigation request stays in the state until
 * a NavigationFinished event resets it to null.
 */
package payment.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.energy3.LinkResult
import app.money.MoneyFormatter
import app.money2.Money
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.ui.config.PaymentUiConfiguration
import navigation3.ScreenProvider
import kotlinx.coroutines.flow.Flow

class PaymentSuccessViewModel(
    private val moneyFormatter: MoneyFormatter,
    private val analyticsProvider: AnalyticsProvider,
    private val paymentAmount: Money,
    private val successReferringScreen: ReferringScreen,
    private val configuration: ScreenProvider,
) : ComposeViewModel<PaymentSuccessEvent, PaymentSuccessViewState>() {

    /**
     * As a fun interface it can be implemented with a lambda that takes only the per-payment
     * values.
     */
    fun interface PaymentSuccessViewModelFactory :
        ComposeViewModelFactory<PaymentSuccessEvent, PaymentSuccessViewState> {
        fun createViewModel(
            paymentAmount: Money,
            successReferringScreen: ReferringScreen,
        ): ComposeViewModel<PaymentSuccessEvent, PaymentSuccessViewState>
    }

    /**
     * Holds the shared dependencies once and pairs them with each payment's amount and referring
     * screen.
     */
    class DefaultPaymentSuccessViewModelFactory(
        private val moneyFormatter: MoneyFormatter,
        private val analyticsProvider: AnalyticsProvider,
        private val configuration: ScreenProvider,
    ) : PaymentSuccessViewModelFactory {
        override fun createViewModel(
            paymentAmount: Money,
            successReferringScreen: ReferringScreen,
        ): ComposeViewModel<PaymentSuccessEvent, PaymentSuccessViewState> {
            return PaymentSuccessViewModel(
                moneyFormatter,
                analyticsProvider,
                paymentAmount,
                successReferringScreen,
                configuration,
            )
        }
    }

    @Composable
    override fun viewState(
        events: Flow<PaymentSuccessEvent>,
    ): PaymentSuccessViewState {
        return viewState(
            events = events,
            paymentAmount = paymentAmount,
            successReferringScreen = successReferringScreen,
            moneyFormatter = moneyFormatter,
            analyticsProvider = analyticsProvider,
            configuration = configuration.invoke().paymentUi,
        )
    }
}

@Composable
private fun viewState(
    events: Flow<PaymentSuccessEvent>,
    paymentAmount: Money,
    successReferringScreen: ReferringScreen,
    moneyFormatter: MoneyFormatter,
    analyticsProvider: AnalyticsProvider,
    configuration: PaymentUiConfiguration
): PaymentSuccessViewState {
    // remember keeps this state across recompositions, so a navigation request survives until it
    // is reset.
    val navigationState = remember { mutableStateOf<PaymentSuccessNavigationState?>(null) }
    // Keyed on analyticsProvider, so the screen view and success event are sent once when this
    // enters composition, and again only if a different provider instance is passed.
    LaunchedEffect(analyticsProvider) {
        analyticsProvider.trackScreen(AnalyticsScreen.OneOffPaymentSuccess)
        analyticsProvider.sendEvent(AnalyticsEvent.OneOffPaymentSuccessful)
    }
    // Collection runs until this effect leaves composition or a key changes; navigationState is
    // remembered, so in practice only a new events flow restarts it.
    LaunchedEffect(events, navigationState) {
        events.collect { event ->
            when (event) {
                PaymentSuccessEvent.GoBackButtonClicked -> {
                    navigationState.value = PaymentSuccessNavigationState.Billing
                }

                PaymentSuccessEvent.ReconnectSmartMeterInstructionsLinkClicked -> {
                    // If the configuration has no reconnect link, requireNotNull throws
                    // IllegalArgumentException inside the collecting coroutine when the link is
                    // tapped.
                    val reconnectSmartMeterLink = requireNotNull(configuration.reconnectSmartMeterLink) { "ReconnectSmartMeterLink must be provided when prepay is enabled" }
                    navigationState.value = PaymentSuccessNavigationState.OpenLink(
                        paymentSuccessLink = PaymentSuccessLink.ReconnectSmartMeterLink(LinkResult(reconnectSmartMeterLink)),
                    )
                }

                // With the value reset to null, the next view state carries no navigation, so a
                // request that has been acted on does not show up again.
                PaymentSuccessEvent.NavigationFinished -> {
                    navigationState.value = null
                }
            }
        }
    }
    // The amount is formatted again on every recomposition, not cached.
    val formattedPaymentAmount = moneyFormatter.formatWithNonBreakingMinus(paymentAmount)
    // The when must cover every subtype of the sealed ReferringScreen, so adding one needs a new
    // branch; both current branches build the same state.
    return when (successReferringScreen) {
        ReferringScreen.OneOff -> {
            PaymentSuccessViewState(
                formattedPaymentAmount = formattedPaymentAmount,
                navigationState = navigationState.value,
                referringScreen = successReferringScreen
            )
        }
        is ReferringScreen.TopUp -> {
            PaymentSuccessViewState(
                formattedPaymentAmount = formattedPaymentAmount,
                navigationState = navigationState.value,
                referringScreen = successReferringScreen
            )
        }
    }
}
