/*
 * Declares a suspending lookup of an account's PaymentAdequacyDetails for one currency.
 */
package directdebit

import app.directdebit.model.PaymentAdequacyDetails
import app.money2.Currency2 as Currency

interface CurrencyBalanceService {
    suspend fun getBalance(accountNumber: String, currency: Currency): PaymentAdequacyDetails

}
