/*
 * Builds the bank transfer details screen state during composition. The current account is
 * observed as state, and the direct debit details for that account and the ledger number are
 * loaded from it. A derived state then maps those details into a Loaded ViewState. Events are
 * collected alongside and change only the navigation state, which resets to Idle whenever the
 * account or details change. Until details exist the result is the initial state, so any pending
 * navigation is hidden.
 */
package paymentsettings

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.directdebit.model.BankTransferDetails
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import paymentmethods.DirectDebitRepository
import paymentsettings.BankTransferDetailsViewModel.NavigationState
import paymentsettings.BankTransferDetailsViewModel.ViewEvent
import paymentsettings.BankTransferDetailsViewModel.ViewState

@Composable
internal fun viewState(
  events: Flow<BankTransferDetailsViewModel.ViewEvent>,
  accountRepository: AccountRepository,
  ledgerNumber: LedgerNumber,
  getBankTransferDetails: DirectDebitRepository,
  analyticsProvider: AnalyticsProvider,
): BankTransferDetailsViewModel.ViewState {
  val lifecycle = rememberPlatformLifecycle()
  LaunchedEffect(lifecycle) {
    lifecycle.repeat {
      analyticsProvider.trackScreen(AnalyticsScreen.BankTransferDetails)
    }
  }

  // Keyed on the repository so the flow is created once rather than on every recomposition; the
  // value is null until the first account is emitted.
  val account: Account? by remember(accountRepository) {
    accountRepository.observeCurrentAccount()
  }.collectAsState(null)

  // The producer restarts when the account or ledger number changes, but the state is not reset,
  // so earlier details stay until the new fetch sets value; a null account sets value to null.
  val details by produceState<BankTransferDetails?>(null, account, ledgerNumber) {
    value = account?.let { getBankTransferDetails.getDirectDebit(it.number, ledgerNumber) }
  }

  // Reset to Idle by the effect below whenever account or details change.
  var navigationState by remember { mutableStateOf<NavigationState>(NavigationState.Idle) }

  // Also runs once on first composition; after that, a new account or new details replace any
  // pending navigation with Idle.
  LaunchedEffect(account, details) {
    navigationState = NavigationState.Idle
  }

  LaunchedEffect(events) {
    events.collect { event ->
      navigationState = when (event) {
        ViewEvent.SwitchToTalleTecClicked -> {
          analyticsProvider.sendEvent(
            AnalyticsEvent.BankTransferDetailsTalleTecClicked
          )
          // Keeps the current state if the click arrives before an account has been emitted.
          account?.let { NavigationState.SwitchToTalleTec(account = it) } ?: navigationState
        }
        ViewEvent.BackClicked -> NavigationState.Idle
      }
    }
  }

  // An unkeyed remember is enough because derivedStateOf rereads details and navigationState as
  // snapshot state and recomputes when either changes.
  return remember {
    derivedStateOf {
      details?.let {
        BankTransferDetailsViewModel.ViewState(
          details = ViewState.BankTransferDetails.Loaded(
            recipient = it.accountHolder,
            iban = it.iban,
            bic = it.bic,
            bankName = it.bankName,
            reference = it.paymentReference
          ),
          navigationState = navigationState,
        )
      } ?: BankTransferDetailsViewModel.ViewState.initialState()
    }
  }.value
}
