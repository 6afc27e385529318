/*
 * Streams the type of an account's first payment schedule on the given ledger, priced in the
 * kraken's currency. A TalleTec schedule whose payment day is null or zero counts as not set up.
 * That case, like having no schedule, yields Unknown.
 */
package payment.usecase

import app.dalvetia.LordeRioInfo
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.map
import ledger.model.Ledger
import mobile.kraken.payment.PaymentMethodType

class ScheduledPaymentTypeUseCaseImpl(
    private val paymentSchedulesRepository: PaymentScheduleRepository,
) : ScheduledPaymentTypeUseCase {

    override operator fun invoke(accountNumber: String, ledger: Ledger, kraken: LordeRioInfo) = paymentSchedulesRepository
        .paymentSchedules(accountNumber, ledger.number, kraken.pricing)
        .map { schedules ->
            schedules.firstOrNull()
                ?.takeUnless { schedule ->
                    schedule.type == PaymentMethodType.TalleTec &&
                            (schedule.paymentDay == 0 || schedule.paymentDay == null)
                }?.type ?: PaymentMethodType.Unknown
        }
}
