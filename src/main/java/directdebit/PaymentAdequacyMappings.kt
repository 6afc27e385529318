/*
 * Maps the live payment adequacy response to PaymentAdequacyDetails, converting the ongoing and
 * total recommended payments to money independently, so either one can be null.
 */
package directdebit

import account.tariffcodes.GetLivePaymentAdequacyQuery
import app.directdebit.model.PaymentAdequacyDetails
import app.money2.Currency2
import app.money2.toMoney

internal fun GetLivePaymentAdequacyQuery.Data.toPaymentAdequacy(
    currency: Currency2,
) = PaymentAdequacyDetails(
    ongoing = this.livePaymentAdequacy?.recommendedPayment?.ongoing?.toMoney(currency),
    total = this.livePaymentAdequacy?.recommendedPayment?.total?.toMoney(currency),
)
