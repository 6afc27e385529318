/*
 * Contract for fetching payment details for an optional account and ledger as of a given day, as a
 * flow of nullable values.
 */
package talletec

import account.model.Account
import date.LocalDate
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import mobile.kraken.payment.TalleTecPaymentDetails

interface AmountReductionSource {
	fun fetchReductions(
		account: Account?,
		ledger: Ledger?,
		today: LocalDate
	): Flow<TalleTecPaymentDetails?>
}
