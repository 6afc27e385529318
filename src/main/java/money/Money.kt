package money

/** An amount of money in minor units of one currency. */
typealias Money = app.money2.Money
