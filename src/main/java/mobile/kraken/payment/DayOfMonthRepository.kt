/*
 * Declares clearing and changing an account's payment day, and observing its payment details.
 */
package mobile.kraken.payment

import kotlinx.coroutines.flow.Flow

interface DayOfMonthRepository {
    suspend fun clearDayOfMonth(accountNumber: String)

    fun observePaymentDetails(accountNumber: String): Flow<PaymentDetails>

    suspend fun changeDayOfMonth(accountNumber: String, dayOfMonth: Int): PaymentResult
}
