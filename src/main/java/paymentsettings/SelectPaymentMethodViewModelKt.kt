package paymentsettings

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.kraken.MarketId
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import uri.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ledger.model.LedgerNumber
import paymentmethods.SelectPaymentMethodOptions
import paymentsettings.SelectPaymentMethodViewModel.Disclaimer
import paymentsettings.SelectPaymentMethodViewModel.Event
import paymentsettings.SelectPaymentMethodViewModel.NavigationState
import paymentsettings.SelectPaymentMethodViewModel.OptInDisclaimer
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethod
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodDetails
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodOption
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodOption.PaymentMethodTitle
import paymentsettings.SelectPaymentMethodViewModel.ViewState

/**
 * Every recomposition returns a fresh ViewState snapshot, read from the state holders below.
 */
@Composable
fun viewState(
    events: Flow<Event>,
    krakenSelectionRepository: KrakenSelectionRepository,
    accountRepository: AccountRepository,
    getSelectPaymentMethodOptions: SelectPaymentMethodOptions,
    analyticsProvider: AnalyticsProvider,
    ledgerNumber: LedgerNumber,
): ViewState {
    // Read once while the repository instance stays the same, so market is a plain value rather
    // than observed state.
    val market = remember(krakenSelectionRepository) { krakenSelectionRepository.getSelectedKraken() }
    // Stays null until the flow first emits, and the destination builders treat null as an account
    // that has not loaded yet.
    val account by remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(initial = null)

    // Starts empty, so the screen shows no options until the effect below finishes, and a new
    // market replaces this holder.
    val paymentMethodItems = remember(market) { mutableStateOf(emptyList<PaymentMethodOption>()) }
    LaunchedEffect(market) {
        paymentMethodItems.value = getSelectPaymentMethodOptions
            .getPaymentMethodOptions(ledgerNumber)
            .map { paymentMethodItem(it, market) }
    }

    // The initial values come from the market, and the toggle collectors below replace them with
    // updated copies.
    val optInDisclaimers = remember(market) { mutableStateOf(market.optInDisclaimers()) }
    val disclaimers = remember(market) { mutableStateOf(market.disclaimers()) }
    // Keyed on the holder object rather than its list, so the selection resets to null only when
    // the market changes and the holder is recreated.
    val selectedOptionState = remember(paymentMethodItems) { mutableStateOf<PaymentMethod?>(null) }

    // Passing the current selection makes its effect restart with the new value, so a Next press
    // always sees the latest choice.
    val navigationState = produceNavigationState(
        events = events,
        selectedOption = selectedOptionState.value,
        market = market,
        account = account,
    )

    LaunchedEffect(events, selectedOptionState) {
        events.filterIsInstance<Event.PaymentMethodSelected>().collect { event ->
            selectedOptionState.value = event.paymentMethod
        }
    }

    LaunchedEffect(events, disclaimers) {
        // Matching is by equality, so every entry equal to the event's disclaimer flips and the
        // map keys stay unchanged; for example acknowledged=false becomes true.
        events.filterIsInstance<Event.ToggleDisclaimerAcknowledged>().collect { event ->
            disclaimers.value = disclaimers.value.map { (type, disclaimer) ->
                if (disclaimer == event.disclaimer) type to event.disclaimer.toggled() else type to disclaimer
            }.toMap()
        }
    }

    LaunchedEffect(events, optInDisclaimers) {
        // The event must carry the current opt-in value: after an earlier toggle, a stale copy
        // matches nothing and the event is ignored.
        events.filterIsInstance<Event.ToggleOptInDisclaimerAcknowledged>().collect { event ->
            optInDisclaimers.value = optInDisclaimers.value.map { optIn ->
                if (optIn == event.optInDisclaimer) {
                    // Only the matching disclaimers inside this opt-in are flipped, and the rest
                    // of the opt-in is copied unchanged.
                    optIn.copy(
                        disclaimers = optIn.disclaimers.map { disclaimer ->
                            if (disclaimer == event.disclaimer) event.disclaimer.toggled() else disclaimer
                        },
                    )
                } else {
                    optIn
                }
            }
        }
    }

    LaunchedEffect(events, optInDisclaimers) {
        // Flips the opt-in's selected flag, which for Texas starts as true.
        events.filterIsInstance<Event.OptInToggled>().collect { event ->
            optInDisclaimers.value = optInDisclaimers.value.map { optIn ->
                if (optIn == event.optInDisclaimer) event.optInDisclaimer.toggledExpanded() else optIn
            }
        }
    }

    TrackAnalytics(analyticsProvider = analyticsProvider)

    return ViewState(
        navigationState = navigationState.value,
        selectedPaymentMethod = selectedOptionState.value,
        paymentMethodOptions = paymentMethodItems.value,
        optInDisclaimers = optInDisclaimers.value,
        disclaimers = disclaimers.value,
    )
}

/**
 * Returns a state holder rather than a value so that viewState reads the latest destination on
 * each recomposition.
 */
@Composable
private fun produceNavigationState(
    events: Flow<Event>,
    selectedOption: PaymentMethod?,
    market: MarketId,
    account: Account?,
): State<NavigationState?> {
    // Remembered without keys, so a pending destination survives the effect restarting.
    val state = remember { mutableStateOf<NavigationState?>(null) }
    // The effect restarts whenever the account, selection or market changes, so the collector
    // always works from current values.
    LaunchedEffect(events, account, selectedOption, market) {
        events.collect { event ->
            when (event) {
                // Clearing after the screen navigates lets the same destination be issued again on
                // a later press.
                Event.NavigationFinished -> {
                    state.value = null
                }
                // A null destination (bank or card details before the account has loaded) leaves
                // the state unchanged, so the press does nothing.
                Event.NextButtonClicked -> when (selectedOption) {
                    PaymentMethod.BankDetails -> buildBankDestination(market, account)?.let { state.value = it }
                    PaymentMethod.CardDetails -> buildCardDestination(market, account)?.let { state.value = it }
                    // Konbini, too, does nothing until the account has loaded.
                    PaymentMethod.Konbini -> account?.let {
                        state.value = NavigationState.PaymentMethodScreen(PaymentMethod.Konbini, it)
                    }
                    // With no method selected, Next does nothing.
                    null -> Unit
                }
                else -> {}
            }
        }
    }

    return state
}

@Composable
private fun TrackAnalytics(analyticsProvider: AnalyticsProvider) {
    // The effect is keyed on the lifecycle object, so it restarts only when that object changes.
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            // Fires through lifecycle.repeat, so how often the screen is tracked depends on that
            // function.
            analyticsProvider.trackScreen(AnalyticsScreen.SelectPaymentMethod)
        }
    }
}

private fun MarketId.disclaimers(): Map<OptInDisclaimer.OptInDisclaimerType, Disclaimer> {
    return when (this) {
        Market.Germany -> TODO("Kraken.disclaimers GERMANY")
        Market.Spain -> TODO("Not yet implemented in ACME-ES")
        Market.Japan, Market.France, Market.GreatBritain, Market.NewZealand,
        Market.UnitedStates.Texas,
        -> emptyMap()
        else -> TODO("Client: Unsupported Kraken")
    }
}

private fun paymentMethodItem(paymentMethod: PaymentMethod, market: MarketId): PaymentMethodOption {
    return PaymentMethodOption(
        title = when (paymentMethod) {
            PaymentMethod.BankDetails -> when {
                market == Market.Japan -> PaymentMethodTitle.LinkBank
                market == Market.NewZealand -> PaymentMethodTitle.TalleTec
                market == Market.France -> PaymentMethodTitle.BankDetails
                market is Market.UnitedStates -> PaymentMethodTitle.BankDetails
                else -> TODO("$market is not implemented! for $paymentMethod")
            }
            PaymentMethod.CardDetails -> when {
                // GreatBritain appears only here, so it supports cards but not bank details.
                market == Market.France || market == Market.GreatBritain || market == Market.Japan ||
                    market == Market.NewZealand -> PaymentMethodTitle.CreditDebitCard
                market is Market.UnitedStates -> PaymentMethodTitle.CardDetails
                else -> TODO("$market is not implemented! for $paymentMethod")
            }
            PaymentMethod.Konbini -> when (market) {
                Market.Japan -> PaymentMethodTitle.Konbini
                else -> TODO("$market is not implemented! for $paymentMethod")
            }
        },
        paymentMethod = paymentMethod,
    )
}

/**
 * Only Texas gets an opt-in: one AutoPayUs entry, selected from the start, holding one
 * unacknowledged disclaimer.
 */
private fun MarketId.optInDisclaimers(): List<OptInDisclaimer> {
    return if (this == Market.UnitedStates.Texas) listOf(
        OptInDisclaimer(
            OptInDisclaimer.OptInDisclaimerType.AutoPayUs,
            true,
            listOf(Disclaimer(acknowledged = false)),
        ),
    ) else listOf()
}

/**
 * Every branch yields null while the account is null. Japan opens a web page built from the
 * account number, a United States market gets ACH details, and other markets go to the in-app
 * screen.
 */
private fun buildBankDestination(
    market: MarketId,
    account: Account?,
): NavigationState? = when {
    market == Market.Japan -> account?.let {
        NavigationState.WebDetails(
            paymentMethodLink = PaymentMethodDetails.LinkBank(
                paymentMethodLink = buildPaymentUrl("account/${it.number}/edit-payment-details"),
            ),
        )
    }
    market is Market.UnitedStates -> account?.let {
        NavigationState.WebDetails(
            paymentMethodLink = PaymentMethodDetails.UnitedStatesAchDetails(
                accountNumber = it.number,
            ),
        )
    }
    else -> account?.let { NavigationState.PaymentMethodScreen(PaymentMethod.BankDetails, account = it) }
}

/**
 * Same pattern as the bank builder, but only Japan uses a web link.
 */
private fun buildCardDestination(
    market: MarketId,
    account: Account?,
): NavigationState? = when (market) {
    Market.Japan -> account?.let {
        NavigationState.WebDetails(
            paymentMethodLink = PaymentMethodDetails.CreditDebitCard(
                paymentMethodLink = buildPaymentUrl("account/${it.number}/edit-payment-details"),
            ),
        )
    }
    else -> account?.let { NavigationState.PaymentMethodScreen(PaymentMethod.CardDetails, it) }
}

/**
 * Appends the path to a fixed base with no encoding, so the account number is placed into the path
 * as it stands.
 */
private fun buildPaymentUrl(path: String): InternalLink {
    val uriString = "https://utility-portal.example/$path"
    val uri = Uri.parse(uriString)
    return LinkResult(uri)
}

/**
 * Returns a new copy, so the list and map updates above replace entries instead of mutating them.
 */
private fun Disclaimer.toggled() = copy(acknowledged = !acknowledged)
private fun OptInDisclaimer.toggledExpanded() = copy(selected = !selected)
