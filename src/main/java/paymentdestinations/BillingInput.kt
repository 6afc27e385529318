package paymentdestinations

/** The bank details graph's arguments: those of its start, the bank details screen. */
typealias BillingInput = app.destinations2.BillingInput
