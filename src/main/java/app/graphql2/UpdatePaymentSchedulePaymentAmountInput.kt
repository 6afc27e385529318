/*
 * Carries the account number, payment amount and supply type for one schedule update.
 */
package app.graphql2

public data class UpdatePaymentSchedulePaymentAmountInput(
    public val accountNumber: kotlin.String, 
    public val paymentAmount: kotlin.Int, 
    public val supplyType: kotlin.String, 
)
