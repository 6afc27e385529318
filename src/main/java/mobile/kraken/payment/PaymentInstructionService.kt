package mobile.kraken.payment

import Ol.h_2
import ledger.model.LedgerNumber

/**
 * validFrom uses the same h_2 type as NewZealandPaymentDetails.validFrom.
 */
interface PaymentInstructionService {
    suspend fun createInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        instructionType: PaymentInstructionType,
        validFrom: h_2,
        vendorReference: String
    )

    suspend fun getPaymentReference(
        accountNumber: String,
        paymentType: PaymentInstructionType
    ): String
}
