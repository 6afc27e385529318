/*
 * Suspending lookup of nullable payment adequacy details for one account number.
 */
package payment

import app.directdebit.model.PaymentAdequacyDetails

interface PaymentAdequacyRepository {
    suspend fun getPaymentAdequacy(accountNumber: String): PaymentAdequacyDetails?
}
