/*
 * Backs the payment settings screen by holding its collaborators and handing them, together with
 * the incoming event flow, to createViewState, which returns the PaymentScreenModel. The view
 * model keeps nothing beyond its constructor values; event handling and state building happen
 * inside that composable function. The screen options are taken from the ScreenProvider's
 * paymentUi each time viewState runs rather than once at construction.
 */
package mobile.kraken.payment

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.billing.BillingAddressLinkUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.payments.ui.PaymentScreenModel
import app.payments.ui.SettingsEvent
import talletec.RefreshBankDetailsUseCase
import billing.payments.AccountPaymentApi
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import navigation3.ScreenProvider
import payment.usecase.PaymentSettingsOptionsUseCase

/**
 * paymentMethodRepository is nullable and is forwarded unchanged, so the null case reaches
 * createViewState as is.
 */
class PaymentSettingsViewModel(
  private val getOptions: PaymentSettingsOptionsUseCase,
  private val refreshBankDetails: RefreshBankDetailsUseCase,
  private val paymentMethodRepository: AccountPaymentApi?,
  private val accountRepository: AccountRepository,
  private val ledgerRepository: LedgerRepository,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val getBillingAddressLinkUseCase: BillingAddressLinkUseCase,
  private val analyticsProvider: AnalyticsProvider,
  private val logger: AppLogger,
  private val configuration: ScreenProvider,
) : ComposeViewModel<SettingsEvent, PaymentScreenModel>() {
  /**
   * Runs inside composition; configuration is invoked on every call, so a change in the provided
   * paymentUi options is picked up on the next run instead of being fixed when the view model was
   * built.
   */
  @Composable
  override fun viewState(events: Flow<SettingsEvent>): PaymentScreenModel = createViewState(
    events = events,
    getOptions = getOptions,
    refreshBankDetails = refreshBankDetails,
    paymentMethodRepository = paymentMethodRepository,
    accountRepository = accountRepository,
    ledgerRepository = ledgerRepository,
    krakenSelectionRepository = krakenSelectionRepository,
    getBillingAddressLinkUseCase = getBillingAddressLinkUseCase,
    analyticsProvider = analyticsProvider,
    logger = logger,
    options = configuration().paymentUi
  )
}
