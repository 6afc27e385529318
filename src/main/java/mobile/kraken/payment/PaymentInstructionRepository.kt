/*
 * Contract for creating a payment instruction for an account and ledger, and for reading back the
 * id of an account's instruction of a given type.
 */
package mobile.kraken.payment

import ledger.model.LedgerNumber

interface PaymentInstructionRepository {
    suspend fun setupPaymentInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        paymentMethodId: String,
        paymentInstructionType: PaymentInstructionType
    )

    suspend fun fetchPaymentInstructionId(
        accountNumber: String,
        type: PaymentInstructionType
    ): String
}
