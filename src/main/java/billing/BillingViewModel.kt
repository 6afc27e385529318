/*
 * Builds the new billing view state as composable state. It starts from the selected account, then
 * that account's ledgers, then the selected ledger number, then payment schedules for that ledger.
 * Navigation events feed both the ledger selection and the navigation state. combineState merges
 * these into one BillingViewState.
 */
package billing

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import mobile.kraken.payment.PaymentSchedule
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import ledger.model.Ledger
import ledger.model.LedgerNumber

class BillingViewModel(
  private val accountRepository: AccountRepository,
  private val ledgerRepository: LedgerRepository,
  private val paymentScheduleRepository: PaymentScheduleRepository,
) : ComposeViewModel<NavigationState, BillingViewState>() {
  @Composable
  override fun viewState(events: Flow<NavigationState>): BillingViewState {
    val selectedAccountState = selectedAccountState(accountRepository)
    val ledgersListState = ledgerListState(ledgerRepository, selectedAccountState.value)
    // This is the first ledger's number. It is null when the ledger list is null or empty, so it
    // works as the default selection.
    val selectedId = ledgersListState.value?.firstOrNull()?.number
    val selectedLedgerNumberState =
      selectedLedgerNumberState(events, ledgersListState.value, selectedId)
    val paymentScheduleListState =
      paymentScheduleState(
        paymentScheduleRepository,
        selectedAccountState.value,
        ledgersListState.value,
        selectedLedgerNumberState.value,
      )
    val navigationState = events.navigationState()
    // The derived state is remembered against the State objects themselves, so it is rebuilt only
    // when one of those objects is replaced. Changes to their values go through derivedStateOf
    // instead.
    return remember(
      selectedAccountState,
      ledgersListState,
      selectedLedgerNumberState,
      paymentScheduleListState,
      navigationState,
    ) {
        // combineState reads each .value inside this block, so Compose tracks those reads. A new
        // BillingViewState is produced when any of them changes.
        derivedStateOf {
          this.combineState(
            ledgersListState,
            paymentScheduleListState,
            selectedLedgerNumberState,
            navigationState,
          )
        }
      }
      .value
  }

  private fun combineState(
    ledgersListState: State<List<Ledger>?>,
    paymentScheduleListState: State<List<PaymentSchedule>?>,
    selectedLedgerNumberState: State<LedgerNumber?>,
    navigationState: State<BillingNavigation>,
  ): BillingViewState {
    return loadedState(
      ledgersListState.value,
      paymentScheduleListState.value,
      selectedLedgerNumberState.value,
      navigationState.value,
    )
  }
}
