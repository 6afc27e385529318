/*
 * Builds a stream of payment details for an account by combining its payment schedules, dormant
 * and inactive ones included, with its observed balance. Each time either source emits, the lambda
 * picks a current and a next schedule by comparing validFrom with today. It then derives the
 * payment day, amount and frequency, and flags whether the schedule changes. It computes an
 * adjusted recommended amount only while the balance is negative.
 */
package talletec

import account.model.Account
import app.money2.usecase.CurrentBalanceUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.money2.Money
import app.money2.toMoney
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import ledger.model.Ledger
import mobile.kraken.payment.TalleTecPaymentDetails
import mobile.kraken.payment.PaymentFrequencyDetails

internal class TalleTecPaymentDetailsUseCaseImpl(
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val currentBalanceUseCase: CurrentBalanceUseCase,
  private val paymentSchedulesRepository: PaymentScheduleRepository,
) : AmountReductionSource {

  override fun fetchReductions(
    account: Account?,
    ledger: Ledger?,
    today: LocalDate,
  ): Flow<TalleTecPaymentDetails?> {
    // Without an account there are no schedules to read the details from.
    if (account == null) return flowOf(null)
    // The currency is read once per fetchReductions call, and the same value is used for the
    // schedule query and for zero fallback amounts.
    val currency = krakenSelectionRepository.getSelectedKraken().currency
    // combine emits nothing until both flows have emitted, and after that it emits again on each
    // new value from either one.
    return combine(
      paymentSchedulesRepository.paymentSchedules(
        accountNumber = account.number,
        ledgerNumber = ledger?.number,
        currency = currency,
        includeDormant = true,
        includeInactive = true,
      ),
      currentBalanceUseCase.observeBalance(account),
    ) { paymentSchedules, balance ->
      val currentGasSchedule = paymentSchedules
        .firstOrNull { it.validFrom < today }

      // Takes the first schedule in list order that starts before one month from today. A schedule
      // starting three weeks ahead qualifies as next but not as current, and the current schedule
      // itself can also qualify.
      val nextGasSchedule = paymentSchedules
        .firstOrNull { it.validFrom < today.plus(DatePeriod(months = 1)) }

      // First schedule whose payment adequacy adjustment is missing or non-zero.
      val filteredAmountAdjustmentEntry =
        paymentSchedules.firstOrNull { it.paymentAdequacyAdjustment != 0 }

      // With no next schedule, the day falls back to 0 and the amount to zero in the selected
      // currency.
      val nextPaymentDay = nextGasSchedule?.paymentDay ?: 0
      val nextPaymentAmount = nextGasSchedule?.paymentAmount ?: 0.toMoney(currency)

      // With no current schedule, the current values copy the next ones, so scheduleHasChanged is
      // then false.
      val currentPaymentDay = currentGasSchedule?.paymentDay ?: nextPaymentDay
      val currentPaymentAmount = currentGasSchedule?.paymentAmount ?: nextPaymentAmount

      // Unlike day and amount, the frequency details have no fallback to the next schedule and
      // stay null.
      val paymentFrequencyDetails = currentGasSchedule?.let {
        PaymentFrequencyDetails(
          frequency = it.paymentFrequency,
          frequencyMultiplier = it.paymentFrequencyMultiplier,
        )
      }

      // Example: an original amount of 5000 subunits with an adjustment of 1200 gives 3800, and an
      // adjustment of -500 gives 5500. A null or non-negative balance skips this.
      val newAmount = if (balance != null && balance.subunitAmount < 0.toLong()) {
        filteredAmountAdjustmentEntry?.let { paymentSchedule ->
          val originalAmount = paymentSchedule.paymentAmount
          val adjustment = paymentSchedule.paymentAdequacyAdjustment
          if (originalAmount != null && adjustment != null) {
            Money(
              subunitAmount = originalAmount.subunitAmount - adjustment,
              currency = originalAmount.currency,
            )
          } else {
            null
          }
        }
      } else {
        null
      }

      val scheduleHasChanged = currentPaymentDay != nextPaymentDay ||
        currentPaymentAmount != nextPaymentAmount

      TalleTecPaymentDetails(
        currentBalance = balance,
        currentPaymentDay = currentPaymentDay,
        currentPaymentAmount = currentPaymentAmount,
        currentPaymentFrequencyDetails = paymentFrequencyDetails,
        nextPaymentDay = nextPaymentDay,
        nextPaymentAmount = nextPaymentAmount,
        changedSchedule = scheduleHasChanged,
        paymentAdequacyAdjustedRecommendedPayment = newAmount,
      )
    }
  }
}
