/*
 * Contract mapping a bank-details confirmation to the rows shown to the user.
 */
package talletec

import app.directdebit.model.TalleTecBankDetailsConfirmation

interface ConfirmationDetailsBuilder {
    fun buildDetails(confirmation: TalleTecBankDetailsConfirmation): List<DetailRow>
}
