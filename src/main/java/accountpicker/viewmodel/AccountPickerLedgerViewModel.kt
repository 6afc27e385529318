/*
 * Supplies the account picker's Compose view model. The composable viewState turns a flow of
 * option-selection events into either a loading state or the loaded account list with the current
 * selection. It hands all of that work to a separate viewState function, which receives every
 * repository and use case injected here.
 */
package accountpicker.viewmodel

import account.AccountRepository
import account.picker.LedgerPickerAccount
import accountpicker.usecase.AccountListProvider
import accountpicker.usecase.RefreshLedgerPickerUseCase
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import repository.LedgerRepository
import kotlinx.coroutines.flow.Flow

internal class AccountPickerLedgerViewModel(
  private val accountRepository: AccountRepository,
  private val propertyRepository: PropertyRepository,
  private val ledgerRepository: LedgerRepository,
  private val getOptions: AccountListProvider,
  private val refresh: RefreshLedgerPickerUseCase,
  private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<AccountPickerLedgerViewModel.Event, AccountPickerLedgerViewModel.ViewState>() {

  @Composable
  override fun viewState(events: Flow<Event>): ViewState {
    // Forwards each constructor dependency by name, with getOptions and refresh passed as
    // accountListProvider and refreshLedgerPicker.
    return viewState(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        ledgerRepository = ledgerRepository,
        accountListProvider = getOptions,
        refreshLedgerPicker = refresh,
        analytics = analyticsProvider,
        events = events
    )
  }

  sealed class Event {
    data class OptionSelected(val item: LedgerPickerAccount.Option) : Event()
  }

  /**
   * Loading carries no data, and in OptionsLoaded a null selectedOption means nothing is selected.
   */
  sealed class ViewState {
    data object Loading : ViewState()
    data class OptionsLoaded(
      val accounts: List<LedgerPickerAccount>,
      val selectedOption: LedgerPickerAccount.Option?,
    ) : ViewState()
  }
}
