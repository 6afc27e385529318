/*
 * Turns a stream of view events into one ViewState for Compose UI, using a viewState overload that
 * receives the event flow, every injected repository, the payment instruction type and the logger.
 * The view model keeps no state of its own beyond these constructor dependencies.
 */
package paymentsettings

import account.AccountRepository
import app.endpoint.EndpointConfigProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import androidx.compose.runtime.Composable
import repository.LedgerRepository
import kotlinx.coroutines.flow.Flow
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionType

class UpdateStripeSetupIntentViewModel(

    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,

    private val paymentInstructionType: PaymentInstructionType,
    private val paymentDetailsRepository: PaymentInstructionRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val environmentRepository: EndpointConfigProvider,

    private val logger: AppLogger

) : ComposeViewModel<UpdateStripeSetupIntentViewModel.ViewEvent, UpdateStripeSetupIntentViewModel.ViewState>() {

    /**
     * Inputs passed into viewState: an id string, a Throwable wrapped as an error, or a
     * payload-free EmptyEvent.
     */
    sealed class ViewEvent {
        class IdEvent(val id: String) : ViewEvent()
        class ErrorEvent(val e: Throwable) : ViewEvent()
        object EmptyEvent : ViewEvent()
    }

    /**
     * Success carries client secret, publishable key and country code together; failures to load
     * the secret and failures to store the payment method are separate states, each keeping its
     * Throwable.
     */
    sealed class ViewState {
        object LoadingState : ViewState()
        data class Success(val clientSecret: String, val publishableKey: String, val countryCode: String) : ViewState()
        data class FailedToLoadClientSecret(val e: Throwable) : ViewState()
        data class FailedToStorePaymentMethod(val e: Throwable) : ViewState()
        object IdleState : ViewState()
    }

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState = viewState(
        events,
        accountRepository,
        ledgerRepository,
        paymentInstructionType,
        paymentDetailsRepository,
        krakenSelectionRepository,
        environmentRepository,
        logger,
    )

}
