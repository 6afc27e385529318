/*
 * Each case carries only the values its destination needs.
 */
package billing

import app.money2.Money
import app.refund3.MaximumRefund
import app.refund3.RefundEligibility
import garrevia.domain.CyvoNexParam
import ledger.model.LedgerNumber

/**
 * Where the billing screen goes next; Root is the billing screen itself, set again once a
 * destination has been handled.
 */
sealed class PaymentNavigation {
    /**
     * The resting state the screen returns to after handling a destination.
     */
    data object Root : PaymentNavigation()
    data object PaymentSetting : PaymentNavigation()
    /**
     * Opens the given BillingDestination.
     */
    data class OpenLink(val link: BillingDestination) : PaymentNavigation()
    /**
     * Carries only the bill id; the URL is looked up later.
     */
    data class OpenBill(val billId: String) : PaymentNavigation()
    data class MakeOneOffPayment(val ledgerNumber: LedgerNumber) : PaymentNavigation()
    /**
     * Carries the ineligibility reason and the recommended balance.
     */
    data class RefundDisclaimer(
        val reason: RefundEligibility.RefundIneligibilityReason,
        val recommendedBalance: Money,
    ) : PaymentNavigation()
    /**
     * The balance here is an already formatted String.
     */
    data class RefundScreen(
        val maximumRefund: MaximumRefund,
        val currentBalance: String,
        val ledgerNumber: LedgerNumber,
    ) : PaymentNavigation()
    /**
     * Opens a CyvoNex screen by id with its params.
     */
    data class OpenCyvoNex(val screenId: String, val params: List<CyvoNexParam>) : PaymentNavigation()
}
