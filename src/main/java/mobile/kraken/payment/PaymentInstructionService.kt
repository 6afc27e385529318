/*
 * Declares creating a payment instruction for an account's ledger from a type, a start instant and
 * a vendor reference, and fetching a payment reference string per instruction type.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package mobile.kraken.payment

import kotlin.time.Instant
import ledger.model.LedgerNumber

/**
 * validFrom uses the same Instant type as NewZealandPaymentDetails.validFrom.
 */
interface PaymentInstructionService {
    suspend fun createInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        instructionType: PaymentInstructionType,
        validFrom: Instant,
        vendorReference: String
    )

    suspend fun getPaymentReference(
        accountNumber: String,
        paymentType: PaymentInstructionType
    ): String
}
