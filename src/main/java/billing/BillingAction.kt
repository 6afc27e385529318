/*
 * Models every billing screen event as one sealed hierarchy, so a `when` over BillingAction can
 * cover all cases without an else branch. Events without context are data objects. Events with
 * context carry it as data-class fields, so two actions with equal fields compare equal.
 */
package billing

import app.ledger.LedgerAction
import app.money2.Money
import app.refund3.MaximumRefund
import app.refund3.RefundEligibility

sealed class BillingAction {
    data object NavigationFinished : BillingAction()
    data class OpenLink(val link: BillingDestination) : BillingAction()
    data object ErrorMessageDismissed : BillingAction()
    data object PaymentSettingsPressed : BillingAction()
    data class PdfBillPressed(val billId: String, val billType: BillType) : BillingAction()
    /**
     * The balance travels as a String here, not as Money. Confirmation.RefundScreen takes the same
     * refund and balance types, plus a ledger number.
     */
    data class RequestARefundPressed(
        val maximumRefund: MaximumRefund,
        val currentBalance: String,
    ) : BillingAction()

    data object HeldStatementMessagePressed : BillingAction()
    data object HeldStatementDialogDismissed : BillingAction()
    /**
     * Holds the same reason and Money pair that Confirmation.RefundDisclaimer takes.
     */
    data class CantRequestRefundPressed(
        val reason: RefundEligibility.RefundIneligibilityReason,
        val recommendedBalance: Money,
    ) : BillingAction()

    data class ViewBillPressed(val billId: String, val billType: BillType) : BillingAction()
    data object OneOffPaymentPressed : BillingAction()
    data class AccessibleBillPressed(val billId: String) : BillingAction()
    data object CloseBillOptionSheet : BillingAction()
    data class PendingPaymentsPressed(val show: Boolean) : BillingAction()
    data class PaymentModeOptionSelected(val selected: BillingInput) : BillingAction()
    data class BillingTypeOptionSelected(val selected: BillingTab) : BillingAction()
    data class ShowWorkingsPressed(val showWorkings: Boolean) : BillingAction()
    data object PullToRefreshAction : BillingAction()
    /**
     * Bills and transactions each have their own paging action, and each action carries the cursor
     * string for its list.
     */
    data class LoadNextBillsFromCursor(val cursor: String) : BillingAction()
    data class LoadNextTransactionsFromCursor(val cursor: String) : BillingAction()

    /** Wraps an action coming from the ledger selector. */
    data class LedgerSelector(
        val action: LedgerAction
    ): BillingAction()
}
