/*
 * Produces the current account's refund status as a stream, and can upgrade an ineligible status
 * when a billing configuration flag is set. Each non-null account feeds flatMapLatest, so a new
 * account cancels the previous status subscription and starts one for that account number and the
 * selected pricing currency. Each non-null status then either passes through as is or goes through
 * overrideRefundReason, which reads the balance once and may rebuild the status with eligibility
 * turned on.
 */
package app.refund

import account.AccountRepository
import account.model.Account
import app.selection.SelectionRepository
import app.refund3.MaximumRefund
import app.refund3.RecommendedAmountReason
import app.refund3.RefundEligibility
import app.refund3.RequestRefundStatus
import app.money2.Money
import navigation3.ScreenProvider
import app.money2.usecase.CurrentBalanceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class CanRequestRefundUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val requestRefundRepository: CanRequestRefundRepository,
    private val currentBalanceUseCase: CurrentBalanceUseCase,
    private val krakenSelectionRepository: SelectionRepository,
    private val configuration: ScreenProvider,
) : CanRequestRefundUseCase {
    override fun invoke(): Flow<RequestRefundStatus> {
        // The configuration is read once per invoke call, so the override flag is fixed for the
        // life of the returned flow.
        val config = configuration()
        return accountRepository.observeCurrentAccount()
            .filterNotNull()
            .flatMapLatest { account ->
                val lordeRio = krakenSelectionRepository.getSelected()
                // The selection is read each time an account arrives and is not observed, so a
                // selection change alone does not re-query. Null statuses are dropped, so nothing
                // is emitted until the repository holds a value.
                requestRefundRepository.observeStatus(account.number, lordeRio.pricing).filterNotNull()
                    .map { status ->
                        if (config.billing.isOverrideRefundEligibility) {
                            overrideRefundReason(account, status)
                        } else {
                            status
                        }
                    }
            }
    }

    private suspend fun overrideRefundReason(
        account: Account,
        status: RequestRefundStatus
    ): RequestRefundStatus {
        // Statuses that are already eligible are never altered.
        if (status.eligibility.canRequestRefund) return status

        // Only the first balance emission is used. An empty balance flow gives null, and the
        // status is then returned unchanged.
        val currentBalance = currentBalanceUseCase.observeBalance(account).firstOrNull()
        // Only override when the balance covers at least 500 subunits
        if (currentBalance != null &&
            status.eligibility.reason == RefundEligibility.RefundIneligibilityReason.NOT_ENOUGH_CREDIT &&
            currentBalance.subunitAmount >= 500
        ) {
            // For example, a NOT_ENOUGH_CREDIT status with a balance of 500 subunits becomes
            // eligible and keeps its original reason. At 499 subunits, or with any other reason,
            // the status is returned as it came.
            return RequestRefundStatus(
                eligibility = RefundEligibility(
                    canRequestRefund = true,
                    reason = status.eligibility.reason
                ),
                maximumRefund = MaximumRefund(
                    amount = applyMaximumRefund(status.maximumRefund, currentBalance),
                    reasonToRecommendAmount = status.maximumRefund.reasonToRecommendAmount,
                    recommendedBalance = status.maximumRefund.recommendedBalance,
                ),
            )
        } else {
            return status
        }
    }

    /**
     * With MAX_AVAILABLE_AMOUNT the whole current balance becomes the maximum refund. Any other
     * reason keeps the repository's amount.
     */
    private fun applyMaximumRefund(
        maximumRefund: MaximumRefund,
        currentBalance: Money
    ) = when (maximumRefund.reasonToRecommendAmount) {
        RecommendedAmountReason.MAX_AVAILABLE_AMOUNT -> currentBalance
        else -> maximumRefund.amount
    }
}
