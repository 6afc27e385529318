/*
 * Passes a debit-details lookup to the TalleTec validation service when the kraken argument equals
 * Market.NewZealand, and returns the service's confirmation.
 */
package payment

import directdebit.TalleTecValidationService
import app.dalvetia.LordeRioInfo
import app.market.Market
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation

public class NzTalleTecAdapter(
    private val nzTalleTecService: TalleTecValidationService,
) : DebitDetailsSource {
    override suspend fun fetchDebitDetails(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
    ): TalleTecBankDetailsConfirmation =
        when (kraken) {
            Market.NewZealand -> {
                // The kraken value is not forwarded: the service receives only the account number
                // and the account details.
                nzTalleTecService.validateBankDetails(accountNumber, details)
            }
            else -> TODO("not implemented for $kraken.")
        }
}
