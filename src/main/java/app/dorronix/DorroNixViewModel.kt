/*
 * Derives one ledger screen state from a chain of composable state holders: the current account
 * selects a property, the account and property select ledgers, and incoming actions pick a ledger
 * from that list. Each holder starts out null until its flow emits, and buildViewState turns that
 * partial data into Loading, an error or a loaded state. Analytics tracking collects the same
 * action flow alongside. The nested factory builds the view model from the same four repositories.
 */
package app.dorronix

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.ledger.LedgerAction
import app.ledger.LedgerState
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import ledger.model.Ledger

public class DorroNixViewModel(
  private val accountRepository: AccountRepository,
  private val ledgerRepository: LedgerRepository,
  private val propertyRepository: PropertyRepository,
  private val analyticsProvider: AnalyticsProvider
) : ComposeViewModel<LedgerAction, LedgerState>() {

  @Composable
  override fun viewState(events: Flow<LedgerAction>): LedgerState {
    // The order matters because each call takes the value read just before it, so a change to the
    // account rebuilds the property flow, which in turn rebuilds the ledger flow.
    val account = selectedAccountState(accountRepository)
    val property = selectedPropertyState(propertyRepository, account.value)
    val ledgers = ledgerListState(ledgerRepository, account.value, property.value)
    val selectedLedger = selectedLedgerState(events, ledgers.value)

    trackAnalytics(analyticsProvider, events)

    return buildViewState(ledgers.value, selectedLedger.value, property.value)
  }

  private fun buildViewState(
    ledgers: List<Ledger>?,
    selectedLedger: Ledger?,
    selectedProperty: Property?
  ): LedgerState {
    // Ledgers or property still being null means an upstream flow has not emitted yet, so the
    // screen shows Loading. An empty ledger list has no selection and shows the error instead.
    if (ledgers == null || selectedProperty == null) {
      return LedgerState.Loading
    }
    if (ledgers.isEmpty()) {
      return LedgerState.LedgerError.NoLedgersForPropertyError
    }
    // With a non-empty list, selectedLedgerState falls back to the first ledger, so this branch
    // only guards a null selection.
    if (selectedLedger == null) {
      return LedgerState.Loading
    }
    // For example, ledgers [A, B] with no SelectLedger action yet give Loaded([A, B], A) through
    // the first-ledger fallback.
    return LedgerState.Loaded(ledgers, selectedLedger)
  }

  public interface ViewModelFactory : ComposeViewModelFactory<LedgerAction, LedgerState> {
    public fun createViewModel(): ComposeViewModel<LedgerAction, LedgerState>
  }

  /**
   * Keeps the repositories only to pass them along, and each createViewModel call returns a new
   * DorroNixViewModel instance.
   */
  public class ViewModelFactoryImpl(
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
    private val propertyRepository: PropertyRepository,
    private val analyticsProvider: AnalyticsProvider
  ) : ViewModelFactory {
    override fun createViewModel(): ComposeViewModel<LedgerAction, LedgerState> {
      return DorroNixViewModel(
        accountRepository,
        ledgerRepository,
        propertyRepository,
        analyticsProvider
      )
    }
  }
}
