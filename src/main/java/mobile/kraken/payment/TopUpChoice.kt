package mobile.kraken.payment

import payment.PaymentViewState.StringType
import topup.TopupMeter

/** What a payment is for: a one-off payment to the account, or a top-up of a smart prepay meter. */
sealed class TopUpChoice {
    data object OneOffChoice : TopUpChoice()

    data class SmartPrepayChoice(val meter: TopupMeter) : TopUpChoice()

    /** The kind of payment, as the quick amounts and the analytics name it. */
    val topUpType: InstructionKind
        get() = when (this) {
            OneOffChoice -> InstructionKind.OneOff
            is SmartPrepayChoice -> InstructionKind.SmartPrepay
        }

    /** The texts the payment screen starts with; a top-up names the meter's fuel. */
    val stringType: StringType
        get() = when (this) {
            OneOffChoice -> StringType.OneOff()
            is SmartPrepayChoice -> StringType.TopUp(meter.fuelType)
        }
}
