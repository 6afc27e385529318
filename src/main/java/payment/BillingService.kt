/*
 * Pairs each billing mode with a payment instruction kind and the string type used for the
 * screen's text.
 */
package payment

import payment.PaymentViewState.StringType
import mobile.kraken.payment.InstructionKind
import topup.TopupMeter

sealed class BillingService(val topUpType: InstructionKind, val stringType: StringType) {
    data object OneOff : BillingService(
        InstructionKind.OneOff,
        StringType.OneOff()
    )

    /**
     * The top-up's text follows the meter's fuel type.
     */
    data class TopUp(val meter: TopupMeter) :
        BillingService(InstructionKind.SmartPrepay, StringType.TopUp(meter.fuelType))
}
