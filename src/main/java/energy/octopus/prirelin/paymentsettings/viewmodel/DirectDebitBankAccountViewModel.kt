/*
 * Drives the screen where a customer enters or changes the bank account used for Direct Debit. On
 * start it loads the current account once and keeps the form fields in step with the bank account
 * fields flow while a refresh runs. If the selection has failed to load, it sends the user to the
 * account's web settings instead. UI events arrive through onAction and become copies of an
 * immutable ViewState. On submit, details either go to the repository for confirmation, leading to
 * a summary screen, or are applied directly, followed by a refresh, an analytics event and a
 * success toast.
 */
package energy.octopus.prirelin.paymentsettings.viewmodel

import account.AccountRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import analytics.Screen
import api.ApiException
import apilogging.logApiException
import bankaccount.BankAccountFieldType
import bankaccount.BankExplainerSource
import bankaccount.DirectDebitScreenDetails
import bankaccount.PrivacyPolicyLinkSource
import bankdetails.BankAccountFields
import bankdetails.RefreshBankDetailsUseCase
import bankdetails.ScreenDetails
import bankdetails.UpdateDirectDebitAccountDetailsUseCase
import components.FieldState
import components.ToastMessage
import config.AppConfig
import directdebit.DirectDebitDetailsRepository
import dispatchers.DispatcherProvider
import energy.octopus.network.model.BillingAddress
import energy.octopus.network.model.DirectDebitAccountDetails
import energy.octopus.network.model.DirectDebitBankDetailsConfirmation
import forms.FieldType
import forms.FormField
import forms.fieldValue
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kraken.KrakenSelectionRepository
import links.Link
import links.Url
import links.WebLink
import logging.Logger
import presentation.BaseViewModel
import selection.LoadState
import text.UiText
import text.UiTextFactory

class DirectDebitBankAccountViewModel(
  private val directDebitDetailsRepository: DirectDebitDetailsRepository,
  private val refreshBankDetails: RefreshBankDetailsUseCase,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val accountRepository: AccountRepository,
  private val updateDirectDebitAccountDetails: UpdateDirectDebitAccountDetailsUseCase,
  private val bankAccountFields: BankAccountFields,
  private val screenDetails: ScreenDetails,
  analyticsProvider: AnalyticsProvider,
  dispatcherProvider: DispatcherProvider,
  logger: Logger
) : BaseViewModel<DirectDebitBankAccountViewModel.ViewState, DirectDebitBankAccountViewModel.Action>(
  analyticsProvider,
  dispatcherProvider,
  logger
) {

  /**
   * Set once in init from the first non-null account. updateDetails reads it, so submitting relies
   * on init having got this far.
   */
  private lateinit var accountNumber: String

  init {
    // The account number is fetched first because both the early web-settings exit and the field
    // subscription below need it.
    scope.launch {
      val accountSnapshot = currentAccount()
      accountNumber = accountSnapshot.number

      // Bank details for this selection are handled through the account settings link
      if (krakenSelectionRepository.selectedKraken is LoadState.Error) {
        // Returning here skips the field subscription and the refresh. Fields stay empty, so
        // isValid is false and the form cannot be submitted.
        updateState { it.copy(navigationState = NavigationState.AchDetails(createSettingsLink(accountNumber))) }
        return@launch
      }

      // Keeps the fields in sync while the refresh below runs
      bankAccountFields(accountNumber).onEach {
        updateState { state ->
          state.copy(screenDetails = screenDetails(), fields = it)
        }
      }.launchIn(this)
      // Only ApiException and IllegalStateException are caught, and both show the error toast. The
      // field collection above keeps running after such a failure.
      try {
        refreshBankDetails(accountNumber)
      } catch (error: ApiException) {
        logger.logApiException(error)
        notifyFailure()
      } catch (error: IllegalStateException) {
        logger.error(error)
        notifyFailure()
      }
    }
  }

  private fun clearNavigation() {
    updateState { it.copy(navigationState = null) }
  }

  /**
   * Suspends until the repository emits a non-null account, takes that single value and stops
   * observing.
   */
  private suspend fun currentAccount() = accountRepository.observeAccount().filterNotNull().first()

  /**
   * Only a Content explainer produces navigation. For any other explainer source the state is
   * returned unchanged, so the request does nothing.
   */
  private fun showBankExplainer() {
    updateState { state ->
      state.screenDetails.explainer.let { details ->
        if (details is BankExplainerSource.Content) {
          return@updateState state.copy(
            navigationState = NavigationState.BankExplainer(
              details.title,
              details.body,
              details.links
            )
          )
        }
        state
      }
    }
  }

  private fun showPrivacyPolicy() {
    updateState { state -> state.copy(navigationState = NavigationState.PrivacyPolicy(PrivacyPolicyLinkSource.link())) }
  }

  private fun applyLoading(isLoading: Boolean) {
    updateState { it.copy(isLoading = isLoading) }
  }

  /**
   * Replaces any toast already shown. It stays in state until DismissToast clears it.
   */
  private fun notifyFailure() {
    updateState {
      it.copy(
        toastMessage = ToastMessage.Error(
          UiTextFactory.fromResource(AppConfig.errorTitle),
          UiTextFactory.fromResource(AppConfig.errorMessage),
        )
      )
    }
  }

  /**
   * A billing address is built only when the selection is LoadedState, and null is sent otherwise.
   * The account holder, first address line and postal code go through requireNotNull, which throws
   * IllegalArgumentException when one is missing. The last argument is always null.
   */
  private fun billingAddress(state: ViewState) = when {
    krakenSelectionRepository.selectedKraken == LoadState.LoadedState -> BillingAddress(
      requireNotNull(state.fields.fieldValue(BankAccountFieldType.ACCOUNT_HOLDER)) { "Account holder must not be null" },
      requireNotNull(state.fields.fieldValue(BankAccountFieldType.ADDRESS_LINE_1)) { "Address line 1 must not be null" },
      state.fields.fieldValue(BankAccountFieldType.ADDRESS_LINE_2),
      state.fields.fieldValue(BankAccountFieldType.ADDRESS_LINE_3),
      state.fields.fieldValue(BankAccountFieldType.TOWN_CITY),
      requireNotNull(state.fields.fieldValue(BankAccountFieldType.POSTAL_CODE)) { "Postal code must not be null" },
      null
    )
    else -> null
  }

  /**
   * Unlike billingAddress, none of these values is required to be non-null. Each is passed through
   * exactly as fieldValue returns it.
   */
  private fun accountDetails(state: ViewState) = DirectDebitAccountDetails(
    state.fields.fieldValue(BankAccountFieldType.ACCOUNT_HOLDER),
    state.fields.fieldValue(BankAccountFieldType.ACCOUNT_NUMBER),
    state.fields.fieldValue(BankAccountFieldType.SORT_CODE),
    state.fields.fieldValue(BankAccountFieldType.BANK_CODE),
    state.fields.fieldValue(BankAccountFieldType.BRANCH_CODE),
    state.fields.fieldValue(BankAccountFieldType.SUFFIX),
    state.fields.fieldValue(BankAccountFieldType.IBAN),
  )

  /**
   * Validity is checked before the loading flag is set, so an invalid form never shows the loading
   * indicator.
   */
  private fun updateDetails() = scope.launch {
    require(currentState.isValid()) {
      "All Direct Debit field details must be valid: $currentState"
    }

    try {
      applyLoading(true)

      // A single snapshot is taken so that both branches build details from the same field values,
      // even if edits arrive while the calls suspend.
      val state = currentState
      // The confirmation path only submits and navigates to the summary screen. It does no
      // refresh, sends no analytics event and shows no success toast.
      if (state.screenDetails.options.requiresConfirmation) {
        val confirmation = directDebitDetailsRepository.submitBankDetails(
          accountNumber,
          krakenSelectionRepository.selectedKraken,
          accountDetails(state),
        )
        updateState { it.copy(navigationState = NavigationState.SummaryScreen(confirmation)) }
      } else {
        updateDirectDebitAccountDetails(
          accountNumber,
          accountDetails(state),
          billingAddress(state)
        )
        // The refresh makes the fields flow emit stored values. The analytics event and the
        // success toast follow only if both the update and the refresh return without throwing.
        refreshBankDetails(accountNumber)
        analyticsProvider.trackEvent(AnalyticsEvent.BankDetailsUpdated)
        updateState { it.copy(toastMessage = ToastMessage.Success.create()) }
      }
    } catch (error: ApiException) {
      logger.logApiException(error)
      notifyFailure()
    } catch (error: IllegalStateException) {
      logger.error(error)
      notifyFailure()
    } finally {
      // Clears the flag on success, on the caught errors and on any other exception alike.
      applyLoading(false)
    }
  }

  private fun onFieldUpdated(value: String, type: FieldType) {
    // Any FieldType other than BankAccountFieldType throws IllegalArgumentException.
    require(type is BankAccountFieldType) { "Field type must be a BankAccountFieldType" }

    updateState { state ->
      val updatedFields = state.fields.map {
        // Every field whose type equals the given type receives the new value and all others are
        // kept. If no field matches, the list is unchanged.
        when (it.type) {
          type -> it.copy(value = value)
          else -> it
        }
      }
      state.copy(fields = updatedFields)
    }
  }

  /**
   * Starts with no fields, so isValid is false until the fields flow emits.
   */
  override fun viewState(): ViewState = ViewState()

  /**
   * Each action maps to exactly one state change or coroutine. Only SubmitDetails starts
   * asynchronous work.
   */
  fun onAction(action: Action) {
    when (action) {
      Action.ClearNavigation -> clearNavigation()
      Action.DismissToast -> updateState { it.copy(toastMessage = null) }
      Action.ExplainerRequested -> showBankExplainer()
      Action.SubmitDetails -> updateDetails()
      is Action.FieldUpdated -> onFieldUpdated(action.value, action.type)
      is Action.PrivacyPolicyRequested -> showPrivacyPolicy()
    }
  }

  override fun onScreenViewed() {
    analyticsProvider.trackScreen(Screen.DirectDebitBankAccount)
  }

  /**
   * A navigation state stays set until the UI sends ClearNavigation after acting on it.
   */
  sealed class NavigationState {
    data class AchDetails(val link: WebLink) : NavigationState()

    data class BankExplainer(val title: UiText, val body: UiText, val links: List<Link>) :
      NavigationState()

    data class PrivacyPolicy(val link: Link) : NavigationState()
    data class SummaryScreen(val confirmation: DirectDebitBankDetailsConfirmation) : NavigationState()
  }

  sealed class Action : BaseViewModel.Action {
    object ExplainerRequested : Action()
    data class FieldUpdated(val value: String, val type: FieldType) : Action()
    object DismissToast : Action()
    object PrivacyPolicyRequested : Action()
    object ClearNavigation : Action()
    object SubmitDetails : Action()
  }

  data class ViewState(
    val navigationState: NavigationState? = null,
    val toastMessage: ToastMessage? = null,
    val screenDetails: DirectDebitScreenDetails = DirectDebitScreenDetails.Empty,
    val fields: List<FormField> = emptyList(),
    val isLoading: Boolean = false
  ) : BaseViewModel.State {
    /**
     * For example, fields in states Empty and Optional-with-isFilled give true. An Optional field
     * that is not filled, or a field in any other state, gives false.
     */
    fun isValid() = when {
      fields.isEmpty() -> false
      else -> fields.all { it.state == FieldState.Empty ||
                it.state == FieldState.Optional && it.isFilled }
    }
  }

  companion object {
    /**
     * Builds the web link to this account's settings page, which init uses for the AchDetails
     * navigation.
     */
    fun createSettingsLink(accountNumber: String): WebLink =
      WebLink(Url("https://supplier.example/account/$accountNumber/settings#payment-card"))
  }
}
