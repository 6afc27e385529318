package mobile.kraken.payment

/** The payment screen's state, as the payment view model produces it. */
typealias PaymentViewState = payment.PaymentViewState
