/*
 * Defines the screen state, events, navigation targets and factory for a Compose view model that
 * shows bank transfer details. The class computes nothing itself: viewState forwards the event
 * flow, injected repositories, ledger number and analytics provider to a top-level composable that
 * builds each ViewState. A state starts as Loading with Idle navigation, and the factory keeps the
 * shared dependencies so that only the ledger number varies per instance.
 */
package paymentsettings

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import paymentmethods.DirectDebitRepository
import paymentsettings.BankTransferDetailsViewModel.ViewEvent
import paymentsettings.BankTransferDetailsViewModel.ViewState

class BankTransferDetailsViewModel(
  private val accountRepository: AccountRepository,
  private val ledgerNumber: LedgerNumber,
  private val getBankTransferDetails: DirectDebitRepository,
  private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<ViewEvent, ViewState>() {

  data class ViewState(
    val details: BankTransferDetails,
    val navigationState: NavigationState,
  ) {
    sealed interface BankTransferDetails {
      object Loading : BankTransferDetails
      /**
       * Holds display strings only; the composable fills recipient from the account holder and
       * reference from the payment reference.
       */
      data class Loaded(
        val recipient: String,
        val iban: String,
        val bic: String,
        val bankName: String,
        val reference: String,
      ) : BankTransferDetails
    }

    companion object {
      /**
       * This is also the fallback the composable returns while details are still null.
       */
      fun initialState() = ViewState(
        details = BankTransferDetails.Loading,
        navigationState = NavigationState.Idle,
      )
    }
  }

  /**
   * This call resolves to the package-level viewState, not to this method, because that overload
   * takes the extra dependency arguments.
   */
  @Composable override fun viewState(
    events: Flow<ViewEvent>,
  ): ViewState = viewState(events, accountRepository, ledgerNumber, getBankTransferDetails, analyticsProvider)

  sealed interface ViewEvent {
    object BackClicked : ViewEvent
    object SwitchToTalleTecClicked : ViewEvent
  }

  sealed class NavigationState {
    object Idle : NavigationState()
    /**
     * Carries the account that was current when the switch was clicked.
     */
    data class SwitchToTalleTec(val account: Account) : NavigationState()
  }

  interface Factory : ComposeViewModelFactory<ViewEvent, ViewState> {
    fun create(ledgerNumber: LedgerNumber): ComposeViewModel<ViewEvent, ViewState>
  }

  class BankTransferDetailsViewModelFactory(
    private val accountRepository: AccountRepository,
    private val getBankTransferDetails: DirectDebitRepository,
    private val analyticsProvider: AnalyticsProvider,
  ) : Factory {
    override fun create(
      ledgerNumber: LedgerNumber
    ): ComposeViewModel<ViewEvent, ViewState> = BankTransferDetailsViewModel(
      accountRepository = accountRepository,
      ledgerNumber = ledgerNumber,
      getBankTransferDetails = getBankTransferDetails,
      analyticsProvider = analyticsProvider,
    )
  }
}
