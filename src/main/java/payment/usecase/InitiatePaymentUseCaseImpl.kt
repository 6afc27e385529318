/*
 * Starts a payment by first deciding whether a ledger number is needed from the billing
 * configuration, then passing it with the account, amount and merchant to the authorizer.
 */
package payment.usecase

import app.money2.Money
import kotlinx.coroutines.flow.first
import repository.LedgerRepository
import kraken.dashboard.config.BilledBy
import mobile.kraken.payment.PaymentAuthorizer
import mobile.kraken.payment.PaymentTokens
import navigation3.ScreenProvider

class InitiatePaymentUseCaseImpl(
    private val ledgerRepository: LedgerRepository,
    private val paymentRepository: PaymentAuthorizer,
    private val configuration: ScreenProvider,
) : InitiatePaymentUseCase {
    override suspend operator fun invoke(
        accountNumber: String,
        amount: Money,
        merchantName: String,
    ): PaymentTokens {
        // The configuration is read on every call, so a change in billing mode applies to the next
        // payment.
        val ledgerNumber = when (configuration().billing.billedBy) {
            BilledBy.Ledger -> {
                // first() suspends until the repository emits; a null ledger or number throws
                // before anything is authorized.
                val ledger = ledgerRepository.getSelectedLedger(accountNumber).first()
                ledger?.number ?: throw IllegalArgumentException("Ledger number is null")
            }
            // Account billing sends no ledger number.
            BilledBy.Account -> null
        }

        return paymentRepository.authorizePayment(
            accountNumber = accountNumber,
            amount = amount,
            merchantName = merchantName,
            ledgerNumber = ledgerNumber,
        )
    }
}
