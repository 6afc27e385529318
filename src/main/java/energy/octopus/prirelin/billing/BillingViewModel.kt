/*
 * Builds and updates the billing screen's state. At construction it subscribes to payment-context
 * switches and checks each context's prepay meter status. Accounts with only prepay meters then
 * follow prepay payments. All other accounts combine balance, bill and transaction history,
 * pending payments, payment details, the direct-debit banner and refund status into the account
 * summary. Every result is written through setState from BaseViewModel, so all flows and actions
 * share one ViewState. UI events arrive through onAction, which maps each to a navigation change,
 * a paging load, a bill PDF lookup or a manual refresh, and failures are mostly shown as an error
 * toast.
 */
package energy.octopus.prirelin.billing

import accounts.AccountRepository
import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import analytics.AnalyticsScreens
import balance.CurrentBalanceUseCase
import base.BaseViewModel
import billingdata.BillingRepository
import billingdata.TransactionRepository
import billingui.AccountSummary
import billingui.BillingList
import billingui.PaymentDetails
import billingui.PaymentModeSelection
import billingui.RefundStatus
import billingui.TransactionList
import contextswitch.OnContextSwitch
import directdebit.DirectDebitBannerUseCase
import dispatchers.DispatcherProvider
import energy.octopus.network.model.BalancePayment
import energy.octopus.network.model.BillType
import energy.octopus.network.model.BillingHistory
import energy.octopus.network.model.MaximumRefund
import energy.octopus.network.model.PrepayPayment
import energy.octopus.network.model.RefundEligibility
import energy.octopus.network.model.RequestRefundStatus
import energy.octopus.network.model.TransactionHistory
import errors.DomainException
import errors.ErrorTypeException
import errortypes.ErrorType
import featureflags.FeatureFlagManager
import flags.DirectDebitFlag
import flags.PrepayMeterStatusFlag
import flags.RefundsFlag
import formatting.MoneyFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kraken.KrakenSelectionRepository
import krakenmodel.SmartChargeMode
import logging.Logger
import money.PaymentAmount
import options.SelectableOptions
import prepay.PrepayRepository
import refunds.RequestRefundRepository
import resources.Strings
import toast.ToastMessage
import uitext.uiText
import usecases.BillingOptionsUseCase
import usecases.FetchBillingHistoryUseCase
import usecases.FetchTransactionHistoryUseCase
import usecases.PaymentDetailsUseCase
import usecases.RefreshBillingDataUseCase
import utils.combineAll
import utils.log

/**
 * analyticsProvider, dispatcherProvider and logger go straight to BaseViewModel and are reached
 * later through analyticsEvents(), dispatcherProvider() and getLogger().
 */
class BillingViewModel(
    private val accountRepository: AccountRepository,
    private val billingRepo: BillingRepository,
    private val transactionRepo: TransactionRepository,
    private val fetchBillingHistory: FetchBillingHistoryUseCase,
    private val fetchTransactionHistory: FetchTransactionHistoryUseCase,
    private val moneyFormatter: MoneyFormatter,
    private val refresh: RefreshBillingDataUseCase,
    private val featureFlagManager: FeatureFlagManager,
    private val paymentDetails: PaymentDetailsUseCase,
    private val directDebitBanner: DirectDebitBannerUseCase,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val requestRefundRepository: RequestRefundRepository,
    private val currentBalanceUseCase: CurrentBalanceUseCase,
    private val onContextSwitch: OnContextSwitch,
    private val prepayRepository: PrepayRepository,
    private val billingOptionsUseCase: BillingOptionsUseCase,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<BillingViewModel.ViewState, BillingViewModel.ViewAction>(
    analyticsProvider,
    dispatcherProvider,
    logger
) {

    /**
     * One combined snapshot for an account that is not prepay-only; balance is null until the
     * balance use case yields its first value.
     */
    data class BillingData(
        val balance: PaymentAmount?,
        val billingHistory: BillingHistory,
        val transactionHistory: TransactionHistory,
        val pendingPayments: List<BalancePayment>,
        val paymentDetails: PaymentDetails?,
        val transactionsBannerState: TransactionsBannerState
    )

    /**
     * Banner for the transactions view, built from the direct-debit banner: Data when that banner
     * is Shown, Hidden for every other banner value.
     */
    sealed class TransactionsBannerState {
        data class Data(
            val text: String,
            val hasButton: Boolean,
            val transactionRegex: String?
        ) : TransactionsBannerState()

        object Hidden : TransactionsBannerState()
    }

    /**
     * User events handled by onAction, which runs each one in its own coroutine on the IO
     * dispatcher.
     */
    sealed class ViewAction : BaseViewModel.Action {
        object BackPressed : ViewAction()
        data class BillingTypeOptionSelected(val selected: BillingSection) : ViewAction()
        data class CantRequestRefundPressed(
            val reason: RefundEligibility.RefundReason,
            val recommendedBalance: PaymentAmount
        ) : ViewAction()
        object ContactUsPressed : ViewAction()
        object RetryPressed : ViewAction()
        object ReturnToBillingPressed : ViewAction()
        data class LoadNextBillsFromCursor(val cursor: String) : ViewAction()
        data class LoadNextTransactionsFromCursor(val cursor: String) : ViewAction()
        object PayPressed : ViewAction()
        object BillsTabPressed : ViewAction()
        data class PaymentModeOptionSelected(val selected: PaymentMode) : ViewAction()
        object TransactionsTabPressed : ViewAction()
        data class PendingPaymentsPressed(val show: Boolean) : ViewAction()
        object RefreshPressed : ViewAction()
        data class RequestARefundPressed(
            val maximumRefund: MaximumRefund,
            val currentBalance: String
        ) : ViewAction()
        data class ShowWorkingsPressed(val showWorkings: Boolean) : ViewAction()
        data class ViewBillPressed(val billId: String, val billType: BillType) : ViewAction()
    }

    /**
     * Navigation target kept in ViewState.navigationState. Home is the initial value, and both
     * BackPressed and ReturnToBillingPressed reset to it.
     */
    sealed class RefundFlowStatus {
        object Dismissed : RefundFlowStatus()
        object Transactions : RefundFlowStatus()
        data class OpenBill(val billLink: String) : RefundFlowStatus()
        object Payments : RefundFlowStatus()
        data class RefundDisclaimer(
            val reason: RefundEligibility.RefundReason,
            val recommendedBalance: PaymentAmount
        ) : RefundFlowStatus()

        data class RefundScreen(
            val refund: MaximumRefund,
            val balance: String
        ) : RefundFlowStatus()

        object Home : RefundFlowStatus()
    }

    /**
     * Whole screen state; every update goes through setState with copy, so fields not named in an
     * update keep their previous values.
     */
    data class ViewState(
        val paymentModeOptions: SelectableOptions<PaymentMode>?,
        val accountBalance: AccountViewState,
        val payAsYouGo: PaymentModeSelection,
        val isRefreshing: Boolean,
        val errorToastMessage: ToastMessage?,
        val navigationState: RefundFlowStatus
    ) : BaseViewModel.State {
        data class AccountViewState(
            val summary: AccountSummary,
            val billingTypeOptions: SelectableOptions<BillingSection>,
            val billingList: BillingList,
            val transactionList: TransactionList
        ) {
            companion object {
                fun create(
                    kraken: SmartChargeMode,
                    defaultBillingOptions: SelectableOptions<BillingSection>
                ): AccountViewState =
                    AccountViewState(
                        AccountSummary.create(kraken),
                        defaultBillingOptions,
                        BillingList.create(),
                        TransactionList.create(),
                    )
            }
        }

        /**
         * Starting state: no payment mode options, a loading pay-as-you-go section, no toast, not
         * refreshing, and Home navigation.
         */
        companion object Factory {
            fun create(kraken: SmartChargeMode, defaultBillingOptions: SelectableOptions<BillingSection>) =
                ViewState(
                    paymentModeOptions = null,
                    accountBalance = AccountViewState.create(kraken, defaultBillingOptions),
                    payAsYouGo = PaymentModeSelection(PaymentModeSelection.Status.Loading),
                    isRefreshing = false,
                    errorToastMessage = null,
                    navigationState = RefundFlowStatus.Home,
                )
        }
    }

    enum class BillingSection {
        TRANSACTIONS,
        BILLS,
    }

    enum class PaymentMode {
        ACCOUNT,
        PAY_AS_YOU_GO
    }

    /**
     * Subscribing here means loading starts as soon as the view model exists; the subscription is
     * tied to scope() and is cancelled with it.
     */
    init {
        subscribeToContextUpdates()
    }

    /**
     * Always records the analytics event. While paymentModeOptions is null, as in the initial
     * state, the safe call leaves it null, so only the event takes effect.
     */
    private fun trackPaymentModeChange(selected: PaymentMode) {
        analyticsEvents().track(
            AnalyticsEvents.PaymentModeChanged,
            mapOf("paymentMode" to selected.toPaymentModeParam())
        )
        setState { state -> state.copy(paymentModeOptions = state.paymentModeOptions?.select(selected)) }
    }

    /**
     * Feeds the non-prepay branch. Balance and pending payments both get an initial emission
     * through onStart. Errors from payment details are logged rather than failing the whole
     * combination. The outer catch only logs, so a failure here never reaches onAccountLoadFailed
     * or shows a toast.
     */
    private fun billingData(accountNumber: String): Flow<BillingData> =
        combineAll(
            // An empty balance is emitted first so the rest of the data does not wait for it.
            currentBalanceUseCase(accountNumber).onStart { emit(null) },
            billingRepo.billingHistory(),
            transactionHistoryFlow(),
            balancePaymentsFlow(accountNumber),
            paymentDetails(accountNumber).catch { error -> getLogger().log(error) },
            transactionsBannerState(),
        ) { balance, billingHistory, transactionHistory, pendingPayments, details, bannerState ->
            BillingData(balance, billingHistory, transactionHistory, pendingPayments, details, bannerState)
        }
            .onStart { fetchLatestData(accountNumber) }
            .catch { error -> getLogger().log(error) }

    private fun clearBillId() = setBillId(null)

    /**
     * The bill id is set only while the link is fetched, so the list can mark that bill as
     * loading. It is cleared on success, when there is no user info, and on DomainException. With
     * no user info, no link is requested and nothing is opened.
     */
    private suspend fun fetchBill(billId: String, billType: BillType) {
        try {
            analyticsEvents().track(AnalyticsEvents.BillOpened)
            val userInfo = accountRepository.userInfo().firstOrNull()
            if (userInfo != null) {
                setBillId(billId)
                val pdfLink = billingRepo.billLink(userInfo.id, billId, billType)
                onBillPdfLink(pdfLink)
            }
            clearBillId()
        } catch (ex: DomainException) {
            showPdfError(ex)
            clearBillId()
        }
    }

    /**
     * The refresh runs in its own coroutine, so the onStart in billingData returns at once and
     * collection of the repository flows is not held up by the network call.
     */
    private fun fetchLatestData(accountNumber: String): Job =
        scope().launch { refresh(accountNumber) }

    /**
     * A failed meter balance fetch is only logged; the status flow still emits whatever the
     * repository holds.
     */
    private suspend fun fetchMeterStatus(propertyId: String) {
        try {
            prepayRepository.fetchMeterBalance(propertyId)
        } catch (ex: DomainException) {
            getLogger().log(ex)
        }
    }

    /**
     * Unlike the meter fetch, a failed prepay history refresh also shows the generic error toast.
     */
    private suspend fun fetchPrepayHistory(accountNumber: String) {
        try {
            prepayRepository.refreshPayments(accountNumber)
        } catch (ex: DomainException) {
            getLogger().log(ex)
            setState { state -> state.copy(errorToastMessage = ToastMessage.Error.create()) }
        }
    }

    /**
     * Maps the direct-debit banner to the screen's own banner type, copying text, button flag and
     * transaction regex only when the banner is Shown.
     */
    private fun transactionsBannerState(): Flow<TransactionsBannerState> =
        directDebitBanner().map { banner ->
            if (banner is DirectDebitBannerUseCase.Banner.Shown) {
                TransactionsBannerState.Data(banner.text, banner.hasButton, banner.transactionRegex)
            } else {
                TransactionsBannerState.Hidden
            }
        }

    /**
     * A null cursor is passed through unchanged. On DomainException the error is stored in the
     * billing list instead of being thrown.
     */
    private suspend fun loadBillingHistory(cursor: String?, accountNumber: String) {
        try {
            fetchBillingHistory(cursor, accountNumber)
        } catch (ex: DomainException) {
            onBillingHistoryError(ex)
        }
    }

    /**
     * Same pattern as loadBillingHistory: a DomainException is kept in the transaction list state.
     */
    private suspend fun loadTransactionHistory(cursor: String?) {
        try {
            fetchTransactionHistory(cursor)
        } catch (ex: DomainException) {
            onTransactionsError(ex)
        }
    }

    /**
     * Gives the meter status for a context and writes each emitted status into payAsYouGo. A
     * context without a property always yields HasCreditOrNone and triggers no fetch.
     */
    private suspend fun meterStatus(
        context: OnContextSwitch.PaymentContext
    ): Flow<PrepayRepository.PrepayResult> {
        val property = context.property
        val meterStatus = property?.let {
            // With the flag off, a property-backed context still reports HasCreditOrNone, which
            // sends it down the normal billing branch.
            val statusFlow = if (featureFlagManager.get(PrepayMeterStatusFlag)) {
                prepayRepository.meterBalance(property.id)
            } else {
                flowOf(PrepayRepository.PrepayResult.HasCreditOrNone)
            }
            // The onStart wraps both branches, so the meter balance fetch runs before the first
            // status even when the flag is off.
            statusFlow.onStart { fetchMeterStatus(property.id) }
        } ?: flowOf(PrepayRepository.PrepayResult.HasCreditOrNone)
        return meterStatus.onEach { status ->
            setState { state -> state.copy(payAsYouGo = state.payAsYouGo.withMeterStatus(status)) }
        }
    }

    /**
     * Clears any current toast before refreshBillingData runs, so a new failure during the refresh
     * can show a fresh one.
     */
    private fun onRefreshPressed() {
        analyticsEvents().track(AnalyticsEvents.RefreshPressed)
        setState { state -> state.copy(errorToastMessage = null) }
    }

    /**
     * The "tab" parameter is fixed to "billing". The refund screen receives the refund and balance
     * string exactly as the action carried them.
     */
    private fun onRequestRefundPressed(refund: MaximumRefund, balance: String) {
        analyticsEvents()
            .track(AnalyticsEvents.RequestRefund, mapOf("tab" to "billing"))
        setState { state -> state.copy(navigationState = RefundFlowStatus.RefundScreen(refund, balance)) }
    }

    /**
     * Reached only through the catch in subscribeToContextUpdates. Because catch ends the flow,
     * context switches are no longer followed after this runs.
     */
    private fun onAccountLoadFailed(error: Throwable) {
        getLogger().error("Failed to load account info: ${error.message}")
        getLogger().log(error)
        setState { state -> state.copy(errorToastMessage = ToastMessage.Error.create()) }
    }

    /**
     * Reads the direct-debit flag on every update, so a flag change takes effect at the next
     * billing emission. Only the summary is rebuilt; the lists and options are left alone.
     */
    private fun onBillingLoaded(
        billingData: BillingData,
        refundStatus: RefundStatus,
    ) {
        val directDebitEnabled = featureFlagManager.get(DirectDebitFlag)
        setState { state ->
            state.copy(
                accountBalance = state.accountBalance.copy(
                    summary = state.accountBalance.summary.update(
                        billingData,
                        refundStatus,
                        moneyFormatter,
                        directDebitEnabled
                    )
                )
            )
        }
    }

    /**
     * NotFound errors show the bill-not-found text and are not logged. Any other DomainException
     * is logged and shows the generic load-failed text on the standard error toast.
     */
    private fun showPdfError(ex: DomainException) {
        getLogger().error("Could not load the pdf bill")
        val error = ToastMessage.Error.create()
        val message = if ((ex as? ErrorTypeException)?.type is ErrorType.NotFound) {
            uiText(Strings.billNotFound)
        } else {
            getLogger().log(ex)
            uiText(Strings.billLoadFailed)
        }
        val toast = error.copy(message = message)
        setState { state -> state.copy(errorToastMessage = toast) }
    }

    /**
     * A null or empty link is handled as NotFound. For example, an empty string from billLink
     * shows "bill not found" instead of opening a bill.
     */
    private fun onBillPdfLink(pdfLink: String?) {
        if (!pdfLink.isNullOrEmpty()) {
            setState { state -> state.copy(navigationState = RefundFlowStatus.OpenBill(pdfLink)) }
        } else {
            showPdfError(ErrorTypeException(ErrorType.NotFound))
        }
    }

    /**
     * Logs both the message and the exception, then stores the error on the transaction list so
     * the list can show it.
     */
    private fun onTransactionsError(error: DomainException) {
        getLogger().error("Failed to get transactions: ${error.message}")
        getLogger().log(error)
        setState { state ->
            state.copy(
                accountBalance = state.accountBalance.copy(
                    transactionList = state.accountBalance.transactionList.withError(error)
                )
            )
        }
    }

    /**
     * Same handling as onTransactionsError, applied to the billing list.
     */
    private fun onBillingHistoryError(error: DomainException) {
        getLogger().error("Failed to get billing history: ${error.message}")
        getLogger().log(error)
        setState { state ->
            state.copy(
                accountBalance = state.accountBalance.copy(
                    billingList = state.accountBalance.billingList.withError(error)
                )
            )
        }
    }

    /**
     * A null list is passed on as is; prepayData emits null first, before the payments arrive.
     */
    private fun onPrepayPaymentsLoaded(payments: List<PrepayPayment>?) {
        setState { state -> state.copy(payAsYouGo = state.payAsYouGo.withPayments(payments, moneyFormatter)) }
    }

    /**
     * Only records analytics, once per Available emission; it does not change the state.
     */
    private fun onRefundStatusChanged(refundStatus: RefundStatus) {
        if (refundStatus is RefundStatus.Available) {
            analyticsEvents().track(AnalyticsEvents.RefundLoaded)
        }
    }

    /**
     * When the transactions section is disabled, the account gets a single empty list and the
     * repository is not queried.
     */
    private fun balancePaymentsFlow(accountNumber: String): Flow<List<BalancePayment>> =
        if (billingOptionsUseCase.isEnabled(BillingSection.TRANSACTIONS)) {
            transactionRepo.pendingPayments(accountNumber).onStart { emit(emptyList()) }
        } else {
            flowOf(emptyList())
        }

    /**
     * The map widens the element type to nullable so that onStart can emit null as a loading
     * marker. The history refresh then runs before the repository's own values are collected.
     */
    private fun prepayData(context: OnContextSwitch.PaymentContext): Flow<List<PrepayPayment>?> {
        val payments: Flow<List<PrepayPayment>> = prepayRepository.payments(context.account.id)
        return payments
            .map<List<PrepayPayment>, List<PrepayPayment>?> { list -> list }
            .onStart {
                emit(null)
                fetchPrepayHistory(context.account.id)
            }
    }

    /**
     * Used by both Retry and Refresh. isRefreshing is set at the start and cleared in finally, so
     * it resets even after a DomainException. Any new context or status reaches the state through
     * the same setState calls as the subscription.
     */
    private fun refreshBillingData(): Job =
        scope().launch {
            setState { state -> state.copy(isRefreshing = true) }
            try {
                val context = onContextSwitch.current()
                // Collecting only the first value still runs the onStart meter fetch and the
                // onEach state update inside meterStatus.
                val status = meterStatus(context).firstOrNull()
                // A null status, meaning the flow emitted nothing, also takes this branch, so
                // billing data is refreshed unless the account is known to be prepay-only.
                if (status != PrepayRepository.PrepayResult.HasOnlyPrepayMeters) {
                    refresh(context.account.id)
                }
                // Prepay history is refreshed only when a status was received and it reports
                // prepay meters; both refreshes can run for a mixed account.
                if (status != null && status.hasPrepayMeters) {
                    fetchPrepayHistory(context.account.id)
                }
            } catch (ex: DomainException) {
                // Any DomainException from the context, meter status or refresh steps ends up here
                // and shows the generic error toast.
                onRefreshStarted()
            } finally {
                setState { state -> state.copy(isRefreshing = false) }
            }
        }

    /**
     * Changes only loadingBillId on the billing list; a null id clears the loading mark.
     */
    private fun setBillId(id: String?) {
        setState { state ->
            state.copy(
                accountBalance = state.accountBalance.copy(
                    billingList = state.accountBalance.billingList.copy(loadingBillId = id)
                )
            )
        }
    }

    /**
     * The flag and the balance are read once, when the flow is built, so balancePositive stays
     * fixed until a context or status change rebuilds the flow.
     */
    private suspend fun refundStatus(accountNumber: String): Flow<RefundStatus> {
        val refundsEnabled = featureFlagManager.get(RefundsFlag)
        val accountBalance = currentBalanceUseCase(accountNumber).firstOrNull()
        // A missing balance counts as zero, so it is not positive. For example, an amount of 0
        // gives false and 1500 gives true.
        val balancePositive = (accountBalance?.amount ?: 0L) > 0L
        val requestStatus: Flow<RequestRefundStatus> =
            requestRefundRepository.refreshOnContextSwitch(accountNumber)
        return requestStatus.map { status -> RefundStatus.from(status, balancePositive, refundsEnabled) }
    }

    private fun onRefreshStarted() {
        setState { state -> state.copy(errorToastMessage = ToastMessage.Error.create()) }
    }

    /**
     * The first flatMapLatest drops the previous context's meter flow when a new context arrives.
     * The second switches branches on every status change. Each switch cancels the flows built for
     * the old value.
     */
    private fun subscribeToContextUpdates() {
        onContextSwitch()
            .flatMapLatest { context -> meterStatus(context).map { status -> context to status } }
            .flatMapLatest { (context, status) ->
                if (status == PrepayRepository.PrepayResult.HasOnlyPrepayMeters) {
                    // For prepay-only accounts, bill, transaction and refund data are not loaded
                    // at all.
                    prepayData(context).map { payments -> onPrepayPaymentsLoaded(payments) }
                } else {
                    // Billing data and refund status are combined so the summary is only rebuilt
                    // when both have a value, and again on every later change of either.
                    val accountNumber = context.account.id
                    combine(
                        billingData(accountNumber),
                        refundStatus(accountNumber).onEach(::onRefundStatusChanged)
                    ) { billingData, refundStatus ->
                        onBillingLoaded(billingData, refundStatus)
                    }
                }
            }
            .catch { error -> onAccountLoadFailed(error) }
            .launchIn(scope())
    }

    /**
     * With the transactions section disabled, a single empty history stands in for the repository
     * flow.
     */
    private fun transactionHistoryFlow(): Flow<TransactionHistory> =
        if (billingOptionsUseCase.isEnabled(BillingSection.TRANSACTIONS)) {
            transactionRepo.transactions()
        } else flowOf(TransactionHistory.Empty.empty)

    /**
     * Records the selection for analytics, then moves the selected section within the existing
     * billing type options.
     */
    private fun onBillingTypeSelected(selected: BillingSection) {
        analyticsEvents().track(
            AnalyticsEvents.BillingTypeSelected,
            mapOf("billingType" to selected.toBillingTypeParam())
        )

        setState { state ->
            state.copy(
                accountBalance = state.accountBalance.copy(
                    billingTypeOptions = state.accountBalance.billingTypeOptions.select(selected)
                )
            )
        }
    }

    /**
     * Built from the stored smart charge mode and the default billing options at the moment the
     * state is first requested.
     */
    override fun initialState(): ViewState = ViewState.create(
        krakenSelectionRepository.get(),
        defaultBillingOptions = billingOptionsUseCase()
    )

    /**
     * Reports the billing screen view; BaseViewModel decides when this runs.
     */
    override fun onScreenViewedInternal() {
        analyticsEvents().trackScreen(AnalyticsScreens.Billing)
    }

    /**
     * Every action is launched separately on the IO dispatcher, so a slow action such as a bill
     * fetch does not block later ones. Actions may therefore overlap.
     */
    fun onAction(action: ViewAction) {
        // RetryPressed and RefreshPressed launch yet another coroutine through refreshBillingData,
        // so this coroutine finishes without waiting for the refresh.
        scope().launch(dispatcherProvider().io()) {
            when (action) {
                ViewAction.BackPressed ->
                    setState { state -> state.copy(navigationState = RefundFlowStatus.Home) }
                is ViewAction.BillingTypeOptionSelected -> onBillingTypeSelected(action.selected)
                is ViewAction.CantRequestRefundPressed -> setState { state ->
                    state.copy(
                        navigationState = RefundFlowStatus.RefundDisclaimer(action.reason, action.recommendedBalance)
                    )
                }
                ViewAction.ContactUsPressed ->
                    setState { state -> state.copy(navigationState = RefundFlowStatus.Dismissed) }
                // Retry does not clear the toast first; only RefreshPressed does that.
                ViewAction.RetryPressed -> refreshBillingData()
                ViewAction.ReturnToBillingPressed ->
                    setState { state -> state.copy(navigationState = RefundFlowStatus.Home) }
                is ViewAction.LoadNextBillsFromCursor ->
                    accountRepository.userInfo().firstOrNull()?.let { userInfo ->
                        loadBillingHistory(action.cursor, userInfo.id)
                    }
                is ViewAction.LoadNextTransactionsFromCursor -> loadTransactionHistory(action.cursor)
                // Moves the screen to the payments destination.
                ViewAction.PayPressed ->
                    setState { state -> state.copy(navigationState = RefundFlowStatus.Payments) }
                // Selects the BILLS section instead of navigating, unlike TransactionsTabPressed
                // below.
                ViewAction.BillsTabPressed -> onBillingTypeSelected(BillingSection.BILLS)
                is ViewAction.PaymentModeOptionSelected -> trackPaymentModeChange(action.selected)
                // Navigates to the transactions destination rather than switching the selected
                // billing section.
                ViewAction.TransactionsTabPressed ->
                    setState { state -> state.copy(navigationState = RefundFlowStatus.Transactions) }
                is ViewAction.PendingPaymentsPressed -> setState { state ->
                    state.copy(
                        accountBalance = state.accountBalance.copy(
                            summary = state.accountBalance.summary.copy(showPendingPayments = action.show)
                        )
                    )
                }
                // The toast is cleared before the refresh is launched, so an old error does not
                // stay on screen during the new attempt.
                ViewAction.RefreshPressed -> {
                    onRefreshPressed()
                    refreshBillingData()
                }
                is ViewAction.RequestARefundPressed ->
                    onRequestRefundPressed(action.maximumRefund, action.currentBalance)
                is ViewAction.ShowWorkingsPressed -> setState { state ->
                    state.copy(
                        accountBalance = state.accountBalance.copy(
                            summary = state.accountBalance.summary.copy(showWorkings = action.showWorkings)
                        )
                    )
                }
                is ViewAction.ViewBillPressed -> fetchBill(action.billId, action.billType)
            }
        }
    }
}
