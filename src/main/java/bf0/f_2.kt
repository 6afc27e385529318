package bf0

/**
 * A money amount of the network model (payments, balances, refunds, costs): the app's money type.
 */
typealias f_2 = app.money2.Money
