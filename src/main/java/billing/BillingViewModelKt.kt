/*
 * Composable helpers turn repository flows and billing events into Compose State objects for a
 * billing screen, and loadedState folds those values into one BillingViewState. The current
 * account drives the ledger list, and that list together with the selected ledger number drives
 * the payment schedules. Each flow is remembered against its inputs, so it is rebuilt only when
 * one of those inputs changes. The event flow is consumed twice: once to track ledger selection
 * and once to track navigation. Payment schedules are fetched in a LaunchedEffect and observed
 * through a separate remembered flow.
 */
package billing

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import repository.LedgerRepository
import ledger.model.Ledger
import ledger.model.LedgerCategory
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule
import billing.NavigationState as BillingEvent

@Composable
internal fun selectedAccountState(
    accountRepository: AccountRepository
) = remember(accountRepository) {
    // The flow is created once per repository instance; the state reads null until the first
    // account is emitted.
    accountRepository.observeCurrentAccount()
}.collectAsState(null)

@Composable
internal fun selectedLedgerNumberState(
    events: Flow<BillingEvent>,
    ledgers: List<Ledger>?,
    selectedLedgerNumber: LedgerNumber?,
) = remember(events, ledgers) {
    // Only LedgerSelected events pass this filter; every other event is dropped. Keying on ledgers
    // starts a fresh collection whenever the ledger list changes.
    events.mapNotNull { (it as? BillingEvent.LedgerSelected)?.ledgerNumber }
}.collectAsState(null).run {
    // Until a ledger has been selected, fall back to the given ledger number
    if (value == null) mutableStateOf(selectedLedgerNumber) else this
}

/**
 * Sorting by acceptsPayments and then reversing puts true before false. The sort is stable, so
 * [A(false), B(true), C(false)] becomes [B, A, C].
 */
@Composable
internal fun ledgerListState(
    ledgerRepository: LedgerRepository,
    account: Account?,
) = remember(ledgerRepository, account) {
    if (account == null) {
        // An empty flow never emits, so with no account the state stays null, and loadedState
        // reports Loading.
        emptyFlow<List<Ledger>>()
    } else {
        // Ledgers that accept payments come first
        ledgerRepository.getLedgers(account.number).map { ledgers ->
            ledgers.sortedWith(comparator = compareBy(Ledger::acceptsPayments).reversed())
        }
    }
}.collectAsState(null)

@Composable
internal fun paymentScheduleState(
    paymentScheduleRepository: PaymentScheduleRepository,
    account: Account?,
    ledgers: List<Ledger>?,
    selectedLedgerNumber: LedgerNumber?
): State<List<PaymentSchedule>?> {
    // If ledgers is null or no ledger has the selected number, no fetch is launched.
    val selectedLedger = ledgers?.find { it.number == selectedLedgerNumber }
    if (account != null && selectedLedger != null) {
        // Changing the account, the ledger list or the selected number cancels any running fetch
        // and starts a new one.
        LaunchedEffect(account, ledgers, selectedLedgerNumber) {
            paymentScheduleRepository.loadPaymentSchedules(account, selectedLedger)
        }
    }
    return remember(paymentScheduleRepository, account, ledgers, selectedLedgerNumber) {
        // The lookup is repeated here because this block runs only when the remember keys change,
        // not on every recomposition.
        val selectedLedger = ledgers?.find { it.number == selectedLedgerNumber }
        if (account != null && selectedLedger != null) {
            // The currency passed in comes from the selected ledger's balance.
            paymentScheduleRepository.paymentSchedules(
                accountNumber = account.number,
                ledgerNumber = selectedLedger.number,
                currency = selectedLedger.balance.currency
            )
        } else {
            // Without an account and a matching ledger, the state stays null.
            emptyFlow<List<PaymentSchedule>>()
        }
    }.collectAsState(null)
}

/**
 * Forwards the account number and the whole ledger to fetchPaymentSchedules.
 */
private suspend fun PaymentScheduleRepository.loadPaymentSchedules(
    account: Account,
    ledger: Ledger
) {
    fetchPaymentSchedules(
        accountNumber = account.number,
        ledger = ledger
    )
}

@Composable
internal fun Flow<BillingEvent>.navigationState(): State<BillingNavigation> {
    // The state starts at Root and is not keyed, so it keeps its value when the event flow
    // instance changes.
    val navigationState = remember { mutableStateOf<BillingNavigation>(BillingNavigation.Root) }
    LaunchedEffect(this, navigationState) {
        // Only OpenPaymentSettingsSelected and NavigationFinished change navigation; all other
        // events, including LedgerSelected, leave it unchanged.
        this@navigationState.collect { event ->
            when (event) {
                is BillingEvent.OpenPaymentSettingsSelected -> navigationState.value =
                    BillingNavigation.OpenPaymentSetting

                is BillingEvent.NavigationFinished -> navigationState.value = BillingNavigation.Root

                else -> Unit
            }
        }
    }
    return navigationState
}

internal fun loadedState(
    ledgers: List<Ledger>?,
    paymentSchedules: List<PaymentSchedule>?,
    selectedLedgerNumber: LedgerNumber?,
    navigationState: BillingNavigation
): BillingViewState {
    // Both lists must have emitted, except schedules for an empty ledger list; otherwise Loading.
    return if (ledgers != null && (paymentSchedules != null || ledgers.isEmpty())) {
        // For example, with ledgers = [] and schedules = null, the result is Loaded with no
        // balances and PaymentOption.None, because no ledger can match. orEmpty only matters in
        // that empty-ledger case.
        BillingViewState.Loaded(
            balanceViewStates = ledgers.map { it.toViewState() },
            quickActionsConfig = QuickActionsConfig(
                openPaymentSettingsEnabled = true
            ),
            paymentScheduleViewState = toPaymentScheduleViewState(
                ledgers.firstOrNull { it.number == selectedLedgerNumber },
                paymentSchedules.orEmpty()
            ),
            navigationState = navigationState
        )
    } else {
        BillingViewState.Loading
    }
}

private fun toPaymentScheduleViewState(
    selectedLedger: Ledger?,
    paymentSchedules: List<PaymentSchedule>
): PaymentOption? {
    // Only the first schedule is considered; any further schedules are ignored.
    val paymentSchedule = paymentSchedules.firstOrNull()
    // The order of checks matters: a ledger that does not accept payments yields NoPaymentAccepted
    // even when schedules exist.
    return when {
        selectedLedger == null -> PaymentOption.None
        !selectedLedger.acceptsPayments -> PaymentOption.NoPaymentAccepted
        paymentSchedule == null -> PaymentOption.None
        paymentSchedule.isVariablePaymentAmount -> PaymentOption.Variable(
            paymentDay = paymentSchedule.paymentDay,
            paymentScheduleType = paymentSchedule.type,
            paymentFrequency = paymentSchedule.paymentFrequency
        )
        else -> PaymentOption.Fixed(
            paymentAmount = paymentSchedule.paymentAmount,
            paymentDay = paymentSchedule.paymentDay,
            paymentScheduleType = paymentSchedule.type,
            paymentFrequency = paymentSchedule.paymentFrequency
        )
    }
}

private fun Ledger.toViewState(): BalanceViewState {
    return BalanceViewState(
        balance = balance,
        ledgerName = type.key,
        type = toLedgerType(),
        ledgerNumber = number
    )
}

private fun Ledger.toLedgerType(): LedgerCategory {
    // Matching is by lowercase prefix, so "Gas_Main" becomes "gas_main" and maps to Gas; unmatched
    // keys map to General.
    val ledgerType = type.key.lowercase()
    return when {
        ledgerType.startsWith("electricity") -> LedgerCategory.Electricity
        ledgerType.startsWith("gas") -> LedgerCategory.Gas
        ledgerType.startsWith("debt") -> LedgerCategory.Debt
        ledgerType.startsWith("pot") -> LedgerCategory.Loyalty
        else -> LedgerCategory.General
    }
}
