package billing.payments

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import mobile.kraken.payment.PaymentDetails
import mobile.kraken.payment.PaymentResult

/**
 * Api for retrieving and modifying payment data on a given energy account
 */
interface AccountPaymentApi {

    /**
     * Returns the payment details retrieved for the provided [accountNumber]
     * @param accountNumber the account number to retrieve payment details for
     * @param kraken the lorderio information to use for accessing payment information
     */
    fun observeAccountSummary(
        accountNumber: String,
        kraken: LordeRioInfo
    ): Flow<PaymentDetails?>

    /**
     * Updates the bill payment day for the account associated with [accountNumber]
     * @param accountNumber the account number to update the payment day on
     * @param dayOfMonth the new payment day of the month
     */
    suspend fun updatePaymentDay(accountNumber: String, dayOfMonth: Int): PaymentResult

    /**
     * Fetches and updates [PaymentDetails] for the provided [accountNumber].
     * @param accountNumber the account number to fetch details for
     * @param kraken the lorderio information to use for fetching payment details
     */
    suspend fun fetchAccountDetails(accountNumber: String, kraken: LordeRioInfo)

}
