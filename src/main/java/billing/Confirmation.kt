/*
 * Lists the targets the billing flow can move to as a sealed hierarchy, with each variant holding
 * the data its target takes.
 */
package billing

import app.money2.Money
import app.refund3.MaximumRefund
import app.refund3.RefundEligibility
import garrevia.domain.CyvoNexParam
import ledger.model.LedgerNumber

sealed class Confirmation {
    data object Root : Confirmation()
    data class OpenLink(val billingLink: BillingDestination) : Confirmation()
    /**
     * Payment and refund targets carry a LedgerNumber, which BillingAction events do not.
     */
    data class MakeOneOffPayment(val ledgerNumber: LedgerNumber) : Confirmation()
    data object PaymentSetting : Confirmation()
    data class OpenBill(val billLink: String) : Confirmation()
    /**
     * Pairs an id with an ordered list of params.
     */
    data class OpenCyvoNex(val id: String, val params: List<CyvoNexParam>) :
        Confirmation()

    data class RefundScreen(
        val refund: MaximumRefund,
        val balance: String,
        val ledgerNumber: LedgerNumber,
    ) : Confirmation()

    data class RefundDisclaimer(
        val reason: RefundEligibility.RefundIneligibilityReason,
        val recommendedBalance: Money,
    ) : Confirmation()
}
