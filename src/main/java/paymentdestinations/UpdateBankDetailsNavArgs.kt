package paymentdestinations

/** The bank details graph's arguments: those of its start, the bank details screen. */
typealias UpdateBankDetailsNavArgs = app.destinations2.UpdateBankDetailsNavArgs
