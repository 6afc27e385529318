/*
 * Turns a New Zealand bank-details confirmation into ordered rows for display. The when expression
 * has a single branch, so a new confirmation subtype needs its own branch. Optional fields become
 * rows only when non-null.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package talletec

import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.directdebit.model.TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation
import app.kraken.selection.KrakenSelectionRepository
import talletec.DetailRow.Date
import talletec.DetailRow.DetailTitle
import talletec.DetailRow.Text

internal class BankConfirmationDetailsBuilder(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : ConfirmationDetailsBuilder {

    override fun buildDetails(confirmation: TalleTecBankDetailsConfirmation): List<DetailRow> =
        when (confirmation) {
            is NewZealandBankDetailsConfirmation -> buildBankDetails(confirmation)
        }

    /**
     * Rows appear in insertion order, starting with the effective date and ending with the account
     * number.
     */
    private fun buildBankDetails(confirmation: NewZealandBankDetailsConfirmation) = buildList {
        confirmation.expiresAt?.let { add(Date(DetailTitle.UpdateBankEffectiveFrom, it)) }
        add(Text(DetailTitle.UpdateBankMerchantName, confirmation.merchantName))
        add(Text(DetailTitle.UpdateBankAuthorisationCode, confirmation.authorisationCode))
        add(Text(DetailTitle.UpdateBankReference, confirmation.bankReference))
        confirmation.instruction.bankAccountHolder?.let {add(Text(DetailTitle.AccountHolderHint, it))}
        confirmation.bankName?.let {add(Text(DetailTitle.UpdateBankName, it))}
        with(confirmation.instruction) {
            // The four account parts are joined with hyphens, so bank 12, branch 3456, number
            // 7890123 and suffix 00 give "12-3456-7890123-00".
            add(Text(DetailTitle.UpdateBankAccount, "${bankAccountBankCode}-${bankAccountBranchCode}-${bankAccountNumber}-${bankAccountSuffix}"))
        }
    }
}
