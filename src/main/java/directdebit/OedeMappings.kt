package directdebit

import app.directdebit.model.TalleTecInstruction
import app.directdebit.model.BankTransferDetails
import app.energy.graphql.GetBankTransferDetailsQuery
import app.energy.graphql.PaymentInstructionByLedgerQuery

/**
 * A null receiver or a missing paymentInstructionByLedger gives null. sortCode is copied as is,
 * with no empty-to-null step as in mapToAgreements.
 */
internal fun PaymentInstructionByLedgerQuery.Data?.mapToSupplyAgreement(): TalleTecInstruction? {
    return with(this?.paymentInstructionByLedger) {
        if (this == null) {
            return null
        }
        return TalleTecInstruction(
            reference = this.id,
            accountHolder = this.accountHolder,
            sortCode = this.sortCode,
            accountNumber = this.maskedAccountIdentifier,
            iban = this.maskedAccountIdentifier,
        )
    }
}

/**
 * All or nothing: if any of the five fields, including the nested payment reference, is null, the
 * whole result is null.
 */
internal fun GetBankTransferDetailsQuery.BankTransferDetails.toBankTransferDetails(): BankTransferDetails? = BankTransferDetails(
    accountHolderName = this.accountHolder ?: return null,
    iban = this.iban ?: return null,
    bic = this.bic ?: return null,
    bankName = this.bankName ?: return null,
    reference = this.paymentReference?.reference ?: return null,
)
