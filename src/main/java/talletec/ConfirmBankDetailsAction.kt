/*
 * Checks the bank details when update is clicked. It publishes a validating state, then queries
 * the debit-details source with the account number, the info object and the current form fields
 * converted to bank details. It then publishes either the fetched result or an invalid state.
 */
package talletec

import account.model.Account
import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import payment.DebitDetailsSource

internal class ConfirmBankDetailsAction(
  private val confirmation: MutableState<ConfirmationState>,
  private val dataSource: DebitDetailsSource,
  private val account: Account,
  private val lordeRio: LordeRioInfo,
  private val fields: List<FormField>,
) : suspend (ScreenEvent.UpdateDetailsClicked) -> Unit {

  override suspend operator fun invoke(event: ScreenEvent.UpdateDetailsClicked) {
    try {
      // Set before the suspending call so that observers see Validating for as long as the fetch
      // runs.
      confirmation.value = ConfirmationState.Validating
      val result = dataSource.fetchDebitDetails(
        accountNumber = account.number,
        kraken = lordeRio,
        details = fields.toBankDetails()
      )
      confirmation.value = ConfirmationState.Valid(result)
    } catch (e: DomainException) {
      confirmation.value = ConfirmationState.Invalid
    }
  }
}
