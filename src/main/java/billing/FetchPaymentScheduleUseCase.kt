/*
 * Declares triggering a payment schedule fetch for one account.
 */
package billing

public interface FetchPaymentScheduleUseCase {
    public suspend fun fetchPaymentSchedule(accountNumber: String)
}
