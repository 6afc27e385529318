package mobile.kraken.payment

import topup.TopupMeter

/** What a payment is for: a one-off payment to the account, or a top-up of a smart prepay meter. */
sealed class TopUpChoice {
    data object OneOffChoice : TopUpChoice()

    data class SmartPrepayChoice(val meter: TopupMeter) : TopUpChoice()
}
