/*
 * Holds what the billing summary screen shows. The factory builds a loading placeholder with only
 * the balance flag set. hasVisibleContent is worked out once per instance from the other fields.
 * Because it is declared in the class body, equals, hashCode and copy leave it out, and copy works
 * it out again.
 */
package billing

data class BillingSummaryViewState(
  val showCurrentBalance: Boolean,
  val currentBalance: String,
  val paymentDetails: PaymentDetails?,
  val isLoading: Boolean,
  val requestRefundState: RefundEligibility,
  val makeOneOffPaymentEnabled: Boolean,
  val hasHeldStatement: Boolean,
  val showHeldStatementDialog: Boolean,
  val showPaymentSettings: Boolean,
  val additionalWebButtons: List<LinkButtonViewState>,
) {
  // True when at least one part of the summary has something to show.
  val hasVisibleContent: Boolean =
    showCurrentBalance ||
      hasHeldStatement ||
      showHeldStatementDialog ||
      paymentDetails?.paymentAmount != null ||
      requestRefundState != RefundEligibility.RefundNone ||
      showPaymentSettings ||
      makeOneOffPaymentEnabled

  companion object Factory {
    fun create(
      showCurrentBalance: Boolean,
    ): BillingSummaryViewState {
      // The starting state is loading, with a "..." balance and every other section off. For
      // example, create(false) has hasVisibleContent false.
      return BillingSummaryViewState(
        showCurrentBalance = showCurrentBalance,
        currentBalance = "...",
        paymentDetails = null,
        isLoading = true,
        requestRefundState = RefundEligibility.RefundNone,
        makeOneOffPaymentEnabled = false,
        hasHeldStatement = false,
        showHeldStatementDialog = false,
        showPaymentSettings = false,
        additionalWebButtons = emptyList(),
      )
    }
  }
}
