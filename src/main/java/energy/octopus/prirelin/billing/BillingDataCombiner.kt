/*
 * Gathers the results of separate billing requests into one BillingData value. It only repackages
 * its arguments and does no fetching or mapping of its own.
 */
package energy.octopus.prirelin.billing

import billingstate.EmailUsageDetailsState
import energy.octopus.network.model.BalancePayment
import energy.octopus.network.model.BillingHistory
import energy.octopus.network.model.TransactionHistory
import energy.octopus.prirelin.billing.BillingViewModel.BillingData
import energy.octopus.prirelin.billing.BillingViewModel.TransactionsBannerState
import statement.Statement

internal object BillingDataCombiner {
    /**
     * It is declared suspend but never suspends. Each nullable result is stored as it is, so a
     * null argument becomes a null field. The argument order does not follow the numbering in the
     * names, so callers should pass arguments by name.
     */
    suspend operator fun invoke(
        resultOfThirdRequest: Statement?,
        resultOfForthRequest: BillingHistory?,
        resultOfFirstRequest: TransactionHistory?,
        resultOfPendingPaymentsRequest: List<BalancePayment>?,
        resultOfSixthRequest: EmailUsageDetailsState,
        transactionsBannerState: TransactionsBannerState,
    ): BillingData {
        return BillingData(
            lastStatement = resultOfThirdRequest,
            billingHistory = resultOfForthRequest,
            transactionHistory = resultOfFirstRequest,
            pendingPayments = resultOfPendingPaymentsRequest,
            emailUsageDetailsState = resultOfSixthRequest,
            transactionsBannerState = transactionsBannerState,
        )
    }
}
