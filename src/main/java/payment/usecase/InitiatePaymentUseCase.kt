/*
 * Contract for starting a payment for an account, amount and merchant, yielding tokens.
 */
package payment.usecase

import app.money2.Money
import mobile.kraken.payment.PaymentTokens

interface InitiatePaymentUseCase {
    suspend operator fun invoke(accountNumber: String, amount: Money, merchantName: String): PaymentTokens
}
