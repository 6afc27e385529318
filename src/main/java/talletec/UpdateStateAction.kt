/*
 * Submits the current form fields as new bank details when update is clicked and reports progress
 * through the shared save-result state. The state is set to Updating first, then to whatever
 * updateBankDetailsEntry returns for this submitter, operation, logger and account.
 */
package talletec

import account.model.Account
import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import kraken.dashboard.config.TalleTecApiOperation

internal class UpdateStateAction(
  private val saveResult: MutableState<ScreenState.SaveResult>,
  private val submitter: BankDetailsSubmitter,
  private val operation: TalleTecApiOperation,
  private val logger: AppLogger,
  private val account: Account,
  private val fields: List<FormField>,
) : suspend (ScreenEvent.UpdateDetailsClicked) -> Unit {
  override suspend operator fun invoke(event: ScreenEvent.UpdateDetailsClicked) {
    // Written before the suspending submit so observers see Updating while it runs; if the call
    // throws, the state stays at Updating.
    saveResult.value = ScreenState.SaveResult.Updating
    saveResult.value =
      updateBankDetailsEntry(
        submitter = submitter,
        operation = operation,
        logger = logger,
        account = account,
        fields = fields,
      )
  }
}
