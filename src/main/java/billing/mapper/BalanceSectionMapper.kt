package billing.mapper

import app.energy3.LinkResult
import app.money.MoneyFormatter
import billing.BillingData
import billing.BillingSummaryViewState
import billing.LinkButtonViewState
import billing.PaymentMethod
import billing.RefundEligibility
import billing.containsHeldTransaction

/**
 * The summary card of the billing screen from the loaded billing data: the formatted balance (shown
 * when [showBalance] and a balance is known), the payment details, the refund button state, the
 * held-statement message when a transaction is held, and one web button per summary link.
 */
fun BillingData.toBalanceSection(
    showBalance: Boolean,
    showPaymentSettings: Boolean,
    refundEligibility: RefundEligibility,
    makeOneOffPaymentEnabled: Boolean,
    moneyFormatter: MoneyFormatter,
    summaryLinks: Map<PaymentMethod, LinkResult>,
    isLoading: Boolean,
    showHeldStatementDialog: Boolean,
): BillingSummaryViewState = BillingSummaryViewState(
    showCurrentBalance = showBalance && balance != null,
    currentBalance = balance?.let { moneyFormatter.format(it) }.orEmpty(),
    paymentDetails = paymentDetails,
    isLoading = isLoading,
    requestRefundState = refundEligibility,
    makeOneOffPaymentEnabled = makeOneOffPaymentEnabled,
    hasHeldStatement = transactionHistory.transactionContainer.transactions.containsHeldTransaction(),
    showHeldStatementDialog = showHeldStatementDialog,
    showPaymentSettings = showPaymentSettings,
    additionalWebButtons = summaryLinks.map { (method, link) -> LinkButtonViewState(link, method) },
)
