package mobile.kraken.payment

/** The state of the payment screen. */
typealias PaymentViewState = payment.PaymentViewState
