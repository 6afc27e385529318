package talletec

import app.money2.Money
import mobile.kraken.payment.TalleTecPaymentDetails

/** The payment day in force now. */
internal val TalleTecPaymentDetails.paymentDay: Int
    get() = currentPaymentDay

/** Whether the next payment's day or amount differs from the current one. */
internal val TalleTecPaymentDetails.isChangedSchedule: Boolean
    get() = changedSchedule

/** The payment the adequacy adjustment allows an account in debit (none otherwise). */
internal val TalleTecPaymentDetails.minimumPayment: Money?
    get() = paymentAdequacyAdjustedRecommendedPayment
