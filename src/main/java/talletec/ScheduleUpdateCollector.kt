/*
 * On each submit event, sends the current amount and payment day to the repository as a schedule
 * update, then sets a confirmation toast and refreshes payment schedules. Amount and day are read
 * from shared state at submit time. An operation error is logged and becomes a toast with a
 * message derived from it; a domain exception is logged and gives a generic error toast. Other
 * exceptions propagate to the caller.
 */
package talletec

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.error.OperationError
import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.money.MoneyFormatter
import app.money2.Money
import account.model.Account
import billing.payments.PaymentScheduleRepository
import ledger.model.Ledger
import payment.TalleTecRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleUpdateCollector(
  private val account: Account,
  private val amountState: MutableState<Money?>,
  private val paymentDay: MutableState<Int>,
  private val repository: TalleTecRepository,
  private val lordeRioInfo: LordeRioInfo,
  private val ledger: Ledger,
  private val toastState: MutableState<TalleTecPaymentViewState.Toast2?>,
  private val formatter: MoneyFormatter,
  private val paymentScheduleRepository: PaymentScheduleRepository,
  private val logger: AppLogger,
) : FlowCollector<TalleTecPaymentEvent.SubmitPaymentDetailsClicked> {
  override suspend fun emit(value: TalleTecPaymentEvent.SubmitPaymentDetailsClicked) {
    try {
      val accountNumber = account.number
      // An amount must be set before submit; a null here throws an exception that neither catch
      // below handles.
      val submittedAmount = amountState.value!!
      val amount = submittedAmount.subunitAmount.toInt()
      val paymentDay = paymentDay.value
      repository.updateSubunitAmount(
        accountNumber = accountNumber,
        lordeRioInfo = lordeRioInfo,
        ledger = ledger,
        amount = amount,
        paymentDay = paymentDay,
      )
      // The toast reports the values that were submitted in the request
      toastState.value = paymentDayState(submittedAmount, paymentDay, formatter)
      // Reached only if the update and toast steps succeed, so a failed update never triggers a
      // refresh.
      refreshPaymentSchedules(account, ledger, paymentScheduleRepository)
    } catch (error: OperationError) {
      logger.logInfo("UpdatePaymentSchedule returned error $error")
      val errorMessage = apiErrorState(error, logger)
      toastState.value = errorState(errorMessage)
    } catch (error: DomainException) {
      logger.logInfo("UpdatePaymentSchedule returned error $error")
      toastState.value = errorState()
    }
  }
}
