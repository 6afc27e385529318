/*
 * Builds the dashboard balance section's UI state inside Compose from a flow of balance cards and
 * a flow of user actions. createViewState collects the cards, starts an initial refresh and
 * handles refresh actions, then passes non-empty card lists to loadedBalanceCards.
 * loadedBalanceCards turns ledger and prepay cards into display items, tracks the selected
 * category and reports category changes to analytics. produceNavigationState turns click actions
 * into a pending navigation target that stays set until a NavigationFinished action clears it.
 * Each of these listens to the same events flow in its own LaunchedEffect collector and ignores
 * actions it does not handle.
 */
package dashboard.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.dashboard.BalanceAction
import app.dashboard.BalanceCards
import app.dashboard.BalanceCards.BalanceCategory
import app.dashboard.BalanceCards.BalanceItem
import app.dashboard.DashboardState
import app.money.MoneyFormatter
import garrevia.domain.AccountParams
import garrevia.domain.CyvoNexParam
import garrevia.domain.ScreenKeys
import dashboard.usecase.BalanceCardsUseCase
import dashboard.usecase.CardBalanceSource
import dashboard.usecase.RefreshUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.BalanceCard
import topup.TopupMeter

/**
 * Main and Prepay rank 1, and Cagnotte and SolarWallet rank 2. Because sortedBy is stable, items
 * with equal rank keep their input order, so a Cagnotte card listed before a SolarWallet card
 * stays before it.
 */
private fun BalanceItem.sortRank() =
    when (this) {
        is BalanceItem.Main -> 1
        is BalanceItem.Cagnotte -> 2
        is BalanceItem.SolarWallet -> 2
        is BalanceItem.Prepay -> 1
    }

/**
 * These strings are the values sent under the balanceCategory analytics parameter when the user
 * switches category.
 */
private fun BalanceCategory.toKey() =
    when (this) {
        BalanceCategory.ACCOUNT_BALANCE -> "account_balance"
        BalanceCategory.PAY_AS_YOU_GO -> "pay_as_you_go"
    }

/**
 * Every ledger card falls under the account balance category and every prepay card under pay as
 * you go. This drives which category options are offered.
 */
private fun BalanceCard.toBalanceType(): BalanceCategory =
    when (this) {
        is BalanceCard.Ledger -> BalanceCategory.ACCOUNT_BALANCE
        is BalanceCard.Prepay -> BalanceCategory.PAY_AS_YOU_GO
    }

/**
 * Returns null while the card flow has not emitted yet. For an empty list it returns a Balance
 * with no cards, and for any other list it returns the fully built state.
 */
@Composable
fun createViewState(
    events: Flow<BalanceAction>,
    accountNumber: String,
    balanceCardsUseCase: BalanceCardsUseCase,
    refreshUseCase: RefreshUseCase,
    moneyFormatter: MoneyFormatter,
    analyticsProvider: AnalyticsProvider,
    cagnotteUseCase: CardBalanceSource,
    ledgerNumber: LedgerNumber,
): DashboardState.Balance? {
    // The flow is remembered per account and use case, so recompositions do not create a new flow
    // and restart its collection.
    val balanceCardsFlow =
        remember(accountNumber, balanceCardsUseCase) {
            balanceCardsUseCase.getBalanceCards(accountNumber)
        }
    // A null initial value stands for the loading state. The when below maps it to a null result.
    val balanceCards by balanceCardsFlow.collectAsState(null)
    val isRefreshing = remember { mutableStateOf(false) }

    // Refreshes once when this composable enters composition, and again whenever the account
    // number or refresh use case changes.
    LaunchedEffect(accountNumber, refreshUseCase) {
        refreshUseCase(accountNumber)
    }

    LaunchedEffect(accountNumber, events, refreshUseCase) {
        events.filterIsInstance<BalanceAction.Refresh>()
            .collect {
                // The flag is true only while the suspending refresh call runs. It is read below
                // and passed into the returned state.
                isRefreshing.value = true
                refreshUseCase(accountNumber)
                isRefreshing.value = false
            }
    }

    return when (val cards = balanceCards) {
        null -> null
        // This uses equality with the when subject, so any empty list matches, not just this
        // particular instance.
        emptyList<BalanceCard>() -> DashboardState.Balance(null, isRefreshing.value, null)
        else ->
            loadedBalanceCards(
                events,
                cards,
                moneyFormatter,
                isRefreshing.value,
                analyticsProvider,
                accountNumber,
                cagnotteUseCase,
                ledgerNumber,
            )
    }
}

/**
 * Callers must pass a non-empty card list. With no cards, options is empty and the checkNotNull
 * when building the result throws IllegalStateException.
 */
@Composable
fun loadedBalanceCards(
    events: Flow<BalanceAction>,
    cards: List<BalanceCard>,
    moneyFormatter: MoneyFormatter,
    isRefreshing: Boolean,
    analyticsProvider: AnalyticsProvider,
    accountNumber: String,
    getCagnotteAuthLink: CardBalanceSource,
    ledgerNumber: LedgerNumber,
): DashboardState.Balance {
    // The options hold each category present in the cards once, ordered by the category's
    // sortOrder. For example, cards [Prepay, Ledger, Ledger] yield two options.
    val options =
        remember(cards) {
            mutableStateOf(cards.map { it.toBalanceType() }.distinct().sortedBy { it.sortOrder })
        }
    // Keying on options.value resets the selection to the first option whenever the set of
    // categories changes.
    val selectedOption = remember(options.value) { mutableStateOf(options.value.firstOrNull()) }
    // This list is not remembered, so it is rebuilt on every recomposition. That includes the
    // Cagnotte lookup call inside toLedgerItem.
    val ledgerItems =
        cards
            .filterIsInstance<BalanceCard.Ledger>()
            .map { card -> card.toLedgerItem(moneyFormatter, accountNumber, getCagnotteAuthLink) }
            .sortedBy { it.sortRank() }

    val prepayItems =
        cards.filterIsInstance<BalanceCard.Prepay>()
            .map { it.toPrepayItem(moneyFormatter) }
            .sortedBy { it.sortRank() }

    // Keying on the selectedOption state object restarts this collector whenever that object is
    // recreated because the options changed. Writes then go to the current state.
    LaunchedEffect(events, selectedOption) {
        events.filterIsInstance<BalanceAction.SelectBalanceCardCategory>()
            .collect { action ->
                analyticsProvider.sendEvent(
                    AnalyticsEvent.DashboardSelectBalanceCategory,
                    mapOf("balanceCategory" to action.category.toKey()),
                )
                selectedOption.value = action.category
            }
    }

    // The navigation target comes from a separate collector and is independent of which category
    // is selected.
    val navigation =
        produceNavigationState(events, accountNumber, analyticsProvider, ledgerNumber)

    return DashboardState.Balance(
        cards =
            BalanceCards(
                categoriesOptions = DashboardState.OptionsState(checkNotNull(selectedOption.value), options.value),
                accountCards = ledgerItems,
                payAsYouGoCards = prepayItems,
            ),
        isRefreshing = isRefreshing,
        navigationState = navigation,
    )
}

@Composable
private fun produceNavigationState(
    events: Flow<BalanceAction>,
    accountNumber: String,
    analyticsProvider: AnalyticsProvider,
    ledgerNumber: LedgerNumber,
): DashboardState.Balance.BalanceNavigation? {
    // The remembered state keeps a requested destination across recompositions until a
    // NavigationFinished action sets it back to null.
    val navigationState = remember { mutableStateOf<DashboardState.Balance.BalanceNavigation?>(null) }
    LaunchedEffect(events) {
        events.collect { action ->
            when (action) {
                is BalanceAction.ExplanationClicked -> {
                    // The same isInCredit flag picks both the analytics credit_type value and the
                    // destination screen key below.
                    val creditType = if (action.isInCredit) "credit" else "debit"
                    analyticsProvider.sendEvent(
                        AnalyticsEvent.BalanceExplained,
                        mapOf("credit_type" to creditType),
                    )
                    navigationState.value =
                        DashboardState.Balance.BalanceNavigation.CyvoNex(
                            id =
                                if (action.isInCredit) {
                                    ScreenKeys.balanceCreditKey
                                } else {
                                    ScreenKeys.balanceDebitKey
                                },
                            params =
                                listOf(
                                    CyvoNexParam(
                                        AccountParams.accountNumberKey,
                                        accountNumber,
                                    ),
                                ),
                        )
                }

                is BalanceAction.ShowPanClicked ->
                    navigationState.value =
                        DashboardState.Balance.BalanceNavigation.Barcode(action.deviceId)

                is BalanceAction.TopUpClicked ->
                    navigationState.value =
                        DashboardState.Balance.BalanceNavigation.TopUp(
                            TopupMeter(action.deviceId, action.fuelType),
                            ledgerNumber,
                        )

                is BalanceAction.LinkClicked ->
                    navigationState.value =
                        DashboardState.Balance.BalanceNavigation.Link(action.link)

                is BalanceAction.NavigationFinished ->
                    navigationState.value = null

                else -> Unit
            }
        }
    }
    // Reading the state here subscribes this composable, so a new navigation value triggers
    // recomposition of the caller.
    val fullState = navigationState.value
    return fullState
}

private fun BalanceCard.Ledger.toLedgerItem(
    moneyFormatter: MoneyFormatter,
    accountNumber: String,
    getCagnotteAuthLink: CardBalanceSource,
): BalanceItem {
    // One formatting result supplies both the display string and the highlight range for every
    // ledger type.
    val formattedBalance = moneyFormatter.formatHighlighted(balance)
    return when (type) {
        // The explainer is offered only when the balance is non-zero and the card has one. A zero
        // balance counts as in credit: for subunitAmount 0, the explainer flag is false and the
        // credit flag is true.
        BalanceCard.Ledger.Type.Main ->
            BalanceItem.Main(
                formattedBalance.string,
                formattedBalance.highlightRange,
                balance.subunitAmount != 0L && hasExplainer,
                balance.subunitAmount >= 0,
                hasSeasonalBackground,
            )

        BalanceCard.Ledger.Type.SolarWallet ->
            BalanceItem.SolarWallet(formattedBalance.string, formattedBalance.highlightRange)

        // The balance source is queried synchronously with the account number each time this
        // mapping runs.
        BalanceCard.Ledger.Type.Cagnotte ->
            BalanceItem.Cagnotte(
                formattedBalance.string,
                formattedBalance.highlightRange,
                getCagnotteAuthLink.getCardBalance(accountNumber),
            )
    }
}

private fun BalanceCard.Prepay.toPrepayItem(moneyFormatter: MoneyFormatter): BalanceItem {
    // A missing credit or debt amount is shown as "..." instead of a formatted value.
    val formattedCredit =
        creditBalance
            ?.let { moneyFormatter.formatWithNonBreakingMinus(it) }
            ?: "..."

    val formattedDebit =
        debtBalance
            ?.let { moneyFormatter.formatWithNonBreakingMinus(it) }
            ?: "..."

    // Each domain error maps to the matching UI error. A null error message leaves the item
    // without an error.
    val uiError =
        when (errorMessage) {
            null -> null
            BalanceCard.Prepay.Error.Stale -> BalanceItem.Prepay.BalanceError.Stale
            BalanceCard.Prepay.Error.FetchFailed -> BalanceItem.Prepay.BalanceError.FetchFailed
        }
    return BalanceItem.Prepay(
        this.identifier,
        this.smartDeviceId,
        this.fuelType,
        formattedCredit,
        formattedDebit,
        this.balanceTimestamp,
        this.isReadyForTopUp,
        uiError,
    )
}
