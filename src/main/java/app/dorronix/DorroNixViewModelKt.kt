/*
 * Composable helpers turn repository flows and the action flow into Compose State values for the
 * ledger view model, each starting at null until its flow emits. The remember keys decide when a
 * flow is rebuilt, and a null account or property yields an empty flow so the state stays null.
 * Ledgers are sorted with payment-accepting ones first and then filtered by property. A
 * LaunchedEffect collects actions to send analytics events.
 */
package app.dorronix

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.ledger.LedgerAction
import app.property3.Property
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import repository.LedgerRepository
import ledger.model.Ledger

@Composable
internal fun ledgerListState(
  ledgerRepository: LedgerRepository,
  account: Account?,
  property: Property?
): State<List<Ledger>?> {
  // A null account or property gives an empty flow, so the returned state remains at its null
  // initial value and the screen stays on Loading.
  val ledgerListStateFlow = remember(ledgerRepository, account, property) {
    if (account == null || property == null) {
      return@remember emptyFlow()
    }
    ledgerRepository.getLedgers(account.number)
      .map(::sortLedgers)
      .map { ledgers -> filterLedgers(ledgers, property) }
  }
  return ledgerListStateFlow.collectAsState(initial = null)
}

@Composable
internal fun selectedAccountState(accountRepository: AccountRepository): State<Account?> {
  val selectedAccountStateFlow = remember(accountRepository) {
    accountRepository.observeCurrentAccount()
  }
  return selectedAccountStateFlow.collectAsState(initial = null)
}

@Composable
internal fun selectedLedgerState(
  events: Flow<LedgerAction>,
  ledgers: List<Ledger>?
): State<Ledger?> {
  val selectedLedgerStateFlow = remember(events) {
    // Only SelectLedger actions pass through, and the state keeps the most recent one.
    events.mapNotNull { (it as? LedgerAction.SelectLedger)?.ledger }
  }
  val selectedLedgerState = selectedLedgerStateFlow.collectAsState(initial = null)
  // Falls back to the first ledger when the selection is not among the current ledgers
  return if (ledgers != null && ledgers.contains(selectedLedgerState.value)) {
    selectedLedgerState
  } else {
    // The State built here is not remembered, so it is rebuilt on each recomposition from the
    // current list, and an empty list gives null.
    mutableStateOf(ledgers?.firstOrNull())
  }
}

@Composable
internal fun selectedPropertyState(
  propertyRepository: PropertyRepository,
  account: Account?
): State<Property?> {
  val propertyStateFlow = remember(propertyRepository, account) {
    if (account == null) {
      return@remember emptyFlow()
    }
    propertyRepository.observeProperty(account.number)
  }
  return propertyStateFlow.collectAsState(initial = null)
}

@Composable
internal fun trackAnalytics(
  analyticsProvider: AnalyticsProvider,
  events: Flow<LedgerAction>
) {
  // The effect restarts when the events instance changes and stops when it leaves composition.
  LaunchedEffect(events) {
    events.collect {
      // Actions other than SelectLedger fall through the when and send nothing.
      when (it) {
        is LedgerAction.SelectLedger -> {
          analyticsProvider.sendEvent(
            AnalyticsEvent.LedgerSelected,
            mapOf("ledgerNumber" to it.ledger.number.value)
          )
        }
      }
    }
  }
}

// Ledgers that accept payments come first
private fun sortLedgers(ledgers: List<Ledger>): List<Ledger> {
  // compareValues orders false before true, so negating acceptsPayments puts payment ledgers
  // first, and the stable sort keeps other order. For example, [X(no), Y(yes)] becomes [Y, X].
  return ledgers.sortedWith(
    Comparator { ledger1, ledger2 ->
      compareValues(!ledger1.acceptsPayments, !ledger2.acceptsPayments)
    }
  )
}

// Keeps ledgers with an agreement for the property, or with no property-linked agreements at all
private fun filterLedgers(
  ledgers: List<Ledger>,
  property: Property
): List<Ledger> {
  // For example, for property p1, agreements [p2] drop the ledger, while [null] or no agreements
  // keep it.
  return ledgers.filter { ledger ->
    val agreements = ledger.associatedAgreements
    agreements.any { agreement -> agreement.propertyId == property.id } ||
      agreements.filter { agreement -> agreement.propertyId != null }.isEmpty()
  }
}
