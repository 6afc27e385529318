/*
 * Implements PaymentInstructionRepository by passing each call to PaymentInstructionService. Setup
 * sends the payment method id as the vendor reference. Fetch returns the service's payment
 * reference unchanged.
 */
package mobile.kraken.payment

import app.time.Clock
import ledger.model.LedgerNumber

class KrakenPaymentInstructionRepository(
    private val krakenPaymentDetailsService: PaymentInstructionService,
    private val clock: Clock
) : PaymentInstructionRepository {
    override suspend fun setupPaymentInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        paymentMethodId: String,
        paymentInstructionType: PaymentInstructionType
    ) {
        krakenPaymentDetailsService.createInstruction(
            accountNumber = accountNumber,
            ledgerNumber = ledgerNumber,
            instructionType = paymentInstructionType,
            validFrom = clock.now(),
            vendorReference = paymentMethodId
        )
    }

    override suspend fun fetchPaymentInstructionId(
        accountNumber: String,
        type: PaymentInstructionType
    ): String {
        return krakenPaymentDetailsService.getPaymentReference(
            accountNumber = accountNumber,
            paymentType = type
        )
    }
}
