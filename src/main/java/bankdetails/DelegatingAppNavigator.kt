package bankdetails

/** The confirmation navigator of the bank details graph. */
typealias DelegatingAppNavigator = app.navigation10.DelegatingAppNavigator
