/*
 * Carries the account number, payment day and supply type for one schedule update.
 */
package app.graphql2

public data class UpdatePaymentSchedulePaymentDayInput(
    public val accountNumber: kotlin.String, 
    public val paymentDay: kotlin.Int, 
    public val supplyType: kotlin.String, 
)
