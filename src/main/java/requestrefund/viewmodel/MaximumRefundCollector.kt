/*
 * Drives the refund request itself: it asks for confirmation when needed, posts the request
 * through requestRefund, and records the outcome as an error or a navigation target. It shares
 * MutableStates with the composable that creates it: the warning flag, the amount field, the
 * request-button loading flag, the error and the navigation state. Each state set here is cleared
 * by a later event: WarningShown clears the warning, ResponseMessageDismissed clears the error,
 * and NavigationFinished sets navigation back to Root. The balance, the refund limits and the
 * ledger number are fixed when the collector is built, so a change to any of them needs a new
 * instance.
 */
package requestrefund.viewmodel

import account.model.Account
import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.money2.Money
import app.refund.TransactionPoster
import app.refund3.MaximumRefund
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.LedgerNumber
import payment.usecase.OnTransactionCompletedUseCase
import requestrefund.viewmodel.RequestRefundViewModel.NavigationState
import requestrefund.viewmodel.RequestRefundViewModel.RefundError
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RefundResult
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState

/**
 * formattedRecommendedRefund holds the request-button loading flag that setLoadingState writes,
 * not a formatted amount.
 */
internal class MaximumRefundCollector(
    private val currentBalance: Money,
    private val refund: MaximumRefund,
    private val showWarning: MutableState<Boolean>,
    private val amountFieldState: MutableState<RequestRefundViewState.AmountFieldState>,
    private val formattedRecommendedRefund: MutableState<Boolean>,
    private val account: Account,
    private val ledgerNumber: LedgerNumber?,
    private val analyticsProvider: AnalyticsProvider,
    private val refundRepository: TransactionPoster,
    private val onTransactionCompleted: OnTransactionCompletedUseCase,
    private val logger: AppLogger,
    private val error: MutableState<RefundError?>,
    private val navigationState: MutableState<NavigationState>,
    ) : FlowCollector<RefundEvent> {
        override suspend fun emit(value: RefundEvent) {
            when (value) {
                is RefundEvent.RefundRequested -> {
                    // An unconfirmed refund that leaves less than the recommended balance asks for confirmation first
                    if (!value.isConfirmed && currentBalance - value.amount < refund.recommendedBalance) {
                        // For example, a balance of 1000, an amount of 600 and a recommended
                        // balance of 500 leave 400, so the warning shows and nothing is posted. A
                        // later request with isConfirmed set skips this check.
                        showWarning.value = true
                        return
                    }
                    // Without a ledger number the request cannot be posted, so it is ignored
                    // before loading is switched on and collection continues.
                    val ledger = ledgerNumber ?: return
                    // Disables the amount field and raises the button flag before the suspending
                    // post, so the input is locked while the request runs.
                    setLoadingState(
                        isLoading = true,
                        amountFieldState = amountFieldState,
                        requestButtonViewState = formattedRecommendedRefund
                    )
                    val result = requestRefund(
                        account,
                        ledger,
                        analyticsProvider,
                        refundRepository,
                        value,
                        onTransactionCompleted,
                        logger
                    )
                    // A failure stays shown until ResponseMessageDismissed. A success moves
                    // navigation to RequestRefundSuccess.
                    when (result) {
                        is RefundResult.Failure -> error.value = result.error
                        is RefundResult.Success -> navigationState.value = NavigationState.RequestRefundSuccess
                    }
                    // Runs after both outcomes, so the field is enabled again after a failure as
                    // well as after a success.
                    setLoadingState(
                        isLoading = false,
                        amountFieldState = amountFieldState,
                        requestButtonViewState = formattedRecommendedRefund
                    )
                }
                RefundEvent.WarningShown -> {
                    showWarning.value = false
                }
                RefundEvent.NavigationFinished -> {
                    navigationState.value = NavigationState.Root
                }
                RefundEvent.ResponseMessageDismissed -> {
                    error.value = null
                }
                else -> {
                }
            }
        }
    }
