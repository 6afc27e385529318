/*
 * Converts a bank details update result screen argument into a SelectionState.
 */
package talletec

import bankdetails.model.BankDetailsUpdateResultScreenArg

interface BankFieldsResultMapper {
    fun mapResult(result: BankDetailsUpdateResultScreenArg): SelectionState
}
