/*
 * Declares refreshing an account's payment details and observing them as a Flow.
 */
package mobile.kraken.payment

import kotlinx.coroutines.flow.Flow

interface PaymentDetailsRepository {
    suspend fun refreshPaymentDetails(accountNumber: String)

    fun observePaymentDetails(accountNumber: String): Flow<PaymentDetails>
}
