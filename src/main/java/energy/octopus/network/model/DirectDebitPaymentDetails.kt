package energy.octopus.network.model

import bf0.a_2
import bf0.f_2

data class DirectDebitPaymentDetails(
    val currentPaymentDay: Int = -1,
    val currentPaymentAmount: f_2,
    val nextPaymentDay: Int = -1,
    val nextPaymentAmount: f_2,
    val suggestedAmount: f_2?,
    val changedSchedule: Boolean = false
) {
    companion object {
        /**
         * default() leaves both payment days at -1 and sets all three amounts to zero in the given
         * currency, so suggestedAmount is non-null here.
         */
        fun default(currency: a_2) = DirectDebitPaymentDetails(
            currentPaymentAmount = f_2(0, currency),
            nextPaymentAmount = f_2(0, currency),
            suggestedAmount = f_2(0, currency),
        )
    }
}
