/*
 * Defines the events, state and navigation targets for choosing a payment method for one ledger,
 * and the view model that turns a stream of those events into state. The Composable viewState
 * passes the event flow and every injected dependency to a viewState function that takes them as
 * arguments. FactoryImpl keeps the shared repositories, options source and analytics, and binds a
 * ledger number on each create call. ViewState.canContinue decides whether the user may proceed.
 */
package paymentsettings

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.kraken.selection.KrakenSelectionRepository
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import paymentmethods.SelectPaymentMethodOptions
import weblink.WebUri
import paymentsettings.SelectPaymentMethodViewModel.Event
import paymentsettings.SelectPaymentMethodViewModel.ViewState

class SelectPaymentMethodViewModel(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val accountRepository: AccountRepository,
    private val getSelectPaymentMethodOptions: SelectPaymentMethodOptions,
    private val analyticsProvider: AnalyticsProvider,
    private val ledgerNumber: LedgerNumber,
) : ComposeViewModel<Event, ViewState>() {

    /**
     * Only the ledger number varies per instance, so callers supply just that and the factory
     * supplies the rest.
     */
    internal interface Factory : ComposeViewModelFactory<Event, ViewState> {
        fun create(ledgerNumber: LedgerNumber): ComposeViewModel<Event, ViewState>
    }

    sealed class Event {
        data object NextButtonClicked : Event()
        data object NavigationFinished : Event()
        data class PaymentMethodSelected(val paymentMethod: PaymentMethod) : Event()
        data class OptInToggled(val optInDisclaimer: OptInDisclaimer) : Event()
        /**
         * Carries both the opt-in and the disclaimer, because a disclaimer inside an opt-in sits
         * in that opt-in's list, not in the ViewState map.
         */
        data class ToggleOptInDisclaimerAcknowledged(val optInDisclaimer: OptInDisclaimer, val disclaimer: Disclaimer) : Event()
        data class ToggleDisclaimerAcknowledged(val disclaimer: Disclaimer) : Event()
    }

    data class OptInDisclaimer(
        val type: OptInDisclaimerType,
        val selected: Boolean,
        val disclaimers: List<Disclaimer>,
    ) {
        // True when the opt-in is not selected or all of its disclaimers are acknowledged.
        val paymentMethodLink: Boolean
            get() = !selected || disclaimers.all(Disclaimer::acknowledged)

        sealed class OptInDisclaimerType {
            data object AutoPayUs : OptInDisclaimerType()
        }
    }

    data class Disclaimer(val acknowledged: Boolean)

    enum class PaymentMethod {
        BankDetails,
        CardDetails,
        Konbini,
    }

    /**
     * Standalone disclaimers are keyed by opt-in type, so each type holds at most one entry.
     */
    data class ViewState(
        val navigationState: NavigationState?,
        val selectedPaymentMethod: PaymentMethod?,
        val paymentMethodOptions: List<PaymentMethodOption>,
        val optInDisclaimers: List<OptInDisclaimer>,
        val disclaimers: Map<OptInDisclaimer.OptInDisclaimerType, Disclaimer>,
    ) {
        /**
         * Example: BankDetails chosen, the map empty (so all() is true), and AutoPayUs selected
         * with one unacknowledged disclaimer gives false; unselecting that opt-in makes it true.
         */
        val canContinue: Boolean
            get() = selectedPaymentMethod != null &&
                disclaimers.values.all(Disclaimer::acknowledged) &&
                optInDisclaimers.all(OptInDisclaimer::paymentMethodLink)
    }

    /**
     * Every subtype exposes a link through the base constructor, so navigation can read link
     * without knowing the subtype.
     */
    sealed class PaymentMethodDetails(val link: InternalLink) {
        data class LinkBank(val paymentMethodLink: InternalLink) : PaymentMethodDetails(paymentMethodLink)
        data class CreditDebitCard(val paymentMethodLink: InternalLink) : PaymentMethodDetails(paymentMethodLink)
        /**
         * Builds its link from the account number inserted into a fixed web path, instead of
         * taking a link.
         */
        data class UnitedStatesAchDetails(val accountNumber: String) : PaymentMethodDetails(
            LinkResult(WebUri.parse("https://utility.example/account/$accountNumber/settings#payment-card")),
        )
    }

    /**
     * The title is stored apart from the method, and there are six titles for three methods, so an
     * option's title cannot be derived from its method.
     */
    data class PaymentMethodOption(
        val title: PaymentMethodTitle,
        val paymentMethod: PaymentMethod,
    ) {
        sealed class PaymentMethodTitle {
            data object LinkBank : PaymentMethodTitle()
            data object CreditDebitCard : PaymentMethodTitle()
            data object Konbini : PaymentMethodTitle()
            data object BankDetails : PaymentMethodTitle()
            data object CardDetails : PaymentMethodTitle()
            data object TalleTec : PaymentMethodTitle()
        }
    }

    /**
     * Names the screen to open next: a native screen for a method and account, or a web page.
     */
    sealed class NavigationState {
        data class PaymentMethodScreen(
            val paymentMethod: PaymentMethod,
            val account: Account,
        ) : NavigationState()

        data class WebDetails(
            val paymentMethodLink: PaymentMethodDetails,
        ) : NavigationState()
    }

    internal class FactoryImpl(
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val accountRepository: AccountRepository,
        private val getSelectPaymentMethodOptions: SelectPaymentMethodOptions,
        private val analyticsProvider: AnalyticsProvider,
    ) : Factory {
        /**
         * Each call builds a new view model with a shared set of dependencies and the given ledger
         * number.
         */
        override fun create(ledgerNumber: LedgerNumber): ComposeViewModel<Event, ViewState> =
            SelectPaymentMethodViewModel(
                krakenSelectionRepository,
                accountRepository,
                getSelectPaymentMethodOptions,
                analyticsProvider,
                ledgerNumber,
            )
    }

    /**
     * Runs in composition, so the returned state is recomputed as events arrive.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState = viewState(
        events,
        krakenSelectionRepository,
        accountRepository,
        getSelectPaymentMethodOptions,
        analyticsProvider,
        ledgerNumber,
    )
}
