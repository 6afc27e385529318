/*
 * Maps a bank-details update result to button and status flags, based on the country of the
 * currently selected kraken. Only New Zealand is mapped.
 */
package talletec

import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import bankdetails.model.BankDetailsUpdateResultScreenArg

internal class PaymentResultMapper(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : BankFieldsResultMapper {

    override fun mapResult(result: BankDetailsUpdateResultScreenArg): SelectionState {
        return when (result) {
            is BankDetailsUpdateResultScreenArg.Failure -> mapDeclinedResult(result)
            is BankDetailsUpdateResultScreenArg.Success -> mapApprovedResult(result)
        }
    }

    private fun mapApprovedResult(
        result: BankDetailsUpdateResultScreenArg.Success
    ): SelectionState {
        return when (krakenSelectionRepository.selectedKraken.country) {
            // Success: isSuccess true and showDone true, with no edit option.
            Country.NewZealand -> SelectionState(true, true, false)
            else -> TODO("implement for markets.")
        }
    }

    private fun mapDeclinedResult(
        result: BankDetailsUpdateResultScreenArg.Failure
    ): SelectionState {
        return when (krakenSelectionRepository.selectedKraken.country) {
            // Failure: isSuccess false, and both done and edit-details are offered so the user can
            // correct the details.
            Country.NewZealand -> SelectionState(false, true, true)
            else -> TODO("implement for markets.")
        }
    }
}
