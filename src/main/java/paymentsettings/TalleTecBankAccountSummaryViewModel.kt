/*
 * Drives the TalleTec bank account summary screen as a Compose-based MVI view model: UI events
 * flow in, and a UiState comes out that is either Loading or Loaded. A Loaded state holds display
 * rows, screen details, signature consent, update progress and an optional pending navigation
 * target. The class only wires its injected collaborators into a composable viewState overload
 * that computes state from the event flow. Its factory holds the shared collaborators and takes
 * the per-screen confirmation when it creates each instance.
 */
package paymentsettings

import androidx.compose.runtime.Composable
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import talletec.TalleTecSummaryScreenDetails
import talletec.BankDetailsSubmitter
import talletec.ConfirmationDetailsBuilder
import talletec.DetailRow
import talletec.PaymentScreenProvider
import bankdetails.model.BankDetailsUpdateResultScreenArg
import kotlinx.coroutines.flow.Flow
import paymentsettings.TalleTecBankAccountSummaryViewModel.Event
import paymentsettings.TalleTecBankAccountSummaryViewModel.UiState

class TalleTecBankAccountSummaryViewModel(
  private val confirmation: TalleTecBankDetailsConfirmation,
  private val updateTalleTecAccountDetails: BankDetailsSubmitter,
  private val accountRepository: AccountRepository,
  private val getTalleTecSummaryScreenDetailsUseCase: PaymentScreenProvider,
  private val getTalleTecSummaryInformation: ConfirmationDetailsBuilder,
  private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<Event, UiState>() {
  /**
   * The framework calls this with the event flow. The account repository is passed under the name
   * accountFlows, so the overload receives that same object.
   */
  @Composable
  override fun viewState(
    events: Flow<Event>,
  ): UiState = viewState(
    events = events,
    confirmation = confirmation,
    updateTalleTecAccountDetails = updateTalleTecAccountDetails,
    accountFlows = accountRepository,
    getScreenDetails = getTalleTecSummaryScreenDetailsUseCase,
    getConfirmationDisplayedInformation = getTalleTecSummaryInformation,
    analyticsProvider = analyticsProvider,
  )

  sealed class UiState {
    data class Loaded(
      val navigationState: NavigationState?,
      val confirmation: TalleTecBankDetailsConfirmation,
      val displayedInfo: List<DetailRow>,
      val hasAcceptedElectronicSignature: Boolean,
      val screenDetails: TalleTecSummaryScreenDetails,
      val updateBankDetailsNetworkState: Resource<Unit>?,
    ) : UiState()

    data object Loading : UiState()
  }

  /**
   * These are the destinations the screen may move to. Loaded holds at most one of them, in a
   * nullable field.
   */
  sealed class NavigationState {
    data object EditBankDetails : NavigationState()

    data class OpenElectronicSignatureLink(
      val url: String,
    ) : NavigationState()

    data class UpdateResult(
      val result: BankDetailsUpdateResultScreenArg,
    ) : NavigationState()
  }

  /**
   * These are the user actions fed into viewState as the events flow. DisclaimerAcceptance carries
   * the new value as a Boolean rather than asking for a toggle.
   */
  sealed class Event {
    data object NavigationHandled : Event()
    data object EditDetails : Event()

    data class DisclaimerAcceptance(
      val isAccepted: Boolean,
    ) : Event()

    data class ElectronicSignatureLinkClicked(
      val url: String,
    ) : Event()

    data object UpdateClicked : Event()
  }

  /**
   * This factory is needed because the confirmation differs for each screen, so it cannot be
   * injected with the other dependencies and callers pass it here.
   */
  interface TalleTecViewModelFactory : ComposeViewModelFactory<Event, UiState> {
    fun create(confirmation: TalleTecBankDetailsConfirmation): ComposeViewModel<Event, UiState>
  }

  class TalleTecViewModelFactoryImpl(
    private val updateTalleTecAccountDetails: BankDetailsSubmitter,
    private val accountRepository: AccountRepository,
    private val getTalleTecSummaryScreenDetailsUseCase: PaymentScreenProvider,
    private val getTalleTecSummaryInformation: ConfirmationDetailsBuilder,
    private val analyticsProvider: AnalyticsProvider,
  ) : TalleTecViewModelFactory {
    /**
     * Narrows the return type to the concrete view model and reuses the same shared collaborators
     * for every instance it creates.
     */
    override fun create(confirmation: TalleTecBankDetailsConfirmation): TalleTecBankAccountSummaryViewModel {
      return TalleTecBankAccountSummaryViewModel(
        confirmation = confirmation,
        updateTalleTecAccountDetails = updateTalleTecAccountDetails,
        accountRepository = accountRepository,
        getTalleTecSummaryScreenDetailsUseCase = getTalleTecSummaryScreenDetailsUseCase,
        getTalleTecSummaryInformation = getTalleTecSummaryInformation,
        analyticsProvider = analyticsProvider,
      )
    }
  }
}
