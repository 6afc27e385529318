/*
 * Builds the payment settings screen model as a chain of Compose states that return LoadingState
 * until the current account and then its selected ledger have emitted. It then combines three
 * states: a navigation target driven by selection events, the list of payment options, and, when
 * the configuration enables it, the current payment details. A single SettingsEvent flow is shared
 * by analytics, navigation and the refresh of payment details, and each consumer collects it
 * separately inside its own LaunchedEffect. The options flow refreshes bank details before it
 * loads options, and DomainExceptions from either refresh are logged instead of failing the
 * screen.
 */
package mobile.kraken.payment

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.billing.BillingAddressLinkUseCase
import app.error.DomainException
import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.payments.ui.PaymentScreenModel
import app.payments.ui.PaymentScreenModel.PaymentItem.PaymentItemTitle
import app.payments.ui.SettingsEvent
import mobile.kraken.payment.PaymentSettingsDestination as BillingNavigator
import app.ui.config.PaymentUiConfiguration
import talletec.RefreshBankDetailsUseCase
import billing.payments.AccountPaymentApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ledger.model.Ledger
import ledger.model.LedgerNumber
import repository.LedgerRepository
import payment.usecase.PaymentSettingsOptionsUseCase

/**
 * Tracking starts before the account branch, so screen and click analytics run while the account
 * is still loading and stay in place when the result switches from LoadingState to the loaded
 * branch.
 */
@Composable
private fun viewState(
    flow: Flow<SettingsEvent>,
    settingsOptions: PaymentSettingsOptionsUseCase,
    talleTecRefresher: RefreshBankDetailsUseCase,
    paymentMethodRepository: AccountPaymentApi?,
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    billingAddressLinkUseCase: BillingAddressLinkUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
    uiConfiguration: PaymentUiConfiguration,
): PaymentScreenModel {
    // The account flow is remembered per repository, so recomposition does not create a new flow
    // and restart collection; the null initial value is what selects LoadingState below.
    val accountState = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null)

    trackAnalytics(flow, analyticsProvider)

    val account = accountState.value
    return if (account == null) {
        PaymentScreenModel.LoadingState
    } else {
        accountLoaded(
            flow,
            account,
            ledgerRepository,
            settingsOptions,
            talleTecRefresher,
            paymentMethodRepository,
            krakenSelectionRepository,
            billingAddressLinkUseCase,
            logger,
            uiConfiguration,
        )
    }
}

/**
 * The payment settings screen's state for [PaymentSettingsViewModel], as built by [viewState].
 */
@Composable
internal fun createViewState(
    events: Flow<SettingsEvent>,
    getOptions: PaymentSettingsOptionsUseCase,
    refreshBankDetails: RefreshBankDetailsUseCase,
    paymentMethodRepository: AccountPaymentApi?,
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    getBillingAddressLinkUseCase: BillingAddressLinkUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
    options: PaymentUiConfiguration,
): PaymentScreenModel = viewState(
    events,
    getOptions,
    refreshBankDetails,
    paymentMethodRepository,
    accountRepository,
    ledgerRepository,
    krakenSelectionRepository,
    getBillingAddressLinkUseCase,
    analyticsProvider,
    logger,
    options,
)

/**
 * Follows the same pattern as viewState one level deeper: the ledger flow is keyed on the account
 * number, so a different account gets a new subscription, and a null ledger keeps the screen in
 * LoadingState.
 */
@Composable
private fun accountLoaded(
    flow: Flow<SettingsEvent>,
    account: Account,
    ledgerRepository: LedgerRepository,
    settingsOptions: PaymentSettingsOptionsUseCase,
    talleTecRefresher: RefreshBankDetailsUseCase,
    paymentMethodRepository: AccountPaymentApi?,
    krakenSelectionRepository: KrakenSelectionRepository,
    billingAddressLinkUseCase: BillingAddressLinkUseCase,
    logger: AppLogger,
    uiConfiguration: PaymentUiConfiguration,
): PaymentScreenModel {
    val ledgerState = remember(ledgerRepository, account.number) { ledgerRepository.getSelectedLedger(account.number) }
        .collectAsState(null)

    val ledger = ledgerState.value
    return if (ledger == null) {
        PaymentScreenModel.LoadingState
    } else {
        ledgerLoaded(
            flow,
            account,
            ledger,
            settingsOptions,
            talleTecRefresher,
            paymentMethodRepository,
            krakenSelectionRepository,
            billingAddressLinkUseCase,
            logger,
            uiConfiguration,
        )
    }
}

/**
 * Assembles the loaded screen from three independent states, each producing its own values, and
 * combines them with derivedStateOf into one PaymentScreenModel.
 */
@Composable
private fun ledgerLoaded(
    refreshRequested: Flow<SettingsEvent>,
    account: Account,
    ledger: Ledger,
    settingsOptions: PaymentSettingsOptionsUseCase,
    talleTecRefresher: RefreshBankDetailsUseCase,
    paymentMethodRepository: AccountPaymentApi?,
    krakenSelectionRepository: KrakenSelectionRepository,
    billingAddressLinkUseCase: BillingAddressLinkUseCase,
    logger: AppLogger,
    uiConfiguration: PaymentUiConfiguration,
): PaymentScreenModel {
    // The selected kraken is read once per repository instance rather than observed, and this
    // value keys the option, detail and refresh work below.
    val kraken = remember(krakenSelectionRepository) { krakenSelectionRepository.getSelectedKraken() }

    // This is null when the configuration hides the existing payment UI, and the screen then
    // reports no current payment type.
    val currentPaymentDetailState = produceCurrentPaymentSettingsState(
        refreshRequested,
        account.number,
        paymentMethodRepository,
        kraken,
        logger,
        uiConfiguration,
    )
    val navigationState = produceNavigationState(
        account,
        refreshRequested,
        billingAddressLinkUseCase,
        ledgerNumber = ledger.number,
    )

    // This state starts as an empty list, so mapStatesSummary keeps returning LoadingState until
    // the options flow first emits a non-empty list.
    val paymentOptionsState = settingsOptions.producePaymentOptionsState(
        account,
        ledger,
        talleTecRefresher,
        logger,
        kraken,
    )

    // The remember keys are the State objects themselves, and derivedStateOf recomputes the model
    // only when a value it reads changes.
    val viewStateState = remember(navigationState, paymentOptionsState, currentPaymentDetailState) {
        derivedStateOf {
            val currentPaymentDetailStateValue = currentPaymentDetailState?.value
            mapStatesSummary(
                navigationState.value,
                paymentOptionsState.value,
                currentPaymentDetailStateValue,
            )
        }
    }
    return viewStateState.value
}

/**
 * Options decide between loaded and loading. For example, an options value of [] returns
 * LoadingState even when a navigation target is pending, and the target appears once options are
 * non-empty because it is still held in its own state.
 */
private fun mapStatesSummary(
    navigationState: PaymentScreenModel.NavigationState?,
    options: List<PaymentScreenModel.PaymentItem>,
    currentPaymentDetailState: PaymentState?,
): PaymentScreenModel {
    if (options.isNotEmpty()) {
        return PaymentScreenModel.LoadedState(
            navigationState,
            options = options,
            currentPaymentType = currentPaymentDetailState?.let(PaymentState::toDetailState),
        )
    } else {
        return PaymentScreenModel.LoadingState
    }
}

/**
 * Maps the internal fetch status to the screen's result type; a success may still carry null
 * details, which become a null currentPaymentType.
 */
private fun PaymentState.toDetailState() = when (this) {
    is PaymentState.SuccessState -> PaymentScreenModel.PaymentTypeResult.SuccessResult(
        currentPaymentType = currentPaymentDetails?.toPaymentInstruction(),
    )

    is PaymentState.ErrorState -> PaymentScreenModel.PaymentTypeResult.ErrorResult
    is PaymentState.LoadingState -> PaymentScreenModel.PaymentTypeResult.LoadingResult
}

/**
 * Registers two independent effects: screen views reported through the lifecycle helper, and click
 * events derived from the shared settings event flow.
 */
@Composable
private fun trackAnalytics(flow: Flow<SettingsEvent>, analyticsProvider: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle, analyticsProvider) {
        // Screen tracking runs inside lifecycle.repeat, so how often it fires depends on that
        // helper and not on recomposition.
        lifecycle.repeat {
            analyticsProvider.trackScreen(AnalyticsScreen.PaymentSettings)
        }
    }

    LaunchedEffect(flow, analyticsProvider) {
        // Only PaymentSettingSelected produces an analytics event; NavigationFinished,
        // RefreshRequested and any other event map to null and are skipped.
        flow.collect { action ->
            val event = when (action) {
                is SettingsEvent.PaymentSettingSelected -> when (action.paymentSetting) {
                    // Adding and updating a direct debit account report the same click event.
                    BillingNavigator.ADD_DIRECT_DEBIT_ACCOUNT,
                    BillingNavigator.UPDATE_DIRECT_DEBIT_ACCOUNT,
                    -> AnalyticsEvent.PaymentSettingDirectDebitClicked

                    BillingNavigator.UPDATE_DIRECT_DEBIT_PAYMENT -> AnalyticsEvent.PaymentSettingManageDirectDebitClicked
                    BillingNavigator.SELECT_PAYMENT_METHOD -> AnalyticsEvent.PaymentSettingUpdatePaymentDetailsClicked
                    BillingNavigator.BANK_TRANSFER_DETAILS-> AnalyticsEvent.BankTransferDetailsEntryClicked
                    BillingNavigator.ONE_OFF_PAYMENT -> AnalyticsEvent.PaymentSettingMakeOneOffPaymentClicked
                    BillingNavigator.UPDATE_BILLING_ADDRESS -> AnalyticsEvent.PaymentSettingUpdateBillingAddressClicked
                }

                else -> null
            }
            if (event != null) {
                analyticsProvider.trackEvent(event)
            }
        }
    }
}

@Composable
private fun PaymentSettingsOptionsUseCase.producePaymentOptionsState(
    account: Account,
    ledger: Ledger,
    talleTecRefresher: RefreshBankDetailsUseCase,
    logger: AppLogger,
    kraken: LordeRioInfo,
): State<List<PaymentScreenModel.PaymentItem>> {
    // Keyed on the use case, account, ledger and kraken, so a change to any of them builds a new
    // flow, and collectAsState then collects it again.
    val options = remember(this, account, ledger, kraken) {
        // onStart runs before upstream collection, so the bank details refresh finishes or fails
        // before options are requested; a DomainException is swallowed there, so options still
        // load.
        this(account, ledger, kraken)
            .onStart { refreshPaymentDetails(account.number, ledger, kraken, talleTecRefresher, logger) }
            .map { paymentOptions -> paymentOptions.map { it.toPaymentOption(kraken) } }
    }
    // The empty initial list is the loading signal read by mapStatesSummary.
    return options.collectAsState(initial = emptyList())
}

/**
 * The state holder is remembered without keys, so it keeps the last target across key changes,
 * while the effect below restarts when the event flow, account, link use case or ledger number
 * changes.
 */
@Composable
private fun produceNavigationState(
    account: Account,
    refreshRequested: Flow<SettingsEvent>,
    billingAddressLinkUseCase: BillingAddressLinkUseCase,
    ledgerNumber: LedgerNumber,
): State<PaymentScreenModel.NavigationState?> = remember { mutableStateOf<PaymentScreenModel.NavigationState?>(null) }
    .also { ledgerNavigationState ->

        LaunchedEffect(refreshRequested, account, billingAddressLinkUseCase, ledgerNumber) {
            // Events are handled one at a time, so while the billing address link is being
            // obtained, later events wait until it returns.
            refreshRequested.collect { action ->
                ledgerNavigationState.value = when (action) {
                    is SettingsEvent.NavigationFinished -> null
                    is SettingsEvent.PaymentSettingSelected -> when (action.paymentSetting) {
                        // The two direct debit account entries lead to the same action, built from
                        // the whole account, while most other targets need only the ledger number.
                        BillingNavigator.ADD_DIRECT_DEBIT_ACCOUNT, BillingNavigator.UPDATE_DIRECT_DEBIT_ACCOUNT ->
                            PaymentScreenModel.NavigationState.UpdateTalleTecAccountAction(account)
                        BillingNavigator.ONE_OFF_PAYMENT ->
                            PaymentScreenModel.NavigationState.MakeOneOffPaymentAction(ledgerNumber)
                        BillingNavigator.SELECT_PAYMENT_METHOD ->
                            PaymentScreenModel.NavigationState.UpdatePaymentSettingsAction(ledgerNumber)
                        BillingNavigator.UPDATE_DIRECT_DEBIT_PAYMENT ->
                            PaymentScreenModel.NavigationState.UpdateTalleTecPaymentAction
                        BillingNavigator.BANK_TRANSFER_DETAILS ->
                            PaymentScreenModel.NavigationState.BankTransferDetailsAction(ledgerNumber)
                        BillingNavigator.UPDATE_BILLING_ADDRESS -> {
                            val link = billingAddressLinkUseCase()
                            // When no link is available, the chain yields null, which clears the
                            // navigation state instead of navigating.
                            link?.let(PaymentScreenModel.SettingsLinkBase::UpdateBillingAddressLink)
                                ?.let(PaymentScreenModel.NavigationState::UpdateBillingAddressAction)
                        }
                    }
                    // Refresh events leave the navigation state untouched.
                    is SettingsEvent.RefreshRequested -> return@collect
                }
            }
        }
    }

/**
 * Returns null when displayExistingPaymentUi is off. When it is on, a missing
 * paymentMethodRepository raises IllegalArgumentException through requireNotNull, and otherwise
 * the repository becomes the receiver of the block.
 */
@Composable
private fun produceCurrentPaymentSettingsState(
    refreshRequested: Flow<SettingsEvent>,
    accountNumber: String,
    paymentMethodRepository: AccountPaymentApi?,
    kraken: LordeRioInfo,
    logger: AppLogger,
    uiConfiguration: PaymentUiConfiguration,
): State<PaymentState>? =
    uiConfiguration.takeIf { it.displayExistingPaymentUi }
        ?.let {
            requireNotNull(paymentMethodRepository) {
                "PaymentMethodRepository is an optional dependency. When displayExistingPaymentUi is " +
                    "enabled then it must be provided for this client."
            }
        }
        ?.run {
            // Begins in LoadingState, and this same state object is returned and updated by every
            // fetch.
            val currentPaymentDetailState = remember { mutableStateOf<PaymentState>(PaymentState.LoadingState) }
            // Account summary is observed separately from the fetch status, starting at null until
            // the repository emits.
            val currentPaymentDetails = remember(accountNumber, kraken, this) {
                observeAccountSummary(accountNumber, kraken)
            }.collectAsState(null)

            // The lambda is remembered so that its identity can key both effects below; a change
            // of kraken, account number or repository restarts the initial fetch and the refresh
            // collection.
            val fetchPaymentDetails: suspend () -> Unit = remember(kraken, accountNumber, this) {
                {
                    try {
                        // Each fetch first returns to LoadingState, so a refresh shows loading
                        // again before its result.
                        currentPaymentDetailState.value = PaymentState.LoadingState
                        fetchAccountDetails(accountNumber, kraken)
                        // The summary value is copied at this moment, so later emissions from
                        // observeAccountSummary do not update an existing SuccessState until the
                        // next fetch.
                        currentPaymentDetailState.value = PaymentState.SuccessState(currentPaymentDetails.value)
                    } catch (e: DomainException) {
                        // Only DomainException becomes ErrorState; any other exception propagates
                        // out of the effect.
                        logger.reportError(e)
                        currentPaymentDetailState.value = PaymentState.ErrorState
                    }
                }
            }
            // The first fetch runs when the block enters composition, with no refresh event
            // needed.
            LaunchedEffect(fetchPaymentDetails) { fetchPaymentDetails() }
            LaunchedEffect(refreshRequested, fetchPaymentDetails) {
                // Only RefreshRequested triggers a refetch, and fetches are sequential, so a
                // refresh arriving mid-fetch runs after the current one ends.
                refreshRequested.filterIsInstance<SettingsEvent.RefreshRequested>()
                    .collect { fetchPaymentDetails() }
            }

            currentPaymentDetailState
        }

/**
 * Germany changes the title of the three direct debit entries. For example,
 * ADD_DIRECT_DEBIT_ACCOUNT with Germany gives UpdateAccountDetailsSwitchEntry, and elsewhere it
 * gives AccountDetailsEntry, the same title used for UPDATE_DIRECT_DEBIT_ACCOUNT outside Germany.
 */
private fun BillingNavigator.toPaymentOption(
    kraken: LordeRioInfo,
): PaymentScreenModel.PaymentItem = PaymentScreenModel.PaymentItem(
    title = when (this) {
        BillingNavigator.ADD_DIRECT_DEBIT_ACCOUNT -> when {
            kraken.country == Country.Germany -> PaymentItemTitle.UpdateAccountDetailsSwitchEntry
            else -> PaymentItemTitle.AccountDetailsEntry
        }

        BillingNavigator.UPDATE_DIRECT_DEBIT_ACCOUNT -> when {
            kraken.country == Country.Germany -> PaymentItemTitle.AccountDetailsEntryDe
            else -> PaymentItemTitle.AccountDetailsEntry
        }

        BillingNavigator.UPDATE_DIRECT_DEBIT_PAYMENT -> when {
            kraken.country == Country.Germany -> PaymentItemTitle.PaymentDetailsEntryDe
            else -> PaymentItemTitle.PaymentDetailsEntry
        }

        BillingNavigator.SELECT_PAYMENT_METHOD -> PaymentItemTitle.UpdatePaymentDetailsEntry
        BillingNavigator.ONE_OFF_PAYMENT -> PaymentItemTitle.MakeOneOffPaymentEntry
        BillingNavigator.BANK_TRANSFER_DETAILS -> PaymentItemTitle.BankTransferDetailsEntry
        BillingNavigator.UPDATE_BILLING_ADDRESS -> PaymentItemTitle.UpdateBillingAddressEntry
    },
    paymentSetting = this,
)

/**
 * A DomainException is logged and swallowed so that the options flow started by onStart continues;
 * any other exception propagates and ends that collection.
 */
private suspend fun refreshPaymentDetails(
    accountNumber: String,
    ledger: Ledger,
    kraken: LordeRioInfo,
    refreshBankDetails: RefreshBankDetailsUseCase,
    logger: AppLogger,
) {
    try {
        refreshBankDetails.refresh(accountNumber, ledger, kraken)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}
