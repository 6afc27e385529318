/*
 * Drives the refund request screen. One immutable ViewState holds the amount field, the limits,
 * the button, the navigation target and the error toast, and every change goes through
 * applyStateUpdate with a copy. On creation a coroutine picks a starting amount, enables the field
 * and button, and validates the amount. UI events arrive through handleAction, which stores each
 * action in lastUiAction before dispatching it. A request disables the inputs, calls the refund
 * repository and ends in success navigation, a failure toast or a generic error toast, while
 * updateBalances replaces the limits and amount with values from outside.
 */
package energy.octopus.prirelin.requestrefund.viewModel

import uitext.UiText
import uitext.UiTextFactory

import base.BaseViewModel

import resources.AppConfig

import dispatchers.DispatcherProvider

import logging.Logger

import billing.RefreshBillingDataUseCase

import kotlinx.coroutines.launch

import account.AccountRepository

import energy.octopus.network.model.MaximumRefund
import energy.octopus.network.model.MaximumRefundReasonChoices
import energy.octopus.network.model.RefundRequestStatus

import kotlinx.coroutines.flow.first

import api.ApiException

import refund.RefundRepository

import refundcopy.RequestRefundCopyUseCase

import toast.ErrorToastMessage

import button.RequestButtonViewState

import money.PaymentAmount
import money.PaymentAmountFactory
import money.PaymentCurrency

import kraken.KrakenSelectionRepository

import formatting.MoneyFormatter

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import analytics.ScreenEvents

import textformat.TextFormatter

/**
 * analyticsProvider, dispatcherProvider and logger are not kept as fields here; they are passed
 * straight to BaseViewModel.
 */
class RequestRefundViewModel(
    private val accountRepository: AccountRepository,
    private val refundRepository: RefundRepository,
    private val moneyFormatter: MoneyFormatter,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val refreshBilling: RefreshBillingDataUseCase,
    private val requestRefundCopyUseCase: RequestRefundCopyUseCase,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<RequestRefundViewModel.ViewState, RequestRefundViewModel.UiAction>(
    analyticsProvider,
    dispatcherProvider,
    logger
) {

    /**
     * errorToastMessage and navigationState act as one-shot signals that the screen clears by
     * sending ErrorToastShown or NavigationFinished.
     */
    data class ViewState(
        val navigationState: NavigationState = NavigationState.RootNavigation,
        val withdrawalsDelayText: UiText,
        val amountFieldState: AmountFieldState,
        val minimumRefundAmount: PaymentAmount? = null,
        val formattedRecommendedBalance: String = "",
        val formattedMaximumRefund: String = "",
        val maximumRefund: MaximumRefund,
        val currentBalance: String = "",
        val requestButtonViewState: RequestButtonViewState,
        val lastUiAction: UiAction? = null,
        val errorToastMessage: ErrorToastMessage? = null,
    ) : BaseViewModel.State {

        /**
         * Validity depends only on errorText, so it reflects the amount only if checkAmountLimits
         * ran after the last amount change.
         */
        val hasAmountError: Boolean
            get() = amountFieldState.errorText != null

        private val isAmountValid: Boolean
            get() = !hasAmountError

        /**
         * Both checks must hold: with a maximum of 50.00, an amount of 60.00 fails the limit check
         * even if no error text has been set, and 0 always fails.
         */
        val canRequestRefund: Boolean
            get() = isAmountValid && isAmountWithinLimits

        // A positive amount that does not exceed the maximum refund.
        private val isAmountWithinLimits: Boolean
            get() {
                // A null amount, meaning an empty field, can never be requested.
                val amount = amountFieldState.amount ?: return false
                // With a maximum of 25, amounts 0 and 30 fail while exactly 25 passes.
                return amount.amount >= 0L && amount.amount != 0L && amount <= maximumRefund.amount
            }

        /**
         * errorText is null when the field has no error; isDisabled is set true by disableInputs
         * while a request is running.
         */
        data class AmountFieldState(
            val amount: PaymentAmount?,
            val currency: PaymentCurrency,
            val isDisabled: Boolean,
            val errorText: UiText?,
        )

        companion object {
            /**
             * Only the field and button are built here; navigation, limits and formatted strings
             * keep their constructor defaults until init or updateBalances fills them.
             */
            fun createInitialState(
                currency: PaymentCurrency,
                refundAmount: PaymentAmount,
                maximumRefund: MaximumRefund,
                withdrawalsDelayText: UiText,
            ): ViewState {
                val amountState = AmountFieldState(
                    amount = refundAmount,
                    currency = currency,
                    isDisabled = false,
                    errorText = null
                )
                val requestButtonViewState = RequestButtonViewState.default()

                return ViewState(
                    withdrawalsDelayText = withdrawalsDelayText,
                    amountFieldState = amountState,
                    maximumRefund = maximumRefund,
                    requestButtonViewState = requestButtonViewState
                )
            }

            /**
             * checkAmountLimits shows this text, built once from AppConfig, for a missing or
             * over-maximum amount. It is separate from the withdrawalsDelayText field, which comes
             * from RequestRefundCopyUseCase.
             */
            val withdrawalsDelayAsset get() = DEFAULT_WITHDRAWALS_TEXT

            private val DEFAULT_WITHDRAWALS_TEXT =
                UiTextFactory.create(AppConfig.withdrawalsDelayTextKey())
        }
    }

    /**
     * Runs on scope when the instance is created. It chooses the starting amount, enables the
     * field and button, formats the recommended balance from the current maximumRefund, and then
     * validates, so an out-of-range start shows an error at once.
     */
    init {
        scope.launch {
            val refundAmount = resolveRequestedAmount()
            applyStateUpdate {
                copy(
                    amountFieldState = amountFieldState.copy(
                        amount = refundAmount,
                        isDisabled = false,
                        errorText = null,
                    ),
                    formattedRecommendedBalance = moneyFormatter.format(maximumRefund.recommendedBalance),
                    requestButtonViewState = requestButtonViewState.copy(
                        isDisabled = false,
                    ),
                )
            }
            checkAmountLimits(refundAmount)
        }
    }

    /**
     * Builds an amount in the receiver currency.
     */
    private fun PaymentCurrency.toAmount(value: Int): PaymentAmount =
        PaymentAmountFactory.of(value, this)

    /**
     * Only ever sets error text and never clears it, so callers wanting a fresh result clear
     * errorText first. Both checks run in turn; if an amount is above the maximum and also below
     * the minimum, the minimum message is written last and wins.
     */
    private fun checkAmountLimits(amount: PaymentAmount?) {
        if (amount == null) {
            setErrorText(ViewState.withdrawalsDelayAsset)
            return
        }

        val maxAllowed = currentState.maximumRefund.amount
        val minAllowed = currentState.minimumRefundAmount

        if (amount > maxAllowed) {
            setErrorText(ViewState.withdrawalsDelayAsset)
        }

        // This check is skipped until a minimum exists, and in this class only updateBalances sets
        // one.
        if (minAllowed != null && amount < minAllowed) {
            setErrorText(
                TextFormatter.format(
                    textResId = AppConfig.refundAmountLimitMessage,
                    "${moneyFormatter.format(minAllowed)}"
                )
            )
        }
    }

    private fun setErrorText(text: UiText) {
        applyStateUpdate {
            copy(amountFieldState = amountFieldState.copy(errorText = text))
        }
    }

    /**
     * Clearing errorText together with the amount lets checkAmountLimits start from no error.
     */
    private fun setRefundAmount(amount: PaymentAmount?) {
        applyStateUpdate {
            copy(amountFieldState = amountFieldState.copy(amount = amount, errorText = null))
        }
    }

    /**
     * Every action is stored as lastUiAction before it is handled; RefundEntered carries null for
     * an empty field.
     */
    sealed class UiAction : BaseViewModel.Action {
        data class RefundRequested(val amount: PaymentAmount) : UiAction()
        data class RefundEntered(val amount: PaymentAmount?) : UiAction()
        data object ShowRequestMoreScreen : UiAction()
        data object NavigationFinished : UiAction()
        data object ErrorToastShown : UiAction()
    }

    /**
     * RootNavigation means staying on this screen; the other cases carry preformatted money
     * strings for the next screen.
     */
    sealed class NavigationState {
        data object RootNavigation : NavigationState() {
            override fun toString() = "Root"
        }

        data class RequestMoreRefund(
            val maxAmount: String,
        ) : NavigationState()

        data class RefundSuccess(val amountRequested: String) : NavigationState() {
            override fun toString() = "RequestRefundSuccess(amountRequested=$amountRequested)"
        }
    }

    /**
     * Read from the selected account on each access rather than cached, so amounts built later use
     * whatever account krakenSelectionRepository returns at that moment.
     */
    private val currency: PaymentCurrency
        get() = krakenSelectionRepository.selectedAccount().currency

    /**
     * Starts with zero amounts in the account's currency and reason UNAVAILABLE, so
     * isAmountWithinLimits stays false until a nonzero maximum is set.
     */
    override fun initialState(): ViewState {
        return ViewState.createInitialState(
            currency = currency,
            refundAmount = currency.toAmount(0),
            maximumRefund = MaximumRefund(
                amount = PaymentAmount(0, currency),
                recommendedBalance = PaymentAmount(0, currency),
                reason = MaximumRefundReasonChoices.UNAVAILABLE,
            ),
            withdrawalsDelayText = requestRefundCopyUseCase.withdrawalsDelayText(),
        )
    }

    // Coming back from the request-more screen keeps the amount already entered.
    private fun resolveRequestedAmount(): PaymentAmount {
        // Any other last action, including none, starts from the full maximum refund.
        return when (currentState.lastUiAction) {
            UiAction.ShowRequestMoreScreen -> {
                // lastUiAction is cleared, so a later call falls back to the maximum unless
                // ShowRequestMoreScreen is recorded again.
                applyStateUpdate { copy(lastUiAction = null) }
                // An empty field falls back to zero in the current currency.
                currentState.amountFieldState.amount ?: currency.toAmount(0)
            }

            else -> currentState.maximumRefund.amount
        }
    }

    /**
     * Only sets the navigation target, with the maximum formatted from the state at the time of
     * the call.
     */
    private fun requestMoreRefund() {
        applyStateUpdate {
            copy(
                navigationState = NavigationState.RequestMoreRefund(
                    moneyFormatter.format(currentState.maximumRefund.amount)
                )
            )
        }
    }

    fun handleAction(action: UiAction) {
        // Every action is recorded first, so resolveRequestedAmount can tell that the request-more
        // screen was opened.
        applyStateUpdate { copy(lastUiAction = action) }
        when (action) {
            UiAction.ShowRequestMoreScreen -> requestMoreRefund()
            is UiAction.RefundEntered -> updateAmount(action.amount)
            is UiAction.RefundRequested -> requestRefund(action.amount)
            // Resets the one-shot navigation signal after the screen has acted on it.
            UiAction.NavigationFinished -> {
                applyStateUpdate {
                    copy(
                        navigationState = NavigationState.RootNavigation
                    )
                }
            }

            // Clears the toast so it is not shown again.
            UiAction.ErrorToastShown -> {
                applyStateUpdate {
                    copy(
                        errorToastMessage = null
                    )
                }
            }
        }
    }

    /**
     * Logs the exception message, or an empty string when it has none, then shows the generic
     * toast and re-enables the inputs.
     */
    private fun reportRequestError(e: Throwable) {
        logger.error(e.message.orEmpty())
        applyStateUpdate {
            copy(
                errorToastMessage = ErrorToastMessage.Custom.generic()
            )
        }
        resetRequestState()
    }

    /**
     * The title and description come from AppConfig; resetRequestState re-enables the inputs
     * afterwards.
     */
    private fun showRefundFailureToast() {
        applyStateUpdate {
            copy(
                errorToastMessage = ErrorToastMessage.Custom(
                    title = UiTextFactory.create(AppConfig.refundFailureTitle),
                    description = UiTextFactory.create(AppConfig.refundFailureMessage),
                )
            )
        }
        resetRequestState()
    }

    /**
     * Inputs are disabled before the coroutine starts, so the field and button read as disabled
     * for the whole call; the failure paths restore them through resetRequestState.
     */
    private fun requestRefund(amount: PaymentAmount) {
        analytics.track(AnalyticsEvents.RefundRequest)
        disableInputs()
        scope.launch {
            try {
                // Only the first emitted account is used; a null account ends the request with the
                // failure toast.
                val account = accountRepository.accountFlow().first() ?: run {
                    showRefundFailureToast()
                    return@launch
                }
                val requestResponse = refundRepository.requestRefund(account.accountNumber, amount)

                // The success screen shows requestedAmountToReturn from the response, not the
                // amount that was sent.
                when (requestResponse.status) {
                    RefundRequestStatus.ACCEPTED, RefundRequestStatus.REQUESTED -> {
                        notifyRequestSuccessful(
                            requestResponse.requestedAmountToReturn,
                            account.accountNumber
                        )
                    }

                    RefundRequestStatus.CANCELLED,
                    RefundRequestStatus.REJECTED,
                    RefundRequestStatus.UNKNOWN,
                        -> {
                        showRefundFailureToast()
                    }

                    else -> Unit
                }
            } catch (e: ApiException) {
                reportRequestError(e)
            }
        }
    }

    /**
     * The billing refresh runs in its own coroutine, so navigation to the success screen does not
     * wait for it. Inputs are not re-enabled on this path.
     */
    private fun notifyRequestSuccessful(amount: PaymentAmount, accountNumber: String) {
        scope.launch {
            refreshBilling.refresh(accountNumber)
        }
        applyStateUpdate {
            copy(
                navigationState = NavigationState.RefundSuccess(moneyFormatter.format(amount))
            )
        }
    }

    /**
     * The button is replaced with RequestButtonViewState.default() rather than copied, so all its
     * properties return to their defaults.
     */
    private fun resetRequestState() {
        applyStateUpdate {
            copy(
                amountFieldState = amountFieldState.copy(isDisabled = false),
                requestButtonViewState = RequestButtonViewState.default()
            )
        }
    }

    /**
     * The button is copied so that only isDisabled changes.
     */
    private fun disableInputs() {
        applyStateUpdate {
            copy(
                amountFieldState = amountFieldState.copy(isDisabled = true),
                requestButtonViewState = requestButtonViewState.copy(isDisabled = true)
            )
        }
    }

    /**
     * Order matters: setRefundAmount clears the old error before checkAmountLimits may set a new
     * one. In reverse order, any new error would be wiped.
     */
    private fun updateAmount(amount: PaymentAmount?) {
        setRefundAmount(amount)
        checkAmountLimits(amount)
    }

    /**
     * The minimum value is wrapped in the current currency and becomes both the entered amount and
     * the maximum refund, for example minimumRefundAmount 500 gives an entered amount of 500 and a
     * maximum of 500.
     */
    fun updateBalances(
        minimumRefundAmount: Int,
        recommendedBalanceAmount: Int,
        currentBalance: String,
    ) {
        val minRefund = currency.toAmount(minimumRefundAmount)
        val recommendedBalance = currency.toAmount(recommendedBalanceAmount)

        applyStateUpdate {
            copy(
                amountFieldState = ViewState.AmountFieldState(
                    amount = minRefund,
                    currency = minRefund.currency,
                    isDisabled = false,
                    errorText = null
                ),
                minimumRefundAmount = minRefund.copy(amount = 0),
                formattedRecommendedBalance = moneyFormatter.format(recommendedBalance),
                formattedMaximumRefund = moneyFormatter.format(minRefund),
                maximumRefund = MaximumRefund(
                    amount = minRefund,
                    recommendedBalance = recommendedBalance,
                ),
                currentBalance = currentBalance
            )
        }

        // The amount equals the new maximum and the stored minimum is zero, so no error text is
        // set unless minimumRefundAmount was negative.
        checkAmountLimits(minRefund)
    }

    /**
     * Sends the RefundScreen screen event when the screen closes.
     */
    override fun onScreenClosed() {
        analytics.trackScreen(ScreenEvents.RefundScreen)
    }
}
