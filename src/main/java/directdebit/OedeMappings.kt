/*
 * Converts Apollo responses for a supply payment instruction and for bank-transfer details into
 * app models, and returns null when the data needed is absent.
 */
package directdebit

import app.directdebit.model.TalleTecInstruction
import app.directdebit.model.BankTransferDetails
import app.energy.graphql.GetBankTransferDetailsQuery
import app.energy.graphql.PaymentInstructionByLedgerQuery

internal fun PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData?.mapToSupplyAgreement(): TalleTecInstruction? {
    return with(this?.paymentInstructionByLedger) {
        if (this == null) {
            return null
        }
        return TalleTecInstruction(
            id = this.id,
            accountHolder = this.accountHolder,
            sortCode = this.sortCode,
            maskedAccountIdentifier = this.maskedAccountIdentifier,
            maskedIban = this.maskedAccountIdentifier,
        )
    }
}

/**
 * Every field is required, because each elvis return exits the function. For example, a null bic,
 * or a paymentReference without a reference, makes the whole result null.
 */
internal fun GetBankTransferDetailsQuery.BankTransferDetails.toBankTransferDetails(): BankTransferDetails? { return BankTransferDetails(
    accountHolder = this.accountHolder ?: return null,
    iban = this.iban ?: return null,
    bic = this.bic ?: return null,
    bankName = this.bankName ?: return null,
    paymentReference = this.paymentReference?.reference ?: return null,
) }
