package dashboard.usecase

import app.meters.PrepayRepository
import app.refund3.RefundEligibility
import kraken.dashboard.config.PaymentsConfiguration

/** Whether this market's payments support prepay meters. */
val PaymentsConfiguration.isPrepayEnabled: Boolean
    get() = supportsPrepay

/** Whether the property has any prepay meter. */
fun PrepayRepository.PropertyMeterType.hasPrepayMeters(): Boolean = hasPrepay

/** Whether the account may request a refund. */
val RefundEligibility.isEligible: Boolean
    get() = canRequestRefund

/** The same switch as [isPrepayEnabled], under the name the tariffs action reads. */
val PaymentsConfiguration.prepayEnabled: Boolean
    get() = supportsPrepay
